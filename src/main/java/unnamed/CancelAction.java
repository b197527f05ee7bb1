/*
 * Shows a status line, then sends selection -1 to the server client.
 */
package unnamed;

import main.GameMain;

final class CancelAction implements Action {
	CancelAction(TabView view) {}

	public final void execute() {
		GameMain.showStatus("WWW.GAMESITE.EXAMPLE");
		ServerClient.getInstance().select(-1);
	}
}
