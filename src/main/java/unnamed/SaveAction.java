/*
 * Shows a status line, then sends a save request to the server client.
 */
package unnamed;

import main.GameMain;

final class SaveAction implements Action {
	SaveAction(FriendScreen screen) {}

	public final void execute() {
		GameMain.showStatus("WWW.GAMESITE.EXAMPLE");
		ServerClient.getInstance().save();
	}
}
