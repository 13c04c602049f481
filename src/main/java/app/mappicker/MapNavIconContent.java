/*
 * Compose content for two map navigation icons, picked by variant: 0 draws the close-map icon and
 * 1 the back-to-start icon, each with its content description.
 */
package app.mappicker;

import N.z0_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapNavIconContent implements Function2 {
	public static final MapNavIconContent backToStartInstance = new MapNavIconContent(1);
	public static final MapNavIconContent closeMapInstance = new MapNavIconContent(0);
	public final int variant;

	public MapNavIconContent(int variant) {
		super();
		this.variant = variant;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (variant) {
			default:
				{
					Composer composer = (Composer) p1;
					int changed = ((Number) p2).intValue();
					// Skips drawing when the flags' low two bits are 2 and the composer allows
					// skipping. For example, changed 2 gives 2 & 3 = 2 and may skip, while changed
					// 1 gives 1 and always draws.
					if ((changed & 3) == 2 && composer.getSkipping()) {
						composer.skipToGroupEnd();
					} else {
						z0_2.a(s0.c_2.R(), "Close map", null, 0L, composer, 48, 12);
					}
					return Unit.INSTANCE;
				}

			case 1:
				{
					Composer composer = (Composer) p1;
					int changed = ((Number) p2).intValue();
					if ((changed & 3) == 2 && composer.getSkipping()) {
						composer.skipToGroupEnd();
					} else {
						z0_2.a(l3.a_2.q(), "Back to where the map started", null, 0L, composer, 48, 12);
					}
					return Unit.INSTANCE;
				}
		}
	}
}
