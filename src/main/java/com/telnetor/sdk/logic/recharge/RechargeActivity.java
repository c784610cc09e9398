/*
 * Hosts the recharge screen: onCreate builds a RechargeView on the inflated layout and a
 * RechargePresenter, and init receives the launching intent. Like the pure-recharge screen,
 * onResume uses BaseActivity's pause, stop and restart times to call checkWeChatPayResult either
 * at once or after one second through RefreshHandler. The back key opens the view's abandon dialog
 * instead of closing the screen.
 */
package com.telnetor.sdk.logic.recharge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.telnetor.sdk.R;
import com.telnetor.sdk.logic.base.BaseActivity;

public class RechargeActivity extends BaseActivity {

  private RefreshHandler handler;

  private RechargePresenter controller;
  private RechargeView view;

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(0, 0);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View rootView = LayoutInflater.from(this).inflate(R.layout.pay58sdk_recharge_layout, null);

    view = new RechargeView(this, rootView);
    controller = new RechargePresenter(view);
    controller.init(getIntent());

    setContentView(rootView);
    handler = new RefreshHandler();
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        view.showAbandonDialog();
        return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override protected void onPause() {
    super.onPause();
    if (pauseTime > resumeTime) {
      // Withdraws the delayed check queued by onResume while the screen is paused.
      handler.removeMessages(1);
    }
  }

  // Schedules a payment result check from the lifecycle timestamps recorded by BaseActivity.
  @Override protected void onResume() {
    super.onResume();
    if (controller != null) {
      long duration = stopTime - pauseTime;
      if (duration < 1000) {
        // Example: stop 400 ms after pause, then restart 3,000 ms after stop, queues message 1 for
        // one second later.
        if (restartTime - stopTime > 1000) handler.sendEmptyMessageDelayed(1, 1000);
      } else {
        if ((System.currentTimeMillis() - pauseTime) > 1000) {
          controller.checkWeChatPayResult();
        }
      }
    }
  }

  private class RefreshHandler extends Handler {

    @Override public void handleMessage(Message msg) {
      // Every message, whatever its code, triggers the same check.
      controller.checkWeChatPayResult();
    }
  }
}
