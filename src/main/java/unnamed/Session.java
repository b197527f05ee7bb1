/*
 * Holds the app credentials that ServerClient writes at the start of every request.
 */
package unnamed;

final class Session {
	private static final Session instance = new Session();

	String userName;

	String password;

	static Session getInstance() {
		return instance;
	}

	final void login(String userName, String password) {
		this.userName = userName;
		this.password = password;
	}
}
