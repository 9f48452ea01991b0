package safeparcel;

import android.os.Parcelable;

/**
 * The Parcelable base of results that write themselves with util.ParcelWriter.
 */
public abstract class AbstractResult implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
