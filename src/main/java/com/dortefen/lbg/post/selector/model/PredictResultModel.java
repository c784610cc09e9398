package com.dortefen.lbg.post.selector.model;

/**
 * Answer of the category prediction: code and msg of the server, and its data object kept as raw
 * JSON text.
 */
public class PredictResultModel {
    public int code;
    public String msg;
    public String data;
}
