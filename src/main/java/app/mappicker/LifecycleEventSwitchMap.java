package app.mappicker;

import androidx.lifecycle.Lifecycle;

// Case numbers for a switch over lifecycle events; 0 means no case.
public abstract class LifecycleEventSwitchMap {
	public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

	static {
		// Indexed by ordinal at runtime, so the case numbers stay correct even if the library
		// reorders its constants.
		Lifecycle.Event[] eventValues = Lifecycle.Event.values();
		int eventCount = eventValues.length;
		int[] eventOrdinals = new int[eventCount];
		// A constant missing at runtime simply gets no case.
		try {
			eventOrdinals[Lifecycle.Event.ON_START.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			eventOrdinals[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			eventOrdinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			eventOrdinals[Lifecycle.Event.ON_STOP.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$androidx$lifecycle$Lifecycle$Event = eventOrdinals;
	}
}
