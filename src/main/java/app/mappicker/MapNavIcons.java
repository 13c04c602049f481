package app.mappicker;

public abstract class MapNavIcons {
	public static final Y.a_2 backToStartIcon;
	public static final Y.a_2 closeMapIcon;

	// Composable lambdas, each under its fixed group key.
	static {
		// Both wrap the shared singleton instances, so every use gets the same lambda.
		MapNavIconContent instance = MapNavIconContent.closeMapInstance;
		closeMapIcon = new Y.a_2(-1367257396, instance, false);
		instance = MapNavIconContent.backToStartInstance;
		backToStartIcon = new Y.a_2(362505483, instance, false);
	}

	// The close button of the map picker's title bar (app/ui/ScreenContentLambda index 2).
	public static final Y.a_2 closeIcon = closeMapIcon;
}
