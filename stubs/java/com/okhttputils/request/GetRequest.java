/*
 * Stand-in for the okhttputils HTTP helper library, which no registry serves: written from the app's
 * calls, the real work is done by okhttp3.
 */
package com.okhttputils.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** A GET request: the parameters go into the query string. */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new Request.Builder().url(builder.build()).headers(buildHeaders()).tag(tag).get().build();
    }
}
