/*
 * Menu or soft-key action that starts a login from the held screen.
 */
package unnamed;

final class LoginAction implements Action {
	private LoginScreen screen;

	LoginAction(LoginScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		this.screen.login();
	}
}
