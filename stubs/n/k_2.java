// Stand-in for a CameraX capture session: L is the executor it runs its tasks on.
package n;

import java.util.concurrent.Executor;

public class k_2 {
    public Executor L;
}
