package unnamed;

import java.util.Vector;

import main.GameMain;

// a visited garden: its plots, shown through its FarmScreen; as an action, its menu
final class Garden implements Action {
	final String owner;

	Vector plots;

	final FarmScreen view = new FarmScreen(this);

	Garden(String owner) {
		this.owner = owner;
	}

	public final void execute() {
		Vector items = new Vector();
		items.addElement(new MenuItem("Trồng", new StartAction(this)));
		items.addElement(new MenuItem("Làm mới", new RefreshAction(this)));
		items.addElement(new MenuItem("Trở về", Navigator.getInstance()));
		GameMain.menu.show(items, 0);
	}
}
