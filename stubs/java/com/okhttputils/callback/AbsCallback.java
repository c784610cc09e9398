/*
 * Stand-in for the okhttputils HTTP helper library, which no registry serves: written from the app's
 * calls, the real work is done by okhttp3.
 */
package com.okhttputils.callback;

import com.okhttputils.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What a request hands its reply to. parseNetworkResponse runs on okhttp's thread, the other methods
 * on the main thread.
 */
public abstract class AbsCallback<T> {

    /** Called on the caller's thread just before the request is sent. */
    public void onBefore(BaseRequest request) {
    }

    /** Turns the reply into the value handed to onResponse. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onResponse(boolean isFromCache, T t, Request request, Response response);

    /** The request failed, the server answered with an error status, or the reply could not be parsed. */
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
    }

    /** Called on the main thread after onResponse or onError; e is null after onResponse. */
    public void onAfter(boolean isFromCache, T t, Call call, Response response, Exception e) {
    }
}
