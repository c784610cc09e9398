/*
 * Shared template for sync and async request services: a subclass supplies the url and parsing,
 * and may add headers, params, a prebuilt encrypted body or the JSON flag. The base params and
 * headers from RequesParamsUtil are merged with those additions into a fresh map on each call.
 */
package com.dortefen.lbg.meeting.lib.network;

import java.util.HashMap;
import java.util.Map;

abstract class BaseRequestService<T> {

    protected abstract String createUrl();

    protected abstract T parseJson(String response);

    protected Map<String, String> createParams() {
        return connectMap(RequesParamsUtil.getBaseParams(), appendParams());
    }

    protected Map<String, String> createHeaders() {
        return connectMap(RequesParamsUtil.getBaseHeaders(), appendHeaders());
    }

    protected String createEncryptionParams(){
        return null;
    }

    protected boolean isRequestJson() {return false;}

    protected Map<String, String> appendHeaders() {
        return null;
    }

    protected Map<String, String> appendParams() {
        return null;
    }

    /**
     * Base entries go in first and added entries overwrite on equal keys, so base
     * {os_type=android} with added {os_type=x} yields x; either map may be null.
     */
    private Map<String, String> connectMap(Map<String, String> baseMap, Map<String, String> diffentMap) {
        Map<String, String> connectMap = new HashMap<>();
        if (baseMap != null) {
            connectMap.putAll(baseMap);
        }
        if (diffentMap != null) {
            connectMap.putAll(diffentMap);
        }
        return connectMap;
    }
}
