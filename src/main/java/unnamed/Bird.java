/*
 * A bird drawn as a two-line V in the colour given by its type. Each update moves it one pixel
 * right, and once it passes the right edge it wraps to x = -4; the shared birds vector holds the
 * flock.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameMain;

final class Bird {
	static final Vector birds = new Vector();

	int x;

	int y;

	private final int type;

	Bird(int type, int x, int y) {
		this.type = type;
		this.x = x;
		this.y = y;
	}

	final void update() {
		if (++this.x > GameMain.screenWidth)
			this.x = -4;
	}

	final void draw(Graphics g, int x, int y) {
		g.setColor(this.type);
		g.drawLine(x - 2, y - 1, x, y);
		g.drawLine(x, y, x + 2, y - 1);
	}
}
