/*
 * Saved view state whose CREATOR is the shared ParcelableCreator of kind 2, which rebuilds it
 * through this parcel and class-loader constructor.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import valvodor.ParcelableCreator;
import valvodor.ParcelableState;

public class ParcelableStateB extends ParcelableState {
    public static final Parcelable.Creator<ParcelableStateB> CREATOR = new ParcelableCreator(2);

    public ParcelableStateB(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}
