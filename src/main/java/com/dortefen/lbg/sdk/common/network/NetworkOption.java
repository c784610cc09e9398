/*
 * Carries one request's settings through fluent setters that return this, so a service can
 * describe a request in a single chain. NetworkRequestApi, in the same package, reads the
 * protected fields directly, which is how the timeouts and encryptionParams are used without
 * getters. The header and param maps are stored by reference as passed.
 */
package com.dortefen.lbg.sdk.common.network;

import java.util.Map;

public class NetworkOption {

    protected String url;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected boolean isJson;
    /**
     * -1 equals NetworkRequestApi's static defaults and keeps the shared client; any other value
     * is taken as seconds, e.g. 10 makes a derived client with a 10-second connect timeout.
     */
    protected int connectTimeout = -1;
    protected int readTimeout = -1;
    /**
     * In JSON POST mode a non-empty value is sent verbatim as the body, and params are then not
     * sent.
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

    public NetworkOption connectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public NetworkOption readTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public NetworkOption encryptionParams(String encryptionParams) {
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
