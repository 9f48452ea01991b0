// Stand-in for Flutter's platform-view wrapper: the frame that hosts a platform view.
package io.flutter.plugin.platform;

import android.content.Context;
import android.widget.FrameLayout;

public class j_2 extends FrameLayout {
    public j_2(Context context) {
        super(context);
    }
}
