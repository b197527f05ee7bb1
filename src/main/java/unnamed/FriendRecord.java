/*
 * A Neighbour with an extra account string, which stays null until it is set.
 */
package unnamed;

final class FriendRecord extends Neighbour {
	String account;
}
