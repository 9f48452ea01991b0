package callbacks;

import android.view.View;

import java.util.function.Predicate;

/**
 * A view visitor; kind 13 asks whether the view has focus.
 */
public final class FocusCallback implements Predicate<View> {
    public final int kind;

    public FocusCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(View view) {
        return view.hasFocus();
    }
}
