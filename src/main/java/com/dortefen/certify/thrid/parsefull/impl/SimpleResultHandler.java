package com.dortefen.certify.thrid.parsefull.impl;

import com.dortefen.certify.thrid.parsefull.ParseFull;

/**
 * 请求结束后在主线程收到结果
 */
public class SimpleResultHandler {

    public void onParseFinishMain(ParseFull parseFull, ParseFull.ParseResult result) {
    }
}
