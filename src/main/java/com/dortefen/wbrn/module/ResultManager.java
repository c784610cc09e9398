/*
 * Lets JavaScript open ResultActivity and receive the string it returns. getResult stores the
 * callback and starts the activity from the current React Native fragment with request code 273.
 * onActivityResult hands the "result" extra to that callback once and then clears it.
 */
package com.dortefen.wbrn.module;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;
import com.dortefen.rn.common.IRNInitialInterface;
import com.dortefen.wbrn.ResultActivity;
import com.dortefen.wbrn.custom.CustomActivity;

public class ResultManager extends WubaReactContextBaseJavaModule {

    private static final int REQUESTCODE = 273;
    /**
     * Only one pending callback is kept; a second getResult replaces the first before its answer
     * arrives.
     */
    private Callback callback;


    public ResultManager(final ReactApplicationContextWrapper reactContext) {
        super(reactContext);
    }


    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);

        // With no pending callback, results are ignored, so any delivery after the first answer
        // does nothing.
        if (callback == null) {
            return;
        }
        // Cancelled results and results for other requests keep the callback pending.
        if (requestCode == REQUESTCODE && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            callback.invoke(result);
            callback = null;
        }
    }

    @ReactMethod
    public void getResult(Callback callback) {
        this.callback = callback;
        Activity activity = getActivity();
        // CustomActivity is checked first, so an activity of both types takes this branch and
        // needs a non-null fragment to start anything.
        if (null != activity && activity instanceof CustomActivity) {
            CustomActivity customActivity = (CustomActivity) activity;
            if (customActivity.getCurrentRNFragment() != null) {
                // If CustomActivity has no fragment, nothing starts.
                customActivity.getCurrentRNFragment().startActivityForResult(new Intent(getActivity(), ResultActivity.class), REQUESTCODE);
            }
        }
        else if (null != activity && activity instanceof IRNInitialInterface){
            IRNInitialInterface wubaRN = (IRNInitialInterface) activity;
            wubaRN.getCurrentRNFragment().startActivityForResult(new Intent(getActivity(), ResultActivity.class), REQUESTCODE);
        }
    }

}
