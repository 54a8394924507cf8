/*
 * Holds a BooleanRef that starts false and is passed once to IntInvoker(0) during class
 * initialization.
 */
package app.di;

import flags.BooleanRef;

public abstract class BooleanFlagInitZero {
   public static final BooleanRef flag;

   static {
      IntInvoker initializer = new IntInvoker(0);
      BooleanRef value = new BooleanRef(false);
      initializer.invoke(value);
      flag = value;
   }
}
