/*
 * Saved view state whose CREATOR is the shared ParcelableCreator of kind 3, rebuilt through this
 * parcel and class-loader constructor.
 */
package views;

import android.os.Parcel;
import android.os.Parcelable;

import valvodor.ParcelableCreator;
import valvodor.ParcelableState;

public class ParcelableStateC extends ParcelableState {
    public static final Parcelable.Creator<ParcelableStateC> CREATOR = new ParcelableCreator(3);

    public ParcelableStateC(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }
}
