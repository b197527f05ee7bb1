/*
 * Draws a panel as a rounded rectangle filled in one colour and then outlined in another, with arc
 * used as both corner arc sizes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Draw {
	public static void drawPanel(Graphics g, int x, int y, int width, int height, int arc) {
		g.setColor(16640197);
		g.fillRoundRect(x, y, width, height, arc, arc);
		g.setColor(10241037);
		g.drawRoundRect(x, y, width, height, arc, arc);
	}
}
