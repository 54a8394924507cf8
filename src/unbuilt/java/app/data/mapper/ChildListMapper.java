/*
 * Expands a ChildNode into a new list of its children's elements, in the order the children
 * collection iterates. The shared INSTANCE holds no state.
 */
package app.data.mapper;

import app.flow.internal.ElementExpander;
import tree.ChildNode;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.lIu4e28lii_2;

public final class ChildListMapper implements ElementExpander {
   public static final ChildListMapper INSTANCE = new ChildListMapper();

   @Override
   public final Iterable expand(Object item) {
      // Both the item and each child must be ChildNode, or the casts throw ClassCastException.
      ChildNode node = (ChildNode) item;
      Collection children = node.getChildren();
      ArrayList<Object> destination = new ArrayList<>(lIu4e28lii_2.lL(children, 10));
      for (Object child : children) {
         destination.add(((ChildNode) child).getElement());
      }
      return destination;
   }
}
