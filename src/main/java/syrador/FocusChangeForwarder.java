/*
 * Listens for focus moving anywhere in a view tree and reports the result of
 * FocusUtils.childHasFocus for the host to a delegate, with the host as the view. The constructor
 * used fixes mode, and mode decides how host is cast when an event arrives.
 */
package syrador;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import io.flutter.plugin.platform.j_2;

import util.FocusUtils;

import callbacks.FocusCallback;

public final class FocusChangeForwarder implements ViewTreeObserver.OnGlobalFocusChangeListener {
    // 0: host is a HostFrameLayout, 1: host is a j_2
    public final int mode;
    public final View.OnFocusChangeListener delegate;
    public final FrameLayout host;

    public FocusChangeForwarder(View.OnFocusChangeListener onFocusChangeListener, HostFrameLayout hostFrame) {
        this.mode = 0;
        this.delegate = onFocusChangeListener;
        this.host = hostFrame;
    }

    public FocusChangeForwarder(j_2 wrapper, View.OnFocusChangeListener onFocusChangeListener) {
        this.mode = 1;
        this.host = wrapper;
        this.delegate = onFocusChangeListener;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Both branches run the same check and differ only in the cast, which must match the
        // constructor that set mode.
        switch (this.mode) {
            case 0:
                HostFrameLayout hostFrame = (HostFrameLayout) this.host;
                boolean frameHasFocus = FocusUtils.childHasFocus(hostFrame, new FocusCallback(13));
                this.delegate.onFocusChange(hostFrame, frameHasFocus);
                return;
            default:
                j_2 wrapper = (j_2) this.host;
                boolean wrapperHasFocus = FocusUtils.childHasFocus(wrapper, new FocusCallback(13));
                this.delegate.onFocusChange(wrapper, wrapperHasFocus);
                return;
        }
    }
}
