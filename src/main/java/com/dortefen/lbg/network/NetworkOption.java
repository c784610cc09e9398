/*
 * Holds one request's URL, headers, params, JSON flag and an optional pre-built body string. Each
 * setter returns this so calls can be chained. NetworkRequestApi reads the protected fields
 * directly, including encryptionParams, which has no getter.
 */
package com.dortefen.lbg.network;

import java.util.Map;

public class NetworkOption {
    protected String url;

    protected Map<String, String> headers;

    protected Map<String, String> params;

    protected boolean isJson;

    /**
     * When this is non-empty and isJson is set, it is sent as the POST body in place of params.
     */
    protected String encryptionParams;

    public NetworkOption() {

    }

    public NetworkOption(String url) {
        this.url = url;
    }

    public NetworkOption url(String url) {
        this.url = url;
        return this;
    }

    public NetworkOption headers (Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public NetworkOption params (Map<String, String> params) {
        this.params = params;
        return this;
    }

    public NetworkOption json (boolean isJson) {
        this.isJson = isJson;
        return this;
    }

    public NetworkOption encryptionParams (String encryptionParams) {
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
