/*
 * Shows a status line, then asks the server client to reload.
 */
package unnamed;

import main.GameMain;

final class ReloadAction implements Action {
	ReloadAction(ListView view) {}

	public final void execute() {
		GameMain.showStatus("WWW.GAMESITE.EXAMPLE");
		ServerClient.getInstance().reload();
	}
}
