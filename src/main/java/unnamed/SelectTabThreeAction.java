/*
 * Sends selectTab(3) to the server client first, then shows a status line.
 */
package unnamed;

import main.GameMain;

final class SelectTabThreeAction implements Action {
	SelectTabThreeAction(FriendScreen screen) {}

	public final void execute() {
		ServerClient.getInstance().selectTab(3);
		GameMain.showStatus("WWW.GAMESITE.EXAMPLE");
	}
}
