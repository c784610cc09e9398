/*
 * Builds the request pieces that the sync and async services share. Params and headers are the
 * common values from RequesParamsUtil merged with a subclass's additions, while the URL and JSON
 * parsing are left to subclasses.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.network;

import java.util.HashMap;
import java.util.Map;

abstract class BaseRequestService<T> {

    protected Map<String,String> createParams() {
        return connectMap(RequesParamsUtil.getBaseParams(), appendParams());
    }

    protected Map<String, String> createHeaders() {
        return connectMap(RequesParamsUtil.getBaseHeaders(), appendHeaders());
    }

    /**
     * Copies into a new map with the base entries first, so an appended key with the same name
     * overrides the common value. Either map may be null.
     */
    private Map<String, String> connectMap(Map<String, String> baseParams, Map<String, String> appendParams) {
        Map<String, String> merge = new HashMap<>();
        if (baseParams != null) {
            merge.putAll(baseParams);
        }

        if (appendParams != null) {
            merge.putAll(appendParams);
        }

        return merge;
    }

    protected Map<String, String> appendHeaders() {
        return null;
    }

    protected Map<String,String> appendParams() {
        return null;
    }

    protected abstract String crateUrl();

    protected abstract T parseJson(String json);
}
