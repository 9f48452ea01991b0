/*
 * Holds two l0_2 values as public mutable fields, primary and secondary.
 */
package camera.session;

import androidx.camera.core.impl.l0_2;

public final class ConfigPair {
    public l0_2 secondary;
    public l0_2 primary;
}
