/*
 * Runs Fawaed in MicroEmulator's headless mode with an in-memory record store and the system class
 * loader, then takes the running instance from MIDletBridge. Tests press keys by calling
 * keyPressed on the canvases directly and read the MIDlet's and canvases' fields to check the
 * result. Since loading and screen changes happen on timer threads, every step that changes the
 * screen is followed by polling the display.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Each job from a fresh start of the real MIDlet in the emulator, keys pressed on its screens
public class FawaedTest
{
    private Fawaed app;

    @Before
    public void start()
    {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Fawaed"});
        app = (Fawaed) MIDletBridge.getCurrentMIDlet();
    }

    // Polls for a short while until the display shows the screen.
    private void waitFor(Object screen) throws InterruptedException
    {
        // Up to 100 tries of 50 ms, about five seconds, before the assertion reports whichever
        // screen is showing.
        for(int i = 0; i < 100 && app.display.getCurrent() != screen; i++)
            Thread.sleep(50);
        assertSame(screen, app.display.getCurrent());
    }

    // The list, once loading has shown it
    private SelectCanvas list() throws InterruptedException
    {
        waitFor(app.mainScreen);
        return app.mainScreen;
    }

    private int key(int gameAction)
    {
        // Game actions are turned into key codes through the device's mapping, which the tests use
        // for every canvas.
        return app.mainScreen.getKeyCode(gameAction);
    }

    @Test
    public void startShowsSplashThenSlidesInTheList() throws InterruptedException
    {
        // The splash is shown from startApp itself, well before the 1500 ms load timer fires, so a
        // short wait for any screen is enough.
        for(int i = 0; i < 100 && app.display.getCurrent() == null; i++)
            Thread.sleep(10);
        assertTrue(app.display.getCurrent() instanceof BackgroundCanvas);
        waitFor(app.mainScreen);
        for(int i = 0; i < 100 && app.slideOffset < 240; i++)
            Thread.sleep(10);
        assertEquals(240, app.slideOffset);
    }

    @Test
    public void listMovesAndWrapsAtBothEnds() throws InterruptedException
    {
        SelectCanvas list = list();
        // From the first entry, UP wraps to the last of the eleven topics at index 10, and DOWN
        // from there wraps back to 0.
        list.keyPressed(key(Canvas.UP));
        assertEquals(10, list.index);
        list.keyPressed(key(Canvas.DOWN));
        assertEquals(0, list.index);
        list.keyPressed(key(Canvas.DOWN));
        assertEquals(1, list.index);
    }

    @Test
    public void fireOpensHighlightedTopicThatScrollsAndGoesBack() throws Exception
    {
        SelectCanvas list = list();
        list.keyPressed(key(Canvas.DOWN));
        list.keyPressed(key(Canvas.FIRE));
        MainCanvas text = app.textScreen;
        waitFor(text);
        // The same resource is read from the classpath, so joining the wrapped lines with single
        // spaces must give back the trimmed file.
        String topic = new String(Files.readAllBytes(Paths.get(getClass().getResource("/t1").toURI())), StandardCharsets.UTF_8);
        assertEquals(topic.trim(), String.join(" ", text.textPanel.lines));
        text.keyPressed(key(Canvas.DOWN));
        assertEquals(25, text.textPanel.scrollOffset);
        // Two UPs after one step of 25 check that scrolling stops at 0 instead of going negative.
        text.keyPressed(key(Canvas.UP));
        text.keyPressed(key(Canvas.UP));
        assertEquals(0, text.textPanel.scrollOffset);
        text.keyPressed(key(Canvas.FIRE));
        waitFor(list);
    }

    @Test
    public void rightSoftKeyOpensAndClosesPopup() throws InterruptedException
    {
        SelectCanvas list = list();
        // Raw key code, not a game action: -7 is the right soft key that toggles the popup.
        list.keyPressed(-7);
        assertEquals(1, list.mode);
        // In the popup the keys move its cursor, not the list.
        list.keyPressed(key(Canvas.DOWN));
        assertEquals(0, list.index);
        list.keyPressed(-7);
        assertEquals(0, list.mode);
    }

    @Test
    public void firstPopupRowShowsOptionsThatBackKeyAndFireLeave() throws InterruptedException
    {
        SelectCanvas list = list();
        // The round trip is run once with the -6 back key and once with FIRE, and each must leave
        // the popup closed.
        int[] backKeys = {-6, key(Canvas.FIRE)};
        for(int i = 0; i < backKeys.length; i++)
        {
            list.keyPressed(-7);
            list.keyPressed(key(Canvas.FIRE));
            waitFor(app.optionsScreen);
            app.optionsScreen.keyPressed(backKeys[i]);
            waitFor(list);
            assertEquals(0, list.mode);
        }
    }

    @Test
    public void secondPopupRowEndsTheApp() throws InterruptedException
    {
        SelectCanvas list = list();
        list.keyPressed(-7);
        // DOWN moves the popup cursor to its second row, so FIRE ends the app.
        list.keyPressed(key(Canvas.DOWN));
        list.keyPressed(key(Canvas.FIRE));
        // The emulator stops reporting this instance once it has been destroyed.
        for(int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == app; i++)
            Thread.sleep(10);
        assertNotSame(app, MIDletBridge.getCurrentMIDlet());
    }
}
