/*
 * Menu action that shows the game's description as a dismissable message.
 */
package unnamed;

import main.GameMain;

final class AboutAction implements Action {
	AboutAction(LoginScreen screen) {}

	public final void execute() {
		GameMain.showMessage("Khu vườn trên mây: trồng cây, thu hoạch và thăm vườn bạn bè");
	}
}
