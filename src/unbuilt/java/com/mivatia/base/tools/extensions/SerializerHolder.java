package com.mivatia.base.tools.extensions;

import adapters.AdapterFactory;

import builders.SerializerBuilder;

import serialization.Serializer;

public abstract class SerializerHolder {
    public static final Serializer converter;

    static {
        SerializerBuilder builder = new SerializerBuilder(4, false);
        AdapterFactory factory = new AdapterFactory(0);
        // Inserted at index 0, ahead of any factories the builder already holds.
        builder.factories.add(0, factory);
        converter = new Serializer(builder);
    }
}
