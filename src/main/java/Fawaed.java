/*
 * Shows a splash screen, then builds the topic list, options screen and text screen, and switches
 * the display between them as their keys call back in. startApp loads three images, creates all
 * four canvases and shows the splash, leaving the rest of the start to a timer task. The canvases
 * share this MIDlet's fields: the list's index picks the topic resource, its mode holds whether
 * the popup is open, and the text screen's panel receives the decoded text.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

// The MIDlet: holds the images and screens, and moves between the screens
public final class Fawaed extends MIDlet
{
    Display display;
    Image tile;
    Image logo;
    Image footerIcon;
    Image blockImage;
    Image banner;
    Image headerIcon;
    Image backIcon;
    Image menuIcon;
    BackgroundCanvas splash;
    SelectCanvas mainScreen;
    MenuCanvas optionsScreen;
    MainCanvas textScreen;
    Timer loadTimer;
    Timer slideTimer;
    SlideInTask slideTask;
    int slideOffset;

    protected void startApp()
    {
        // Resumed after pauseApp: the screens are already there.
        if(display != null)
            return;
        display = Display.getDisplay(this);
        try
        {
            // If any image fails to load, the error is only printed: later images stay null and
            // the canvases are still built.
            tile = Image.createImage("/tl");
            logo = Image.createImage("/lg");
            footerIcon = Image.createImage("/ft");
        }
        catch(IOException exception)
        {
            exception.printStackTrace();
        }
        splash = new BackgroundCanvas(this);
        mainScreen = new SelectCanvas(this);
        optionsScreen = new MenuCanvas(this);
        textScreen = new MainCanvas(this);
        display.setCurrent(splash);
        // LoadTask loads the other images, starts the slide-in and shows the list.
        loadTimer = new Timer();
        loadTimer.schedule(new LoadTask(this), 1500L);
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean unconditional)
    {
        // slideTimer is only set once the slide-in starts, so it may still be null here.
        loadTimer.cancel();
        if(slideTimer != null)
            slideTimer.cancel();
    }

    // FIRE on the list: the highlighted topic's text, from the resource /t0 to /t10
    void onMenu()
    {
        try
        {
            // The index maps straight to a resource name: index 3 reads "/t3".
            InputStream in = getClass().getResourceAsStream("/t" + mainScreen.index);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int count;
            // The bytes are collected first and decoded once, so a UTF-8 character split across
            // two 512-byte reads still decodes whole.
            while((count = in.read(buffer)) != -1)
                out.write(buffer, 0, count);
            in.close();
            textScreen.textPanel.setText(new String(out.toByteArray(), "UTF-8").trim());
            display.setCurrent(textScreen);
        }
        catch(IOException exception)
        {
            // On a read failure the list stays on screen.
            exception.printStackTrace();
        }
    }

    // Back on the list: the popup is closed.
    void onBack()
    {
        mainScreen.mode = 0;
        mainScreen.repaint();
    }

    // FIRE on the options screen: back to the list, as its back key does
    void onSelect()
    {
        display.setCurrent(mainScreen);
        // Resetting the mode means the list comes back with its popup closed rather than as it was
        // left.
        onBack();
    }

    // The popup's second row ends the app.
    void onExit()
    {
        // The timers are cancelled first so their threads do not outlive the MIDlet.
        destroyApp(true);
        notifyDestroyed();
    }
}
