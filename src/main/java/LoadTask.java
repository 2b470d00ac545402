/*
 * Timer task that ends the splash phase: it drops the splash images, stops the load timer, starts
 * the slide-in animation, loads the menu images from resources and then shows the main screen.
 */
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Image;

// Resource loading task
final class LoadTask extends TimerTask
{

    private final Fawaed midlet;

    LoadTask(Fawaed fawaed)
    {
        midlet = fawaed;
    }

    public final void run()
    {
        midlet.logo = null;
        midlet.splash = null;
        midlet.loadTimer.cancel();
        midlet.slideTimer = new Timer();
        midlet.slideTask = new SlideInTask(midlet);
        // The first slide step runs after 30 ms and then every 10 ms, so it can run while the
        // images below are still loading.
        midlet.slideTimer.schedule(midlet.slideTask, 30L, 10L);
        try
        {
        	midlet.blockImage = Image.createImage("/cm");
        	midlet.banner = Image.createImage("/gy");
        	midlet.headerIcon = Image.createImage("/ml");
        	midlet.backIcon = Image.createImage("/jk");
        	midlet.menuIcon = Image.createImage("/sm");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // A failed load is only printed: the main screen is still shown, and the failed image and
        // any later ones in the block keep their previous values.
        midlet.display.setCurrent(midlet.mainScreen);
    }
}
