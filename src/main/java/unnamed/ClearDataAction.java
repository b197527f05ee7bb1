/*
 * Forgets the remembered login: stores 1 under sg_oncheck, blanks the saved account and password,
 * empties both screen fields and turns remembering off.
 */
package unnamed;

final class ClearDataAction implements Action {
	private LoginScreen screen;

	ClearDataAction(LoginScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		Utils.saveInt("sg_oncheck", 1);
		Utils.saveString("sg_onac", "");
		Utils.saveString("sg_onpass", "");
		this.screen.accountField.setText("");
		this.screen.passwordField.setText("");
		this.screen.rememberLogin = false;
	}
}
