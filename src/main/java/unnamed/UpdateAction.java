/*
 * Shows a status line, then runs an UpdateTask on a new thread, so execute returns without waiting
 * for it.
 */
package unnamed;

import main.GameMain;

final class UpdateAction implements Action {
	UpdateAction(LoginScreen screen) {}

	public final void execute() {
		GameMain.showStatus("The gioi hack game mobile mien phi www.gamesite.example");
		(new Thread(new UpdateTask(this))).start();
	}
}
