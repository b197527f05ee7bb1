/*
 * When the byName list is cached, sets the owner screen to mode 0 and shows it; otherwise it shows
 * a status line and requests list 0 from the server.
 */
package unnamed;

import main.GameMain;

final class ResetListAction implements Action {
	private ListView screen;

	ResetListAction(ListView view) {
		this.screen = view;
	}

	public final void execute() {
		if (GameData.getInstance().byName == null) {
			GameMain.showStatus("Forum.Gamesite.Example");
			ServerClient.getInstance().request(0);
		} else {
			this.screen.owner.mode = 0;
			this.screen.owner.showList(GameData.getInstance().byName);
		}
	}
}
