/*
 * When run, copies the credentials from the application settings into the shared Session.
 */
package unnamed;

import main.SkyGardenMidlet;

final class Starter implements Runnable {
	Starter(LoginScreen screen) {
	}

	public final void run() {
		Session.getInstance().login(SkyGardenMidlet.userName, SkyGardenMidlet.password);
	}
}
