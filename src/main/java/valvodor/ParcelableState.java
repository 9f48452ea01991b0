/*
 * Base for saved state that carries an optional superState Parcelable, with EMPTY_STATE standing
 * in for none.
 */
package valvodor;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableState implements Parcelable {
    public static final EmptyState EMPTY_STATE = new EmptyState();
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelableCreator(0);
    public final Parcelable superState;

    public ParcelableState() {
        superState = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null superState is written as null, which the kind-0 creator turns back into
        // EMPTY_STATE.
        parcel.writeParcelable(superState, flags);
    }

    public ParcelableState(Parcelable parcelable) {
        if (parcelable == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // Passing EMPTY_STATE stores null, and a null read from a Parcel becomes EMPTY_STATE, so a
        // write followed by a read keeps the sentinel.
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }

    public ParcelableState(Parcel parcel, ClassLoader classLoader) {
        Parcelable readParcelable = parcel.readParcelable(classLoader);
        this.superState = readParcelable == null ? EMPTY_STATE : readParcelable;
    }
}
