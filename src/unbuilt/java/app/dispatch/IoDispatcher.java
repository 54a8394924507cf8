package app.dispatch;

import coroutinecontext.DispatchContext;
import internal.LabeledDispatcher;

import dispatcher.BaseDispatcher;

public final class IoDispatcher extends BaseDispatcher {
    public static final IoDispatcher instance = new IoDispatcher();

    @Override
    public final void dispatch(DispatchContext context, Runnable block) {
        // The context is ignored; every block goes to the shared scheduler with the second flag
        // set.
        SchedulerHolder.instance.scheduler.dispatch(block, true, false);
    }

    @Override
    public final void dispatchYield(DispatchContext context, Runnable block) {
        SchedulerHolder.instance.scheduler.dispatch(block, true, true);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public final BaseDispatcher limitedParallelism(int parallelism, String name) {
        internal.ParallelismCheck.checkParallelism(parallelism);
        // A request for at least the max pool size gets no limiting wrapper: this dispatcher
        // itself, or a labeled wrapper when a name is given.
        if (parallelism >= SchedulerSettings.MAX_POOL_SIZE) {
            return name != null ? new LabeledDispatcher(this, name) : this;
        }
        return super.limitedParallelism(parallelism, name);
    }
}
