package syrador;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame that hosts a view whose focus FocusChangeForwarder reports (mode 0).
 */
public class HostFrameLayout extends FrameLayout {
    public HostFrameLayout(Context context) {
        super(context);
    }
}
