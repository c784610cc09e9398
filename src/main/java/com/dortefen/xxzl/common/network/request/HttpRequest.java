/*
 * Describes one HTTP call for NetworkRequest: subclasses give the URL, a JSON object sent as
 * headers, and a body writer; defaults are form-encoded POST.
 */
package com.dortefen.xxzl.common.network.request;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONObject;

public abstract class HttpRequest {
    public abstract String getUrl();

    public abstract JSONObject getParams();

    public abstract void writeBody(HttpURLConnection connection) throws IOException;

    public String getContentType() {
        return "application/x-www-form-urlencoded";
    }

    public String getMethod() {
        return "POST";
    }
}
