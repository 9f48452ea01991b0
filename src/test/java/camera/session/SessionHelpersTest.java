/*
 * Plain JUnit tests, with no Robolectric runner, of two session helpers. ForwardingSessionInfo is
 * given an anonymous n_2 delegate, and UseCaseIdKey is built by key from one t_2 for each id.
 */
package camera.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import androidx.camera.core.impl.i0_2;
import androidx.camera.core.impl.l0_2;
import androidx.camera.core.impl.n_2;
import androidx.camera.core.impl.t_2;

import java.util.LinkedHashSet;

import org.junit.Test;

/** The session info forwards to its delegate, and use cases are keyed by their ids in order. */
public class SessionHelpersTest {
    /**
     * A LinkedHashSet keeps the ids in call order, so key("a", "b") and key("b", "a") give sets
     * that iterate differently.
     */
    private static UseCaseIdKey key(String... ids) {
        LinkedHashSet<t_2> useCases = new LinkedHashSet<>();
        for (String id : ids) {
            useCases.add(new t_2(new l0_2(id)));
        }
        return new UseCaseIdKey(useCases);
    }

    @Test
    public void forwardingSessionInfoForwardsAAndBAndAnswersCWithZero() {
        i0_2 tags = new i0_2();
        ForwardingSessionInfo info = new ForwardingSessionInfo(new n_2() {
            public i0_2 a() {
                return tags;
            }

            public long b() {
                return 42L;
            }
        });
        assertSame(tags, info.a());
        assertEquals(42L, info.b());
        // The delegate defines no c, yet the info is expected to answer 0.
        assertEquals(0, info.c());
    }

    @Test
    public void useCaseIdKeyIsEqualForTheSameIdsInTheSameOrderOnly() {
        assertEquals(key("preview", "capture"), key("preview", "capture"));
        assertEquals(key("preview", "capture").hashCode(), key("preview", "capture").hashCode());
        // Equal ids in reversed order must give unequal keys, so equality depends on order and not
        // only on which ids are present.
        assertNotEquals(key("preview", "capture"), key("capture", "preview"));
    }
}
