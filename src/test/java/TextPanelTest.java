/*
 * Builds TextPanel objects directly, using the fonts of the emulator's device, and checks how
 * setText wraps words into lines and how scrolling moves the offset and the thumb. The test words
 * are sized from the panel's own font and viewWidth, so the results hold whatever font the device
 * supplies.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

// The rules the text screen rests on: word wrap, scroll bounds and the thumb
public class TextPanelTest
{
    // Fonts come from the emulator's device, so the app is started once.
    @BeforeClass
    public static void startEmulator()
    {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Fawaed"});
    }

    private static String wordWiderThanView(TextPanel panel)
    {
        // Grows the word one "m" at a time until it is wider than the view, so it can never share
        // a line or fit on one.
        String wide = "m";
        while(panel.font.stringWidth(wide) <= panel.viewWidth)
            wide += "m";
        return wide;
    }

    @Test
    public void wrapStartsOverflowingWordOnNewLineAndKeepsWideWordWhole()
    {
        TextPanel panel = new TextPanel(235, 293);
        String wide = wordWiderThanView(panel);
        panel.setText("ab cd " + wide + " ef");
        assertArrayEquals(new String[] {"ab cd", wide, "ef"}, panel.lines);
    }

    @Test
    public void scrollStaysWithinContentAndThumbFollows()
    {
        TextPanel panel = new TextPanel(235, 293);
        // Forty words, each on a line of its own
        String wide = wordWiderThanView(panel);
        String text = wide;
        for(int i = 1; i < 40; i++)
            text += " " + wide;
        panel.setText(text);
        int end = panel.contentHeight - panel.viewHeight;
        // The end must lie beyond one step of 25, or the first scrollDown would already be
        // clamped.
        assertTrue(end > 25);
        panel.scrollUp();
        assertEquals(0, panel.scrollOffset);
        panel.scrollDown();
        assertEquals(25, panel.scrollOffset);
        // Integer arithmetic: with a viewHeight of 293 and a contentHeight of 800, the thumb sits
        // at 293*25/800 = 9.
        assertEquals(panel.viewHeight * 25 / panel.contentHeight, panel.scrollThumbY);
        // Runs contentHeight/25 steps, rounded up, which is more than enough to reach the end from
        // any offset.
        for(int i = 0; i * 25 < panel.contentHeight; i++)
            panel.scrollDown();
        assertEquals(end, panel.scrollOffset);
        // At the end the thumb reaches the bottom of the view, give or take rounding.
        assertTrue(Math.abs(panel.scrollThumbY + panel.scrollThumbHeight - panel.viewHeight) <= 1);

        // A text shorter than the view does not scroll, and its thumb fills the view.
        panel.setText("short");
        panel.scrollDown();
        assertEquals(0, panel.scrollOffset);
        assertEquals(panel.viewHeight, panel.scrollThumbHeight);
    }
}
