/*
 * A single instance toggles on each execute. While another screen is current, it takes the
 * selected row of the shared list as the receiver and shows its focused text field. When it is
 * current, it returns to the screen it remembered and sends the typed text to that receiver.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameMain;

// writes a message to the selected player; as an action it opens, then sends
final class MessageScreen extends GameScreen implements Action {
	private final InputField field = new InputField();

	private Person receiver;

	private GameScreen previous;

	public final void execute() {
		if (GameMain.current != this) {
			// With nothing selected, the screen is not opened at all.
			if ((this.receiver = (Person) Navigator.getInstance().current()) == null)
				return;
			this.previous = GameMain.current;
			this.field.focused = true;
			this.field.x = 10;
			this.field.y = GameMain.centerY;
			this.field.width = GameMain.screenWidth - 20;
			this.field.height = lineHeight + 2;
			GameMain.setScreen(this);
			// These are set after setScreen, because the update that setScreen runs could
			// otherwise restore older soft keys.
			leftCommand = new MenuItem("Gửi", this);
			menuCommand = new MenuItem("Trở về", Navigator.getInstance());
			return;
		}
		GameMain.setScreen(this.previous);
		new SendMessageAction(this, this.receiver.name, this.field.getText()).execute();
	}

	public final void handleKey(int key) {
		this.field.handleKey(key);
	}

	public final void paintScreen(Graphics g) {
		g.setColor(4371711);
		g.fillRect(0, 0, GameMain.screenWidth, GameMain.screenHeight);
		drawBackdrop(g);
		TextRenderer.drawLabel(g, "Gửi " + this.receiver.name, 10, this.field.y - lineHeight - 2, 10241037,
				16640197, 0);
		this.field.paint(g);
		super.paintScreen(g);
	}
}
