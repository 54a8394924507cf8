/*
 * Holds three plain lists plus two mutable lists of list-producing functions. Their flattened
 * forms are computed once, on first access, through queuedLazy (from pendingItems) and runningLazy
 * (from runningItems); each then empties its source field.
 */
package app.image;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TaskQueue {
    public final List finished;
    public final Lazy queuedLazy;
    public final List queued;
    public final Lazy runningLazy;
    public final List running;
    public List pendingItems;
    public List runningItems;

    public TaskQueue(List list, List list2, List list3, List list4, List list5) {
        this.queued = list;
        this.running = list2;
        this.finished = list3;
        this.pendingItems = list4;
        this.runningItems = list5;
        this.queuedLazy = LazyKt.lazy(new QueueFlattener(this, 0));
        this.runningLazy = LazyKt.lazy(new QueueFlattener(this, 1));
    }
}
