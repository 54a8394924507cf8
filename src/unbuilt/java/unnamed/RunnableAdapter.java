/*
 * Schedulable task that forwards each run to its DispatchCallable target; both branches of the
 * mode switch make the same no-argument call, so mode does not change what runs.
 */
package unnamed;

import app.image.DispatchCallable;

import tasks.Task;

import scheduling.Scheduler;

public final class RunnableAdapter implements Task {
    public final int mode;
    public final DispatchCallable target;
    public RunnableAdapter(DispatchCallable target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    @Override
    public final void run(Scheduler scheduler) {
        switch(mode) {
            case 0:
                target.invoke();
                return;
            default:
                target.invoke();
                return;
        }
    }
}
