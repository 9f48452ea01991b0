/*
 * Holds an immutable error code and resolution flag and writes them into a Parcel as a framed
 * object. The code is field 1 and the flag is field 2, each written with writeInt.
 */
package dalnenia;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractResult;

import util.ParcelWriter;

import creators.ParcelCreatorFactory;

public final class ErrorResult extends AbstractResult {
    public static final Parcelable.Creator<ErrorResult> CREATOR = new ParcelCreatorFactory(16);
    public final int errorCode;
    public final boolean hasResolution;

    public ErrorResult(int errorCode, boolean hasResolution) {
        this.errorCode = errorCode;
        this.hasResolution = hasResolution;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.errorCode);
        ParcelWriter.writeHeader(parcel, 2, 4);
        // true is written as 1 and false as 0.
        parcel.writeInt(this.hasResolution ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
