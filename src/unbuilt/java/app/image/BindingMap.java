/*
 * Map from TaggedWrapper keys to bound values, kept in insertion order by a LinkedHashMap.
 */
package app.image;

import java.util.LinkedHashMap;

import app.wrapper.TaggedWrapper;

public final class BindingMap {
    public final LinkedHashMap bindings;

    public BindingMap() {
        this.bindings = new LinkedHashMap();
    }

    public final void setBinding(TaggedWrapper key, Object processor) {
        LinkedHashMap linkedHashMap = this.bindings;
        // A null processor removes the key instead of storing null, so setBinding never puts a
        // null value in the map.
        if (processor != null) {
            linkedHashMap.put(key, processor);
        } else {
            linkedHashMap.remove(key);
        }
    }

    public BindingMap(BindingSnapshot snapshot) {
        this.bindings = kotlin.collections.Lu4e28lLLL_2.l丨liiI1(snapshot.bindings);
    }
}
