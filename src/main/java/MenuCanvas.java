/*
 * Full-screen screen that shows the tiled background, a light footer with a pink dot and footer
 * icon, and the banner. FIRE calls onSelect. Raw key -6 shows the main screen and calls onBack,
 * but only for keys that are not digits, # or * and have no game action.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// Tiled screen with banner
final class MenuCanvas extends Canvas {
	
	private Fawaed midlet;
    /**
     * Raw key code treated as back; it is only checked for keys outside the digit, #, * and
     * game-action group.
     */
    private static int backKey = -6;
	    
    public MenuCanvas(Fawaed midlet) {
        this.setFullScreenMode(true);
        this.midlet = midlet;
    }
    
    public final void paint(Graphics g)
	    {
	    g.setColor(255, 170, 43);
	    g.fillRect(0, 0, 240, 320); 
	    
		g.drawImage(midlet.tile, -15, -25, 20);
		g.drawImage(midlet.tile, 85, -25, 20);
		g.drawImage(midlet.tile, 185, -25, 20);
		g.drawImage(midlet.tile, 35, 25, 20);
		g.drawImage(midlet.tile, 135, 25, 20);
		g.drawImage(midlet.tile, -15, 75, 20);
		g.drawImage(midlet.tile, 85, 75, 20);
		g.drawImage(midlet.tile, 185, 75, 20);
		g.drawImage(midlet.tile, 35, 125, 20);
		g.drawImage(midlet.tile, 135, 125, 20);
		g.drawImage(midlet.tile, -15, 175, 20);
		g.drawImage(midlet.tile, 85, 175, 20);
		g.drawImage(midlet.tile, 185, 175, 20);
		g.drawImage(midlet.tile, 35, 225, 20);
		g.drawImage(midlet.tile, 135, 225, 20);
		g.drawImage(midlet.tile, -15, 275, 20);
		g.drawImage(midlet.tile, 85, 275, 20);
		g.drawImage(midlet.tile, 185, 275, 20);

		g.setColor(255, 255, 236);
		g.fillRect(0, 300, 240, 20);
		
	    g.setColor(255, 51, 102);
		g.fillArc(115, 302, 15, 15, 0, 360);				
		g.drawImage(midlet.footerIcon, 5, 300, 20);
		
		// The banner is drawn only when it is exactly 200x131, so an image of any other size is
		// silently left out.
		if (midlet.banner.getWidth() == 200 && midlet.banner.getHeight() == 131)	    			
			g.drawImage(midlet.banner, 20, 95, 20);    	
	    } 
	    	
    public final void keyPressed(int keyCode)
    { 
        if(!(keyCode >= '0' && keyCode <= '9' || keyCode == '#' || keyCode == '*' || this.getGameAction(keyCode) != 0))
        {
            if(keyCode == backKey)
            {
            	midlet.display.setCurrent(midlet.mainScreen);
            	midlet.onBack();
            }
        } else
        {
        	super.keyPressed(keyCode);
        }
        // This switch runs for every key after the branch above, so a key that maps to FIRE first
        // reaches super.keyPressed and then calls onSelect.
        switch(this.getGameAction(keyCode))
        {        	
        case FIRE:
        	midlet.onSelect();
        	return;
        }
   }

}
