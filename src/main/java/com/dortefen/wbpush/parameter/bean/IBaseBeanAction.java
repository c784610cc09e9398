/*
 * Contract for beans that fill themselves from, or write themselves into, a JSONObject.
 */
package com.dortefen.wbpush.parameter.bean;

import org.json.JSONObject;

public interface IBaseBeanAction {
    void decode(JSONObject jsonObject);
    void encode(JSONObject jsonObject);
}
