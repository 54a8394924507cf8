/*
 * Holds a BooleanRef that starts false and is passed once to IntInvoker(2) during class
 * initialization.
 */
package app.di;

import flags.BooleanRef;

public abstract class BooleanFlagInitTwo {
   public static final BooleanRef flag;

   static {
      IntInvoker initializer = new IntInvoker(2);
      BooleanRef value = new BooleanRef(false);
      initializer.invoke(value);
      flag = value;
   }
}
