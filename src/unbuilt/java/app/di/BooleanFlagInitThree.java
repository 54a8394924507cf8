/*
 * Holds a BooleanRef that starts false and is handed once to IntInvoker(3) during class
 * initialization.
 */
package app.di;

import flags.BooleanRef;

public abstract class BooleanFlagInitThree {
   public static final BooleanRef flag;

   static {
      IntInvoker initializer = new IntInvoker(3);
      BooleanRef value = new BooleanRef(false);
      initializer.invoke(value);
      flag = value;
   }
}
