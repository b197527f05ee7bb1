/*
 * Shows a status line, then harvests the navigator's current plot if it is ready; otherwise it
 * shows a message instead.
 */
package unnamed;

import main.GameMain;

final class HarvestAction implements Action {
	HarvestAction(FarmScreen screen) {}

	public final void execute() {
		GameMain.showStatus("WWW.GAMESITE.EXAMPLE");
		Plot plot;
		if ((plot = (Plot) Navigator.getInstance().current()).ready) {
			ServerClient.getInstance().harvest(plot.id);
		} else {
			GameMain.showMessage("Vật nuôi đã no!");
		}
	}
}
