/*
 * Rebuilds saved state objects from a Parcel, choosing the type by kind: 0 gives the base
 * ParcelableState, 1 gives ParcelableStateA, 2 gives ParcelableStateB, and any other value gives
 * ParcelableStateC. The two createFromParcel overloads behave alike; the one without a class
 * loader passes null. newArray returns an array of the matching type.
 */
package valvodor;

import android.os.Parcel;
import android.os.Parcelable;

import savedstate.ParcelableStateA;
import savedstate.ParcelableStateB;

import views.ParcelableStateC;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (kind) {
            // Kind 0 accepts only a stored null, which ParcelableState writes when its superState
            // is null, and returns the shared EMPTY_STATE; any stored value throws.
            case 0:
                Parcelable readParcelable = parcel.readParcelable(classLoader);
                if (readParcelable == null) {
                    return ParcelableState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            case 1:
                return new ParcelableStateA(parcel, classLoader);
            case 2:
                return new ParcelableStateB(parcel, classLoader);
            // Any kind other than 0, 1 or 2 ends up here, so an unexpected kind still yields a
            // ParcelableStateC.
            default:
                return new ParcelableStateC(parcel, classLoader);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new ParcelableState[size];
            case 1:
                return new ParcelableStateA[size];
            case 2:
                return new ParcelableStateB[size];
            default:
                return new ParcelableStateC[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                Parcelable readParcelable = parcel.readParcelable(null);
                if (readParcelable == null) {
                    return ParcelableState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            case 1:
                return new ParcelableStateA(parcel, null);
            case 2:
                return new ParcelableStateB(parcel, null);
            default:
                return new ParcelableStateC(parcel, null);
        }
    }
}
