/*
 * Draws word-wrapped text right-aligned inside a bordered box, with a scroll thumb on the right.
 * setText splits the text into lines and sets the content height and thumb size that scrollBy and
 * paint then use. The scroll offset is in pixels and is clamped so the last line can reach the
 * bottom of the view.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text panel with border, background and vertical scroll bar.
 */
class TextPanel {
    public int scrollBarWidth = 4;
    public int scrollThumbHeight = 0;
    public int scrollThumbY = 0;
    public int border = 1;
    public Font font = Font.getDefaultFont();
    public int padding = 1;
    public int lineSpacing = 5;
    public int panelWidth = 0;
    public int panelHeight = 0;
    public int viewWidth = 0;
    public int viewHeight = 0;
    public int scrollOffset = 0;
    public int contentHeight = 0;
    public String[] lines = null;

    // the size arguments are ignored; the panel size is fixed
    public TextPanel(int width, int height)
    {
        this.panelWidth = 235;
        this.panelHeight = 293;
        // With the fixed sizes, the text view is 235 - 2 - 2 - 4 = 227 wide and 293 - 2 - 2 = 289
        // high, and the scroll bar uses the 4 pixels to its right.
        this.viewWidth = this.panelWidth - 2 * this.border - 2 * this.padding - this.scrollBarWidth;
        this.viewHeight = this.panelHeight - 2 * this.border - 2 * this.padding;
    }

    public void paint(Graphics g)
    {
        g.setColor(227, 146, 23);
        g.fillRect(0, 0, this.panelWidth, this.panelHeight);
        g.setColor(255, 200, 100);
        g.fillRect(this.border, this.border, this.panelWidth - 2 * this.border, this.panelHeight - 2 * this.border);
        g.setColor(0, 0, 0);
        g.setFont(font);
        g.translate(this.border + this.padding, this.border + this.padding);
        // The clip is relative to the translated origin, so lines scrolled above or below the
        // 227x289 view are cut off.
        g.setClip(0, 0, this.viewWidth, this.viewHeight);
        int line;
        if(this.lines != null)
            for(line = 0; line < this.lines.length; ++line)
            {
                // Each line is anchored by its right edge at x 225 and placed one font height plus
                // 5 pixels below the previous one, shifted up by scrollOffset.
                g.drawString(this.lines[line], 225, line * (this.font.getHeight() + this.lineSpacing) - this.scrollOffset, Graphics.RIGHT | Graphics.TOP);
            }

        g.setClip(0, 0, this.panelWidth, this.panelHeight);
        g.setColor(0, 32, 70);
        g.fillRect(this.viewWidth, this.scrollThumbY, this.scrollBarWidth, this.scrollThumbHeight);
        g.translate(-(this.border + this.padding), -(this.border + this.padding));
    }

    public void scrollDown()
    {
        this.scrollBy(25);
    }

    public void scrollUp()
    {
        this.scrollBy(-25);
    }

    private void scrollBy(int delta)
    {
        this.scrollOffset += delta;
        if(this.scrollOffset < 0)
            this.scrollOffset = 0;
        else if(this.scrollOffset > this.contentHeight - this.viewHeight)
            this.scrollOffset = Math.max(0, this.contentHeight - this.viewHeight);
        // Scales the offset to the view height: with contentHeight 578 and offset 100, the thumb
        // starts at 289 * 100 / 578 = 50.
        this.scrollThumbY = this.viewHeight * this.scrollOffset / this.contentHeight;
    }

    // word-wraps the text into lines that fit the view width
    public void setText(String text)
    {
        int start = 0;
        int space = text.indexOf(' ');
        Vector wrapped = new Vector();
        StringBuffer current = new StringBuffer();
        String lastLine = "";
        while(start != -1)
        {
            String word;
            if(start != 0)
                ++start;
            if(space != -1)
                word = text.substring(start, space);
            else
                word = text.substring(start);
            // start keeps the index of the space before the next word; after the last word it
            // becomes -1, which ends the loop.
            start = space;
            space = text.indexOf(' ', start + 1);
            if(word.length() != 0)
            {
                if(current.length() > 0)
                    current.append(' ');
                current.append(word);
                // When adding the word makes the line too wide, the previous line that fit is
                // stored and the word starts a new line; a single word wider than the view still
                // forms a line on its own.
                if(this.font.stringWidth(current.toString()) > this.viewWidth)
                {
                    if(lastLine.length() > 0)
                        wrapped.addElement(lastLine);
                    current.setLength(0);
                    current.append(word);
                }
                lastLine = current.toString();
            }
        }
        if(lastLine.length() > 0)
            wrapped.addElement(lastLine);
        String[] result = new String[wrapped.size()];
        wrapped.copyInto(result);
        this.lines = result;
        this.contentHeight = this.lines.length * (this.lineSpacing + this.font.getHeight());
        // Thumb height is the visible share of the content: a 289 view over 578 of content gives
        // 144, capped at the full 289 when the text fits.
        this.scrollThumbHeight = Math.min(this.viewHeight, this.viewHeight * this.viewHeight / this.contentHeight);
        this.scrollThumbY = 0;
        this.scrollOffset = 0;
    }
}
