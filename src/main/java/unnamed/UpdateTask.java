/*
 * A Runnable that fetches friends through LoginScreen and turns any error into the
 * connection-failure message.
 */
package unnamed;

import main.GameMain;

final class UpdateTask implements Runnable {
	UpdateTask(UpdateAction action) {}

	public final void run() {
		try {
			LoginScreen.fetchFriends();
		} catch (Throwable e) {
			GameMain.showMessage("Không kết nối được máy chủ");
		}
	}
}
