/*
 * Sends a GET request through the shared NetworkUtil instance and relays each of its four
 * OkHttpCallback events to a caller-supplied HttpRequestInterface.
 */
package com.soldavik.live.utils;

import com.soldavik.video.thirdparty.common.thirdparty.network.NetworkUtil;
import com.soldavik.video.thirdparty.common.thirdparty.network.OkHttpCallback;

import java.util.Map;

public class DataRequestUtil {

    /**
     * Callback contract for requestData; onFailed receives the error text that the network layer
     * passes to onFail.
     */
    public interface HttpRequestInterface{

        void onSuccess(String data);

        void onFailed(String error);

        void onProgress(long currentLength, long totalLength, int percent);

        void onStart();
    }

    /**
     * Despite its name, the postNamePair map is handed to a GET call. A null listener is allowed:
     * every forwarded event checks for it, and the event is simply dropped.
     */
    public static void requestData(String url, Map<String,String> postNamePair, final HttpRequestInterface listener){
        NetworkUtil.getInstance().get(url, postNamePair, new OkHttpCallback() {
            @Override
            public void onSuccess(String data) {
                if(null != listener){
                    listener.onSuccess(data);

                }
            }

            @Override
            public void onFail(String error) {
                if(null != listener){
                    listener.onFailed(error);
                }
            }

            @Override
            public void onProgress(long currentLength, long totalLength, int percent) {
                if(null != listener){
                    listener.onProgress(currentLength,totalLength,percent);
                }
            }

            @Override
            public void onStart() {
                if(null != listener){
                    listener.onStart();
                }
            }
        });
    }
}
