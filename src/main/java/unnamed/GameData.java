package unnamed;

import java.util.Vector;

final class GameData {
	private static final GameData instance = new GameData();

	Vector friends;

	Vector neighbours;

	Vector byName;

	Vector byHarvest;

	static GameData getInstance() {
		return instance;
	}

	// the fetched friends are the neighbours; the sorted lists are asked for again
	final void rebuild() {
		this.neighbours = this.friends;
		this.byName = null;
		this.byHarvest = null;
	}
}
