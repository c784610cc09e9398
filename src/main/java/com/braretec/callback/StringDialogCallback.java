package com.braretec.callback;

import android.app.Activity;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * DialogCallback that hands the reply body on as text, unparsed.
 */
public abstract class StringDialogCallback<T> extends DialogCallback<T> {

    public StringDialogCallback(Activity activity) {
        super(activity);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response) throws Exception {
        ResponseBody body = response.body();
        return (T) (body == null ? null : body.string());
    }
}
