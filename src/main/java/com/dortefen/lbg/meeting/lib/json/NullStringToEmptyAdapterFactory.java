/*
 * Makes Gson use StringNullAdapter for every String-typed value and declines every other type.
 */
package com.dortefen.lbg.meeting.lib.json;

import com.dortefen.lbg.json.StringNullAdapter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<T> rawType = (Class<T>) type.getRawType();
        if (rawType != String.class) {
            // Returning null tells Gson this factory does not handle the type, so Gson falls back
            // to its other adapters.
            return null;
        }
        return (TypeAdapter<T>) new StringNullAdapter();
    }

}
