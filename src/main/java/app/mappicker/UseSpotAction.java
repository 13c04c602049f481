/*
 * Function0 that passes the current value of a Compose state to a callback; both variants do the
 * same thing.
 */
package app.mappicker;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UseSpotAction implements Function0 {
	public final Function1 callback;
	public final int variant;
	public final MutableState state;

	public UseSpotAction(Function1 callback, MutableState state, int variant) {
		super();
		this.variant = variant;
		this.callback = callback;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		switch (variant) {
			default:
				{
					// Read at each invocation rather than at construction, so the callback gets
					// whatever the state holds at that moment.
					Object target = state.getValue();
					callback.invoke(target);
					return Unit.INSTANCE;
				}

			case 1:
				{
					Object target = state.getValue();
					callback.invoke(target);
					return Unit.INSTANCE;
				}
		}
	}
}
