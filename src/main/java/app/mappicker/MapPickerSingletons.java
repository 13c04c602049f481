package app.mappicker;

/** The map picker's fixed composable lambdas: the recenter button's content is the back-to-start icon. */
public abstract class MapPickerSingletons {
	public static final Y.a_2 buttonContent = MapNavIcons.backToStartIcon;
}
