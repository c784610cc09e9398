package com.dortefen.certify.thrid.parsefull.impl;

import com.dortefen.certify.thrid.parsefull.NetParse;

public class StringNetParse implements NetParse {

    @Override
    public Object parse(String body) {
        return body;
    }
}
