/*
 * Sends the password-reset request for the held login screen through LoginScreen.forgotPassword.
 */
package unnamed;

final class ForgotAction implements Action {
	private LoginScreen screen;

	ForgotAction(LoginScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		LoginScreen.forgotPassword(this.screen);
	}
}
