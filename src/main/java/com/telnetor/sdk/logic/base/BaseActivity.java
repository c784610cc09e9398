/*
 * Base screen for the SDK's activities. On creation it sets a white status bar, registers itself
 * with ResultManager as the result listener, stores the application context and writes an
 * assembled key string into KeyConfig. It stamps wall-clock times in onPause, onStop, onRestart
 * and onResume so that subclasses can compare the gaps between lifecycle steps, and it logs each
 * step. On destroy it dismisses any dialog it still holds. Clicks are forwarded to WmdaAgent, and
 * the checked-change and result callbacks are empty hooks for subclasses.
 */
package com.telnetor.sdk.logic.base;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.telnetor.sdk.R;
import com.telnetor.sdk.api.ResultManager;
import com.telnetor.sdk.base.api.Pay58ResultCallback;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.core.config.KeyConfig;
import com.telnetor.sdk.utils.AppContext;
import com.telnetor.sdk.utils.Base64Util;
import com.telnetor.sdk.utils.DebugLog;
import com.telnetor.sdk.utils.MoneyCalculator;
import com.telnetor.sdk.utils.StatusBarUtils;
import com.telnetor.sdk.utils.StringTransformUtils;
import com.telnetor.sdk.widget.dialog.LoadingDialog;
import com.telnetor.sdk.widget.dialog.SimpleDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 功能描述: Activity基类
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, Pay58ResultCallback {

    protected boolean hasPendingResult = false;

    private SimpleDialog firstDialog = null;
    private SimpleDialog secondDialog = null;
    private SimpleDialog thirdDialog = null;
    private LoadingDialog loadingDialog = null;

    /**
     * Millisecond timestamps from System.currentTimeMillis, each set by its matching lifecycle
     * callback. Each stays 0 until that callback first runs, and each keeps its last value across
     * later cycles. ContractActivity compares them to tell a brief pause from a trip into another
     * app.
     */
    protected long pauseTime;
    protected long restartTime;
    protected long stopTime;
    protected long resumeTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, false, true, R.color.white);
        // ContractController.init later calls the same setter with itself, after this call has run
        // inside ContractActivity.onCreate.
        ResultManager.getIstance().setWXResultListener(this);
        // The application context is stored instead of this activity, so the stored reference can
        // outlive the screen.
        AppContext.setAppContext(getApplicationContext());
        // Runs on every onCreate, so KeyConfig.key is rebuilt each time any subclass screen is
        // created.
        buildPayUrl();
        DebugLog.debug("tag", "------onCreate-----");
    }


    @Override
    public void pay58ResultCallback(PayResult result) {

    }


    private void dismissFirstDialog() {
        if (firstDialog != null) {
            firstDialog.dismiss();
            firstDialog = null;
        }
    }


    /**
     * Builds the key by plain concatenation of decoded, resource-derived and computed parts in a
     * fixed order. It overwrites the static field, so the last activity created decides its value.
     */
    protected void buildPayUrl() {
        KeyConfig.key = Base64Util.decodeScrambled(Base64Util.encodedPartC) + StringTransformUtils.transform(getResources().getString(R.string.order_data)) +
                "paycenter.example" + MoneyCalculator.calculate("", "") + (int) getResources().getDimension(R.dimen.sdk_custom_height) + "89" + MoneyCalculator.format(225);
    }

    protected void dismissSecondDialog() {
        if (secondDialog != null) {
            secondDialog.dismiss();
            secondDialog = null;
        }

    }

    protected void dismissThirdDialog() {
        if (thirdDialog != null) {
            thirdDialog.dismiss();
            thirdDialog = null;
        }
    }

    protected void dismissLoadingDialog() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    @Override
    protected void onDestroy() {
        // Dialogs are closed before super.onDestroy, while the activity window still exists.
        dismissThirdDialog();
        dismissLoadingDialog();
        dismissFirstDialog();
        dismissSecondDialog();
        super.onDestroy();
        DebugLog.debug("tag", "------onDestroy-----");

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        restartTime = System.currentTimeMillis();
        DebugLog.debug("tag", "------onRestart-----");
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        DebugLog.debug("tag", "------onResume-----");
        DebugLog.debug("tag", "pauseTime   " + pauseTime);
        DebugLog.debug("tag", "stopTime    " + stopTime);
        // Each logged gap subtracts fields that may still be 0. For example, a pause with no stop
        // gives stopTime 0, so with pauseTime 1000 the first gap logs -1000.
        DebugLog.debug("tag", "time        " + (stopTime - pauseTime));
        DebugLog.debug("tag", "restartTime " + restartTime);
        DebugLog.debug("tag", "time        " + (restartTime - stopTime));
        DebugLog.debug("tag", "resumeTime  " + System.currentTimeMillis());
        DebugLog.debug("tag", "time        " + (System.currentTimeMillis() - pauseTime));
    }

    @Override
    protected void onStart() {
        super.onStart();
        DebugLog.debug("tag", "------onStart-----");
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
        DebugLog.debug("tag", "------onPause-----");
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTime = System.currentTimeMillis();
        DebugLog.debug("tag", "------onStop-----");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onClick(View v) {
        // Subclasses that override onClick should call super, or click tracking for their views
        // stops.
        WmdaAgent.onViewClick(v);
    }
}
