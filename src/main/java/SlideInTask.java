/*
 * Timer task that widens midlet.slideOffset by 20 per run and repaints the main screen, cancelling
 * midlet.slideTask once the offset reaches 240; starting from 0, that takes 12 runs.
 */
import java.util.TimerTask;

// Slide for menu
final class SlideInTask extends TimerTask
{
	private final Fawaed midlet;
	
	SlideInTask(Fawaed fawaed)
    {
        midlet = fawaed;
    }

    public final void run()
    {
        if(midlet.slideOffset >= 240)
        {
            midlet.slideTask.cancel();
            return;
        } else
        {
        	midlet.slideOffset += 20;
            midlet.mainScreen.repaint();
            return;
        }
    }
}
