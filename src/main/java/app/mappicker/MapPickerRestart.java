package app.mappicker;

import auth.GeoPoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of MapPicker: re-invokes it with the stored arguments and the original changed flags,
 * bit 0 forced on.
 */
public final class MapPickerRestart implements Function2 {
	public final MapPicker picker;
	public final String title;
	public final GeoPoint location;
	public final Function1 onPicked;
	public final Function0 onCancel;
	public final int changed;

	public MapPickerRestart(MapPicker picker, String title, GeoPoint location, Function1 onPicked, Function0 onCancel, int changed) {
		super();
		this.picker = picker;
		this.title = title;
		this.location = location;
		this.onPicked = onPicked;
		this.onCancel = onCancel;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		picker.invoke(title, location, onPicked, onCancel, (Q.q) composer, Q.e_2.F(this.changed | 1));
		return Unit.INSTANCE;
	}
}
