/*
 * Bridge plugin that sends an HTTP request described by JSON args from a new thread and reports
 * {code, data} to the page callback. It merges stored cookies into the Cookie header, and adds a
 * header carrying the value from getSauronBBID plus an xxzl-npt flag header. A POST gets a JSON
 * body stamped with the current time. When http_npt is non-empty, the POST body is packed by a
 * NetworkReinforce built from the npt value and the body's userId. FetchCallback then unpacks the
 * response with that same instance before delivering it.
 */
package com.dortefen.xxzl.common.kolkie.plugin;

import android.text.TextUtils;

import com.dortefen.xxzl.common.Kolkie;
import com.dortefen.xxzl.common.kolkie.CallBackFunction;
import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.kolkie.PageInterface;
import com.dortefen.xxzl.common.network.request.ResponseCallback;
import com.dortefen.xxzl.common.network.request.RequestConfig;
import com.dortefen.xxzl.common.network.network.NetworkRequest;
import com.dortefen.xxzl.common.network.network.NetworkResponse;
import com.dortefen.xxzl.common.network.network.JsonParams;
import com.dortefen.xxzl.common.network.network.NetworkParser;
import com.dortefen.xxzl.common.utils.NetworkReinforce;
import com.dortefen.xxzl.common.utils.NetworkReinforceUtil;
import com.dortefen.xxzl.sauron.Sauron;
import com.dortefen.xxzl.sauron.ServiceDisabledException;
import com.dortefen.xxzl.security.XzNSPackResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ajax网络请求插件
 */
public class JsFetch extends BasePlugin {
    private static final String TAG = "JsFetch";
    /**
     * Name of the header that carries the value from getSauronBBID.
     */
    private static final String HEADERSIGN = "xxzlbbid";
    private static final String APPKEY = "YOUR_SAURON_APP_KEY";

    public JsFetch(Engine engine, PageInterface gapInterface) {
        super(engine, gapInterface);
        if (engine.getActivity() == null) {
        }
    }

