/*
 * Draws text in GameMain.font. drawText adds an optional shadow, drawLabel adds an outline from
 * four one-pixel offsets, and measure gives a string's pixel width.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameMain;

public final class TextRenderer {
	public static final TextRenderer metrics = new TextRenderer();

	public final int measure(String text) {
		return GameMain.font.stringWidth(text);
	}

	// text in color, outlined in outline
	public static void drawLabel(Graphics g, String text, int x, int y, int outline, int color, int anchor) {
		g.setFont(GameMain.font);
		g.setColor(outline);
		// i takes the values -1 and then 1, which gives the left, right, up and down copies.
		for (int i = -1; i <= 1; i += 2) {
			g.drawString(text, x + i, y, anchor);
			g.drawString(text, x, y + i, anchor);
		}
		// Passing color as the shadow too skips the shadow pass.
		drawText(g, text, x, y, color, color, anchor);
	}

	// text in color over a shadow one pixel below right
	public static void drawText(Graphics g, String text, int x, int y, int color, int shadow, int anchor) {
		g.setFont(GameMain.font);
		if (shadow != color) {
			g.setColor(shadow);
			g.drawString(text, x + 1, y + 1, anchor);
		}
		g.setColor(color);
		g.drawString(text, x, y, anchor);
	}
}
