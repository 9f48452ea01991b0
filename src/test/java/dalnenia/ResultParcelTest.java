/*
 * Tests that the ActivityRecognitionResult, ErrorResult and PendingIntentResult creators read back
 * what their objects write. Each test builds a Parcel, rewinds it, and reads it through a creator.
 * One test writes the header and fields by hand through ParcelWriter, to check that ErrorResult
 * skips a field it does not expect and that it refuses a parcel with no header.
 */
package dalnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.ParcelWriter;

/** Results written to a Parcel come back equal through their CREATOR. */
@RunWith(RobolectricTestRunner.class)
public class ResultParcelTest {
    /**
     * Writes the values back to back with flags 0, then rewinds to position 0. Without the rewind,
     * the first read would start past the written data.
     */
    private static Parcel written(Parcelable... values) {
        Parcel parcel = Parcel.obtain();
        for (Parcelable value : values) {
            value.writeToParcel(parcel, 0);
        }
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void eachResultComesBackThroughItsCreator() {
        // Both results share one parcel, so each creator must consume exactly its own bytes for
        // the second read to start at ErrorResult.
        Parcel parcel = written(new ActivityRecognitionResult(7, true), new ErrorResult(13, false));
        ActivityRecognitionResult recognition = ActivityRecognitionResult.CREATOR.createFromParcel(parcel);
        assertEquals(7, recognition.code);
        assertTrue(recognition.enabled);
        ErrorResult error = ErrorResult.CREATOR.createFromParcel(parcel);
        assertEquals(13, error.errorCode);
        assertFalse(error.hasResolution);

        PendingIntent pendingIntent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 3, new Intent("open"), PendingIntent.FLAG_IMMUTABLE);
        assertEquals(pendingIntent, PendingIntentResult.CREATOR.createFromParcel(written(new PendingIntentResult(pendingIntent))).pendingIntent);
        // A PendingIntentResult built with null must come back null, not as an empty intent.
        assertNull(PendingIntentResult.CREATOR.createFromParcel(written(new PendingIntentResult(null))).pendingIntent);
        assertEquals(PendingIntentResult[].class, PendingIntentResult.CREATOR.newArray(1).getClass());
    }

    @Test
    public void anUnknownFieldIsSkippedBySize() {
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 9 carries 8 bytes that the test expects ErrorResult to skip by their declared
        // size. If the reader misjudged the size, field 2 would be misread.
        ParcelWriter.writeHeader(parcel, 9, 8);
        parcel.writeLong(-1L);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(1);
        ParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        // True can only come from field 2's value 1, so this also checks that the skipped field
        // left the position right.
        assertTrue(ErrorResult.CREATOR.createFromParcel(parcel).hasResolution);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aParcelWithoutTheObjectHeaderIsRefused() {
        // Two bare ints with no object header in front. The creator is expected to throw
        // IllegalArgumentException rather than read them as fields.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(1);
        parcel.writeInt(4);
        parcel.setDataPosition(0);
        ErrorResult.CREATOR.createFromParcel(parcel);
    }
}
