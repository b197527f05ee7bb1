/*
 * Returns the login screen to plain login by clearing both the registration and the password-reset
 * modes.
 */
package unnamed;

final class LoginMenuAction implements Action {
	private LoginScreen screen;

	LoginMenuAction(LoginScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		this.screen.registering = false;
		this.screen.forgotMode = false;
	}
}
