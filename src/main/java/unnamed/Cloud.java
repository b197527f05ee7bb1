/*
 * Position and kind of one cloud, all set by the constructor and mutable afterwards.
 */
package unnamed;

final class Cloud {
	int x;

	int y;

	int type;

	Cloud(int x, int y, int type) {
		this.x = x;
		this.y = y;
		this.type = type;
	}
}
