/*
 * Provider that returns cachedInstance when it is set and otherwise falls back to the inherited
 * getInstance. createInstance runs a BlockingInvoker built with this provider, 5 and the key, then
 * reads cachedInstance and throws IllegalStateException if it is still null.
 */
package app.di.provider;

import app.compose.modifier.BlockingInvoker;
import app.reflect.ProviderBase;

import com.google.common.reflect.LIu4e28u4e28lu4e28l_2;

public final class SingletonProvider extends Provider {
   public Object cachedInstance;

   public SingletonProvider(ProviderBase root) {
      super(root);
   }

   @Override
   public final Object getInstance(LIu4e28u4e28lu4e28l_2 key) {
      Object instance = this.cachedInstance;
      if (instance == null) {
         instance = super.getInstance(key);
      } else if (instance == null) {
         throw new IllegalStateException("Single instance created couldn't return value");
      }
      return instance;
   }

   @Override
   public final Object createInstance(LIu4e28u4e28lu4e28l_2 key) {
      BlockingInvoker initializer = new BlockingInvoker(this, 5, key);
      // The invocation holds this provider's monitor, so concurrent createInstance calls on the
      // same provider run their initializers one at a time.
      synchronized(this) {
         initializer.invoke();
      }
      Object instance = this.cachedInstance;
      if (instance == null) {
         throw new IllegalStateException("Single instance created couldn't return value");
      }
      return instance;
   }
}
