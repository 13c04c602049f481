// R8 merged Parcelable.ClassLoaderCreator; id 4 is the side sheet's SavedState creator.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import sidesheet.SideSheetSavedState;

public final class SavedStateCreator<T> implements Parcelable.ClassLoaderCreator<T> {
    public final int id;

    public SavedStateCreator(int id) {
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel source, ClassLoader loader) {
        // Only id 4 builds a saved state in this stub, and any other id throws; newArray also
        // ignores the id.
        switch (id) {
            case 4:
                return (T) new SideSheetSavedState(source, loader);
            default:
                throw new IllegalStateException("no saved state for creator " + id);
        }
    }

    @Override
    public T createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        return (T[]) new SideSheetSavedState[size];
    }
}
