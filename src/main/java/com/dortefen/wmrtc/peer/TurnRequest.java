/*
 * Fetches TURN relay settings over HTTP and turns them into ICE server entries for a peer
 * connection. send posts the stored JSON body, and the HTTP callback hands the response to
 * handleResponse. The outcome reaches the single TurnCallback as either onSuccess with an
 * IceParameters or onError. Transport and parse failures report code -1, while a nonzero server
 * code is passed through as the error code.
 */
package com.dortefen.wmrtc.peer;

import com.dortefen.wmrtc.util.HttpRequest;
import com.dortefen.wmrtc.util.WLogUtils;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.wrtc.PeerConnection;

public class TurnRequest {

    /**
     * TURN回调
     */
    public interface TurnCallback {
        void onSuccess(IceParameters iceParameters);

        /**
         * errorCode is -1 for local failures, or the server's own nonzero code.
         */
        void onError(int errorCode, String message);
    }

    private final String url;
    private final String content;
    private final TurnCallback callback;
    /**
     * Assigned on each send and kept as a field, so the latest request stays referenced after send
     * returns.
     */
    private HttpRequest httpRequest;

    public TurnRequest(String url, String content, TurnCallback callback) {
        this.url = url;
        this.content = content;
        this.callback = callback;
    }

    /**
     * 发送请求到TURN服务器
     */
    public void send() {
        WLogUtils.d("TurnRequest", "request turn: " + this.url + "---content:" + this.content);
        httpRequest = new HttpRequest("POST", url, content, new HttpRequest.HttpRequestCallback() {

            @Override
            public void onSuccess(String response) {
                handleResponse(response);
            }

            @Override
            public void onFailure(String error) {
                WLogUtils.e("TurnRequest", "Request Turn error: " + error);
                callback.onError(-1, "request turn error: " + error);
            }
        });
        httpRequest.setContentType("application/json");
        httpRequest.send();
    }

    /**
     * TURN返回的数据解析
     *
     * @param response 返回数据
     */
    private void handleResponse(String response) {
        WLogUtils.d("TurnRequest", "request turn response: " + response);
        try {
            JSONObject turnResponse = new JSONObject(response);
            int code = turnResponse.getInt("code");
            // A nonzero code is forwarded as the error code. If message is absent, getString
            // throws, so the catch reports -1 instead.
            if (code != 0) {
                callback.onError(code, "request turn response error: " + turnResponse.getString("message"));
                return;
            }

            LinkedList<PeerConnection.IceServer> turnServers = new LinkedList<>();

            // optString does not throw on a missing key, unlike getString, so absent credentials
            // do not fail the parse.
            String username = turnResponse.optString("username");
            WLogUtils.d("TurnRequest", "turn username: " + username);
            String password = turnResponse.optString("turnserver_secret");

            // getJSONArray throws if turnserver_url is missing or not an array, which ends in
            // onError(-1). An empty array gives an IceParameters with no servers.
            JSONArray turnUrls = turnResponse.getJSONArray("turnserver_url");
            for (int i = 0; i < turnUrls.length(); i++) {
                String turnUrl = turnUrls.getString(i);
                WLogUtils.d("TurnRequest", "TURN response turn url: " + turnUrl);
                // Every URL gets the same username and password.
                turnServers.add(new PeerConnection.IceServer(turnUrl, username, password));
            }
            //turn解析完成，返回RTC 的turn 参数信息
            IceParameters iceParameters = new IceParameters(turnServers);
            callback.onSuccess(iceParameters);
        } catch (Exception exception) {
            // Any exception raised inside the try lands here and is reported as onError(-1),
            // including one thrown from callback.onSuccess.
            callback.onError(-1, "TURN response  JSON parsing error: " + exception.toString());
        }
    }
}
