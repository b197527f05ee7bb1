/*
 * Shows a status line, then sends a start request to the server client.
 */
package unnamed;

import main.GameMain;

final class StartAction implements Action {
	StartAction(Garden garden) {}

	public final void execute() {
		GameMain.showStatus("The gioi hack game mien phi www.gamesite.example");
		ServerClient.getInstance().start();
	}
}
