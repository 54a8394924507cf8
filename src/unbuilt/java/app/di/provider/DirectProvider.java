/*
 * Provider whose createInstance simply delegates to getInstance with the same key; it adds no
 * fields or caching of its own.
 */
package app.di.provider;

import app.reflect.ProviderBase;

import com.google.common.reflect.LIu4e28u4e28lu4e28l_2;

public final class DirectProvider extends Provider {
   public DirectProvider(ProviderBase root) {
      super(root);
   }

   @Override
   public final Object createInstance(LIu4e28u4e28lu4e28l_2 key) {
      return this.getInstance(key);
   }
}
