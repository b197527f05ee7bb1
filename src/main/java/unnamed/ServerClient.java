/*
 * Sends each game command on its own thread, over a fresh socket, to the host given to setHost.
 * handle then routes the decoded reply. Errors and empty replies become a message, and a login
 * reply opens the home screen. Plot rows fill the current garden, and other rows replace the
 * cached lists in GameData and show on the home screen.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

import main.GameMain;
import main.SkyGardenMidlet;

// the one client of the game server: each request is the app's credentials, the player's account,
// a command and its arguments; each reply is ok, a text and rows of (id, name, ready)
final class ServerClient {
	private static final ServerClient instance = new ServerClient();

	private String host;

	/**
	 * Set only by login, and sent with every request after it.
	 */
	private String account = "";

	/**
	 * The screen made by the last login, which every list reply reuses.
	 */
	private FriendScreen home;

	/**
	 * The garden made by the last visit; later plot replies update it.
	 */
	private Garden garden;

	static ServerClient getInstance() {
		return instance;
	}

	final void setHost(String address) {
		this.host = "socket://" + address;
	}

	final void login(String account, String password) {
		this.account = account;
		send(new String[] { "login", account, password });
	}

	final void register(String account, String password, String channel) {
		send(new String[] { "register", account, password, channel });
	}

	final void forgotPassword() {
		send(new String[] { "forgot", GameMain.loginScreen.accountField.getText() });
	}

	final void visit(int id) {
		send(new String[] { "visit", String.valueOf(id) });
	}

	final void harvest(int plotId) {
		send(new String[] { "harvest", String.valueOf(plotId) });
	}

	final void loadFriends() {
		send(new String[] { "neighbours" });
	}

	final void request(int n) {
		send(new String[] { "list", String.valueOf(n) });
	}

	final void reload() {
		send(new String[] { "reload" });
	}

	final void openMenu() {
		send(new String[] { "inbox" });
	}

	final void select(int index) {
		send(new String[] { "select", String.valueOf(index) });
	}

	final void selectTab(int n) {
		send(new String[] { "tab", String.valueOf(n) });
	}

	final void save() {
		send(new String[] { "save" });
	}

	final void start() {
		send(new String[] { "start" });
	}

	final void sendMessage(String from, String to, String text) {
		send(new String[] { "message", from, to, text });
	}

	/**
	 * Doesn't block the caller. A failed connection or a bad reply shows one fixed message instead
	 * of a result.
	 */
	private void send(final String[] request) {
		new Thread(new Runnable() {
			public final void run() {
				try {
					exchange(request);
				} catch (Exception e) {
					GameMain.showMessage("Không kết nối được máy chủ");
				}
			}
		}).start();
	}

	private void exchange(String[] request) throws Exception {
		SocketConnection connection = (SocketConnection) Connector.open(this.host);
		try {
			DataOutputStream out = connection.openDataOutputStream();
			// Request layout: the session user and password, the account, the number of command
			// parts, then each part. All are modified UTF-8 strings except the int count.
			out.writeUTF(Session.getInstance().userName);
			out.writeUTF(Session.getInstance().password);
			out.writeUTF(this.account);
			out.writeInt(request.length);
			for (int i = 0; i < request.length; i++)
				out.writeUTF(request[i]);
			out.flush();
			DataInputStream in = connection.openDataInputStream();
			boolean ok = in.readBoolean();
			String text = in.readUTF();
			// Reply layout: ok, a text, whether the rows are plots, a row count, then for each row
			// its id and name, plus a ready flag for plot rows.
			boolean plots = in.readBoolean();
			Vector rows = new Vector();
			for (int i = in.readInt(); i > 0; i--) {
				Person person = new Neighbour();
				person.id = in.readInt();
				person.name = in.readUTF();
				if (plots) {
					Plot plot = new Plot();
					// A plot row keeps its id and ready flag; the name read above is not kept.
					plot.id = person.id;
					plot.ready = in.readBoolean();
					rows.addElement(plot);
				} else {
					rows.addElement(person);
				}
			}
			handle(request, ok, text, plots, rows);
		} finally {
			connection.close();
		}
	}

	private void handle(String[] request, boolean ok, String text, boolean plots, Vector rows) {
		String command = request[0];
		GameMain.showStatus(null);
		GameData data = GameData.getInstance();
		// For example, an ok reply to save with no rows shows its text, while an ok reply to
		// neighbours with no rows still reaches the list branch and shows an empty list.
		if (!ok || rows.size() == 0 && !plots && !command.equals("neighbours")) {
			GameMain.showMessage(text);
			if (ok && command.equals("register"))
				GameMain.loginScreen.registering = false;
		} else if (command.equals("login")) {
			// The first row is taken as the player.
			SkyGardenMidlet.player = (Person) rows.elementAt(0);
			GameMain.setScreen(this.home = new FriendScreen());
		} else if (plots) {
			if (command.equals("visit"))
				this.garden = new Garden(text);
			this.garden.plots = rows;
			this.garden.view.refresh();
		} else {
			if (command.equals("neighbours") || command.equals("reload")) {
				data.neighbours = rows;
				data.byName = null;
				data.byHarvest = null;
			} else if (command.equals("list")) {
				// A list request for 0 fills byName, and any other number fills byHarvest.
				if (request[1].equals("0"))
					data.byName = rows;
				else
					data.byHarvest = rows;
			}
			this.home.showList(rows);
		}
	}
}
