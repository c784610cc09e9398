package com.dortefen.certify.thrid.parsefull.impl;

import com.dortefen.certify.thrid.jsondec.TypeToken;
import com.dortefen.certify.thrid.parsefull.NetParse;
import com.google.gson.Gson;

public class JsonNetParse implements NetParse {

    private final TypeToken<?> mTypeToken;

    public JsonNetParse(TypeToken<?> typeToken) {
        mTypeToken = typeToken;
    }

    @Override
    public Object parse(String body) {
        return new Gson().fromJson(body, mTypeToken.getType());
    }
}
