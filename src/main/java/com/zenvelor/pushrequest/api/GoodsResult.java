package com.zenvelor.pushrequest.api;

import java.util.List;

/**
 * The answer of the goods list request: one page of the room's goods, each as the server sent it.
 */
public class GoodsResult {
    public int code;
    public int total;
    public List<Object> data;
}
