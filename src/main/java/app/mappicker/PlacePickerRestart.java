/*
 * A single Function2 type that re-runs one of three place-picking composables with a given
 * composer, using arguments saved at construction. Each constructor fixes variant and stores its
 * arguments in the shared untyped fields, which invoke casts back according to the variant.
 */
package app.mappicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import auth.GeoPoint;

import app.places.ui.PlaceSearchScreens;

import c0.p_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.map.view.PlaceSearchState;
import app.map.view.SectionSpec;

public final class PlacePickerRestart implements Function2 {
	public final Function callback;
	public final Object content;
	public final int changed;
	public final Function0 onDismiss;
	public final Object target;
	public final String title;
	public final int variant;

	/**
	 * Variant 2: arguments for PlaceSearchScreens.LocationPointPicker.
	 */
	public PlacePickerRestart(String title, SectionSpec target, Function0 onDismiss, p_2 content, Function2 callback, int changed) {
		variant = 2;
		this.title = title;
		this.target = target;
		this.onDismiss = onDismiss;
		this.content = content;
		this.callback = callback;
		this.changed = changed;
	}

	/**
	 * Variant 0: arguments for MapPicker.mapPicker, handled by the default branch.
	 */
	public PlacePickerRestart(MapPicker target, String title, GeoPoint content, Function1 callback, Function0 onDismiss, int changed) {
		variant = 0;
		this.target = target;
		this.title = title;
		this.content = content;
		this.callback = callback;
		this.onDismiss = onDismiss;
		this.changed = changed;
	}

	/**
	 * Variant 1: arguments for PlaceSearchScreens.SearchResults.
	 */
	public PlacePickerRestart(PlaceSearchState target, String title, Function1 callback, Function0 onDismiss, Function1 content, int changed) {
		variant = 1;
		this.target = target;
		this.title = title;
		this.callback = callback;
		this.onDismiss = onDismiss;
		this.content = content;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// The casts rely on each constructor's pairing of variant and field types. Reading a field
		// under another variant's cast would throw ClassCastException.
		switch (variant) {
			default:
				{
					Composer composer = (Composer) p1;
					((Integer) p2).intValue();
					// Bit 0 is set before updateChangedFlags adjusts the flags; for example,
					// changed 6 becomes 6 | 1 = 7.
					int dirty = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
					((MapPicker) target).mapPicker(title, (GeoPoint) content, (Function1) callback, onDismiss, composer, dirty);
					return Unit.INSTANCE;
				}

			case 1:
				{
					Composer composer = (Composer) p1;
					((Integer) p2).intValue();
					int dirty = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
					PlaceSearchScreens.SearchResults((PlaceSearchState) target, title, (Function1) callback, onDismiss, (Function1) content, composer, dirty);
					return Unit.INSTANCE;
				}

			case 2:
				{
					Composer composer = (Composer) p1;
					((Integer) p2).intValue();
					int dirty = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
					PlaceSearchScreens.LocationPointPicker(title, (SectionSpec) target, onDismiss, (p_2) content, (Function2) callback, composer, dirty);
					return Unit.INSTANCE;
				}
		}
	}
}
