package unnamed;

final class ForgotMenuAction implements Action {
	private LoginScreen screen;

	ForgotMenuAction(LoginScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		this.screen.isRegistered = false;
		this.screen.inMenuFlag = true;
	}
}
