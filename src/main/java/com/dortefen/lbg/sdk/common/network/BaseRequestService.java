/*
 * Holds the hooks a subclass fills in to describe one request. createUrl and parseJson are
 * required; headers, params and the encrypted body default to null, and JSON mode defaults to off,
 * which means form encoding for POST.
 */
package com.dortefen.lbg.sdk.common.network;

import java.util.HashMap;
import java.util.Map;

abstract class BaseRequestService<T> {

    protected abstract String createUrl();

    protected abstract T parseJson(String str);

    public Map<String, String> createHeaders() {
        return null;
    }

    public Map<String, String> createParams() {
        return null;
    }

    protected String createEncryptionParams() {
        return null;
    }

    protected boolean isRequestJson() {
        return false;
    }

    /**
     * Merges both maps into a new HashMap, treating null as empty; on a duplicate key the target
     * wins, e.g. source {a=1} and target {a=2} give {a=2}.
     */
    protected Map<String, String> connectMap(Map<String, String> source, Map<String, String> target) {
        Map<String, String> result = new HashMap<>();
        if (source != null) {
            result.putAll(source);
        }
        if (target != null) {
            result.putAll(target);
        }
        return result;
    }
}
