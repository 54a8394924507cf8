package app.image;

import java.util.List;

import app.reader.util.ReaderHelper;

import core.LazyValue;

/**
 * queuedLazy consumes pendingItems and runningLazy consumes runningItems, each through a
 * QueueFlattener.
 */
public final class TaskQueue {
    public final List finished;
    public final LazyValue queuedLazy;
    public final List queued;
    public final LazyValue runningLazy;
    public final List running;
    public List pendingItems;
    public List runningItems;

    public TaskQueue(List list, List list2, List list3, List list4, List list5) {
        this.queued = list;
        this.running = list2;
        this.finished = list3;
        this.pendingItems = list4;
        this.runningItems = list5;
        // The lazies capture this, so the item lists are assigned first and seen on first
        // evaluation.
        this.queuedLazy = ReaderHelper.newLazyImpl(new QueueFlattener(this, 0));
        this.runningLazy = ReaderHelper.newLazyImpl(new QueueFlattener(this, 1));
    }
}
