/*
 * Menu or soft-key action that submits a registration from the held screen.
 */
package unnamed;

final class RegisterAction implements Action {
	private LoginScreen screen;

	RegisterAction(LoginScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		this.screen.register();
	}
}
