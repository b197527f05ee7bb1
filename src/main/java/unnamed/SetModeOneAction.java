/*
 * Switches the tab's screen to mode 1 unless it is already there, showing the cached byHarvest
 * list or popping the navigator and requesting the list from the server.
 */
package unnamed;

import main.GameMain;

final class SetModeOneAction implements Action {
	private TabView target;

	SetModeOneAction(TabView view) {
		this.target = view;
	}

	public final void execute() {
		if (this.target.screen.mode != 1)
			if (GameData.getInstance().byHarvest == null) {
				Navigator.getInstance().pop();
				GameMain.showStatus("WWW.GAMESITE.EXAMPLE");
				// The mode is set before the request because the request sends the screen's mode
				// value.
				this.target.screen.mode = 1;
				ServerClient.getInstance().request(this.target.screen.mode);
			} else {
				this.target.screen.mode = 1;
				this.target.screen.showList(GameData.getInstance().byHarvest);
			}
	}
}
