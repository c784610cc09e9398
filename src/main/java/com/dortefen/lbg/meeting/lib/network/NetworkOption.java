/*
 * Holds the settings for a single request: url, headers, params, an optional prebuilt body and a
 * JSON flag. Setters return this so they can be chained. The fields are protected and
 * NetworkRequestApi in the same package reads them directly, including encryptionParams, which has
 * no getter.
 */
package com.dortefen.lbg.meeting.lib.network;

import java.util.Map;

public class NetworkOption {

    protected String url;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected String encryptionParams;
    /**
     * Read only when building a POST; GET requests ignore it.
     */
    protected boolean isJson;

    public NetworkOption() {
    }

    public NetworkOption(String url) {
        this.url = url;
    }

    public NetworkOption url(String url) {
        this.url = url;
        return this;
    }

    public NetworkOption headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public NetworkOption params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public NetworkOption json(boolean isJson) {
        this.isJson = isJson;
        return this;
    }

    /**
     * 请使用json参数形式，配置为加密的参数和body
     * 同时配置，优先使用这里的
     */
    public NetworkOption encryptionParams(String encryptionParams) {
        // Used only on a JSON POST: when non-empty it becomes the body verbatim and params are not
        // serialized; form posts and GETs ignore it.
        this.encryptionParams = encryptionParams;
        return this;
    }

    public boolean isJson() {
        return isJson;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }


}
