package valvodor;

/**
 * The state with no super state: ParcelableState.EMPTY_STATE.
 */
public final class EmptyState extends ParcelableState {
    EmptyState() {
        super();
    }
}
