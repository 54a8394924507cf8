package app.dispatch;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Ring buffer queue holding up to 127 tasks.
 */
public final class TaskQueue {
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(TaskQueue.class, Object.class, "lastScheduledTask$volatile");
    private volatile Object lastScheduledTask$volatile;

    private static final int BUFFER_CAPACITY = 128;
    /**
     * MASK maps a running index to a slot, e.g. index 130 & 127 gives slot 2.
     */
    private static final int MASK = BUFFER_CAPACITY - 1;

    /**
     * The next index in [buffer] where a task will be added.
     */
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "producerIndex$volatile");
    private volatile int producerIndex$volatile;

    /**
     * The index in [buffer] where *this* queue will try to retrieve [Task] first.
     */
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "consumerIndex$volatile");
    private volatile int consumerIndex$volatile;

    /**
     * The buffer in which tasks are stored/removed.
     */
    public final AtomicReferenceArray buffer = new AtomicReferenceArray<>(BUFFER_CAPACITY);

    /**
     * The number of blocking [Task]s currently in the buffer.
     */
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "blockingTasksInBuffer$volatile");
    private volatile int blockingTasksInBuffer$volatile;

    /**
     * Retrieves and removes the task from the head of this queue, or returns `null` if this queue is empty.
     */
    public final Task pollTask() {
        while (true) {
            int tailLocal = consumerIndexUpdater.get(this);
            // Indices only grow, so their difference is the number of pending tasks, and zero
            // means empty. The subtraction stays correct after int overflow.
            if (tailLocal - producerIndexUpdater.get(this) == 0) {
                return null;
            }

            int index = tailLocal & MASK;
            // The consumer index is advanced first to claim the slot. If another consumer won the
            // race, retry with a fresh index.
            if (!consumerIndexUpdater.compareAndSet(this, tailLocal, tailLocal + 1)) {
                continue;
            }

            Task element = (Task) buffer.getAndSet(index, null);
            // A null slot means takeAt already removed this task, so move on to the next index.
            if (element == null) {
                continue;
            }

            if (element.blocking) {
                blockingTasksInBufferUpdater.decrementAndGet(this);
            }

            return element;
        }
    }

    /**
     * Takes a task from the queue at particular [index] if its blocking flag matches.
     */
    public final Task takeAt(int index, boolean blocking) {
        // Only a task whose blocking flag matches is removed. The CAS below lets exactly one taker
        // win the slot.
        int i = index & MASK;
        Task task = (Task) buffer.get(i);
        if (task == null || task.blocking != blocking) {
            return null;
        }

        while (true) {
            if (buffer.compareAndSet(i, task, null)) {
                if (blocking) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return task;
            } else {
                // Give up once the slot no longer holds the task
                if (buffer.get(i) != task) {
                    return null;
                }
            }
        }
    }

    /**
     * Adds a task to the queue.
     * Returns the given task back if the queue is full, otherwise null.
     */
    public final Task addToBuffer(Task task) {
        // The queue counts as full at 127 pending tasks, one less than the buffer size. The task
        // is then handed back to the caller.
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == MASK) {
            return task;
        }
        if (task.blocking) {
            // The counter is raised before the task becomes visible, so a consumer's decrement
            // never comes before this increment.
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        int idx = producerIndexUpdater.get(this) & MASK;
        // Wait until the slot has been cleared by a consumer
        while (buffer.get(idx) != null) {
            Thread.yield();
        }
        // The volatile increment that follows publishes this write to consumers that read the
        // index.
        buffer.lazySet(idx, task);
        producerIndexUpdater.incrementAndGet(this);
        return null;
    }
}
