// Stand-in for CameraX's initializer: a keeps the application context it is given.
package m1;

import android.content.Context;

public final class k5 {
    public static Context context;

    private k5() {
    }

    public static void a(Context context) {
        k5.context = context.getApplicationContext();
    }
}
