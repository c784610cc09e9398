/*
 * Hosts the payment screen and forwards lifecycle events to the presenter: onCreate builds the UI
 * wrapper and presenter, and readIntent sends the first request. On resume it compares the base
 * class pause, stop and restart times to post delayed messages that either re-query a pending
 * WeChat payment or report a cancel, and onPause and onDestroy withdraw them.
 */
package com.telnetor.sdk.logic.purepay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.telnetor.sdk.R;
import com.telnetor.sdk.base.model.PayInfoResult;
import com.telnetor.sdk.logic.base.BaseActivity;

public class PurePayActivity extends BaseActivity {

    private PurePayPresenter presenter;
    private PayHandler handler;
    private PurePayUi view;

    @Override
    public void finish() {
        super.finish();
        //取消后退动画
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = View.inflate(this, R.layout.pay58sdk_contract_layout, null);
        view = new PurePayUi(this);
        presenter = new PurePayPresenter(view);
        // The presenter and view must exist before readIntent, which starts the network flow at
        // once.
        presenter.readIntent(getIntent());
        setContentView(layout);
        handler = new PayHandler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (view != null) {
            // Sets the presenter finished so that replies arriving after the screen is gone are
            // ignored.
            view.notifyPayCanceled();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 禁用 Back 键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Withdraws a queued delayed query when the screen is left again before it fires.
        if (pauseTime > resumeTime) {
            handler.removeMessages(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            // Example: paused at 10000, stopped at 10400 and restarted at 15000 posts message 1,
            // while a stop time of 0 after a pause posts message 2.
            if (stopTime - pauseTime < 1000L) {
                if (restartTime - stopTime > 1000L) {
                    handler.sendEmptyMessageDelayed(1, 1000L);
                } else if (stopTime == 0 && pauseTime != 0) {
                    handler.sendEmptyMessageDelayed(2, 1000L);
                }
            } else if (System.currentTimeMillis() - pauseTime > 1000L) {
                presenter.checkPendingWeChatPay();
            }
        }
    }

    private class PayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                presenter.checkPendingWeChatPay();
            } else if (msg.what == 2) {
                // With no result yet this is -1, so a WeChat payment without a success code is
                // reported as a cancel.
                if (presenter.getLastResultCode() != 0) {
                    if (TextUtils.equals(presenter.getPayWay(), "wechat")) {
                        //支付取消
                        PayInfoResult resultInfo = new PayInfoResult();
                        resultInfo.result = -2;
                        resultInfo.message = getString(R.string.pay58sdk_rec_cancel);
                        presenter.pay58ResultCallback(resultInfo);
                    }
                }
            }
        }

    }
}
