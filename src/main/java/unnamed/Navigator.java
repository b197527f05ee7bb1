/*
 * One list-screen class serves two roles: Navigator.getInstance() for data lists and the
 * separately built GameMain.menu for pop-ups. navigate remembers the screen it came from only when
 * it arrives from elsewhere, so repeated navigation inside it still returns to that first screen.
 * Up and down wrap the selection, and fire acts as the left soft key.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameMain;

// the titled list screen with two soft keys; as an action it goes back
public final class Navigator extends GameScreen implements Action {
	private static Navigator instance;

	private Vector list = new Vector();

	private int selected;

	private String title;

	private GameScreen previous;

	public static Navigator getInstance() {
		if (instance == null)
			instance = new Navigator();
		return instance;
	}

	public final void setList(Vector list) {
		this.list = list;
		// Keeps the selection across list swaps unless it falls past the end; for example, a list
		// of 3 with selected at 5 resets to 0.
		if (this.selected >= list.size())
			this.selected = 0;
	}

	public final Object current() {
		return this.selected < this.list.size() ? this.list.elementAt(this.selected) : null;
	}

	public final void navigate(String title, MenuItem leftItem, MenuItem previousItem, Object extra) {
		this.title = title;
		if (GameMain.current != this) {
			this.previous = GameMain.current;
			GameMain.setScreen(this);
		}
		leftCommand = leftItem;
		menuCommand = previousItem;
	}

	// the pop-up menu: "Chọn" runs the chosen item
	public final void show(Vector items, int selected) {
		setList(items);
		this.selected = selected;
		navigate("Menu", new MenuItem("Chọn", new Action() {
			public final void execute() {
				MenuItem item = (MenuItem) current();
				// Leaves the menu before running the item, so a screen that the item opens records
				// the screen under the menu as its previous one.
				pop();
				item.action.execute();
			}
		}), new MenuItem("Trở về", this), null);
	}

	public final void pop() {
		GameMain.setScreen(this.previous);
	}

	public final void execute() {
		pop();
	}

	public final void handleInput() {
		if (GameMain.keys[2] && --this.selected < 0)
			this.selected = this.list.size() - 1;
		if (GameMain.keys[8] && ++this.selected >= this.list.size())
			this.selected = 0;
		if (GameMain.keys[5])
			GameMain.keys[10] = true;
		super.handleInput();
	}

	public final void paintScreen(Graphics g) {
		g.setColor(4371711);
		g.fillRect(0, 0, GameMain.screenWidth, GameMain.screenHeight);
		drawBackdrop(g);
		TextRenderer.drawLabel(g, this.title, GameMain.centerX, 2, 10241037, 16640197, Graphics.TOP | Graphics.HCENTER);
		for (int i = 0; i < this.list.size(); i++)
			TextRenderer.drawText(g, this.list.elementAt(i).toString(), 10, (i + 1) * lineHeight + 4,
					i == this.selected ? 16776960 : 16777215, 0, Graphics.TOP | Graphics.LEFT);
		super.paintScreen(g);
	}
}
