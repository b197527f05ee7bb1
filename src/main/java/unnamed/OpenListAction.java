/*
 * Resets FriendScreen's page to 0, then shows the cached neighbours or, when none are loaded,
 * shows a status line and asks the server for them.
 */
package unnamed;

import main.GameMain;

final class OpenListAction implements Action {
	private FriendScreen screen;

	OpenListAction(FriendScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		FriendScreen.page = 0;
		if (GameData.getInstance().neighbours == null) {
			GameMain.showStatus("WWW.GAMESITE.EXAMPLE");
			ServerClient.getInstance().loadFriends();
		} else {
			this.screen.showList(GameData.getInstance().neighbours);
		}
	}
}
