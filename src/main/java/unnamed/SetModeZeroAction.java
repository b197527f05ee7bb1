/*
 * Switches the tab's screen to mode 0 unless it is already there, showing the cached byName list
 * or popping the navigator and requesting the list from the server.
 */
package unnamed;

import main.GameMain;

final class SetModeZeroAction implements Action {
	private TabView target;

	SetModeZeroAction(TabView view) {
		this.target = view;
	}

	public final void execute() {
		if (this.target.screen.mode != 0)
			if (GameData.getInstance().byName == null) {
				Navigator.getInstance().pop();
				GameMain.showStatus("WWW.GAMESITE.EXAMPLE");
				// The mode is set before the request because the request sends the screen's mode
				// value.
				this.target.screen.mode = 0;
				ServerClient.getInstance().request(this.target.screen.mode);
			} else {
				this.target.screen.mode = 0;
				this.target.screen.showList(GameData.getInstance().byName);
			}
	}
}
