/*
 * Flips whether the login screen remembers the account and the password.
 */
package unnamed;

final class RememberAction implements Action {
	private LoginScreen screen;

	RememberAction(LoginScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		this.screen.rememberLogin = !this.screen.rememberLogin;
	}
}
