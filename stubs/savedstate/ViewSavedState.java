// Joins the cleaned-up name to androidx.customview's AbsSavedState (the saved-state base the
// side sheet's SavedState extends).
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class ViewSavedState extends AbsSavedState {
    public ViewSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    public ViewSavedState(Parcelable superState) {
        super(superState);
    }
}
