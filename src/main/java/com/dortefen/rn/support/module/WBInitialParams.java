/*
 * Serves React Native startup parameters to JavaScript, either through a callback or as a blocking
 * synchronous return. A bit mask picks the sections: the common HTTP headers, serialized to a JSON
 * string, and the jump protocol string. The jump protocol is looked up first from the hosting
 * fragment's delegate or fragment, then from the shared cache keyed by fragment id. It is kept in
 * a field, so later calls reuse it. Failures are logged, and some are reported to BeiDou, so the
 * caller can still get a partly filled map.
 */
package com.dortefen.rn.support.module;

import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.dortefen.rn.WubaRNCache;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;
import com.dortefen.rn.beidou.BeiDouCollectRequest;
import com.dortefen.rn.beidou.BeiDouUtils;
import com.dortefen.rn.common.RNCommonFragment;
import com.dortefen.rn.common.RNCommonFragmentDelegate;
import com.dortefen.rn.common.bean.BeiDouBean;
import com.dortefen.rn.common.log.WubaRNLogger;
import com.dortefen.rn.common.vector.IWubaDataVector;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取初始化参数
 */
public class WBInitialParams extends WubaReactContextBaseJavaModule {

    /**
     * 所有初始化数据
     */
    private static final int WB_ALL_INITIAL_DATA = 1024;

    /**
     * httpHead
     */
    private static final int WB_HTTP_HEAD = 2;

    /**
     * 跳转协议
     */
    private static final int WB_JUMPER = 4;

    /**
     * 保存跳转协议
     */
    private String mJumpProtocol;

