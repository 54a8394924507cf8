package app.viewmodel;

import app.di.providers.ProviderFactory;

import app.reader.util.ReaderHelper;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import core.LazyValue;

/**
 * Process-wide ViewModelStoreOwner: every caller gets the one store held in storeLazy.
 */
public final class StoreOwner implements ViewModelStoreOwner {
    public static final StoreOwner INSTANCE = new StoreOwner();
    public static final LazyValue storeLazy;

    static {
        storeLazy = ReaderHelper.newLazyImpl(new ProviderFactory(2));
        ReaderHelper.newLazyImpl(new ProviderFactory(3));
    }

    @Override // androidx.lifecycle.ViewModelStoreOwner
    public final ViewModelStore getViewModelStore() {
        // The store comes from storeLazy instead of being built when the class loads.
        return (ViewModelStore) storeLazy.getValue();
    }
}
