package util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes an object as a header (its id, then its byte length) followed by its fields; each field
 * has a header of the same shape (its id, then its byte size) before its value.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * Writes the header of object id with its length still open, and returns where its fields
     * start, for finishObjectHeader.
     */
    public static int beginObjectHeader(Parcel parcel, int id) {
        writeHeader(parcel, id, 0);
        return parcel.dataPosition();
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(id);
        parcel.writeInt(size);
    }

    /**
     * Writes field id holding value, its size filled in once written; a null value writes no field.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    /**
     * Fills in the length of the object whose fields start at start and end here.
     */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
