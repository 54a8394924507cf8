package com.mivatia.base.tools.extensions;

import com.tencent.mmkv.MMKV;

import lazyinit.LazyFactory;

import app.di.providers.ProviderFactory;

import runtime.LazyValue;

public abstract class KeyValueStore {
    public static final LazyValue kvStoreLazy = LazyFactory.create(new ProviderFactory(10));

    /**
     * Built on the first call through the lazy holder; every later call returns that same store.
     */
    public static final MMKV getKvStore() {
        return (MMKV) kvStoreLazy.getValue();
    }
}
