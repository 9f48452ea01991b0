/*
 * Robolectric tests that build ChannelDispatcher from a kind and a target and then check either
 * the target's fields or the error log. Most tests cast the dispatcher to one interface so that
 * the call under test is unambiguous. Error-log checks go through lastError, and assertReplyLogged
 * clears the log before each of its logging checks.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import androidx.camera.core.ImageProxy;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Each callback, through the interface it implements, with the target its kind expects. */
@RunWith(RobolectricTestRunner.class)
public class ChannelDispatcherTest {
    /**
     * Returns "tag: message" of the newest error-level entry, or null when none has been logged
     * since the last clear. Scanning backwards means a later failure wins over an earlier one.
     */
    private static String lastError() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (int index = logs.size() - 1; index >= 0; index--) {
            if (logs.get(index).type == Log.ERROR) {
                return logs.get(index).tag + ": " + logs.get(index).msg;
            }
        }
        return null;
    }

    @Test
    public void eSendsTheMessageElseTheExceptionText() {
        S1.n_2 target = new S1.n_2();
        r1.c_2 listener = new ChannelDispatcher(0, target);
        // An exception with a message is expected to pass exactly that message to the target.
        listener.e(new IllegalStateException("disk full"));
        assertEquals("disk full", target.value);
        // Without a message, the target is expected to hold the exception's fully qualified class
        // name instead.
        listener.e(new IllegalStateException());
        assertEquals("java.lang.IllegalStateException", target.value);
    }

    @Test
    public void applyEngineSetsTheConfigOnTheProvider() {
        u.r_2 config = new u.r_2();
        // applyEngine is expected to return the shared G.f_2.e object, to store config on it and
        // to put the application into m1.k5.context. All three are static fields, so they keep
        // these values after the test ends.
        assertSame(G.f_2.e, new ChannelDispatcher(0, RuntimeEnvironment.getApplication()).applyEngine(config));
        assertSame(config, G.f_2.e.d);
        assertSame(RuntimeEnvironment.getApplication(), m1.k5.context);
        // Both casts reach an apply of a dispatcher built on config, and each is expected to
        // return the very object held in config.j.
        config.j = new t1.a_2();
        assertSame(config.j, ((k.a_2) new ChannelDispatcher(0, config)).apply(null));
        assertSame(config.j, ((y.a_2) new ChannelDispatcher(0, config)).apply(null));
    }

    @Test
    public void onImageAvailableQueuesTheImageAndLogsAFailure() {
        n.s0_2 control = new n.s0_2();
        ChannelDispatcher listener = new ChannelDispatcher(0, control);
        ImageProxy image = new ImageProxy() { };
        listener.onImageAvailable(() -> image);
        // A supplier that yields null is expected to queue nothing, so only the first image
        // appears in the list.
        listener.onImageAvailable(() -> null);
        assertEquals(Collections.singletonList(image), control.b.images);
        // A supplier that throws must not propagate the exception; instead one error line naming
        // the exception's simple class name and its message is expected.
        listener.onImageAvailable(() -> {
            throw new IllegalStateException("closed");
        });
        assertEquals("ZslControlImpl: Failed to acquire latest image IllegalStateException = closed", lastError());
    }

    @Test
    public void rAttachesTheCompleterByKind() {
        I.i_2 completer = new I.i_2();
        D.s future = new D.s();
        // The expected tag is built from the same future's hashCode, so it matches whatever
        // identity hash this run produces.
        assertEquals("SettableFuture hashCode: " + future.hashCode(), ((I.j_2) new ChannelDispatcher(0, future)).r(completer));
        assertSame(completer, future.p);
        D.u_2 output = new D.u_2();
        assertEquals("SurfaceOutputImpl close future complete", new ChannelDispatcher(1, output).r(completer));
        assertSame(completer, output.U);
        n.k_2 session = new n.k_2();
        // Runnable::run runs each task on the calling thread, so the completer is done by the time
        // r returns and no waiting is needed.
        session.L = Runnable::run;
        assertEquals("updateSessionConfigAsync", new ChannelDispatcher(5, session).r(completer));
        assertTrue(completer.done);
    }

    @Test
    public void bClosesAndDDeliversByKind() {
        L1.a_2 closeable = new L1.a_2();
        ((r1.b_2) new ChannelDispatcher(6, closeable)).b(new r1.k_2());
        assertTrue(closeable.closed);
        // Kinds 6 and 3 are both expected to close their targets on b, while kinds 7 and 8 are
        // expected to store the value given to d.
        u.Y_2 other = new u.Y_2();
        new ChannelDispatcher(3, other).b(new r1.k_2());
        assertTrue(other.closed);
        S1.g_2 seven = new S1.g_2();
        ((r1.d_2) new ChannelDispatcher(7, seven)).d("done");
        assertEquals("done", seven.value);
        S1.e_2 rest = new S1.e_2();
        new ChannelDispatcher(8, rest).d(4);
        assertEquals(4, rest.value);
    }

    @Test
    public void fAddsTheInstanceAndRepliesWithTheOutcome() {
        n2.i_2.Registrar registrar = new n2.i_2.Registrar();
        n2.c_2 instances = new n2.c_2();
        registrar.M = instances;
        Object[] replies = new Object[1];
        h2.b_2 handler = new ChannelDispatcher(0, new n2.i_2(registrar));
        // A fresh identifier is expected to get a one-element list holding null as its reply, and
        // the instance map then holds an n2.p_2 under 5.
        handler.f(Collections.singletonList(5L), reply -> replies[0] = reply);
        assertEquals(Collections.singletonList(null), replies[0]);
        assertTrue(instances.instances.get(5L) instanceof n2.p_2);

        // Reusing 5 is expected to fail. The reply is then a triple: the simple class name, the
        // exception's toString, and a string that starts with its cause and stack trace.
        handler.f(Collections.singletonList(5L), reply -> replies[0] = reply);
        List<?> failed = (List<?>) replies[0];
        assertEquals("IllegalArgumentException", failed.get(0));
        assertEquals("java.lang.IllegalArgumentException: identifier in use: 5", failed.get(1));
        assertTrue(((String) failed.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalArgumentException"));

        // An n2.a_2 thrown while adding is expected to put its own code, message and details into
        // the reply rather than the triple built from the exception.
        registrar.M = new n2.c_2() {
            @Override
            public void a(long identifier, n2.p_2 instance) {
                throw new n2.a_2("code", "message", "details");
            }
        };
        handler.f(Collections.singletonList(6L), reply -> replies[0] = reply);
        assertEquals(Arrays.asList("code", "message", "details"), replies[0]);
    }

    @Test
    public void wOfKind12AnswersWhetherTheKeyEventWasHandled() throws Exception {
        R1.a_2 responder = new R1.a_2();
        // Kind 12 wraps a kind-0 dispatcher built on the responder. An object with handled true
        // sets the flag. An object without the key is expected to log an unpack error and clear
        // the flag. A null reply also leaves the flag false.
        h2.c_2 reply = new ChannelDispatcher(12, new ChannelDispatcher(0, responder));
        reply.w(new JSONObject().put("handled", true));
        assertTrue(responder.handled);
        reply.w(new JSONObject());
        assertFalse(responder.handled);
        assertTrue(lastError().startsWith("KeyEventChannel: Unable to unpack JSON message"));
        reply.w(null);
        assertFalse(responder.handled);
    }

    @Test
    public void wLogsAFailedReplyOnlyForStrongReferencesAndNewInstances() {
        n2.h_2 listener = new n2.h_2();
        listener.K = 9;
        // Kinds 18, 20 and 25 each go through the same three reply shapes.
        assertReplyLogged(new ChannelDispatcher(18, listener), "PigeonProxyApiRegistrar: Failed to remove Dart strong reference with identifier: 9");
        assertReplyLogged(new ChannelDispatcher(20, new n2.f_2()), "PigeonProxyApiRegistrar: Failed to create new Dart proxy instance of Certificate: ");
        assertReplyLogged(new ChannelDispatcher(25, new n2.f_2()), "PigeonProxyApiRegistrar: Failed to create new Dart proxy instance of HttpAuthHandler: ");
    }

    /**
     * A one-element list holding null is the success reply and must log nothing. A null reply and
     * a three-element error list must each log a line starting with line, and the log is cleared
     * first so that the earlier line cannot satisfy the later check.
     */
    private static void assertReplyLogged(ChannelDispatcher reply, String line) {
        ShadowLog.clear();
        reply.w(Collections.singletonList(null));
        assertEquals(null, lastError());
        reply.w(null);
        assertTrue(lastError(), lastError().startsWith(line));
        ShadowLog.clear();
        reply.w(Arrays.asList("denied", "no such type", null));
        assertTrue(lastError(), lastError().startsWith(line));
    }

    @Test
    public void applyRotationsMirrorsAndWrapsInto0To359() {
        D.c_2 back = new D.c_2();
        back.f = 270;
        D.c_2 front = new D.c_2();
        front.g = true;
        D.t_2 backListener = new D.t_2();
        D.t_2 frontListener = new D.t_2();
        Map<D.c_2, D.t_2> targets = new LinkedHashMap<>();
        targets.put(back, backListener);
        targets.put(front, frontListener);
        u.j_2 event = new u.j_2();
        event.b = 90;
        // With event rotation 90, the back target at 270 is expected to get 180. The front target,
        // flagged g, is expected to get 270 with mirroring -1, and both results lie in 0 to 359.
        new ChannelDispatcher(0, targets).applyRotations(event);
        assertEquals(180, backListener.rotation);
        assertEquals(270, frontListener.rotation);
        assertEquals(-1, frontListener.mirroring);
    }
}
