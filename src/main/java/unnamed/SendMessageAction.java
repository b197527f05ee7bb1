/*
 * Keeps a name and a message fixed at construction and sends both, after the player's own name,
 * through the server client, then shows a status line.
 */
package unnamed;

import main.GameMain;
import main.SkyGardenMidlet;

final class SendMessageAction implements Action {
	private final String name;

	private final String message;

	SendMessageAction(MessageScreen screen, String name, String message) {
		this.name = name;
		this.message = message;
	}

	public final void execute() {
		ServerClient.getInstance().sendMessage(SkyGardenMidlet.player.name, this.name, this.message);
		GameMain.showStatus("WWW.GAMESITE.EXAMPLE");
	}
}
