/*
 * Turns a JSON string into an instance of the given class with Gson, using a fresh Gson for each
 * parse.
 */
package com.dortefen.rn.net;

import com.google.gson.Gson;
import com.dortefen.commoncode.network.rx.parser.RxJsonStringParser;

import org.json.JSONException;

public class CommonParser<T> extends RxJsonStringParser<T> {

    Class<T> mClazz;

    public CommonParser(Class<T> clazz) {
        this.mClazz = clazz;
    }

    @Override
    public T parse(String input) throws JSONException {
        return new Gson().fromJson(input, mClazz);
    }
}
