/*
 * Runs a phone-call action for a stored context and number, with the mode chosen at construction.
 * Mode 0 starts an ACTION_DIAL activity itself, and any other mode delegates to
 * RideSafetyCalls.dialPhoneNumber.
 */
package app.ride3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.passenger.remote.RideSafetyCalls;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallPhoneAction implements Function0 {
    public final Context context;
    public final String phoneNumber;
    public final int mode;

    @Override
    public Object invoke() {
        String number = this.phoneNumber;
        Context c = this.context;
        switch (this.mode) {
            case 0:
                try {
                    // Uri.fromParts puts the number in as the scheme-specific part of a tel URI,
                    // so it is not hand-concatenated.
                    c.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
                    return Unit.INSTANCE;
                } catch (Throwable e) {
                    // A throw from startActivity is wrapped but the result is not used, so the
                    // caller gets Unit.INSTANCE as on success.
                    ResultKt.createFailure(e);
                    return Unit.INSTANCE;
                }
            default:
                RideSafetyCalls.dialPhoneNumber(c, number);
                return Unit.INSTANCE;
         }
    }

    public CallPhoneAction(int i, Context context, String str) {
        this.mode = i;
        this.context = context;
        this.phoneNumber = str;
    }
}