    public WBInitialParams(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void obtainInitialParams(int mask, Callback callback) {
        // When callback is null nothing is computed and JavaScript gets no reply.
        if (null != callback) {
            WritableMap result = new WritableNativeMap();
            try {
                // isMask needs every bit of the target, so mask 1024 or 1026 takes this branch and
                // fills both sections, while mask 6 passes both checks below (6 & 2 == 2, 6 & 4 ==
                // 4) with the same effect.
                if (isMask(mask, WB_ALL_INITIAL_DATA)) {
                    // 获取所有数据源的内容
                    putHttpHeaderDataToMap(result);
                    putJumpProtocalDataToMap(result);
                } else {
                    if (isMask(mask, WB_HTTP_HEAD)) {
                        putHttpHeaderDataToMap(result);
                    }
                    if (isMask(mask, WB_JUMPER)) {
                        putJumpProtocalDataToMap(result);
                    }
                }
            } catch (Exception e) {
                // Errors that escape the helpers land here, such as one from the fragment lookup
                // in putJumpProtocalDataToMap; any keys already put stay in the result.
                WubaRNManager.getInstance().writeLog(WBInitialParams.class, "obtainInitialParams error", e);
                // 这个异常只是写日志，不需要上报
                WubaRNLogger.d("obtainInitialParams error", e);
            }
            // Invoked even after an exception, so JS gets a map, possibly empty, once per call.
            callback.invoke(result);
        }
    }

    /**
     * 同步获取初始化参数
     *
     * @param mask
     * @return
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap syncObtainInitialParams(int mask) {
        // Runs on the JavaScript thread and returns the map directly; selection and error handling
        // match obtainInitialParams, and mask 0 returns an empty map.
        WritableMap result = new WritableNativeMap();
        try {
            if (isMask(mask, WB_ALL_INITIAL_DATA)) {
                // 获取所有数据源的内容
                putHttpHeaderDataToMap(result);
                putJumpProtocalDataToMap(result);
            } else {
                if (isMask(mask, WB_HTTP_HEAD)) {
                    putHttpHeaderDataToMap(result);
                }
                if (isMask(mask, WB_JUMPER)) {
                    putJumpProtocalDataToMap(result);
                }
            }
        } catch (Exception e) {
            WubaRNManager.getInstance().writeLog(WBInitialParams.class, "obtainInitialParams error", e);
            WubaRNLogger.d("obtainInitialParams error", e);
        }
        return result;
    }

    private void putHttpHeaderDataToMap(WritableMap result) {
        try {
            Map<String, String> commonHeaders = WubaRNManager.getInstance().getCommonHeaders("http://m.portal.example");
            commonHeaders.remove("Accept-Encoding");
            // Gson turns the header map into one JSON object string, such as {"k":"v"}, stored
            // under WB_HTTP_HEAD.
            Gson gson = new Gson();
            String headerStr = gson.toJson(commonHeaders);
            result.putString("WB_HTTP_HEAD", headerStr);
            WubaRNManager.getInstance().writeLog(WBInitialParams.class, "putHttpHeaderDataToMap", headerStr);
            WubaRNLogger.d("header is " + result.getString("WB_HTTP_HEAD"));
        } catch (Exception e) {
            // Exceptions are contained here, so a header failure never stops the jump protocol
            // section; the result just lacks WB_HTTP_HEAD.
            WubaRNLogger.e(e);
            WubaRNManager.getInstance().writeLog(WBInitialParams.class, "putHttpHeaderDataToMap error", e);
            // 单独上报到北斗
            BeiDouCollectRequest.BeiDouException exception = new BeiDouCollectRequest.BeiDouException("WBInitialParams-putHttpHeaderDataToMapError异常", e);
            BeiDouBean beiDouBean = new BeiDouBean("RNSDK初始化");
            BeiDouUtils.reportToBeiDou(beiDouBean, exception);
        }
    }

    /**
     * 从fragment或缓存中获取跳转协议，并写入map
     */
    private void putJumpProtocalDataToMap(WritableMap result) {
        // The host lookup runs only while the field is empty; once it is set, every later call on
        // this module instance reuses the value.
        if (TextUtils.isEmpty(mJumpProtocol)) {
            // 获取协议的关键
            RNCommonFragmentDelegate fragmentDelegate = getFragmentDelegate();
            if (fragmentDelegate != null) {
                // In the delegate path the protocol content is stored as returned, without the
                // content wrapper applied in the other branch.
                RNCommonFragment fragment = fragmentDelegate.getRealFragment();
                if (fragment != null) {
                    mJumpProtocol = fragment.getProtocolContent();
                    WubaRNManager.getInstance().writeLog(WBInitialParams.class,
                            "putJumpProtocalDataToMap getRealFragment", mJumpProtocol);
                }
            } else {
                Fragment mFragment = getFragment();
                if (mFragment instanceof IWubaDataVector) {
                    mJumpProtocol = ((IWubaDataVector) mFragment).getProtocol();
                    try {
                        // Wraps the protocol as {"content": <protocol>}; if the protocol is not a
                        // JSON object, parsing fails, the raw string stays in the field and the
                        // error goes to BeiDou.
                        JSONObject o = new JSONObject(mJumpProtocol);
                        JSONObject json = new JSONObject();
                        json.put("content", o);
                        mJumpProtocol = json.toString();
                        WubaRNManager.getInstance().writeLog(WBInitialParams.class,
                                "putJumpProtocalDataToMap getFragment", mJumpProtocol);
                    } catch (JSONException e) {
                        WubaRNManager.getInstance().writeLog(WBInitialParams.class,
                                "putJumpProtocalDataToMap getFragment err", e);
                        // 单独上报到北斗
                        BeiDouCollectRequest.BeiDouException exception = new BeiDouCollectRequest.BeiDouException("WBInitialParams-getFragmentProtoError"
                                , "protocol= " + mJumpProtocol + "stack= " + Log.getStackTraceString(e));
                        BeiDouBean beiDouBean = new BeiDouBean("RNSDK初始化");
                        BeiDouUtils.reportToBeiDou(beiDouBean, exception);
                    }
                }
            }
        }

        // 如果还是为空，那么尝试从缓存中获取
        tryGetJumpProtocolFromCache();

        // If every source left the field empty, WB_JUMPER is simply absent from the result.
        if (!TextUtils.isEmpty(mJumpProtocol)) {
            WubaRNLogger.d("protocol is " + mJumpProtocol);
            String protocol = handleNestedJson(mJumpProtocol);
            result.putString("WB_JUMPER", protocol);
            WubaRNManager.getInstance().writeLog(WBInitialParams.class,
                    "putJumpProtocalDataToMap getFragment putWB_JUMPER", protocol);
        }
    }

    /**
     * 处理嵌套的json字符串
     *
     * @param protocol
     */
    private String handleNestedJson(String protocol) {
        try {
            // Removes every backslash, so an escaped string like {\"a\":1} becomes {"a":1}; the
            // stripped form is kept only if it parses as a JSON object, otherwise the input is
            // returned unchanged.
            String tempPro = protocol.replace("\\", "");
            new JSONObject(tempPro);
            return tempPro;
        } catch (Exception e) {
        }
        return protocol;
    }

    /**
     * 尝试从缓存中获取通过native中转过来的jump协议
     */
    private void tryGetJumpProtocolFromCache() {
        // Skipped whenever the fragment lookup already produced a value.
        if (TextUtils.isEmpty(mJumpProtocol)) {
            WubaRNCache cache = WubaRNCache.getInstance();
            // The cache is keyed by this module's fragment id and holds a protocol passed over
            // from native code.
            mJumpProtocol = cache.getJumpProtocol(getFragmentId());
            if (!TextUtils.isEmpty(mJumpProtocol)) {
                WubaRNManager.getInstance().writeLog(WBInitialParams.class,
                        "tryGetJumpProtocolFromCache jumpProtocol", mJumpProtocol);
                try {
                    JSONObject object = new JSONObject(mJumpProtocol);
                    // A cached value that already has a content key is taken as wrapped and kept
                    // as is.
                    if (object.has("content")) {
                        WubaRNManager.getInstance().writeLog(WBInitialParams.class,
                                "tryGetJumpProtocolFromCache is json format, return");
                        return;
                    }
                } catch (Exception e) {
                    // json解析失败，不处理
                }
                // 尚未包含content字段，尝试解析成json之后，再put到content中
                try {
                    // A JSON object without content is wrapped as in the fragment branch; a
                    // non-JSON value fails both parses and stays as the raw cached string.
                    JSONObject o = new JSONObject(mJumpProtocol);
                    JSONObject json = new JSONObject();
                    json.put("content", o);
                    mJumpProtocol = json.toString();
                    WubaRNManager.getInstance().writeLog(WBInitialParams.class,
                            "tryGetJumpProtocolFromCache format to json");
                } catch (JSONException e) {
                    // json解析失败，不处理
                }
            }
        }
    }

    /**
     * 判断mask中是否包含target的所有位
     *
     * @param mask
     * @param target
     * @return
     */
    private boolean isMask(final int mask, final int target) {
        // Example: mask 6 with target 4 gives 6 & 4 = 4, true; mask 1024 with target 2 gives 0,
        // false.
        return (mask & target) == target;
    }
}
