/*
 * Runs the login and registration screen: the constructor builds animated scenery once, the fields
 * slide in from the left each frame, and keys and taps go to the focused field. Login, register
 * and password recovery each log the Session in with the MIDlet's stored credentials, point
 * ServerClient at serverAddress and only then send their own request. selectedIndex picks one of
 * three rows: account, password, and a third row that is the remember checkbox or, while
 * registering, the repeat field. updateFrame derives the left soft command from the mode flags and
 * that row every frame. Remembered credentials are read and written through Utils under the
 * sg_oncheck, sg_onac and sg_onpass keys, and a static helper reloads the shared friends list over
 * a socket.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameMain;
import main.SkyGardenMidlet;

public final class LoginScreen extends GameScreen {
	public static String userName;

	public static String password;
	private static boolean initialized = false;

	public InputField accountField;

	public InputField passwordField;

	/**
	 * Second password entry; it is updated and painted only while registering, and register
	 * compares it with passwordField.
	 */
	public InputField repeatField;

	/**
	 * Keyboard row: 0 account, 1 password, 2 the third row; handleInput wraps it over 0..2.
	 */
	private int selectedIndex;

	/**
	 * Resting x the fields ease toward; resetPositions parks them at its negative so they slide in
	 * from off the left edge.
	 */
	private int centerX;

	/**
	 * Resting y that the shared panelY eases toward; it also places the form panel 30 pixels
	 * lower.
	 */
	private int targetY;

	/**
	 * Whether login stores the account and password; the constructor seeds it from sg_oncheck,
	 * where 0 means remember.
	 */
	boolean rememberLogin = false;

	/**
	 * registering and forgotMode switch the left command, the fields that are painted and the menu
	 * entries.
	 */
	boolean registering = false;

	boolean forgotMode = false;

	private MenuItem loginButton;

	private MenuItem rememberButton;

	private MenuItem registerButton;

	private MenuItem forgotButton;

	public Image background;

	/**
	 * Seven drifting clouds, moved every frame but drawn only when the enhanced flag is off.
	 */
	private Cloud[] clouds;

	/**
	 * Title bounce state for updateFrame: swayOffset shifts the title's y, swayTimer acts as a
	 * speed and swayStep as its sign.
	 */
	private int swayTimer = 0;

	private int swayOffset = -40;

	private int swayStep = 1;

	/**
	 * Re-entry setup: lifts the panel back to -50 and parks the fields off screen so both animate
	 * in again; Boot.launch runs only when not enhanced.
	 */
	public final void update() {
		GameScreen.panelY = -50;
		resetPositions();
		super.update();
		if (!SkyGardenMidlet.enhanced)
			Boot.launch();
	}

	public static void exitGame() {
		SkyGardenMidlet.midlet.notifyDestroyed();
	}

	/**
	 * Hands the same shuffled friends Vector to the navigator, with an update command on one side
	 * and the caller's item on the other.
	 */
	public final void showFriendList(MenuItem previousItem) {
		Vector vector;
		// shuffle the friend list before showing it
		if ((vector = GameData.getInstance().friends).size() > 1)
			for (int i = 0; i < vector.size(); i++) {
				Object current = vector.elementAt(i);
				int swapIndex;
				// Each slot swaps with an index from randomBetween(0, size - 1), possibly itself;
				// lists of 0 or 1 entries skip the shuffle entirely.
				Object other = vector.elementAt(swapIndex = Utils.randomBetween(0, vector.size() - 1));
				vector.setElementAt(current, swapIndex);
				vector.setElementAt(other, i);
			}
		Navigator.getInstance().setList(GameData.getInstance().friends);
		MenuItem menuItem = new MenuItem("Cập nhật", new UpdateAction(this));
		Navigator.getInstance().navigate("Khu Vườn", menuItem, previousItem, null);
	}

	/**
	 * Starts the Starter thread first, then builds clouds, the scenery image, the three fields and
	 * the commands.
	 */
	public LoginScreen() {
		(new Thread(new Starter(this))).start();
		this.clouds = new Cloud[7];
		for (int i = 0; i < 7; i++) {
			this.clouds[i] = new Cloud(Utils.random(GameMain.screenWidth), Utils.random(GameMain.centerY) + 20,
					Math.abs(Utils.random(2)) % 3);
		}
		Image grassTile = Assets.instance.grassTile;
		Image hillImage = Assets.instance.hillImage;
		Image fenceImage = Assets.instance.fenceImage;
		Image groundTile = Assets.instance.groundTile;
		// The enhanced flag swaps in the alternative ground tile; the strip height below is
		// computed from whichever tile is chosen.
		if (SkyGardenMidlet.enhanced)
			groundTile = Assets.instance.groundTileAlt;
		// pre-render the scenery strip drawn at the bottom of the screen
		int height = (grassTile.getHeight() << 1) + hillImage.getHeight() + groundTile.getHeight() / 2;
		// The strip height adds two grass rows, the hill and half a ground tile, because the hill
		// starts halfway down the ground layer drawn at y 0.
		this.background = Image.createImage(GameMain.screenWidth, height);
		Graphics graphics = this.background.getGraphics();
		int groundWidth = groundTile.getWidth();
		for (int x = 0; x < GameMain.screenWidth; x += groundWidth)
			graphics.drawImage(groundTile, x, 0, 0);
		int hillY = groundTile.getHeight() / 2;
		int hillWidth = hillImage.getWidth();
		for (int x = 0; x < GameMain.screenWidth; x += hillWidth) {
			graphics.drawImage(hillImage, x, hillY, 0);
			if (SkyGardenMidlet.enhanced)
				graphics.drawImage(Assets.instance.hillOverlay, x, hillY, 0);
		}
		// The fence's bottom lines up with the hill's bottom, and the grass rows start directly
		// below the fence.
		int fenceY = hillY + hillImage.getHeight() - fenceImage.getHeight();
		// Two fence copies run side by side from x -10 on the left, and a third hangs half off the
		// right edge.
		graphics.drawImage(fenceImage, -10, fenceY, 0);
		graphics.drawImage(fenceImage, -10 + fenceImage.getWidth(), fenceY, 0);
		graphics.drawImage(fenceImage, GameMain.screenWidth - fenceImage.getWidth() / 2, fenceY, 0);
		int grassY = fenceY + fenceImage.getHeight();
		int decorY = grassY;
		int grassWidth = grassTile.getWidth();
		// Two rows of grass tiles are laid across the full width, each one tile height lower.
		for (int row = 0; row < 2; row++) {
			for (int x = 0; x < GameMain.screenWidth; x += grassWidth)
				graphics.drawImage(grassTile, x, grassY, 0);
			grassY += grassTile.getHeight();
		}
		graphics.drawImage(Assets.instance.leftDecor, 20, decorY, 0);
		graphics.drawImage(Assets.instance.rightDecor, GameMain.centerX, decorY - 3, 0);
		graphics.drawImage(Assets.instance.centerDecor, GameMain.centerX / 2, decorY + 3, 0);
		Image treeImage = Assets.instance.treeImage;
		// Trees sit 2 pixels above the strip's bottom, tiled from GameMain.tileOffsetX rightward.
		int treeY = height - treeImage.getHeight() - 2;
		int treeWidth = treeImage.getWidth();
		for (int x = GameMain.tileOffsetX; x < GameMain.screenWidth; x += treeWidth)
			graphics.drawImage(treeImage, x, treeY, 0);
		// Enhanced mode tiles cloudImage in a grid from fenceY downward, using the image width as
		// both the column and row step, then fills the bird list.
		if (SkyGardenMidlet.enhanced) {
			int cloudWidth = Assets.instance.cloudImage.getWidth();
			for (int col = 0; col < GameMain.screenWidth / cloudWidth + 1; col++) {
				for (int row = 0; row < (GameMain.screenHeight - fenceY) / cloudWidth + 1; row++)
					graphics.drawImage(Assets.instance.cloudImage, col * cloudWidth, fenceY + row * cloudWidth, 0);
			}
			// Bird.birds is static, so it is emptied first; otherwise building the screen again
			// would add to the old birds.
			Bird.birds.removeAllElements();
			// randomBetween is called again at every loop test, so the number of birds is not one
			// fixed draw.
			for (int i = 0; i < Utils.randomBetween(30, 50); i++) {
				Bird.birds.addElement(new Bird(0, Utils.randomBetween(0, GameMain.screenWidth),
						Utils.randomBetween(0, GameMain.screenHeight - this.background.getHeight() + 40)));
			}
		}
		// Panel and title start at -50 and ease down to centerY - 70; with centerY 160 that target
		// is 90.
		this.targetY = GameMain.centerY - 70;
		GameScreen.panelY = -50;
		int fieldWidth;
		// Field width is clamped to 70..99 and then centered with a 20-pixel shift; for a width of
		// 240, 210 clamps to 99 and centerX becomes (141 >> 1) + 20 = 90.
		if ((fieldWidth = GameMain.screenWidth - 30) < 70)
			fieldWidth = 70;
		if (fieldWidth > 99)
			fieldWidth = 99;
		this.centerX = (GameMain.screenWidth - fieldWidth >> 1) + 20;
		// Screens 200 wide or less use a fixed 80 width and a 10 shift; for 176, centerX is (96 >>
		// 1) + 10 = 58.
		if (GameMain.screenWidth <= 200) {
			fieldWidth = 80;
			this.centerX = (GameMain.screenWidth - fieldWidth >> 1) + 10;
		}
		(this.accountField = new InputField()).y = GameMain.centerY - GameScreen.lineHeight - 10;
		this.accountField.width = fieldWidth - 15;
		this.accountField.height = GameScreen.lineHeight + 2;
		this.accountField.focused = true;
		this.accountField.setMode(3);
		// midlet and font are static on InputField, so one assignment serves all three fields.
		InputField.midlet = SkyGardenMidlet.midlet;
		InputField.font = GameMain.font;
		(this.passwordField = new InputField()).y = GameMain.centerY - 5;
		this.passwordField.width = fieldWidth - 15;
		this.passwordField.height = GameScreen.lineHeight + 2;
		this.passwordField.focused = false;
		this.passwordField.setMode(2);
		(this.repeatField = new InputField()).y = GameMain.centerY + 19;
		this.repeatField.width = fieldWidth - 15;
		this.repeatField.height = GameScreen.lineHeight + 2;
		this.repeatField.focused = false;
		this.repeatField.setMode(2);
		// Only a stored 0 turns remembering on; any other value read turns it off.
		if (Utils.readInt("sg_oncheck") == 0) {
			this.rememberLogin = true;
		} else
			this.rememberLogin = false;
		this.accountField.setText(Utils.readString("sg_onac"));
		this.passwordField.setText(Utils.readString("sg_onpass"));
		resetPositions();
		this.selectedIndex = 0;
		// The login label is shortened on screens 160 wide or less.
		this.loginButton = new MenuItem(GameMain.screenWidth > 160 ? "Đăng nhập" : "ĐN", new LoginAction(this));
		this.rememberButton = new MenuItem("Nhớ", new RememberAction(this));
		menuCommand = new MenuItem("Menu", new MenuAction(this));
		this.registerButton = new MenuItem("Đăng ký", new RegisterAction(this));
		this.forgotButton = new MenuItem("Quên mật khẩu", new ForgotAction(this));
		// loginButton is only the starting left command; updateFrame reassigns leftCommand every
		// frame.
		leftCommand = this.loginButton;
		focusMarker = this.accountField.focusMarker;
	}

	/**
	 * Validates in order: all three fields are non-empty, every account character passes
	 * isValidChar, and both passwords match. Each failure shows a message and returns before any
	 * network call, and only then is the register request sent along with the channel.
	 */
	protected final void register() {
		if (this.accountField.getText().equals("") || this.passwordField.getText().equals("")
				|| this.repeatField.getText().equals("")) {
			GameMain.showMessage("Vui lòng nhập đầy đủ thông tin");
			return;
		}
		for (char c : this.accountField.getText().toCharArray()) {
			if (!InputField.isValidChar(c)) {
				GameMain.showMessage("Tài khoản không được có ký tự đặt biệt");
				return;
			}
		}
		if (!this.passwordField.getText().equals(this.repeatField.getText())) {
			GameMain.showMessage("Mật khẩu không chính xác");
			return;
		}
		Session.getInstance().login(SkyGardenMidlet.userName, SkyGardenMidlet.password);
		ServerClient.getInstance().setHost(SkyGardenMidlet.serverAddress);
		ServerClient.getInstance().register(this.accountField.getText(), this.passwordField.getText(),
				SkyGardenMidlet.channel);
	}

	/**
	 * Registering mode offers only a way back to login; otherwise five entries are listed. Exit is
	 * appended last in both cases, and the menu opens on index 0.
	 */
	protected final void buildMenu() {
		Vector<MenuItem> vector = new Vector();
		if (this.registering) {
			vector.addElement(new MenuItem("Đăng nhập", new LoginMenuAction(this)));
		} else {
			vector.addElement(new MenuItem("Đăng ký", new RegisterMenuAction(this)));
			vector.addElement(new MenuItem("Quên mật khẩu", new ForgotMenuAction(this)));
			vector.addElement(new MenuItem("Cập nhật", new UpdateMenuAction(this)));
			vector.addElement(new MenuItem("Xóa dữ liệu", new ClearDataAction(this)));
			vector.addElement(new MenuItem("Giới thiệu", new AboutAction(this)));
		}
		vector.addElement(new MenuItem("Thoát", new ExitAction(this)));
		GameMain.menu.show(vector, 0);
	}

	/**
	 * Sends the login request only when both fields are non-empty, then stores the remember
	 * choice: flag 0 with the account and password, or flag 1 with empty strings, which is what
	 * the constructor restores.
	 */
	protected final void login() {
		if (this.accountField.getText().length() != 0 && this.passwordField.getText().length() != 0) {
			GameMain.showStatus("The gioi game mobile www.gamesite.example");
			Session.getInstance().login(SkyGardenMidlet.userName, SkyGardenMidlet.password);
			ServerClient.getInstance().setHost(SkyGardenMidlet.serverAddress);
			ServerClient.getInstance().login(this.accountField.getText(), this.passwordField.getText());
			if (this.rememberLogin) {
				Utils.saveInt("sg_oncheck", 0);
				// The saved values are read from GameMain.loginScreen rather than this instance,
				// so they match this screen's fields only while this screen is that one.
				Utils.saveString("sg_onac", GameMain.loginScreen.accountField.getText());
				Utils.saveString("sg_onpass", GameMain.loginScreen.passwordField.getText());
			} else {
				Utils.saveInt("sg_oncheck", 1);
				Utils.saveString("sg_onac", "");
				Utils.saveString("sg_onpass", "");
			}
		} else {
			GameMain.showMessage("Vui lòng nhập đầy đủ thông tin");
			return;
		}
	}

	/**
	 * Per-frame step: eases the fields and panel, updates birds and fields, picks the left
	 * command, advances the title bounce and clouds, then calls GameScreen.tick.
	 */
	public final void updateFrame() {
		if (this.accountField.x != this.centerX)
			this.accountField.x += this.centerX - this.accountField.x + 1 >> 1;
		if (this.passwordField.x != this.centerX)
			this.passwordField.x += this.centerX - this.passwordField.x >> 1;
		if (this.repeatField.x != this.centerX)
			this.repeatField.x += this.centerX - this.repeatField.x + 1 >> 1;
		for (int i = 0; i < Bird.birds.size(); i++) {
			Bird bird = (Bird) Bird.birds.elementAt(i);
			bird.update();
		}
		this.accountField.update();
		this.passwordField.update();
		if (this.registering)
			this.repeatField.update();
		if (this.targetY != GameScreen.panelY)
			GameScreen.panelY += this.targetY - GameScreen.panelY >> 1;
		// Priority is forgotMode, then registering, then row 2, whose toggle label reads Không
		// while remembering is on and Nhớ while it is off; any other row gets login.
		if (this.forgotMode) {
			leftCommand = this.forgotButton;
		} else if (this.registering) {
			leftCommand = this.registerButton;
		} else if (this.selectedIndex == 2) {
			leftCommand = this.rememberButton;
			if (this.rememberLogin) {
				leftCommand.label = "Không";
			} else {
				leftCommand.label = "Nhớ";
			}
		} else {
			leftCommand = this.loginButton;
		}
		// With offset -40 and timer 0, the offset runs -40, -38, -34, -28, -20, -10, 2 before the
		// first reversal. Each reversal above 0 cuts the timer by 4, so the bounces shrink, and
		// the motion stops once the timer goes negative.
		if (this.swayTimer >= 0) {
			this.swayOffset += this.swayStep * this.swayTimer;
			this.swayTimer += this.swayStep << 1;
			if (this.swayTimer <= 0)
				this.swayStep = -this.swayStep;
			if (this.swayOffset > 0) {
				this.swayStep = -this.swayStep;
				this.swayTimer -= 4;
			}
		}
		for (int i = 0; i < 7; i++) {
			Cloud cloud = this.clouds[i];
			// Clouds move left by type + 1 pixels per frame; past -50 they reappear 20 pixels
			// beyond the right edge with a new y and a type taken modulo 2.
			cloud.x -= cloud.type + 1;
			if (cloud.x < -50) {
				cloud.x = GameMain.screenWidth + 20;
				cloud.y = Utils.random(GameMain.centerY) + 20;
				cloud.type = Math.abs(Utils.random(2)) % 2;
			}
		}
		GameScreen.tick();
	}

	/**
	 * Draws from back to front: sky fill, scenery strip, then sun and birds or clouds, title,
	 * backdrop, form panel, fields, labels, checkbox and channel text, then the base screen on
	 * top.
	 */
	public final void paintScreen(Graphics graphics) {
		graphics.setColor(SkyGardenMidlet.enhanced ? 5657007 : 4371711);
		graphics.fillRect(0, 0, GameMain.screenWidth, GameMain.screenHeight);
		// Undoing the current translation puts the origin back at 0,0, so every coordinate below
		// is absolute.
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		// The strip is anchored to the bottom of the screen, above GameMain.bottomMargin.
		graphics.drawImage(this.background, 0, GameMain.screenHeight - this.background.getHeight()
				- GameMain.bottomMargin, 0);
		if (SkyGardenMidlet.enhanced) {
			graphics.drawImage(Assets.instance.sunImage, GameMain.screenWidth - 20, GameMain.screenHeight / 7, 24);
			for (int i = 0; i < Bird.birds.size(); i++) {
				Bird bird = (Bird) Bird.birds.elementAt(i);
				bird.draw(graphics, bird.x, bird.y);
			}
		} else {
			for (int i = 0; i < 7; i++) {
				Cloud cloud = this.clouds[i];
				// Anchor 3 centers each cloud frame, picked by the cloud's type, on its x and y.
				graphics.drawImage(Assets.instance.cloudFrames[cloud.type], cloud.x, cloud.y, 3);
			}
		}
		int i = this.accountField.x - 68;
		if (GameMain.screenWidth <= 200)
			i = this.accountField.x - 48;
		// The title is centered at panelY plus swayOffset, so the panel easing and the bounce both
		// move it.
		graphics.drawImage(Assets.instance.titleImage, GameMain.centerX, GameScreen.panelY + this.swayOffset, 3);
		GameScreen.drawBackdrop(graphics);
		// The panel runs from i to screenWidth - i, starting 30 below targetY and 98 high; i lies
		// 68 left of the account field, or 48 on narrow screens.
		Draw.drawPanel(graphics, i, this.targetY + 30, GameMain.screenWidth - (i << 1), 98, 7);
		// The 12-pixel shift is applied on every paint; updateFrame's easing pulls the fields back
		// between paints.
		this.accountField.x = this.accountField.x + 12;
		this.passwordField.x = this.passwordField.x + 12;
		this.repeatField.x = this.repeatField.x + 12;
		this.accountField.paint(graphics);
		if (!this.forgotMode)
			this.passwordField.paint(graphics);
		if (this.registering)
			this.repeatField.paint(graphics);
		graphics.setClip(0, 0, GameMain.screenWidth, GameMain.screenHeight);
		if (GameMain.screenWidth > 200) {
			TextRenderer.drawLabel(graphics, "Tài khoản", this.accountField.x - 75, this.accountField.y + 5,
					10241037, 16640197, 0);
			if (!this.forgotMode)
				TextRenderer.drawLabel(graphics, "Mật khẩu", this.passwordField.x - 72,
						this.passwordField.y + 5, 10241037, 16640197, 0);
			if (this.registering) {
				TextRenderer.drawLabel(graphics, "Nhập lại", this.repeatField.x - 72, this.repeatField.y - 2,
						10241037, 16640197, 0);
				TextRenderer.drawLabel(graphics, "Mật khẩu", this.repeatField.x - 72, this.repeatField.y + 11,
						10241037, 16640197, 0);
			}
			// i is reused as the checkbox x offset: 10 on wide screens and 0 on narrow ones, the
			// same offset handleInput uses for its tap box.
			i = 10;
		} else {
			TextRenderer.drawLabel(graphics, "TK:", this.accountField.x - 35, this.accountField.y + 4, 10241037,
					16640197, 0);
			if (!this.forgotMode)
				TextRenderer.drawLabel(graphics, "MK:", this.passwordField.x - 35, this.passwordField.y + 4,
						10241037, 16640197, 0);
			if (this.registering) {
				TextRenderer.drawLabel(graphics, "NL", this.repeatField.x - 35, this.repeatField.y - 3, 10241037,
						16640197, 0);
				TextRenderer.drawLabel(graphics, "MK", this.repeatField.x - 35, this.repeatField.y + 11,
						10241037, 16640197, 0);
			}
			i = 0;
		}
		if (!this.registering && !this.forgotMode) {
			// The checkbox sprite holds 12-pixel rows: row 0 normal, row 1 when row 2 is selected,
			// and row 2 overlaid when remembering. It sits in the repeat field's row, which is
			// unused outside registration.
			graphics.drawRegion(Assets.instance.checkboxImage, 0, (this.selectedIndex == 2 ? 1 : 0) * 12, 12, 12,
					0, this.accountField.x - 30 + i, this.repeatField.y + 11, 20);
			if (this.rememberLogin) {
				graphics.drawRegion(Assets.instance.checkboxImage, 0, 24, 12, 12, 0, this.accountField.x - 30 + i,
						this.repeatField.y + 11, 20);
			}
			TextRenderer.drawLabel(graphics, "Nhớ thông tin", this.accountField.x - 15 + i, this.repeatField.y + 10,
					10241037, 16640197, 0);
		}
		String str = SkyGardenMidlet.channel;
		// x is the screen width minus the text width plus 20, with anchor 24 (TOP | RIGHT).
		i = TextRenderer.metrics.measure(str);
		TextRenderer.drawText(graphics, str, GameMain.screenWidth - i + 20, 2, 16776960, 0, 24);
		super.paintScreen(graphics);
	}

	public final void handleInput() {
		if (GameMain.pointerDown) {
			int i = 0;
			if (GameMain.screenWidth > 200)
				i = 10;
			// The 93x12 tap box covers the checkbox row. The first tap selects row 2, and a tap
			// while row 2 is already selected toggles remembering; while registering, a tap only
			// selects the row.
			if (GameMain.isTapped(this.centerX - 30 + i, GameMain.centerY + 31, 93, 12)) {
				if (!this.registering && this.selectedIndex == 2) {
					this.rememberButton.action.execute();
				} else {
					this.selectedIndex = 2;
				}
			} else if (GameMain.isTapped(this.accountField.x, this.accountField.y, this.accountField.width,
					this.accountField.height)) {
				// Tapping a field only moves focusMarker; the focused flags and selectedIndex stay
				// as they are.
				focusMarker = this.accountField.focusMarker;
			} else if (GameMain.isTapped(this.passwordField.x, this.passwordField.y, this.passwordField.width,
					this.passwordField.height)) {
				focusMarker = this.passwordField.focusMarker;
			} else if (GameMain.isTapped(this.repeatField.x, this.repeatField.y, this.repeatField.width,
					this.repeatField.height)) {
				focusMarker = this.repeatField.focusMarker;
			}
		}
		// keys[2] steps the row back and keys[8] steps it forward, each wrapping over 0..2.
		if (GameMain.keys[2]) {
			if (--this.selectedIndex < 0)
				this.selectedIndex = 2;
		} else if (GameMain.keys[8] && ++this.selectedIndex > 2) {
			this.selectedIndex = 0;
		}
		if (GameMain.keys[2] || GameMain.keys[8]) {
			// Keys are consumed so that one press moves exactly one row. Row 2 unfocuses both
			// fields, and it focuses the repeat field and moves the marker only while registering.
			GameMain.consumeKeys();
			if (this.selectedIndex == 1) {
				this.accountField.focused = false;
				this.passwordField.focused = true;
				this.repeatField.focused = false;
				focusMarker = this.passwordField.focusMarker;
			} else if (this.selectedIndex == 0) {
				this.accountField.focused = true;
				this.passwordField.focused = false;
				this.repeatField.focused = false;
				focusMarker = this.accountField.focusMarker;
			} else {
				this.accountField.focused = false;
				this.passwordField.focused = false;
				if (this.registering) {
					this.repeatField.focused = true;
					focusMarker = this.repeatField.focusMarker;
				}
			}
		}
		super.handleInput();
	}

	/**
	 * Only the first focused field in account, password, repeat order gets the key, and the repeat
	 * field only while registering; the base screen then sees every key.
	 */
	public final void handleKey(int key) {
		if (this.accountField.focused) {
			this.accountField.handleKey(key);
		} else if (this.passwordField.focused) {
			this.passwordField.handleKey(key);
		} else if (this.registering && this.repeatField.focused) {
			this.repeatField.handleKey(key);
		}
		super.handleKey(key);
	}

	/**
	 * Negative centerX puts every field off the left edge, the starting point for the slide in
	 * updateFrame.
	 */
	public final void resetPositions() {
		this.accountField.x = -this.centerX;
		this.passwordField.x = -this.centerX;
		this.repeatField.x = -this.centerX;
	}

	/**
	 * Opens a socket to friendAddress and writes the int 1. It then reads a count followed by that
	 * many records of name, account and id, replaces the shared friends contents, rebuilds
	 * GameData and notifies GameMain. Any Throwable is rethrown unchecked through sneakyThrow.
	 */
	static void fetchFriends() {
		try {
			GameMain.showStatus("The gioi game mobile www.gamesite.example");
			SocketConnection socketConnection = (SocketConnection) Connector.open(SkyGardenMidlet.friendAddress);
			DataOutputStream outputStream = null;
			DataInputStream inputStream = null;
			try {
				(outputStream = socketConnection.openDataOutputStream()).writeInt(1);
				outputStream.flush();
				int count = (inputStream = socketConnection.openDataInputStream()).readInt();
				// The friends Vector is created once and then emptied in place, so anything
				// holding it, such as the navigator list from showFriendList, sees the new
				// entries; a count of 0 leaves it empty but still rebuilds.
				if (GameData.getInstance().friends == null)
					GameData.getInstance().friends = new Vector();
				GameData.getInstance().friends.removeAllElements();
				for (int i = 0; i < count; i++) {
					FriendRecord friendRecord = new FriendRecord();
					friendRecord.name = inputStream.readUTF();
					friendRecord.account = inputStream.readUTF();
					friendRecord.id = inputStream.readInt();
					GameData.getInstance().friends.addElement(friendRecord);
				}
				GameData.getInstance().rebuild();
				GameMain.onFriendsLoaded();
				return;
			} finally {
				// Closes input, then the socket, then output, in that order.
				inputStream.close();
				socketConnection.close();
				outputStream.close();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Only the account field is required here; the session, host and request order matches login
	 * and register.
	 */
	static void forgotPassword(LoginScreen screen) {
		if (screen.accountField.getText().equals("")) {
			GameMain.showMessage("Vui lòng nhập đầy đủ thông tin");
			return;
		}
		Session.getInstance().login(SkyGardenMidlet.userName, SkyGardenMidlet.password);
		ServerClient.getInstance().setHost(SkyGardenMidlet.serverAddress);
		ServerClient.getInstance().forgotPassword();
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so a checked exception leaves the method without a throws
		// clause. Callers write throw sneakyThrow(...) because the method never returns normally.
		throw (T) thrown;
	}
}
