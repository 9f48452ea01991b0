/*
 * Depth-first search of a view tree that stops at the first view the visitor accepts, visiting a
 * parent before its children and the children in index order.
 */
package util;

import android.view.View;
import android.view.ViewGroup;

import java.util.function.Predicate;

public final class FocusUtils {
    private FocusUtils() {
    }

    /**
     * True when visitor holds for view or for any view below it.
     */
    public static boolean childHasFocus(View view, Predicate<View> visitor) {
        // A group that passes returns at once, so its children are never visited.
        if (visitor.test(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                if (childHasFocus(group.getChildAt(index), visitor)) {
                    return true;
                }
            }
        }
        return false;
    }
}
