// Stand-in for AppCompat's serial executor (an AAR not served here): its tasks run one after another.
package androidx.appcompat.app;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class LlLI1 {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;

    public LlLI1(Executor executor) {
        this.executor = executor;
    }

    /** Starts the next task. */
    public void IL1Iii() {
        Runnable next = tasks.poll();
        if (next != null) executor.execute(next);
    }
}
