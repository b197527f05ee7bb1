/*
 * Builds the pop-up for the home screen's neighbour list: sort by name or by harvest, message the
 * selected row, open the list submenu, cancel, and go back. A fresh MessageScreen is made each
 * time the pop-up opens.
 */
package unnamed;

import java.util.Vector;

import main.GameMain;

// the list-mode menu of the home screen's list
final class TabView implements Action {
	FriendScreen screen;

	private final ListView listView;

	TabView(FriendScreen screen) {
		this.screen = screen;
		this.listView = new ListView(screen);
	}

	public final void execute() {
		Vector items = new Vector();
		items.addElement(new MenuItem("Theo tên", new SetModeZeroAction(this)));
		items.addElement(new MenuItem("Theo thu hoạch", new SetModeOneAction(this)));
		items.addElement(new MenuItem("Nhắn tin", new MessageScreen()));
		items.addElement(new MenuItem("Danh sách", this.listView));
		items.addElement(new MenuItem("Hủy", new CancelAction(this)));
		items.addElement(new MenuItem("Trở về", Navigator.getInstance()));
		GameMain.menu.show(items, 0);
	}
}
