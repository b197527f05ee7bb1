package unnamed;

final class Boot {
	// the plain scene has clouds and no birds
	static void launch() {
		Bird.birds.removeAllElements();
	}
}
