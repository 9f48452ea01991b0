/*
 * Holds an immutable flag and int code and writes them into a Parcel as a framed object. The flag
 * is field 1 and the code is field 2, each written with writeInt.
 */
package dalnenia;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractResult;

import util.ParcelWriter;

import creators.ParcelCreatorFactory;

public final class ActivityRecognitionResult extends AbstractResult {
    public static final Parcelable.Creator<ActivityRecognitionResult> CREATOR = new ParcelCreatorFactory(14);
    public final boolean enabled;
    public final int code;

    public ActivityRecognitionResult(int code, boolean enabled) {
        this.enabled = enabled;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        // The flag goes out as 1 or 0, even though the constructor takes code first.
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
