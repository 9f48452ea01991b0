/*
 * Adapts an n_2 to the M_2 interface by passing a() and b() through to it.
 */
package camera.session;

import androidx.camera.core.impl.i0_2;
import androidx.camera.core.impl.n_2;

import u.M_2;

public final class ForwardingSessionInfo implements M_2 {

    public final n_2 delegate;

    public ForwardingSessionInfo(n_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public i0_2 a() {
        return delegate.a();
    }

    @Override
    public long b() {
        return delegate.b();
    }

    @Override
    public int c() {
        // The delegate is not asked here, so this always returns 0.
        return 0;
    }
}
