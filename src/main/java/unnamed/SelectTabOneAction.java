/*
 * Sends selectTab(1) to the server client first, then shows a status line.
 */
package unnamed;

import main.GameMain;

final class SelectTabOneAction implements Action {
	SelectTabOneAction(FriendScreen screen) {}

	public final void execute() {
		ServerClient.getInstance().selectTab(1);
		GameMain.showStatus("WWW.GAMESITE.EXAMPLE");
	}
}
