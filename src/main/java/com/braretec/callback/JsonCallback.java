package com.braretec.callback;

import com.google.gson.Gson;
import com.okhttputils.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Request callback whose reply is JSON turned into the type argument of the subclass, e.g.
 * {@code new JsonCallback<HomeMyShopResponse>() {...}}; with String the body is handed on as it is.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final Gson GSON = new Gson();

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(Response response) throws Exception {
        ResponseBody body = response.body();
        String json = body == null ? null : body.string();
        Type type = resultType();
        if (type == String.class) {
            return (T) json;
        }
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    /** The type argument given to JsonCallback (or a subclass of it) by the callback's own class. */
    private Type resultType() {
        Class<?> cls = getClass();
        while (cls != null && cls != JsonCallback.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (!(arg instanceof java.lang.reflect.TypeVariable)) {
                    return arg;
                }
            }
            cls = cls.getSuperclass();
        }
        return Object.class;
    }
}
