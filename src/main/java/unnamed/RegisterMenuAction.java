/*
 * Switches the login screen to registration mode and leaves password-reset mode.
 */
package unnamed;

final class RegisterMenuAction implements Action {
	private LoginScreen screen;

	RegisterMenuAction(LoginScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		this.screen.registering = true;
		this.screen.forgotMode = false;
	}
}
