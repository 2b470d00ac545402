/*
 * Fills a full-screen canvas with an orange background, a staggered grid of the midlet's tile
 * image and the midlet's logo on top. It keeps no state of its own, so those images must already
 * be loaded when paint runs.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

//Background
final class BackgroundCanvas extends Canvas {
	
	private Fawaed midlet;
	    
    public BackgroundCanvas(Fawaed midlet) {
        this.setFullScreenMode(true);
        this.midlet = midlet;
    }
    
    public final void paint(Graphics g)
	    {
	    g.setColor(255, 170, 43);
	    g.fillRect(0, 0, 240, 320); 
	    
		// Rows step 50 pixels down and alternate between x positions -15/85/185 and 35/135, which
		// offsets each row like a checkerboard; anchor 20 is TOP|LEFT.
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
		
		//logo over the tiled background
		g.drawImage(midlet.logo, 45, 100, 20);
	    	 		
	    }  
	    
	   
}
