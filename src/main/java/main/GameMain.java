/*
 * Runs the game on a full-screen canvas. The constructor measures the screen, builds the login
 * screen and starts a loop thread; each pass of the loop lets the current GameScreen read input
 * and advance, clears the key flags, repaints and sleeps 50 ms. The key and pointer callbacks only
 * set flags in keys or pass typed keys to the screen, and they share the canvas lock with the
 * loop. setScreen switches screens. A modal message freezes screen logic until the next key or tap
 * dismisses it.
 */
package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.Draw;
import unnamed.GameScreen;
import unnamed.LoginScreen;
import unnamed.MenuItem;
import unnamed.Navigator;
import unnamed.TextRenderer;

public final class GameMain extends Canvas implements Runnable {
	public static int screenWidth;

	public static int screenHeight;

	public static int centerX;

	public static int centerY;

	public static int bottomMargin;

	public static int tileOffsetX;

	public static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public static LoginScreen loginScreen;

	public static Navigator menu;

	// pressed keys: 2 up, 8 down, 4 left, 6 right, 5 fire, 10 left soft key, 11 right soft key
	public static boolean[] keys = new boolean[12];

	/**
	 * Maps a negated key code to its keys slot: -1 sets keys[2], -5 sets keys[5] and -7 sets
	 * keys[11]. A code of -8 or below falls through to the screen's handleKey.
	 */
	private static final int[] KEY_INDEX = { 0, 2, 8, 4, 6, 5, 10, 11 };

	public static boolean pointerDown;

	private static int pointerX;

	private static int pointerY;

	public static GameScreen current;

	public static String status;

	public static String message;

	public GameMain() {
		setFullScreenMode(true);
		screenWidth = getWidth();
		screenHeight = getHeight();
		centerX = screenWidth / 2;
		centerY = screenHeight / 2;
		bottomMargin = 0;
		tileOffsetX = -8;
		menu = new Navigator();
		// current must be set before the thread starts, because run calls it without a null check.
		setScreen(loginScreen = new LoginScreen());
		new Thread(this).start();
	}

	public static void setScreen(GameScreen screen) {
		if (current != null)
			current.store();
		current = screen;
		screen.update();
	}

	public final void run() {
		while (SkyGardenMidlet.midlet != null) {
			// Shares the canvas lock with keyPressed and pointerPressed, so no press can land
			// between a screen reading the keys and the keys being cleared.
			synchronized (this) {
				if (message == null) {
					current.handleInput();
					current.updateFrame();
				}
				// Runs on every frame, so each press counts for that one frame only.
				consumeKeys();
			}
			repaint();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	protected final void paint(Graphics g) {
		current.paintScreen(g);
		// Undoes any translation and clip left by the screen, so the overlay is placed in screen
		// coordinates.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, screenWidth, screenHeight);
		String text = message != null ? message : status;
		if (text != null) {
			Draw.drawPanel(g, 4, centerX - 20, screenWidth - 8, 40, 7);
			TextRenderer.drawText(g, text, centerX, centerX - 6, 0, 16640197, Graphics.TOP | Graphics.HCENTER);
		}
	}

	public final synchronized void keyPressed(int key) {
		if (message != null) {
			message = null;
			return;
		}
		if (key < 0 && -key < KEY_INDEX.length)
			keys[KEY_INDEX[-key]] = true;
		else
			current.handleKey(key);
	}

	public final synchronized void pointerPressed(int x, int y) {
		if (message != null) {
			message = null;
			return;
		}
		// A tap in the bottom strip, lineHeight + 2 pixels high, presses the left soft key on the
		// left half of the screen and the right soft key on the right half.
		if (y >= screenHeight - GameScreen.lineHeight - 2)
			keys[x < centerX ? 10 : 11] = true;
		pointerX = x;
		pointerY = y;
		pointerDown = true;
	}

	public static boolean isTapped(int x, int y, int width, int height) {
		return pointerX >= x && pointerX < x + width && pointerY >= y && pointerY < y + height;
	}

	public static void consumeKeys() {
		for (int i = 0; i < keys.length; i++)
			keys[i] = false;
		pointerDown = false;
	}

	public static void showStatus(String text) {
		status = text;
	}

	public static void showMessage(String text) {
		status = null;
		message = text;
	}

	public static void onFriendsLoaded() {
		showStatus(null);
		loginScreen.showFriendList(new MenuItem("Trở về", Navigator.getInstance()));
	}
}
