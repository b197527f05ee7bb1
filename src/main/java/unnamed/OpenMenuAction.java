/*
 * Shows a status line and sends an openMenu request to the server client.
 */
package unnamed;

import main.GameMain;

final class OpenMenuAction implements Action {
	OpenMenuAction(ListView view) {}

	public final void execute() {
		GameMain.showStatus("WWW.GAMESITE.EXAMPLE");
		ServerClient.getInstance().openMenu();
	}
}
