/*
 * Gives shared access to one MMKV store, built by ProviderFactory on the first getKvStore call and
 * reused after that.
 */
package com.mivatia.base.tools.extensions;

import com.tencent.mmkv.MMKV;

import kotlin.LazyKt;

import app.di.providers.ProviderFactory;

import kotlin.Lazy;

public abstract class KeyValueStore {
    public static final Lazy kvStoreLazy = LazyKt.lazy(new ProviderFactory(10));

    public static final MMKV getKvStore() {
        return (MMKV) kvStoreLazy.getValue();
    }
}
