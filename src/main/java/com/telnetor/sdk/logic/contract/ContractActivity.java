/*
 * Hosts the contract-signing screen. It inflates the layout, wraps it in ContractView, builds
 * ContractController around the view and lets the controller start from the launching Intent. On
 * resume it reads BaseActivity's lifecycle timestamps to decide whether the user came back from an
 * external payment app. If so, it posts a delayed message that re-queries the signing status or
 * reports a cancel. The back key is swallowed, and on destroy queued messages are dropped and the
 * controller is released.
 */
package com.telnetor.sdk.logic.contract;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.telnetor.sdk.R;
import com.telnetor.sdk.base.model.PayInfoResult;
import com.telnetor.sdk.logic.base.BaseActivity;

/**
 * @功能: 签约页面
 */
public class ContractActivity extends BaseActivity {
    private ContractView view;
    private ContractController controller;
    private ContractHandler   handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View rootView = LayoutInflater.from(this).inflate(R.layout.pay58sdk_contract_layout,null);
        view = new ContractView(this, rootView);
        // The controller's constructor registers itself as the view's listener, so the view must
        // exist first.
        controller = new ContractController(view);
        controller.init(getIntent());
        setContentView(rootView);
        // The handler is created after init, and onResume, which uses it, always runs after
        // onCreate.
        handler = new ContractHandler();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the closing transition.
        overridePendingTransition(0, 0);
    }

    private class ContractHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 asks the controller to refresh the signing status. Message 2 reports a
            // user cancel unless a success has already come back.
            if (msg.what == 1) {
                controller.refreshSignStatus();
            } else if (msg.what == 2) {
                // getLastResultCode gives -1 while no payment-app result has arrived, so the
                // cancel is sent in that case too. It is skipped only when the last code was 0.
                if (controller.getLastResultCode() == 0) {
                    return;
                }
                PayInfoResult result = new PayInfoResult();
                // The controller treats -2 as a cancel, then either queries the entrust state
                // (type 2) or finishes with a cancel result.
                result.result = -2;
                result.message = getString(R.string.pay58sdk_rec_cancel);
                controller.pay58ResultCallback(result);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // super.onPause has just stamped pauseTime, so this holds whenever the clock moved since
        // the last resume. A refresh queued by onResume is dropped if the user leaves again.
        if (pauseTime > resumeTime) {
            handler.removeMessages(1);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // 根据暂停、停止、重启的时间间隔判断是否需要查询签约结果
        if (view != null) {
            // Example: pause at 0 and stop at 400 ms, then a restart 5 s later, queues a refresh
            // in 1 s. A pause with no stop keeps stopTime at 0 and restartTime at 0, so it falls
            // to the cancel branch. On the very first resume every field is 0 and nothing is
            // queued.
            if (stopTime - pauseTime < 1000) {
                if (restartTime - stopTime > 1000) {
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else if (stopTime == 0 && pauseTime != 0) {
                    // Alipay returns are left to the controller's own Alipay result listener, so
                    // no synthetic cancel is posted for that channel.
                    if (TextUtils.equals(controller.getPayChannel(), "alipay")) {
                        return;
                    }

                    handler.sendEmptyMessageDelayed(2, 1000);
                }

            } else {
                // When the stop came more than a second after the pause, the status is refreshed
                // at once if more than a second has passed since pausing.
                if (System.currentTimeMillis() - pauseTime > 1000) {
                    controller.refreshSignStatus();
                }
            }

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed so the screen closes only through the controller's
            // finishWithResult.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued refresh or cancel messages are removed so they cannot reach the controller after
        // the screen is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (view != null) {
            // Releasing sets the controller's resultSent, so any network reply arriving later is
            // ignored.
            view.notifyListenerDone();
        }
    }
}
