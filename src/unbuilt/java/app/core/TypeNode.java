/*
 * Forms a singly linked list: each node holds one CoroutineBuilders element and a final link to
 * the next node.
 */
package app.core;

import app.types2.CoroutineBuilders;

public final class TypeNode {

    public final CoroutineBuilders element;
    public final TypeNode next;

    public TypeNode(CoroutineBuilders element, TypeNode next) {
        this.element = element;
        this.next = next;
    }

}
