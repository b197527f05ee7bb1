/*
 * Menu action that quits the game by calling LoginScreen.exitGame.
 */
package unnamed;

final class ExitAction implements Action {
	ExitAction(LoginScreen screen) {}

	public final void execute() {
		LoginScreen.exitGame();
	}
}
