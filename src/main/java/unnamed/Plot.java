/*
 * One garden plot with an id and a ripeness flag, listed as its number and its state.
 */
package unnamed;

final class Plot {
	int id;

	boolean ready;

	public final String toString() {
		return "Ô " + this.id + (this.ready ? ": đã chín" : ": chưa chín");
	}
}
