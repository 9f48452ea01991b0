/*
 * Holds one immutable PendingIntent and writes it into a Parcel as field 1 of a framed object,
 * passing the caller's flags through.
 */
package dalnenia;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractResult;

import util.ParcelWriter;

import creators.ParcelCreatorFactory;

public final class PendingIntentResult extends AbstractResult {
    public static final Parcelable.Creator<PendingIntentResult> CREATOR = new ParcelCreatorFactory(15);
    public final PendingIntent pendingIntent;

    public PendingIntentResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 is the only field, so a reader finds nothing else between the frame's begin and
        // finish.
        ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
