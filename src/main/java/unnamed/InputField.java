/*
 * A one-line text box. handleKey edits the text, and update gives the field focus on a tap when
 * the shared GameScreen.focusMarker matches this field's number. paint draws the box, the text or
 * a star mask, and a cursor.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import main.SkyGardenMidlet;

public final class InputField {
	public static SkyGardenMidlet midlet;

	public static Font font;

	private static int fields;

	public int x;

	public int y;

	public int width;

	public int height;

	public boolean focused;

	/**
	 * Fields are numbered 1, 2, 3 in creation order, from a static counter shared by all fields.
	 */
	public final int focusMarker = ++fields;

	private int mode;

	private String text = "";

	// 2: password, shown masked; 3: account, letters and digits only
	public final void setMode(int mode) {
		this.mode = mode;
	}

	public final String getText() {
		return this.text;
	}

	public final void setText(String text) {
		this.text = text;
	}

	public static boolean isValidChar(char c) {
		return c < 128 && Character.isLetterOrDigit(c);
	}

	public final void update() {
		if (main.GameMain.pointerDown)
			this.focused = GameScreen.focusMarker == this.focusMarker;
	}

	public final void handleKey(int key) {
		// Key 8 or -8 deletes the last character; on empty text nothing happens, because both keys
		// are below 32. Other keys from 32 up are appended while the text is under 30 characters,
		// and mode 3 rejects a space because it takes only ASCII letters and digits.
		if ((key == 8 || key == -8) && this.text.length() > 0)
			this.text = this.text.substring(0, this.text.length() - 1);
		else if (key >= 32 && this.text.length() < 30 && (this.mode != 3 || isValidChar((char) key)))
			this.text += (char) key;
	}

	public final void paint(Graphics g) {
		g.setColor(16777215);
		g.fillRect(this.x, this.y, this.width, this.height);
		g.setColor(this.focused ? 16711680 : 10241037);
		g.drawRect(this.x, this.y, this.width, this.height);
		String shown = this.text;
		if (this.mode == 2)
			shown = "**************************************".substring(0, this.text.length());
		// ticks grows once per frame, so the cursor shows for 5 frames and then hides for 5.
		if (this.focused && GameScreen.ticks / 5 % 2 == 0)
			shown += "|";
		g.setFont(font);
		g.setColor(0);
		g.drawString(shown, this.x + 2, this.y + 1, Graphics.TOP | Graphics.LEFT);
	}
}
