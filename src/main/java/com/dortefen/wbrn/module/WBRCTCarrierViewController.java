/*
 * Carries navigation results between React Native screens and native pages. The constructor
 * registers a listener for every activity result in the React context. A result flagged
 * is_start_for_result is passed up to the current activity's caller; otherwise its ResultData and
 * EmitEvent extras are emitted to JavaScript as a device event.
 * popViewControllerWithDeviceEventName writes those two extras and finishes the page, so the page
 * below receives the event. addDeviceEventName opens the next page for a result, and the remaining
 * methods toggle the hosting fragment's title bar.
 */
package com.dortefen.wbrn.module;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.quanebex.router.RoutePacket;
import com.utils.router.HyPageRouterUtils;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;
import com.dortefen.rn.common.vector.IWubaRNVector;
import com.dortefen.wbrn.RNActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class WBRCTCarrierViewController extends WubaReactContextBaseJavaModule {

    private static final int RESULT_DATA_CALL_BACK = 0x1001;

    private static final String KEY_RESULT_DATA = "ResultData";
    private static final String KEY_EMIT_EVENT = "EmitEvent";


    private String currentData;

    public WBRCTCarrierViewController(ReactApplicationContextWrapper reactContext) {
        super(reactContext);

        getReactApplicationContext().addActivityEventListener(new ActivityEventListener() {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                // The listener does not check the request code, so it reacts to any result that
                // carries data.
                if (data == null || activity == null) {
                    return;
                }

                boolean isStartForResult = data.getBooleanExtra("is_start_for_result", false);
                if (isStartForResult){
                    activity.setResult(Activity.RESULT_OK, data);
                    // Auto-finish defaults to true, so only an explicit false keeps this page open
                    // after the result is passed on.
                    boolean isAutoFinish = data.getBooleanExtra("IS_AUTO_FINISH", true);
                    if (isAutoFinish){
                        activity.finish();
                    }
                }else {
                    //当跳转到另一个activity回来时可以通过返回的data拿到上一个界面传递过来的参数
                    String result = data.getStringExtra(KEY_RESULT_DATA);
                    String event = data.getStringExtra(KEY_EMIT_EVENT);
                    // Both extras must be non-empty. For example, a page that calls pop with event
                    // "refresh" and data "{}" makes JavaScript receive a "refresh" event carrying
                    // "{}".
                    if (TextUtils.isEmpty(result) || TextUtils.isEmpty(event)){
                        return;
                    }
                    getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit(event, result);
                }
            }

            @Override
            public void onNewIntent(Intent intent) {

            }
        });
    }


    @ReactMethod
    public void changeRootViewPosition(int type) {
        Fragment fragment = getFragment();
        if (fragment != null && fragment instanceof IWubaRNVector) {
            IWubaRNVector wubav = (IWubaRNVector) fragment;
            // Type 0 floats the title over the content; any other value turns floating off.
            wubav.floatTitle(type == 0);
        }
    }

    @SuppressWarnings("unused")
    @ReactMethod
    public void changeNaviBar(int paramInt) {
        Fragment fragment = getFragment();
        if (fragment != null && fragment instanceof IWubaRNVector) {
            IWubaRNVector wubav = (IWubaRNVector) fragment;
            // Only 1 shows the bar and any other value hides it, always without animation.
            wubav.showTitleBarOrNot(paramInt == 1, false);
        }
    }

    @SuppressWarnings("unused")
    @ReactMethod
    public void setNaviHidden(boolean hidden, boolean animated, Callback callback) {
        // Floating is turned off first, and then the bar is shown or hidden with the requested
        // animation.
        changeRootViewPosition(1);
        Fragment fragment = getFragment();
        if (fragment != null && fragment instanceof IWubaRNVector) {
            IWubaRNVector wubav = (IWubaRNVector) fragment;
            wubav.showTitleBarOrNot(!hidden, animated);
            // The callback is answered with 0 only when the fragment supports the title bar calls;
            // otherwise it is never invoked.
            callback.invoke(0);
        }
    }

    @ReactMethod
    public void addDeviceEventName(String appEventName, String protocol) {

        RoutePacket routePacket = null;
        Uri uri = Uri.parse(protocol);
        // URLs with this scheme open through the page router with request code 0x1001; anything
        // else is treated as JSON.
        if("hysjt".equals(uri.getScheme())){

            routePacket = new RoutePacket(protocol);
            routePacket.setRequestCode(RESULT_DATA_CALL_BACK);
            HyPageRouterUtils.openPageByUrl(getActivity(), protocol, null, RESULT_DATA_CALL_BACK);

        }else {
            try {
                JSONObject detailUrl = new JSONObject(protocol);
                if (detailUrl.has("content") && getActivity() != null) {
                    JSONObject content = detailUrl.getJSONObject("content");
                    // The opened page closes on return unless content.params.isAutoFinish is
                    // false.
                    boolean isAutoFinish = true;
                    if (content.has("params")){
                        JSONObject params = content.getJSONObject("params");
                        if (params.has("isAutoFinish")){
                            isAutoFinish = params.getBoolean("isAutoFinish");
                        }
                    }

                    // Starts RNActivity for a result with the content JSON as text. A protocol
                    // that is neither a router URL nor JSON with content opens nothing, and parse
                    // errors are ignored.
                    getReactApplicationContext().startActivityForResult(RNActivity.createIntent(getActivity(), content.toString(), true, isAutoFinish), RESULT_DATA_CALL_BACK, null);
                }
            } catch (JSONException e) {
            }
        }
    }

    @ReactMethod
    public void popViewControllerWithDeviceEventName(final String eventName, final String resultData) {

        final Activity mActivity = getActivity();
        // Without an activity the call returns and no event reaches the page below.
        if (mActivity == null) {
            return;
        }

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // setResult must come before finish so that the caller's onActivityResult receives
                // the extras.
                mActivity.setResult(Activity.RESULT_OK, buildResultData(resultData, eventName));
                mActivity.finish();
            }
        });
    }


    /**
     * The keys match the ones the result listener in the constructor reads.
     */
    private Intent buildResultData(String resultData, String eventName) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(KEY_RESULT_DATA, resultData);
        resultIntent.putExtra(KEY_EMIT_EVENT, eventName);
        return resultIntent;
    }
}
