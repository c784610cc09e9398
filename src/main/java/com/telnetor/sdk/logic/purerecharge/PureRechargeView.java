/*
 * Adapts PureRechargeActivity for the controller by providing its context, strings, loading
 * dialog, Alipay instances and finish. It shows at most one modal message dialog. Clicking that
 * dialog's button calls the listener's prepareResult and then deliverResult, so every message
 * shown through showDialog ends the payment flow. dispose forwards teardown to the listener
 * through onViewDismissed.
 */
package com.telnetor.sdk.logic.purerecharge;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.telnetor.sdk.logic.base.DialogHelper;
import com.telnetor.sdk.pay.ali.Alipay;
import com.telnetor.sdk.utils.ScreenUtils;
import com.telnetor.sdk.widget.dialog.CommonDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class PureRechargeView extends DialogHelper {

  private PureRechargeContract.Listener listener;
  private PureRechargeActivity activity;

  public PureRechargeView(PureRechargeActivity activity) {
    this.activity = activity;
  }

  public Context getContext() {
    return activity;
  }

  public String getString(int resId) {
    return activity.getString(resId);
  }

  public void setListener(PureRechargeContract.Listener l) {
    listener = l;
  }

  /**
   * Despite its name, it shows the loading dialog inherited from DialogHelper.
   */
  public void showToast(String tip) {
    showLoadingDialog(activity, tip);
  }

  private CommonDialog dialog;

  public void showDialog(String message, String enterTips) {
    // While a dialog is showing, the new message is dropped, so the first error wins.
    if (dialog != null) {
      if (dialog.isShowing()) {
        return;
      }
      dialog.dismiss();
      dialog = null;
    }

    dialog = new CommonDialog.Builder(activity).setMessage(message)
        .setEnterButton(enterTips)
        .setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            // The null check keeps a second click from delivering the result twice.
            if (dialog != null) {
              dialog.dismiss();
              dialog = null;

              listener.prepareResult();
              listener.deliverResult();
            }
          }
        }).create();

    dialog.show();
    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
    // Width is set after show() and is 70% of the screen; on a 1080-pixel-wide screen that is 756
    // pixels.
    lp.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.7);
    dialog.getWindow().setAttributes(lp);
  }

  public Alipay createAlipay() {
    return new Alipay(activity, 0);
  }

  public void finishActivity() {
    activity.finish();
  }

  public void dispose() {
    if (listener != null) listener.onViewDismissed();
  }
}
