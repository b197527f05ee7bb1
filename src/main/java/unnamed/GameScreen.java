/*
 * Base of every screen. The soft-key commands, the tick counter and the focus marker are static
 * and shared, so each screen saves the globals in store when it is left and puts them back in
 * update when it is shown again. handleInput runs the left or the menu command when that soft key
 * was pressed this frame.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameMain;

public abstract class GameScreen {
	public static int panelY;

	public static int lineHeight = GameMain.font.getHeight();

	public static MenuItem leftCommand;

	public static MenuItem menuCommand;

	public static int focusMarker;

	public static int ticks;

	private MenuItem ownLeft;

	private MenuItem ownMenu;

	// keeps this screen's soft keys while another screen is shown
	public final void store() {
		this.ownLeft = leftCommand;
		this.ownMenu = menuCommand;
	}

	public void update() {
		// A screen that has never stored its commands leaves the current soft keys as they are.
		if (this.ownMenu != null || this.ownLeft != null) {
			leftCommand = this.ownLeft;
			menuCommand = this.ownMenu;
		}
	}

	public void updateFrame() {
		tick();
	}

	public void paintScreen(Graphics g) {
		g.setClip(0, 0, GameMain.screenWidth, GameMain.screenHeight);
		int y = GameMain.screenHeight - 1;
		if (leftCommand != null)
			TextRenderer.drawLabel(g, leftCommand.label, 3, y, 10241037, 16640197, Graphics.BOTTOM | Graphics.LEFT);
		if (menuCommand != null)
			TextRenderer.drawLabel(g, menuCommand.label, GameMain.screenWidth - 3, y, 10241037, 16640197,
					Graphics.BOTTOM | Graphics.RIGHT);
	}

	public void handleInput() {
		MenuItem command = GameMain.keys[10] ? leftCommand : GameMain.keys[11] ? menuCommand : null;
		if (command != null) {
			// The flags are cleared before the action runs, so nothing later in this frame reads
			// the same press.
			GameMain.consumeKeys();
			command.action.execute();
		}
	}

	public void handleKey(int key) {
	}

	public static void drawBackdrop(Graphics g) {
		g.setColor(10241037);
		g.fillRect(0, GameMain.screenHeight - lineHeight - 2, GameMain.screenWidth, lineHeight + 2);
	}

	public static void tick() {
		ticks++;
	}
}
