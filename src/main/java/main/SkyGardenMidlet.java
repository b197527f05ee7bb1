/*
 * Entry point. On the first startApp it reads its settings from application properties, falling
 * back to built-in defaults, and shows a new GameMain. While the static midlet reference is
 * non-null, the game loop keeps running.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Person;

public final class SkyGardenMidlet extends MIDlet {
	public static SkyGardenMidlet midlet;

	public static boolean enhanced;

	public static Person player;

	public static String userName;

	public static String password;

	public static String serverAddress;

	public static String friendAddress;

	public static String channel;

	private final String setting(String key, String fallback) {
		String value = getAppProperty(key);
		return value == null ? fallback : value;
	}

	protected final void startApp() {
		// startApp can run again after a pause, and this guard keeps the settings and the canvas
		// from being rebuilt.
		if (midlet != null)
			return;
		midlet = this;
		userName = setting("SkyGarden-User", "skygarden");
		password = setting("SkyGarden-Password", "");
		serverAddress = setting("SkyGarden-Server", "localhost:9000");
		friendAddress = setting("SkyGarden-Friends", "socket://203.0.113.10:9001");
		channel = setting("SkyGarden-Channel", "sg");
		Display.getDisplay(this).setCurrent(new GameMain());
	}

	protected final void pauseApp() {
	}

	protected final void destroyApp(boolean unconditional) {
	}
}
