package com.telnetor.sdk.net.registry;

import com.telnetor.sdk.net.callback.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 按页面标记登记请求回调; 页面关闭时remove(标记), 之后到达的结果不再回调给页面.
 */
public class ActivityRegistry {

    private static final ActivityRegistry INSTANCE = new ActivityRegistry();

    private final HashMap<String, List<TaggedCallback>> callbacks = new HashMap<>();

    public static ActivityRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * 返回登记在tag下的回调, 它把结果转给callback, 直到remove(tag)
     */
    public synchronized RequestCallback register(String tag, RequestCallback callback) {
        TaggedCallback tagged = new TaggedCallback(callback);
        List<TaggedCallback> list = callbacks.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            callbacks.put(tag, list);
        }
        list.add(tagged);
        return tagged;
    }

    public synchronized void remove(String tag) {
        List<TaggedCallback> list = callbacks.remove(tag);
        if (list != null) {
            for (TaggedCallback tagged : list) {
                tagged.target = null;
            }
        }
    }

    private static class TaggedCallback implements RequestCallback {
        private volatile RequestCallback target;

        TaggedCallback(RequestCallback target) {
            this.target = target;
        }

        @Override
        public void onResponse(String requestId, Object response, HashMap info) {
            RequestCallback t = target;
            if (t != null) {
                t.onResponse(requestId, response, info);
            }
        }

        @Override
        public void onFailure(String requestId, String errorCode, String errorMessage, HashMap info) {
            RequestCallback t = target;
            if (t != null) {
                t.onFailure(requestId, errorCode, errorMessage, info);
            }
        }
    }
}
