package com.mivatia.base.tools.coroutine;

import java.util.LinkedHashMap;

public final class TaskKeyRegistry {
    public static final TaskKeyRegistry registry = new TaskKeyRegistry();
    /**
     * Insertion-ordered map holding one KeyedTask per key, created on first request.
     */
    public static final LinkedHashMap keyedTasks = new LinkedHashMap<>();

    /**
     * Creates the task on the first call; every later call returns that same object. Locks on the
     * registry, as getUpdateChapterTask does, since both share the map.
     */
    public static KeyedTask getCachedTask() {
        synchronized (registry) {
            KeyedTask task = (KeyedTask) keyedTasks.get("I1liIlLiONXUWBO");
            if (task == null) {
                task = new KeyedTask("I1liIlLiONXUWBO");
                keyedTasks.put("I1liIlLiONXUWBO", task);
            }
            return task;
        }
    }

    /**
     * Locks on the instance. Same create-once behaviour as above, for the key UPDATE_CHAPTER.
     */
    public final synchronized KeyedTask getUpdateChapterTask() {
        KeyedTask task = (KeyedTask) keyedTasks.get("UPDATE_CHAPTER");
        if (task == null) {
            task = new KeyedTask("UPDATE_CHAPTER");
            keyedTasks.put("UPDATE_CHAPTER", task);
        }
        return task;
    }
}
