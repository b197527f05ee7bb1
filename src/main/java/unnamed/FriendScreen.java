/*
 * Home screen after login. Its left key visits the player's own garden, and its menu key opens a
 * pop-up whose items reach the neighbour list, two ranking tabs, saving and quitting. showList
 * puts a server reply into the shared list screen.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameMain;
import main.SkyGardenMidlet;

// the in-game home: own garden on the left key, the game's lists in the menu
final class FriendScreen extends GameScreen implements Action {
	static int page;

	int mode;

	private final TabView tabView = new TabView(this);

	private final MenuItem ownGarden = new MenuItem("Vườn nhà", new VisitOwnAction(this));

	private final MenuItem menu = new MenuItem("Menu", this);

	public final void update() {
		// Sets both soft keys every time the screen is shown, instead of relying on the commands
		// GameScreen stored.
		leftCommand = this.ownGarden;
		menuCommand = this.menu;
	}

	public final void execute() {
		Vector items = new Vector();
		items.addElement(new MenuItem("Hàng xóm", new OpenListAction(this)));
		items.addElement(new MenuItem("Xếp hạng 1", new SelectTabOneAction(this)));
		items.addElement(new MenuItem("Xếp hạng 3", new SelectTabThreeAction(this)));
		items.addElement(new MenuItem("Lưu", new SaveAction(this)));
		items.addElement(new MenuItem("Thoát", new ExitAction(GameMain.loginScreen)));
		GameMain.menu.show(items, 0);
	}

	final void showList(Vector list) {
		Navigator.getInstance().setList(list);
		// The left key visits the selected row, and the list's menu key opens the TabView pop-up.
		Navigator.getInstance().navigate("Hàng xóm", new MenuItem("Thăm", new FriendVisitAction(this)),
				new MenuItem("Menu", this.tabView), null);
	}

	public final void paintScreen(Graphics g) {
		g.setColor(4371711);
		g.fillRect(0, 0, GameMain.screenWidth, GameMain.screenHeight);
		drawBackdrop(g);
		TextRenderer.drawLabel(g, "Chào " + SkyGardenMidlet.player.name, GameMain.centerX, GameMain.centerY,
				10241037, 16640197, Graphics.TOP | Graphics.HCENTER);
		// Called last, so the soft-key labels are drawn over the greeting.
		super.paintScreen(g);
	}
}
