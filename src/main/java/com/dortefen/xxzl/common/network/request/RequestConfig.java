/*
 * Builds a multipart request whose method, URL, header object and body parts come from the
 * constructor. The boundary chosen at construction appears both in the Content-Type header and in
 * the body, so the server can split the parts.
 */
package com.dortefen.xxzl.common.network.request;

import com.dortefen.xxzl.common.network.network.JsonParams;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import org.json.JSONObject;

public class RequestConfig extends HttpRequest {

    private String url;
    private String method;
    private JsonParams multipartData;
    private JSONObject params;
    /**
     * Hex of the construction time in milliseconds, fixed for this object's life so header and
     * body always agree.
     */
    private String boundary = Long.toHexString(System.currentTimeMillis());

    public RequestConfig(String url, String method, JsonParams multipartData, JSONObject params) {
        this.url = url;
        this.method = method;
        this.multipartData = multipartData;
        this.params = params;
    }

    @Override
    public String getContentType() {
        return "multipart/form-data;boundary=" + this.boundary;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public void writeBody(HttpURLConnection connection) throws IOException {
        // The stream is flushed but not closed here.
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(connection.getOutputStream());
        writeMultipart(bufferedOutputStream);
        bufferedOutputStream.flush();
    }

    private void writeMultipart(OutputStream output) throws IOException {
        // With no multipart data the body is empty; otherwise the data gets the same boundary
        // before writing itself.
        if (this.multipartData != null) {
            this.multipartData.setBoundary(this.boundary);
            this.multipartData.writeTo(output);
        }
    }

    @Override
    public JSONObject getParams() {
        return this.params;
    }

    @Override
    public String getMethod() {
        return this.method;
    }
}
