/*
 * A label shown in lists and on soft keys, paired with the action it runs; toString gives the
 * label.
 */
package unnamed;

public final class MenuItem {
	public String label;

	public Action action;

	public MenuItem(String label, Action action) {
		this.label = label;
		this.action = action;
	}

	public final String toString() {
		return this.label;
	}
}
