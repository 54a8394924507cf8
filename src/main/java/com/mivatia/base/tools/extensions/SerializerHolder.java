/*
 * Builds one shared Moshi instance when the class loads, with the Kotlin reflection adapter
 * factory added, for JSON conversion.
 */
package com.mivatia.base.tools.extensions;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import com.squareup.moshi.Moshi;

public abstract class SerializerHolder {
    public static final Moshi converter;

    static {
        Moshi.Builder builder = new Moshi.Builder();
        KotlinJsonAdapterFactory factory = new KotlinJsonAdapterFactory();
        builder.add(factory);
        converter = builder.build();
    }
}
