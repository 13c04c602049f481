/*
 * Holds a context and an emergency contact. When clicked, it dials that contact's phone through
 * RideSafetyCalls and returns Unit, as a Function0 must.
 */
package app.contacts;

import android.content.Context;

import app.model.EmergencyContact;
import app.passenger.remote.RideSafetyCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handlers on one emergency contact; mode 10 ("Call <name>" under an SOS result) dials the
 * contact's phone.
 */
public final class CallContactAction implements Function0 {
    public final Context context;
    public final EmergencyContact contact;
    public final int mode;

    @Override
    public Object invoke() {
        RideSafetyCalls.dialPhoneNumber(this.context, this.contact.getPhone());
        return Unit.INSTANCE;
    }

    /**
     * Arguments come mode first, then context and contact. All three fields are final and set only
     * here.
     */
    public CallContactAction(int i, Context context, EmergencyContact contact) {
        this.mode = i;
        this.context = context;
        this.contact = contact;
    }
}
