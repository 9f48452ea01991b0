/*
 * Tests that saved-state classes round-trip through a Parcel. The three subclass creators keep a
 * Rect super state, or EMPTY_STATE when the super state is null. The base creator returns the
 * EMPTY_STATE instance for a null super state and throws for any other. The Parcelable constructor
 * stores null for EMPTY_STATE and rejects null.
 */
package valvodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import savedstate.ParcelableStateA;
import savedstate.ParcelableStateB;
import views.ParcelableStateC;

/** Saved state round-trips through a Parcel by the creator's kinds. */
@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {
    /**
     * writeParcelable writes the class name before the contents (or a null marker), which lets
     * readParcelable pick the creator later.
     */
    private static Parcel holding(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(value, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void kindsOneToThreeComeBackWithTheirSuperState() {
        ClassLoader loader = getClass().getClassLoader();
        Parcelable.Creator<?>[] creators = {ParcelableStateA.CREATOR, ParcelableStateB.CREATOR, ParcelableStateC.CREATOR};
        Class<?>[] types = {ParcelableStateA.class, ParcelableStateB.class, ParcelableStateC.class};
        for (int kind = 0; kind < 3; kind++) {
            // The Rect's last coordinate is the kind, so each pass carries a distinct super state,
            // for example Rect(1, 2, 3, 2) on the third.
            ParcelableState state = (ParcelableState) creators[kind].createFromParcel(holding(new Rect(1, 2, 3, kind)));
            assertEquals(types[kind], state.getClass());
            // Read back by class name with the test's loader, which must resolve to the same
            // subclass.
            ParcelableState back = holding(state).readParcelable(loader);
            assertEquals(types[kind], back.getClass());
            assertEquals(new Rect(1, 2, 3, kind), back.superState);
            // A null super state is stored as the shared EMPTY_STATE instance, not as null.
            assertSame(ParcelableState.EMPTY_STATE, ((ParcelableState) creators[kind].createFromParcel(holding(null))).superState);
        }
    }

    @Test
    public void kindZeroGivesEmptyStateOnlyForANullSuperState() {
        assertSame(ParcelableState.EMPTY_STATE, ParcelableState.CREATOR.createFromParcel(holding(null)));
        // Writing EMPTY_STATE and reading it back yields the same instance, not a copy.
        assertSame(ParcelableState.EMPTY_STATE, holding(ParcelableState.EMPTY_STATE).readParcelable(getClass().getClassLoader()));
        try {
            // Any non-null super state must make the base creator throw IllegalStateException.
            ParcelableState.CREATOR.createFromParcel(holding(new Rect()));
            throw new AssertionError("a super state was taken");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void theParcelableConstructorRefusesNullAndDropsEmptyState() {
        // Anonymous subclasses reach the constructor directly. EMPTY_STATE given as the super
        // state is stored as null.
        assertNull(new ParcelableState(ParcelableState.EMPTY_STATE) { }.superState);
        try {
            // The cast selects the Parcelable overload, which must throw IllegalArgumentException
            // for null.
            new ParcelableState((Parcelable) null) { };
            throw new AssertionError("null was taken");
        } catch (IllegalArgumentException expected) {
        }
    }
}
