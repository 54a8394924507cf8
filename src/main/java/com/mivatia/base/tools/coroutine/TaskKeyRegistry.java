package com.mivatia.base.tools.coroutine;

import java.util.LinkedHashMap;

public final class TaskKeyRegistry {
    public static final TaskKeyRegistry registry = new TaskKeyRegistry();
    /**
     * Insertion-ordered map holding one KeyedTask per key, created on first request.
     */
    public static final LinkedHashMap keyedTasks = new LinkedHashMap<>();

    static {
        new LinkedHashMap<>();
    }

    /**
     * Creates the task on the first call; every later call returns that same object. Locks on the
     * registry, as getUpdateChapterTask does, since both share the map.
     */
    public static KeyedTask getCachedTask() {
        synchronized (registry) {
            LinkedHashMap linkedHashMap = keyedTasks;
            KeyedTask task = (KeyedTask) linkedHashMap.get("I1liIlLiONXUWBO");
            if (task == null) {
                task = new KeyedTask("I1liIlLiONXUWBO");
                linkedHashMap.put("I1liIlLiONXUWBO", task);
            }
            return task;
        }
    }

    /**
     * Locks on the instance. Same create-once behaviour as above, for the key UPDATE_CHAPTER.
     */
    public final synchronized KeyedTask getUpdateChapterTask() {
        LinkedHashMap linkedHashMap = keyedTasks;
        KeyedTask task = (KeyedTask) linkedHashMap.get("UPDATE_CHAPTER");
        if (task == null) {
            task = new KeyedTask("UPDATE_CHAPTER");
            linkedHashMap.put("UPDATE_CHAPTER", task);
        }
        return task;
    }
}
