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
	static GameMain canvas;

	static LoginScreen login;

	@BeforeClass
	public static void start() throws Exception {
		new Thread(() -> Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"main.SkyGardenMidlet" })).start();
		until(() -> GameMain.current != null);
		canvas = (GameMain) Display.getDisplay(SkyGardenMidlet.display).getCurrent();
		login = GameMain.loginScreen;
		GameServer server = new GameServer(0);
		SkyGardenMidlet.serverAddress = "localhost:" + server.serve(0, false);
		SkyGardenMidlet.friendAddress = "socket://localhost:" + server.serve(0, true);
	}

	static void until(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}

	static void press(int... keys) throws Exception {
		for (int key : keys) {
			canvas.keyPressed(key);
			Thread.sleep(150);
		}
	}

	static String message() throws Exception {
		until(() -> GameMain.message != null);
		String text = GameMain.message;
		press(0);
		return text;
	}

	static void choose(String label) throws Exception {
		press(-7);
		for (int i = 0; i < 9 && !GameMain.menu.current().toString().equals(label); i++)
			press(-2);
		press(-5);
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
}
