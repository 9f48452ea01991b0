/*
 * Tests that FocusChangeForwarder reports focus entering and then leaving a host frame, once with
 * a HostFrameLayout and once with a j_2. Each host type has its own constructor, with the delegate
 * and host in opposite orders.
 */
package syrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.flutter.plugin.platform.j_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Focus moving into and out of a host reaches the delegate, for both hosts. */
@RunWith(RobolectricTestRunner.class)
public class FocusChangeForwarderTest {
    @Test
    public void focusIntoAndOutOfEitherHostReachesTheDelegate() {
        for (int mode = 0; mode < 2; mode++) {
            // A fresh activity for each mode, so focus state from the first pass cannot leak into
            // the second.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            FrameLayout host = mode == 0 ? new HostFrameLayout(activity) : new j_2(activity);
            EditText inside = new EditText(activity);
            EditText outside = new EditText(activity);
            host.addView(inside);
            LinearLayout root = new LinearLayout(activity);
            root.addView(outside);
            root.addView(host);
            activity.setContentView(root);
            // Focus starts outside the host and before the forwarder is registered, so that first
            // focus is never reported.
            outside.requestFocus();

            List<Boolean> told = new ArrayList<>();
            FocusChangeForwarder forwarder = mode == 0
                    ? new FocusChangeForwarder((view, hasFocus) -> {
                        // The delegate must get the host itself, not the EditText that took focus.
                        assertSame(host, view);
                        told.add(hasFocus);
                    }, (HostFrameLayout) host)
                    : new FocusChangeForwarder((j_2) host, (view, hasFocus) -> {
                        assertSame(host, view);
                        told.add(hasFocus);
                    });
            root.getViewTreeObserver().addOnGlobalFocusChangeListener(forwarder);
            inside.requestFocus();
            outside.requestFocus();
            // Exactly one move in (true) and one move out (false), in that order. A duplicate or
            // missed call fails here.
            assertEquals(Arrays.asList(true, false), told);
        }
    }
}
