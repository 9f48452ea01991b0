// Stand-in for CameraX's logger: b logs an error line.
package m1;

import android.util.Log;

public final class d5 {
    private d5() {
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
