/*
 * Runs a payment screen that shows no form of its own. onCreate builds a PureRechargeView and a
 * PureRechargeController, and the controller reads the order from the intent and starts payment at
 * once. The activity's own job is timing. onResume compares the pause, stop and restart times that
 * BaseActivity keeps, then either polls the controller now, queues a one-second PayHandler
 * message, or queues a cancel report. The back key is swallowed, so the screen closes only when
 * the controller delivers a result.
 */
package com.telnetor.sdk.logic.purerecharge;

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

public class PureRechargeActivity extends BaseActivity {

  private PayHandler handler;

  private PureRechargeView view;
  private PureRechargeController controller;

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(0, 0);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View rootView = LayoutInflater.from(this).inflate(R.layout.pay58sdk_contract_layout, null);

    view = new PureRechargeView(this);
    controller = new PureRechargeController(view);
    controller.loadIntent(getIntent());

    setContentView(rootView);
    handler = new PayHandler();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Drops any queued check so none reaches the controller after teardown; dispose then lets the
    // controller mark itself as closing.
    if (handler != null) handler.removeCallbacksAndMessages(null);
    if (view != null) view.dispose();
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override protected void onPause() {
    super.onPause();
    // Only when the latest pause is later than the latest resume, the one-second check queued by
    // onResume is withdrawn, so it cannot fire while the app is away.
    if (pauseTime > resumeTime) {
      handler.removeMessages(1);
    }
  }

  // Schedules a payment result check from the lifecycle timestamps recorded by BaseActivity.
  @Override protected void onResume() {
    super.onResume();
    if (controller == null) return;

    // Example: pause at 10,000 ms, stop at 10,400 ms and restart at 15,000 ms gives a duration of
    // 400, under 1000. The restart gap is then 4,600, over 1000, so message 1 is queued.
    long duration = stopTime - pauseTime;
    if (duration < 1000) {
      if (restartTime - stopTime > 1000) {
        handler.sendEmptyMessageDelayed(1, 1000);
      } else if (stopTime == 0 && pauseTime != 0) {
        handler.sendEmptyMessageDelayed(2, 1000);
      }
    } else {
      // When stop came a second or more after pause, the check runs immediately, but only if over
      // a second has passed since the pause.
      if ((System.currentTimeMillis() - pauseTime) > 1000) {
        controller.resumeWeChatCheck();
      }
    }
  }

  public class PayHandler extends Handler {

    @Override public void handleMessage(Message msg) {
      if (msg.what == 1) {
        controller.resumeWeChatCheck();
      } else if (msg.what == 2) {
        // getResultCode is 0 only when a success is already stored; -1 means no result yet, so the
        // cancel is still reported.
        if (controller.getResultCode() == 0) return;

        if (TextUtils.equals(controller.getPayType(), "wechat")) {
          PayInfoResult result = new PayInfoResult();
          result.result = -2;
          result.message = getString(R.string.pay58sdk_rec_cancel);
          controller.pay58ResultCallback(result);
        }
      }
    }
  }
}
