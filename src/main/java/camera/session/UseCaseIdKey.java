/*
 * Turns a set of t_2 use cases into a comparable key: each one's j().c() value is listed in the
 * set's iteration order, and keys are equal when the lists match in order.
 */
package camera.session;

import androidx.camera.core.impl.t_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class UseCaseIdKey {

    public final ArrayList ids = new ArrayList();

    public UseCaseIdKey(LinkedHashSet linkedHashSet) {
        Iterator it = linkedHashSet.iterator();

        while (it.hasNext()) {
            t_2 useCase = (t_2)it.next();
            this.ids.add(useCase.j().c());
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other instanceof UseCaseIdKey) {
            ArrayList otherIds = ((UseCaseIdKey)other).ids;
            result = this.ids.equals(otherIds);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Built from the list's hash, so keys that are equal also hash equally.
        return this.ids.hashCode() * 53;
    }
}
