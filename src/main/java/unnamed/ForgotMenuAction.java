/*
 * Switches the login screen to password-reset mode and leaves registration mode, so only one of
 * the two is on.
 */
package unnamed;

final class ForgotMenuAction implements Action {
	private LoginScreen screen;

	ForgotMenuAction(LoginScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		this.screen.registering = false;
		this.screen.forgotMode = true;
	}
}
