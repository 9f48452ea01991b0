/*
 * Turns a parcel laid out by util.ParcelWriter back into a result object. createFromParcel reads
 * the object header, walks the fields up to the object's end and keeps only ids 1 and 2, then
 * builds the result for its kind; newArray uses the same kind to pick the array type, so one
 * instance of this class serves one result type.
 */
package creators;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import dalnenia.ActivityRecognitionResult;
import dalnenia.ErrorResult;
import dalnenia.PendingIntentResult;

/**
 * Reads back what util.ParcelWriter wrote; kind chooses the result: 14 ActivityRecognitionResult,
 * 15 PendingIntentResult, any other value ErrorResult. A field it does not know is skipped by its
 * size.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        // A parcel that does not start with this object id is rejected before anything else is
        // read.
        if (header != 20293) {
            throw new IllegalArgumentException("expected object header 20293, got " + header);
        }
        int length = parcel.readInt();
        // The length counts from just after itself, so end is the first byte past this object's
        // fields.
        int end = parcel.dataPosition() + length;
        int first = 0;
        int second = 0;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            int size = parcel.readInt();
            int start = parcel.dataPosition();
            // For kind 15 only field 1 is read, as a whole PendingIntent; ints are ignored for
            // this kind.
            if (kind == 15) {
                if (id == 1) {
                    pendingIntent = PendingIntent.CREATOR.createFromParcel(parcel);
                }
            } else if (id == 1) {
                first = parcel.readInt();
            } else if (id == 2) {
                second = parcel.readInt();
            }
            // Jumping by the declared size keeps the walk aligned whatever the branch read. A
            // known int field of size 4 is already at start + 4, so nothing moves, while an
            // unknown field of size 12 is skipped by 12 bytes.
            parcel.setDataPosition(start + size);
        }
        switch (kind) {
            case 14:
                // Field 1 is enabled and field 2 the code.
                return new ActivityRecognitionResult(second, first != 0);
            case 15:
                return new PendingIntentResult(pendingIntent);
            default:
                return new ErrorResult(first, second != 0);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 14:
                return new ActivityRecognitionResult[size];
            case 15:
                return new PendingIntentResult[size];
            default:
                return new ErrorResult[size];
        }
    }
}
