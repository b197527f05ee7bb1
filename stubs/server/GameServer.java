// Stand-in for the game's server and its friend server: loopback only, state in memory.
// Game port: a request is the app's user and password, the player's account, a count and that many strings
// (command, arguments); a reply is ok, a text, whether its rows are plots, a count and rows (id, name[, ready]).
// register, login, forgot: accounts. visit: a player's plots. harvest: a ready plot becomes empty and counts to
// the harvester. start: plants the player's empty plots, ready after the grow time. neighbours, reload: the other
// players; list 0 / 1: by name / by harvest; list n: the last visited garden again. tab n: the n best harvesters.
// inbox: the player's messages under their senders' ids. select i: names the i-th neighbour (-1: none).
// save: the player's totals. message from to text: kept for its receiver.
// Friend port: reads the int 1, answers the count and per player name, account, id.
package server;

import java.io.*;
import java.net.*;
import java.util.*;

public final class GameServer {
	private static final int PLOTS = 4;

	private final List<Player> players = new ArrayList<>();

	private final long growMillis;

	private static final class Player {
		int id;

		String account, password;

		int harvested;

		long[] planted = new long[PLOTS]; // 0: empty

		Player visited;

		final List<String[]> inbox = new ArrayList<>();
	}

	public GameServer(long growMillis) {
		this.growMillis = growMillis;
	}

	public static void main(String[] args) throws Exception {
		GameServer server = new GameServer(args.length > 2 ? Long.parseLong(args[2]) : 30000);
		System.out.println("game " + server.serve(Integer.parseInt(args[0]), false) + ", friends "
				+ server.serve(Integer.parseInt(args[1]), true));
	}

	public int serve(int port, boolean friends) throws Exception {
		ServerSocket socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			while (true) {
				try (Socket client = socket.accept()) {
					DataInputStream in = new DataInputStream(client.getInputStream());
					DataOutputStream out = new DataOutputStream(client.getOutputStream());
					synchronized (this) {
						if (friends)
							friends(in, out);
						else
							answer(in, out);
					}
					out.flush();
				} catch (Exception e) {
					System.err.println(e);
				}
			}
		}).start();
		return socket.getLocalPort();
	}

	private void friends(DataInputStream in, DataOutputStream out) throws Exception {
		if (in.readInt() != 1)
			return;
		out.writeInt(players.size());
		for (Player p : players) {
			out.writeUTF(p.account);
			out.writeUTF(p.account);
			out.writeInt(p.id);
		}
	}

	private Player find(String account) {
		for (Player p : players)
			if (p.account.equals(account))
				return p;
		return null;
	}

	private Player byId(int id) {
		return id > 0 && id <= players.size() ? players.get(id - 1) : null;
	}

	private boolean ready(long planted) {
		return planted != 0 && System.currentTimeMillis() - planted >= growMillis;
	}

	private void answer(DataInputStream in, DataOutputStream out) throws Exception {
		in.readUTF();
		in.readUTF();
		Player me = find(in.readUTF());
		String[] r = new String[in.readInt()];
		for (int i = 0; i < r.length; i++)
			r[i] = in.readUTF();
		String command = r[0];
		List<Player> others = new ArrayList<>(players);
		others.remove(me);
		if (command.equals("register")) {
			if (find(r[1]) != null) {
				reply(out, false, "Tài khoản đã tồn tại", null, null);
				return;
			}
			Player p = new Player();
			p.id = players.size() + 1;
			p.account = r[1];
			p.password = r[2];
			Arrays.fill(p.planted, System.currentTimeMillis());
			players.add(p);
			reply(out, true, "Đăng ký thành công", null, null);
		} else if (command.equals("login")) {
			Player p = find(r[1]);
			if (p == null || !p.password.equals(r[2]))
				reply(out, false, "Sai tài khoản hoặc mật khẩu", null, null);
			else
				reply(out, true, "", List.of(p), null);
		} else if (command.equals("forgot")) {
			Player p = find(r[1]);
			reply(out, p != null, p == null ? "Tài khoản không tồn tại" : "Mật khẩu đã gửi cho " + p.account, null, null);
		} else if (command.equals("visit") || command.equals("list") && Integer.parseInt(r[1]) > 1) {
			Player p = command.equals("visit") ? byId(Integer.parseInt(r[1])) : me.visited;
			if (p == null)
				reply(out, false, "Không có vườn này", null, null);
			else
				reply(out, true, (me.visited = p).account, null, p);
		} else if (command.equals("harvest")) {
			int id = Integer.parseInt(r[1]);
			Player p = byId(id / 10);
			if (p == null || id % 10 >= PLOTS || !ready(p.planted[id % 10])) {
				reply(out, false, "Chưa chín", null, null);
				return;
			}
			p.planted[id % 10] = 0;
			me.harvested++;
			reply(out, true, p.account, null, p);
		} else if (command.equals("start")) {
			int n = 0;
			for (int i = 0; i < PLOTS; i++)
				if (me.planted[i] == 0) {
					me.planted[i] = System.currentTimeMillis();
					n++;
				}
			reply(out, true, "Đã trồng " + n + " ô", null, null);
		} else if (command.equals("neighbours") || command.equals("reload") || command.equals("list")) {
			if (r.length > 1 && r[1].equals("0"))
				others.sort(Comparator.comparing(p -> p.account));
			if (r.length > 1 && r[1].equals("1"))
				others.sort(Comparator.comparingInt(p -> -p.harvested));
			reply(out, true, "Không có hàng xóm", others, null);
		} else if (command.equals("tab")) {
			List<Player> all = new ArrayList<>(players);
			all.sort(Comparator.comparingInt(p -> -p.harvested));
			reply(out, true, "", all.subList(0, Math.min(all.size(), Integer.parseInt(r[1]))), null);
		} else if (command.equals("inbox")) {
			out.writeBoolean(true);
			out.writeUTF("Không có tin nhắn");
			out.writeBoolean(false);
			out.writeInt(me.inbox.size());
			for (String[] m : me.inbox) {
				out.writeInt(find(m[0]).id);
				out.writeUTF(m[0] + ": " + m[1]);
			}
		} else if (command.equals("select")) {
			int i = Integer.parseInt(r[1]);
			reply(out, true, i < 0 || i >= others.size() ? "Đã hủy chọn" : "Đã chọn " + others.get(i).account, null, null);
		} else if (command.equals("save")) {
			int ready = 0;
			for (long t : me.planted)
				ready += ready(t) ? 1 : 0;
			reply(out, true, "Đã lưu: " + ready + " ô chín, thu hoạch " + me.harvested, null, null);
		} else {
			Player to = find(r[2]);
			if (to != null)
				to.inbox.add(new String[] { r[1], r[3] });
			reply(out, to != null, to == null ? "Không có người chơi này" : "Đã gửi", null, null);
		}
	}

	// rows are players, or the plots of garden
	private void reply(DataOutputStream out, boolean ok, String text, List<Player> rows, Player garden)
			throws Exception {
		out.writeBoolean(ok);
		out.writeUTF(text);
		out.writeBoolean(garden != null);
		if (garden != null) {
			out.writeInt(PLOTS);
			for (int i = 0; i < PLOTS; i++) {
				out.writeInt(garden.id * 10 + i);
				out.writeUTF("");
				out.writeBoolean(ready(garden.planted[i]));
			}
			return;
		}
		out.writeInt(rows == null ? 0 : rows.size());
		for (int i = 0; rows != null && i < rows.size(); i++) {
			out.writeInt(rows.get(i).id);
			out.writeUTF(rows.get(i).account);
		}
	}
}
