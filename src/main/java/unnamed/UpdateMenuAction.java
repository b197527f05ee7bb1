/*
 * Menu action that runs a fresh UpdateAction for the held login screen.
 */
package unnamed;

final class UpdateMenuAction implements Action {
	private LoginScreen screen;

	UpdateMenuAction(LoginScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		new UpdateAction(this.screen).execute();
	}
}
