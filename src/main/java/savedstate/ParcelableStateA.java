/*
 * Saved view state whose CREATOR is the shared ParcelableCreator of kind 1, which rebuilds it
 * through this parcel and class-loader constructor.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import valvodor.ParcelableCreator;
import valvodor.ParcelableState;

public class ParcelableStateA extends ParcelableState {
    public static final Parcelable.Creator<ParcelableStateA> CREATOR = new ParcelableCreator(1);

    public ParcelableStateA(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}
