/*
 * Full-screen reading screen that draws a footer bar and a TextPanel beneath it. UP and DOWN
 * scroll the panel, and FIRE shows the midlet's main screen and calls onBack.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// Scrollable text screen
final class MainCanvas extends Canvas {
	
	private Fawaed midlet;
    public TextPanel textPanel;

    public MainCanvas(Fawaed midlet) {    	
        this.setFullScreenMode(true);
        this.midlet = midlet;
        textPanel = new TextPanel(235, 293);
    }

    public final void keyPressed(int keyCode)
    {
        int gameAction = this.getGameAction(keyCode);

        // UP returns early; DOWN falls through to the FIRE test, which cannot match, so each key
        // triggers at most one action.
        if(gameAction == Canvas.UP) {
            this.textPanel.scrollUp();
            this.repaint();
            return;
        }
        if(gameAction == Canvas.DOWN) {
            this.textPanel.scrollDown();
            this.repaint();
        }

        if(gameAction == Canvas.FIRE) {
	    	midlet.display.setCurrent(midlet.mainScreen);
	    	midlet.onBack();
	    }    	  
    }

    
    public final void paint(Graphics g) {

    	g.setColor(255, 255, 255); //white
    	g.fillRect(0, 0, 240, 320);
    	g.setColor(255, 177, 62);
    	g.fillRect(0, 300, 240, 20);
    	g.drawImage(midlet.footerIcon, getWidth() / 2, 300, 20);
    	// Shifts the origin so the fixed 235x293 panel sits inset from the screen edges and ends
    	// above the footer at y 300.
    	g.translate(3, 2);
    	
        this.textPanel.paint(g);        
        g.translate(-20, -20);
    }
}