    @Override
    public String handleCommand(final String action, final JSONObject args, final CallBackFunction function) {
        // A missing or empty http_url reports code 404 with empty data straight away, without
        // starting a thread.
        String absolutePath = args.optString("http_url", "");
        if (TextUtils.isEmpty(absolutePath)) {
            callBack(function, 404, "");
            return "";
        }
        // The setup below runs on this new thread rather than on the UI thread that BasePlugin
        // dispatched to.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String requestType = args.optString("http_method", "get");
                // http_retry defaults to 1 and is copied to the request's retryCount.
                int retry = args.optInt("http_retry", 1);//默认重试一次
                JSONObject header = args.optJSONObject("http_header");
                if (header == null) {
                    header = new JSONObject();
                }
                Map<String, String> requestHeader = new HashMap<>();
                // When a cookie map exists, each stored key=value pair is appended to the
                // page-supplied Cookie, separated by ';'. For example, the page's "a=1" plus a
                // stored {b:2} gives "a=1;b=2". With no page cookie, the first pair gets no
                // leading ';'.
                if (Kolkie.cookieMap != null) {
                    String orCookie = header.optString("Cookie", "");
                    StringBuffer sb = new StringBuffer(orCookie);
                    if (!sb.equals("")) {
                        Iterator iterator = Kolkie.cookieMap.keySet().iterator();
                        while (iterator.hasNext()) {
                            String cookie_key = (String) iterator.next();
                            String cookie_value = (String) Kolkie.cookieMap.get(cookie_key);
                            sb.append((sb.length() > 0 ? ";" : "") + cookie_key + "=" + cookie_value);
                        }
                    }
                    header.remove("Cookie");
                    try {
                        header.put("Cookie", sb);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // When the fingerprint service is disabled, the header gets an empty value
                    // instead of an error.
                    header.put(HEADERSIGN, getSauronBBID());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Any non-empty http_npt turns on packing and sets xxzl-npt to 1; an absent or
                // empty value sets it to 0.
                String npt = args.optString("http_npt", "");//是否进行数据整合
                Boolean is_npt = false;
                try {
                    if (npt.equals("")) {//表示npt不存在
                        is_npt = false;
                        header.put("xxzl-npt", 0);
                    } else {
                        is_npt = true;
                        header.put("xxzl-npt", 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                NetworkReinforce networkReinforce = null;
                JsonParams params = null;
                // Only a POST gets a body. For other methods, params and networkReinforce stay
                // null, so nothing is packed or unpacked, even when xxzl-npt is 1.
                if (requestType.equalsIgnoreCase("post")) {
                    String postBodyStr;
                    JSONObject json = args.optJSONObject("http_post");
                    // A missing http_post becomes "{}", so the body always holds at least the
                    // timestamp field.
                    postBodyStr = json != null ? json.toString() : "{}";
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(postBodyStr);
                        jsonObject.put("timestamp", System.currentTimeMillis());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!is_npt) {
                        params = new JsonParams(jsonObject);
                    } else {//表示需要进行数据整合
                        JSONObject packData = new JSONObject();
                        String sign="";
                        String postBodyStr1 = postBodyStr;
                        try {
                            JSONObject jsonObject1 = new JSONObject(postBodyStr1);
                            // The body's userId, or an empty string if there is none, becomes the
                            // second argument to NetworkReinforce, after the npt value.
                            sign = jsonObject1.optString("userId", "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        networkReinforce = new NetworkReinforce(npt, sign);
                        // A packing failure ends the request before it is sent. A non-zero errCode
                        // is passed through as the code, and a null result becomes -3.
                        XzNSPackResult xzNSPackResult = networkReinforce.packData(null, jsonObject);
                        if (xzNSPackResult != null) {
                            if (xzNSPackResult.errCode != 0) {
                                callBack(function, xzNSPackResult.errCode, "数据整合异常，请稍后重试");
                                return;
                            } else {
                                packData = NetworkReinforceUtil.jPackDataToNetData(xzNSPackResult.data);
                            }
                        } else {
                            callBack(function, -3, "数据整合异常，请稍后重试");
                            return;
                        }
                        params = new JsonParams(packData);
                    }
                }
                // params is null unless this is a POST. FetchCallback keeps the same
                // NetworkReinforce, so the response is unpacked by the instance that packed the
                // request.
                NetworkRequest request = new NetworkRequest(new RequestConfig(absolutePath, requestType, params, header), new NetworkParser());
                request.retryCount = retry;
                request.callback = new FetchCallback(is_npt, function, networkReinforce);
                request.connect();
            }
        }).start();
        return "";
    }

    /**
     * Wraps the status and data as {"code":status,"data":data}; nothing happens when there is no
     * callback.
     */
    private static void callBack(CallBackFunction function, int status, String data) {
        if (function != null) {
            JSONObject callbackJson = new JSONObject();
            try {
                callbackJson.put("code", status);
                callbackJson.put("data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            function.onCallBack(callbackJson.toString());
        }
    }

    /**
     * Turns the network layer's result into the page reply. A non-null response object passes its
     * mErrorCode and errorMessage to the page. Otherwise data is the body, which is unpacked first
     * when the request was reinforced.
     */
    private static class FetchCallback extends ResponseCallback {
        CallBackFunction function;
        NetworkReinforce networkReinforce;

        private final boolean reinforced;

        public FetchCallback(boolean reinforced, CallBackFunction function, NetworkReinforce networkReinforce) {
            super(reinforced);
            this.reinforced = reinforced;
            this.function = function;
            this.networkReinforce = networkReinforce;
        }

        @Override
        public void deliver(NetworkRequest request, NetworkResponse response, Object data) {
            if (response != null) {
                callBack(function, response.mErrorCode, response.errorMessage);
            } else {
                String nativeResult = "";
                // Unpacks only when the request was packed. A null unpack result or any thrown
                // error reports -3, a non-zero errCode is passed through, and on success the
                // unpacked string becomes data.
                if (reinforced && data != null && networkReinforce != null) {//表示需要数据解析和数据网络整合需要整合
                    try {
                        XzNSPackResult xzNSPackResult = networkReinforce.unpackData(data.toString());
                        if (xzNSPackResult != null) {
                            if (xzNSPackResult.errCode == 0) {
                                nativeResult = xzNSPackResult.data;
                            } else {
                                callBack(function, xzNSPackResult.errCode, "服务端数据解析异常，请稍后重试。");
                                return;
                            }
                        } else {
                            callBack(function, -3, "服务端数据解析异常，请稍后重试。");
                            return;
                        }

                    } catch (Throwable ie) {
                        ie.printStackTrace();
                        callBack(function, -3, "服务端数据解析异常，请稍后重试。");
                        return;
                    }
                } else {//不需要数据整合
                    // A plain response uses data.toString(); null data still replies with code 200
                    // and an empty string.
                    if (data != null) {
                        nativeResult = data.toString();
                    }
                }
                callBack(function, 200, nativeResult);
            }
        }
    }

    /**
     * Each lookup sends a fresh request id: a random UUID with its dashes removed, giving 32 hex
     * characters. A disabled service returns an empty id.
     */
    public String getSauronBBID() {
        String requestId = UUID.randomUUID().toString().replace("-", "");
        try {
            return Sauron.getInstance().getFingerPrintSrv(APPKEY).getBBid(requestId);
        } catch (ServiceDisabledException e) {
            return "";
        }
    }

    @Override
    public String getName() {
        return "NetWork";
    }

}
