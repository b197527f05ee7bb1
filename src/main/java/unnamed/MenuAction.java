/*
 * Opens the login screen's pop-up menu through its buildMenu method.
 */
package unnamed;

final class MenuAction implements Action {
	private LoginScreen screen;

	MenuAction(LoginScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		this.screen.buildMenu();
	}
}
