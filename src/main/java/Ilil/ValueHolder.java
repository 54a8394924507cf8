/*
 * Wraps one object in a final field, set once at construction.
 */
package Ilil;

public final class ValueHolder {
   public final Object value;

   public ValueHolder(Object value) {
      this.value = value;
   }
}
