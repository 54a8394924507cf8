/*
 * Builds one ViewVisibilityListener from the four constructor arguments and forwards every
 * dispatched block to it through dispatchWithDefaults, ignoring the context. The two paths differ
 * only in their arguments: dispatch passes false and 6, while dispatchYield passes true and 2.
 */
package app.dispatch;

import coroutinecontext.DispatchContext;
import dispatcher.PoolDispatcher;

public abstract class SchedulerDispatcher extends PoolDispatcher {
    public final ViewVisibilityListener scheduler;

    public SchedulerDispatcher(long idleWorkerKeepAliveNs, String schedulerName, int corePoolSize, int maxPoolSize) {
        this.scheduler = new ViewVisibilityListener(idleWorkerKeepAliveNs, schedulerName, corePoolSize, maxPoolSize);
    }

    @Override
    public final void dispatch(DispatchContext context, Runnable block) {
        ViewVisibilityListener.dispatchWithDefaults(this.scheduler, block, false, 6);
    }

    @Override
    public final void dispatchYield(DispatchContext context, Runnable block) {
        ViewVisibilityListener.dispatchWithDefaults(this.scheduler, block, true, 2);
    }
}
