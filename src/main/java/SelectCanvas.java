/*
 * Main menu canvas with two modes. In mode 0 it draws striped rows that slide in as
 * midlet.slideOffset grows, with a highlight that UP and DOWN move, and FIRE calls onMenu. Mode 1
 * covers the screen with blocks and shows a two-entry popup whose cursor picks the options screen
 * or exit. A key that is not a digit, # or * and has no game action, other than -6, switches mode
 * 0 to 1, and in mode 1 it calls onBack.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// Main menu screen
final class SelectCanvas extends Canvas {
	
	private Fawaed midlet;
    private static int backKey = -6;
	    
    public SelectCanvas(Fawaed midlet) {
        this.setFullScreenMode(true);
        this.midlet = midlet;
    }
    
    /**
     * Y offset of the highlight from row 8, in steps of 26 from 0 to 260, wrapping at both ends.
     */
    private int menuOffset;
    /**
     * Popup cursor offset, only ever 0 for the first entry or 27 for the second.
     */
    private int cursorOffset;
    
    /**
     * 0 shows the menu list, 1 shows the popup.
     */
    int mode;
    /**
     * Selected row 0..10, kept equal to menuOffset / 26 while both start at 0 and change only
     * through UP and DOWN.
     */
    int index;
    
    public final void paint(Graphics g) {
    	g.setColor(255, 255, 255); //white
	    g.fillRect(0, 0, 240, 320);
	    
	    g.setColor(242, 149, 98); //fade orange
	    // The light bars start at x 240 - slideOffset, so at offset 0 they are off-screen and at
	    // 240 they span the full width.
	    g.fillRect(240-midlet.slideOffset, 8, 240, 24);
	    g.fillRect(240-midlet.slideOffset, 60, 240, 24);
	    g.fillRect(240-midlet.slideOffset, 112, 240, 24);
	    g.fillRect(240-midlet.slideOffset, 164, 240, 24);
	    g.fillRect(240-midlet.slideOffset, 216, 240, 24);
	    g.fillRect(240-midlet.slideOffset, 268, 240, 24);

	    g.setColor(255, 177, 62); //orange
	    // The darker bars grow from the left edge with width slideOffset, filling the gaps between
	    // the light bars at y 34, 86 and so on.
	    g.fillRect(0, 34, midlet.slideOffset, 24);
	    g.fillRect(0, 86, midlet.slideOffset, 24);
	    g.fillRect(0, 138, midlet.slideOffset, 24);
	    g.fillRect(0, 190, midlet.slideOffset, 24);
	    g.fillRect(0, 242, midlet.slideOffset, 24);
	    
	    g.setColor(255, 177, 62); //orange
		g.fillRect(0, 300, 240, 20);
		
	    g.setColor(255, 51, 102);
		g.fillArc(115, 302, 15, 15, 0, 360);
	    
	    // Uses the pink color set above; rows step 26 pixels, so the highlight lands on light and
	    // dark bars in turn, e.g. menuOffset 52 covers y 60.
	    g.fillRect(0, 8+menuOffset, 240, 24);
	   	
	    g.drawImage(midlet.headerIcon, 5, 11, 20);
	    
	    if(mode == 1)
	    {
	    	g.drawImage(midlet.blockImage, 0, 0, 20);
	    	g.drawImage(midlet.blockImage, 50, 0, 20);
	    	g.drawImage(midlet.blockImage, 100, 0, 20);
	    	g.drawImage(midlet.blockImage, 150, 0, 20);
	    	g.drawImage(midlet.blockImage, 200, 0, 20);
	    	g.drawImage(midlet.blockImage, 250, 0, 20);
	    	
	    	g.drawImage(midlet.blockImage, 0, 50, 20);
	    	g.drawImage(midlet.blockImage, 50, 50, 20);
	    	g.drawImage(midlet.blockImage, 100, 50, 20);
	    	g.drawImage(midlet.blockImage, 150, 50, 20);
	    	g.drawImage(midlet.blockImage, 200, 50, 20);
	    	
	    	g.drawImage(midlet.blockImage, 0, 100, 20);
	    	g.drawImage(midlet.blockImage, 50, 100, 20);
	    	g.drawImage(midlet.blockImage, 100, 100, 20);
	    	g.drawImage(midlet.blockImage, 150, 100, 20);
	    	g.drawImage(midlet.blockImage, 200, 100, 20);
	    	
	    	g.drawImage(midlet.blockImage, 0, 150, 20);
	    	g.drawImage(midlet.blockImage, 50, 150, 20);
	    	g.drawImage(midlet.blockImage, 100, 150, 20);
	    	g.drawImage(midlet.blockImage, 150, 150, 20);
	    	g.drawImage(midlet.blockImage, 200, 150, 20);
	    	
	    	g.drawImage(midlet.blockImage, 0, 200, 20);
	    	g.drawImage(midlet.blockImage, 50, 200, 20);
	    	g.drawImage(midlet.blockImage, 100, 200, 20);
	    	g.drawImage(midlet.blockImage, 150, 200, 20);
	    	g.drawImage(midlet.blockImage, 200, 200, 20);
	    	
	    	g.drawImage(midlet.blockImage, 0, 250, 20);
	    	g.drawImage(midlet.blockImage, 50, 250, 20);
	    	g.drawImage(midlet.blockImage, 100, 250, 20);
	    	g.drawImage(midlet.blockImage, 150, 250, 20);
	    	g.drawImage(midlet.blockImage, 200, 250, 20);
	    	
	    	g.setColor(0, 0, 0); //black
			g.fillRect(123, 210, 120, 90);
			g.setColor(255, 170, 43);
			g.fillRect(126, 212, 112, 85);
			
			g.drawImage(midlet.tile, 137, 215, 20);
			g.drawImage(midlet.tile, 185, 241, 20);
			
		    g.setColor(255, 51, 102);
			g.fillRect(126, 212+cursorOffset, 112, 25);
			
			g.drawImage(midlet.menuIcon, 142, 218, 20);
						
			 // The icon is drawn at the left edge of this 25x10 clip, so only its first 25 pixels
			 // of width show.
			 g.setClip(220, 305, 25, 10);
			 g.drawImage(midlet.backIcon, 220, 305, 20);
	    }	  
		    
	    if(mode == 0)
	    {	    	
	    	 g.setClip(220, 305, 25, 10);
			 // Drawn 25 pixels left of the clip, so only the icon's columns 25 to 49 show, a
			 // different part than in mode 1.
			 g.drawImage(midlet.backIcon, 195, 305, 20);
	    }	    
    } 	
    
	public final void keyPressed(int keyCode) {		
		if (keyCode >= '0' && keyCode <= '9' || keyCode == '#' || keyCode == '*'
				|| this.getGameAction(keyCode) != 0) {
			super.keyPressed(keyCode);
		} else {
			if (keyCode != backKey) {
				if (mode == 1) {
	            	midlet.onBack();
	            } else if (mode == 0) {
	            	  mode = 1;
	            }
			}
			repaint();
		}

        switch(this.getGameAction(keyCode))
        {        	
        case UP:
        	if(mode != 1)
            {
                // Wraps from row 0 to row 10: index 0 becomes 11 and then 10, and menuOffset 0 -
                // 26 becomes 260 below.
                this.index = this.index >= 1 ? this.index : 11;
                index -= 1;
                menuOffset -= 26;
                if(menuOffset < 0)
                {
                    menuOffset = 260;
                }
                this.repaint();
                return;
            } else
            {
                cursorOffset -= 27;
                if(cursorOffset < 0)
                {
                    cursorOffset = 27;
                }
                this.repaint();
                return;
            }
        case DOWN:
        	if(mode != 1)
            {       
            	index = 1 + index;
            	if(index > 10)
            	{
            		index = 0;
            	}
            	menuOffset += 26;            	
                if(menuOffset > 260)
                {
                    menuOffset = 0;
                }
                this.repaint();
                return;
            } else
            {
                cursorOffset += 27;
                // Only two positions exist: 27 + 27 wraps to 0 here, and 0 - 27 in UP wraps to 27.
                if(cursorOffset > 27)
                {
                    cursorOffset = 0;
                }
                this.repaint();
            }
            break;
        case FIRE: 
        	// FIRE in the popup: row 0 opens options, row 27 exits; outside the popup it opens
        	// the highlighted topic.
        	if(mode == 1 && cursorOffset == 0)
			{
				midlet.display.setCurrent(midlet.optionsScreen);
				
			}
			if(mode == 1 && cursorOffset == 27)
			{
				midlet.onExit();
			}
			if(mode != 1)
			{
				midlet.onMenu();			
				
			}  	
            		
			return;
        }
   }

}
