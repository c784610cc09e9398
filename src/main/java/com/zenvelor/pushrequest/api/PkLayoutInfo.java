package com.zenvelor.pushrequest.api;

/**
 * One stream's place in a PK / 连麦 picture, sent as JSON in the layout update.
 */
public class PkLayoutInfo {
    public int uid;
    public float x;
    public float y;
    public float width;
    public float height;
}
