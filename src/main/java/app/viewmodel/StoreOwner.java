/*
 * Process-wide singleton ViewModelStoreOwner whose store is created lazily by ProviderFactory(2)
 * on the first getViewModelStore call.
 */
package app.viewmodel;

import app.di.providers.ProviderFactory;

import kotlin.LazyKt;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

public final class StoreOwner implements ViewModelStoreOwner {
    public static final StoreOwner INSTANCE = new StoreOwner();
    public static final Lazy storeLazy;

    static {
        storeLazy = LazyKt.lazy(new ProviderFactory(2));
        LazyKt.lazy(new ProviderFactory(3));
    }

    @Override // androidx.lifecycle.ViewModelStoreOwner
    public final ViewModelStore getViewModelStore() {
        // Lazy caches its value, so every call returns the same store and view models outlive
        // individual callers.
        return (ViewModelStore) storeLazy.getValue();
    }
}
