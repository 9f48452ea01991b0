// Stand-in for AndroidX core's ContextCompat: t starts a foreground service.
package N1;

import android.content.Context;
import android.content.Intent;

public final class b_2 {
    private b_2() {
    }

    public static void t(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
