/*
 * Lazily flattens one of a TaskQueue's lists of list-producing functions into a single list. Kind
 * 0 reads pendingItems, and kind 1 or any other value reads runningItems. Each function is invoked
 * in list order and the list it returns is appended. The source field is then replaced with an
 * empty list, so those functions are dropped after one pass.
 */
package app.image;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlin.collections.EmptyList;

public final class QueueFlattener implements Function0 {
    public final int kind;
    public final TaskQueue owner;

    public QueueFlattener(TaskQueue taskQueue, int kind) {
        this.kind = kind;
        this.owner = taskQueue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TaskQueue taskQueue = this.owner;
                List items = taskQueue.pendingItems;
                ArrayList arrayList2 = new ArrayList();
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    Function0 fn = (Function0) items.get(i);
                    CollectionsKt.addAll(arrayList2, (List) fn.invoke());
                }
                // Clearing happens only after every function has run; if one throws, the field
                // keeps its original list.
                taskQueue.pendingItems = EmptyList.INSTANCE;
                return arrayList2;
            default:
                TaskQueue taskQueue2 = this.owner;
                List items2 = taskQueue2.runningItems;
                ArrayList arrayList4 = new ArrayList();
                int size2 = items2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    Function0 fn2 = (Function0) items2.get(i2);
                    CollectionsKt.addAll(arrayList4, (List) fn2.invoke());
                }
                taskQueue2.runningItems = EmptyList.INSTANCE;
                return arrayList4;
        }
    }
}
