/*
 * Visits the neighbour now picked in the navigator unless its id is the player's own; shows a
 * message when the navigator has nothing picked.
 */
package unnamed;

import main.GameMain;
import main.SkyGardenMidlet;

final class FriendVisitAction implements Action {
	FriendVisitAction(FriendScreen screen) {}

	public final void execute() {
		Person person;
		if ((person = (Neighbour) Navigator.getInstance().current()) != null) {
			if (person.id != SkyGardenMidlet.player.id) {
				Navigator.getInstance().pop();
				GameMain.showStatus("WWW.GAMESITE.EXAMPLE");
				ServerClient.getInstance().visit(person.id);
			}
			return;
		}
		GameMain.showMessage("Không có bạn bè");
	}
}
