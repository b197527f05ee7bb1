package unnamed;

// shows a garden's plots in the list screen, harvesting the selected one
final class FarmScreen {
	private final Garden garden;

	FarmScreen(Garden garden) {
		this.garden = garden;
	}

	final void refresh() {
		Navigator.getInstance().setList(this.garden.plots);
		Navigator.getInstance().navigate("Vườn " + this.garden.owner, new MenuItem("Thu hoạch", new HarvestAction(this)),
				new MenuItem("Menu", this.garden), null);
	}
}
