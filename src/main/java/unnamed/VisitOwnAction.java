/*
 * Shows a status line, then asks the server client to visit the player's own id.
 */
package unnamed;

import main.GameMain;
import main.SkyGardenMidlet;

final class VisitOwnAction implements Action {
	VisitOwnAction(FriendScreen screen) {}

	public final void execute() {
		GameMain.showStatus("WWW.GAMESITE.EXAMPLE");
		ServerClient.getInstance().visit(SkyGardenMidlet.player.id);
	}
}
