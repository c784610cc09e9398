/*
 * Supplies the request parts shared by the sync and async services. Subclasses must provide the
 * URL and the JSON parsing, and may add params, headers, a pre-built body and a JSON flag. Params
 * and headers each start from RequesParamsUtil's base map, with the subclass additions merged on
 * top.
 */
package com.dortefen.lbg.network;

import java.util.HashMap;
import java.util.Map;

abstract class BaseRequestService<T> {
    protected abstract String createUrl();

    protected abstract T parseJson(String json);

    protected Map<String, String> createParams() {
        return connectMap(RequesParamsUtil.getBaseParams(), appendParams());
    }

    protected Map<String, String> createHeaders() {
        return connectMap(RequesParamsUtil.getBaseHeaders(), appendHeaders());
    }

    /**
     * Copies both maps into a new HashMap, so neither input is changed. When a key appears in
     * both, map2's value wins; for example, an appendParams entry for os_type replaces "android".
     */
    private Map<String,String> connectMap(Map<String,String> map1, Map<String,String> map2) {
        Map<String,String> map = new HashMap<>();
        if(map1 != null){
            map.putAll(map1);
        }
        if(map2 != null){
            map.putAll(map2);
        }
        return map;
    }

    protected Map<String, String> appendParams() {
        return null;
    }

    protected Map<String, String> appendHeaders() {
        return null;
    }

    protected String createEncryptionParams() {
        return null;
    }

    protected boolean isRequestJson () {
        return false;
    }

}
