/*
 * Refreshes the garden's view locally, shows a status line, then sends request 200 to the server
 * client.
 */
package unnamed;

import main.GameMain;

final class RefreshAction implements Action {
	private Garden target;

	RefreshAction(Garden garden) {
		this.target = garden;
	}

	public final void execute() {
		this.target.view.refresh();
		GameMain.showStatus("The gioi hack game mobile mien phi www.gamesite.example");
		ServerClient.getInstance().request(200);
	}
}
