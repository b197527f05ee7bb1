package unnamed;

final class RegisterMenuAction implements Action {
	private LoginScreen screen;

	RegisterMenuAction(LoginScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		this.screen.isRegistered = true;
		this.screen.inMenuFlag = false;
	}
}
