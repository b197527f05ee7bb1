/*
 * Opens a three-item pop-up for the FriendScreen's list: reset, reload from the server, and the
 * inbox. Each of these actions receives this view, so it can reach owner.
 */
package unnamed;

import java.util.Vector;

import main.GameMain;

// the list's own menu
final class ListView implements Action {
	FriendScreen owner;

	ListView(FriendScreen owner) {
		this.owner = owner;
	}

	public final void execute() {
		Vector items = new Vector();
		items.addElement(new MenuItem("Đặt lại", new ResetListAction(this)));
		items.addElement(new MenuItem("Tải lại", new ReloadAction(this)));
		items.addElement(new MenuItem("Hộp thư", new OpenMenuAction(this)));
		GameMain.menu.show(items, 0);
	}
}
