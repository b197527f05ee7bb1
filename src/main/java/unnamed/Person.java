/*
 * A player with a server id and a name; toString gives the name for drawing lists.
 */
package unnamed;

public class Person {
	public int id;

	public String name;

	public final String toString() {
		return this.name;
	}
}
