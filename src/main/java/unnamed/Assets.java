/*
 * Shares one set of images through the static instance. Each image is made once, as a mutable
 * image of the pixel size given at its field, for screens to draw.
 */
package unnamed;

import javax.microedition.lcdui.Image;

// The game's art is missing: every image is a blank placeholder of a plain size.
public final class Assets {
	public static final Assets instance = new Assets();

	public final Image grassTile = Image.createImage(16, 8);
	public final Image hillImage = Image.createImage(32, 24);
	public final Image fenceImage = Image.createImage(40, 12);
	public final Image groundTile = Image.createImage(16, 16);
	public final Image groundTileAlt = Image.createImage(16, 16);
	public final Image hillOverlay = Image.createImage(32, 24);
	public final Image leftDecor = Image.createImage(16, 16);
	public final Image rightDecor = Image.createImage(16, 16);
	public final Image centerDecor = Image.createImage(16, 16);
	public final Image treeImage = Image.createImage(24, 24);
	public final Image cloudImage = Image.createImage(32, 32);
	public final Image sunImage = Image.createImage(24, 24);
	/**
	 * Three cloud images, indexed 0 to 2 from widest to narrowest.
	 */
	public final Image[] cloudFrames = { Image.createImage(40, 16), Image.createImage(32, 14),
			Image.createImage(24, 12) };
	public final Image titleImage = Image.createImage(120, 40);
	public final Image checkboxImage = Image.createImage(12, 36);
}
