package unnamed;

import android.util.Log;

import m1.P4;

/**
 * Failures of a new-instance message to the Dart side for one proxy type.
 */
public final class PigeonErrors {
    private PigeonErrors() {
    }

    /**
     * Makes the error of code, message and details and hands it on as forwardError does.
     */
    public static Object userError(String code, String message, String details, String typeName, Object instanceManager) {
        return forwardError(new n2.a_2(code, message, details), typeName, instanceManager);
    }

    /**
     * Logs that the instance of typeName could not be made on the Dart side, and returns the failed
     * result; the instance manager keeps what it holds.
     */
    public static Object forwardError(n2.a_2 error, String typeName, Object instanceManager) {
        Log.e("PigeonProxyApiRegistrar", "Failed to create new Dart proxy instance of " + typeName + ": " + error.L);
        return P4.a(error);
    }
}
