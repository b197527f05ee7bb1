/*
 * Drives the real MIDlet end to end. The tests run in name order and share one emulator session,
 * so each one relies on the screen, account and server state that the earlier ones left. They go
 * from offline login-screen checks through registration, the friend list and play in the garden to
 * quitting. The helpers send keys through the canvas as the phone would, with negative codes for
 * the soft keys and directions.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.app.Headless;

import main.GameMain;
import main.SkyGardenMidlet;
import server.GameServer;

// the game in MicroEmulator as its start command runs it, against the server stand-in on free loopback ports
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {
	/**
	 * The game canvas, taken once the emulator has shown it.
	 */
	static GameMain canvas;

	static LoginScreen login;

	@BeforeClass
	public static void start() throws Exception {
		// Runs the emulator on its own thread with an in-memory record store, loading the MIDlet
		// with the system class loader.
		new Thread(() -> Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"main.SkyGardenMidlet" })).start();
		until(() -> GameMain.current != null
				&& (canvas = (GameMain) Display.getDisplay(SkyGardenMidlet.midlet).getCurrent()) != null);
		login = GameMain.loginScreen;
		// The port each serve call returns is put into the game's server address or friend
		// address.
		GameServer server = new GameServer(0);
		SkyGardenMidlet.serverAddress = "localhost:" + server.serve(0, false);
		SkyGardenMidlet.friendAddress = "socket://localhost:" + server.serve(0, true);
	}

	static void until(BooleanSupplier condition) throws Exception {
		// Polls every 50 ms for up to 100 tries, about five seconds, then fails unless the
		// condition holds.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}

	static void press(int... keys) throws Exception {
		for (int key : keys) {
			canvas.keyPressed(key);
			// 150 ms spans about three 50 ms game frames, so the loop handles each key before the
			// next one.
			Thread.sleep(150);
		}
	}

	static String message() throws Exception {
		until(() -> GameMain.message != null);
		String text = GameMain.message;
		// Any key dismisses the message, because keyPressed clears it first.
		press(0);
		return text;
	}

	// the right soft key's menu, then each label in turn
	static void choose(String... labels) throws Exception {
		// -7 presses the right soft key, which opens the current screen's menu.
		press(-7);
		for (String label : labels) {
			// Steps down at most nine times looking for the label, then -5 fires, which the list
			// screen treats as the left soft key.
			for (int i = 0; i < 9 && !label.equals(GameMain.menu.current().toString()); i++)
				press(-2);
			press(-5);
		}
	}

	static Object selected() {
		return Navigator.getInstance().current();
	}

	static void fill(String account, String password, String repeat) {
		login.accountField.setText(account);
		login.passwordField.setText(password);
		login.repeatField.setText(repeat);
	}

	@Test
	public void a1_startShowsLoginScreen() throws Exception {
		assertSame(login, GameMain.current);
		assertEquals("Menu", GameScreen.menuCommand.label);
		login.paintScreen(Image.createImage(GameMain.screenWidth, GameMain.screenHeight).getGraphics());
	}

	@Test
	public void a2_typingAndFocus() throws Exception {
		fill("", "", "");
		// Typed characters go to the focused field, and -2 presses down, after which the
		// assertions expect the password field to have focus.
		press('a', 'b', -2, 'c');
		assertEquals("ab", login.accountField.getText());
		assertEquals("c", login.passwordField.getText());
		canvas.pointerPressed(login.accountField.x + 2, login.accountField.y + 2);
		until(() -> login.accountField.focused && !login.passwordField.focused);
	}

	@Test
	public void a3_rememberBox() throws Exception {
		press(-2);
		boolean remember = login.rememberLogin;
		assertEquals(remember ? "Không" : "Nhớ", GameScreen.leftCommand.label);
		// -6 presses the left soft key to toggle the box, and -1 then presses up.
		press(-6, -1);
		assertEquals(!remember, login.rememberLogin);
		login.rememberLogin = true;
		fill("me", "pw", "");
		press(-6);
		assertEquals("Sai tài khoản hoặc mật khẩu", message());
		MenuItem menu = GameScreen.menuCommand, left = GameScreen.leftCommand;
		// A new login screen loads the remembered password, showing that the failed login still
		// saved it. Making that screen changes the shared soft keys, so they are put back.
		assertEquals("pw", new LoginScreen().passwordField.getText());
		GameScreen.menuCommand = menu;
		GameScreen.leftCommand = left;
		login.rememberLogin = false;
		press(-6);
		message();
		// With remembering off, the saved account is blank after the login.
		assertEquals("", Utils.readString("sg_onac"));
	}

	@Test
	public void a4_menu() throws Exception {
		choose("Đăng ký");
		until(() -> GameScreen.leftCommand.label.equals("Đăng ký"));
		choose("Đăng nhập");
		assertFalse(login.registering);
		choose("Quên mật khẩu");
		assertTrue(login.forgotMode);
		Utils.saveString("sg_onac", "x");
		choose("Xóa dữ liệu");
		assertEquals("", Utils.readString("sg_onac"));
		choose("Giới thiệu");
		message();
		choose("Đăng ký");
		choose("Đăng nhập");
		assertFalse(login.forgotMode || login.registering);
	}

	@Test
	public void a5_invalidInput() throws Exception {
		fill("", "", "");
		press(-6);
		assertEquals("Vui lòng nhập đầy đủ thông tin", message());
		choose("Đăng ký");
		fill("a b", "p", "p");
		press(-6);
		assertEquals("Tài khoản không được có ký tự đặt biệt", message());
		fill("ab", "p", "q");
		press(-6);
		assertEquals("Mật khẩu không chính xác", message());
	}

	static String register(String account) throws Exception {
		login.registering = true;
		fill(account, "pw", "pw");
		Thread.sleep(100);
		press(-6);
		return message();
	}

	@Test
	public void b1_register() throws Exception {
		// The first registration succeeds and ends registration mode, and repeating the name is
		// refused. bob and carol join for later tests.
		assertEquals("Đăng ký thành công", register("alice"));
		assertFalse(login.registering);
		assertEquals("Tài khoản đã tồn tại", register("alice"));
		register("bob");
		register("carol");
	}

	@Test
	public void b2_wrongPassword() throws Exception {
		login.registering = false;
		fill("alice", "bad", "");
		Thread.sleep(100);
		press(-6);
		assertEquals("Sai tài khoản hoặc mật khẩu", message());
	}

	@Test
	public void b3_forgotPassword() throws Exception {
		choose("Quên mật khẩu");
		press(-6);
		// The reset is requested for the account still in the field from the last fill, alice.
		assertEquals("Mật khẩu đã gửi cho alice", message());
		fill("nobody", "", "");
		press(-6);
		assertEquals("Tài khoản không tồn tại", message());
		login.forgotMode = false;
	}

	@Test
	public void b4_noServer() throws Exception {
		String address = SkyGardenMidlet.serverAddress;
		// Points login at local port 1, where the test expects no server to answer.
		SkyGardenMidlet.serverAddress = "localhost:1";
		press(-6);
		assertEquals("Không kết nối được máy chủ", message());
		SkyGardenMidlet.serverAddress = address;
	}

	@Test
	public void c1_friendList() throws Exception {
		choose("Cập nhật");
		// alice, bob and carol from b1 make three friends.
		until(() -> GameMain.current == Navigator.getInstance() && GameData.getInstance().friends.size() == 3);
		ServerClient.getInstance().setHost(SkyGardenMidlet.serverAddress);
		// Registers dave straight through the client; -6 then reloads the list, which should show
		// four.
		ServerClient.getInstance().register("dave", "pw", "sg");
		message();
		press(-6);
		until(() -> GameData.getInstance().friends.size() == 4);
		press(-7);
		// -7 on the friend list returns to the login screen.
		assertSame(login, GameMain.current);
	}

	@Test
	public void d1_login() throws Exception {
		fill("alice", "pw", "");
		press(-6);
		until(() -> GameMain.current instanceof FriendScreen);
		assertEquals("alice", SkyGardenMidlet.player.name);
	}

	static void openNeighbour(String name) throws Exception {
		choose("Hàng xóm");
		until(() -> selected() instanceof Neighbour);
		for (int i = 0; i < 9 && !selected().toString().equals(name); i++)
			press(-2);
	}

	@Test
	public void e1_visit() throws Exception {
		press(-6);
		// -6 visits the player's own garden; as these waits assume, a plot id divided by 10 gives
		// its owner's id.
		until(() -> selected() instanceof Plot && ((Plot) selected()).id / 10 == SkyGardenMidlet.player.id);
		choose("Trở về");
		openNeighbour("bob");
		press(-6);
		until(() -> selected() instanceof Plot && ((Plot) selected()).id / 10 == 2);
		// With an empty list, the visit action reports that there are no friends instead of
		// visiting.
		Navigator.getInstance().setList(new java.util.Vector());
		new FriendVisitAction(null).execute();
		assertEquals("Không có bạn bè", message());
	}

	@Test
	public void e2_neighboursLoadedOnce() throws Exception {
		choose("Trở về");
		// Cleared so that the first open fetches the list; the second open must reuse the same
		// list object.
		GameData.getInstance().neighbours = null;
		openNeighbour("bob");
		Object list = GameData.getInstance().neighbours;
		choose("Trở về");
		openNeighbour("bob");
		Thread.sleep(300);
		assertSame(list, GameData.getInstance().neighbours);
	}

	static boolean ready() {
		return ((Plot) selected()).ready;
	}

	@Test
	public void e3_harvest() throws Exception {
		choose("Trở về");
		press(-6);
		until(() -> selected() instanceof Plot && ready());
		press(-6);
		// Harvesting a ripe plot makes it unripe, and a second harvest is refused with a message.
		until(() -> !ready());
		press(-6);
		assertEquals("Vật nuôi đã no!", message());
	}

	@Test
	public void e4_plantAndRefresh() throws Exception {
		choose("Trồng");
		// Planting reports one plot, and a refresh shows the selected plot ripe again.
		assertEquals("Đã trồng 1 ô", message());
		choose("Làm mới");
		until(() -> ready());
	}

	@Test
	public void e5_listsTabsAndSave() throws Exception {
		choose("Trở về");
		openNeighbour("bob");
		choose("Theo thu hoạch");
		until(() -> GameData.getInstance().byHarvest != null);
		choose("Theo tên");
		until(() -> GameData.getInstance().byName != null);
		choose("Theo thu hoạch");
		choose("Theo tên");
		// Going back to the name tab shows the cached byName rows.
		assertTrue(GameData.getInstance().byName.contains(selected()));
		choose("Danh sách", "Tải lại");
		// Reload drops both cached sorted lists.
		until(() -> GameData.getInstance().byName == null);
		choose("Hủy");
		assertEquals("Đã hủy chọn", message());
		choose("Danh sách", "Hộp thư");
		assertEquals("Không có tin nhắn", message());
		choose("Trở về");
		choose("Xếp hạng 1");
		until(() -> selected().toString().equals("alice"));
		choose("Trở về");
		choose("Lưu");
		// Save reports the account's ripe plots and harvests.
		assertEquals("Đã lưu: 4 ô chín, thu hoạch 1", message());
	}

	@Test
	public void e6_message() throws Exception {
		openNeighbour("bob");
		choose("Nhắn tin");
		press('h', 'i', -6);
		assertEquals("Đã gửi", message());
		// Logs in as bob directly, so his inbox shows the message alice sent.
		ServerClient.getInstance().login("bob", "pw");
		until(() -> SkyGardenMidlet.player.name.equals("bob"));
		openNeighbour("bob");
		choose("Danh sách", "Hộp thư");
		until(() -> selected().toString().equals("alice: hi"));
	}

	@Test
	public void z_exit() throws Exception {
		choose("Trở về");
		choose("Thoát");
		// Passes once the emulator no longer knows the MIDlet.
		until(() -> org.microemu.MIDletBridge.getMIDletContext(SkyGardenMidlet.midlet) == null);
	}
}
