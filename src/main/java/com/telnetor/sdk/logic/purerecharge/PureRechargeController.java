/*
 * Drives one payment attempt. loadIntent reads param and payType from the serialized order, and
 * startPay hands param to the Alipay or WeChat launcher. The outcome arrives through
 * pay58ResultCallback, through a dialog click, or through resumeWeChatCheck when the activity
 * comes back to the front. Each of these paths ends in deliverResult, which reports a PayResult to
 * ResultManager and finishes the activity. The cancelled and wechatLaunched flags decide whether a
 * resume check may still report the order as in progress.
 */
package com.telnetor.sdk.logic.purerecharge;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnetor.sdk.R;
import com.telnetor.sdk.api.ResultManager;
import com.telnetor.sdk.base.api.Pay58ResultCallback;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.net.registry.ActivityRegistry;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.pay.ali.Alipay;
import com.telnetor.sdk.pay.wechat.WeChatPay;
import com.telnetor.sdk.pay.wechat.WeChatSignModel;

public class PureRechargeController
    implements Pay58ResultCallback, PureRechargeContract.Listener {

  private PureRechargeView view;

  protected boolean closing = false;

  private static final String logTag = PureRechargeActivity.class.getSimpleName();

  private Order order;

  /**
   * Set only by a -2 callback and cleared after a successful startPay; while true,
   * resumeWeChatCheck does nothing.
   */
  private boolean cancelled;
  private boolean wechatLaunched;

  private String param;
  private String payType;
  private int resultCode;

  private PayResult result;

  public PureRechargeController(PureRechargeView view) {
    view.setListener(this);
    this.view = view;
  }

  private PayResult buildPayResult(int status, String message) {
    PayResult result = new PayResult();
    // Example: payType "alipayFundAuth" gives 5, while "alipay", "wechat" or null gives 1.
    result.payType = TextUtils.equals(payType, "alipayFundAuth") ? 5 : 1;
    result.result = status;
    result.message = message;
    return result;
  }

  private void startWeChatPay(WeChatSignModel payBean) {
    WeChatPay wechatPay = new WeChatPay(view.getContext(), payBean);

    if (wechatPay.checkWXAppInstall()) {
      if (wechatPay.checkPaySupported()) {
        wechatPay.sendRequest();
      } else {
        view.showDialog(view.getString(R.string.WXApp_not_supported_pay),
            view.getString(R.string.ok));
      }
    } else {
      view.showDialog(view.getString(R.string.WXApp_not_install),
          view.getString(R.string.ok));
    }
  }

  private void startAlipayPay(String preOrder) {
    Alipay alipay = view.createAlipay();
    alipay.setPayResultListener(this);
    if (alipay.checkAliPayAppInstall(view.getContext())) {
      alipay.alipay(preOrder);
    } else {
      // Without the app, a fixed message dialog is shown, and clicking it delivers a fail result
      // through the view's listener.
      view.showDialog("尚未安装支付宝，无法使用支付宝支付。", "确定");
    }
  }

  private void startAlipayAuth(String preOrder) {
    Alipay alipay = view.createAlipay();
    alipay.setPayResultListener(this);
    if (alipay.checkAliPayAppInstall(view.getContext())) {
      alipay.alipayAuth(preOrder);
    } else {
      view.showDialog("尚未安装支付宝，无法使用支付宝支付。", "确定");
    }
  }

  private void startPay() {
    view.showToast(view.getString(R.string.pay58sdk_loading));

    if (TextUtils.equals(payType, "alipay")) {
      startAlipayPay(param);
    } else if (TextUtils.equals(payType, "wechat")) {
      try {
        // Backslashes are stripped so that an escaped JSON string parses; a parse failure lands in
        // the catch and shows the error dialog.
        param = param.replaceAll("\\\\", "");
        JSONObject dataJSONObject = JSON.parseObject(param);
        String signPackage = dataJSONObject.getString("package");
        String partnerid = dataJSONObject.getString("partnerid");
        String timestamp = dataJSONObject.getString("timestamp");
        String noncestr = dataJSONObject.getString("noncestr");
        String prepayid = dataJSONObject.getString("prepayid");
        String appid = dataJSONObject.getString("appid");
        String sign = dataJSONObject.getString("sign");

        // All seven fields are required; if any is missing, the dialog's click ends the flow with
        // a fail result.
        if (signPackage == null || partnerid == null || timestamp == null || noncestr == null
            || prepayid == null || appid == null || sign == null) {
          view.showDialog(view.getString(R.string.pay58sdk_pure_recharge_wechat_error),
              view.getString(R.string.ok));
          return;
        }

        WeChatSignModel bean = new WeChatSignModel();
        bean.signPackage = signPackage;
        bean.partnerid = partnerid;
        bean.timestamp = timestamp;
        bean.noncestr = noncestr;
        bean.prepayid = prepayid;
        bean.appid = appid;
        bean.sign = sign;

        startWeChatPay(bean);
        // Marks a launch so that resumeWeChatCheck may later report the order as in progress.
        wechatLaunched = true;
      } catch (Exception e) {
        view.showDialog(view.getString(R.string.pay58sdk_pure_recharge_wechat_error),
            view.getString(R.string.ok));
        return;
      }
    } else {
      // Any payType other than "alipay" or "wechat" takes the fund-authorization path.
      startAlipayAuth(param);
    }
    // Skipped on the wechat error returns, so a stored cancel survives a failed launch.
    cancelled = false;
  }

  private PayResult buildFailResult() {
    return buildPayResult(-1, view.getString(R.string.dialog_pay_fail));
  }

  private PayResult buildSuccessResult() {
    return buildPayResult(0, view.getString(R.string.dialog_pay_success));
  }

  private PayResult buildCancelResult() {
    return buildPayResult(-2, view.getString(R.string.pay58sdk_rec_cancel));
  }

  private PayResult buildProcessingResult() {
    return buildPayResult(3,
        view.getString(R.string.dialog_pay_home_order_in_progress));
  }

  @Override public void onViewDismissed() {
    closing = true;
  }

  public void loadIntent(Intent intent) {
    order = (Order) intent.getSerializableExtra("order");

    param = order.getParameter("param");
    payType = order.getParameter("payType");

    // A missing param or payType shows a dialog and never starts payment or registers for results;
    // the dialog's click delivers a fail result.
    if (param == null) {
      view.showDialog(view.getString(R.string.pay58sdk_pure_recharge_param_error),
          view.getString(R.string.ok));
      return;
    }
    if (payType == null) {
      view.showDialog(view.getString(R.string.pay58sdk_pure_recharge_paytype_error),
          view.getString(R.string.ok));
      return;
    }

    startPay();
    // Registered only after startPay, so results are routed back here only for an attempt that
    // passed both checks.
    ResultManager.getIstance().setWXResultListener(this);
  }

  @Override public void prepareResult() {
    // resultCode 3 comes only from resumeWeChatCheck; every other code, including dialog-driven
    // errors, becomes a fail result.
    result = resultCode == 3 ? buildProcessingResult()
        : buildFailResult();
  }

  @Override public void deliverResult() {
    // Unregisters the activity by its class name, then hands the stored result on. closing is set
    // before finishing, so dispose's later notice changes nothing.
    ActivityRegistry.getInstance().remove(logTag);
    ResultManager.getIstance().resultCallback(result);
    closing = true;
    view.finishActivity();
  }

  public void resumeWeChatCheck() {
    // Fires only after a launch with no callback yet and no cancel. The result is "in progress"
    // (code 3), not a fail.
    if (!cancelled && wechatLaunched) {
      if (TextUtils.equals(payType, "wechat")) {
        resultCode = 3;
        prepareResult();
        deliverResult();
      }
    }
  }

  int getResultCode() {
    return result == null ? -1 : result.result;
  }

  public String getPayType() {
    return payType == null ? "" : payType;
  }

  /**
   * Stores the raw result first, so getResultCode reflects it even when the code is unknown.
   */
  @Override public void pay58ResultCallback(PayResult result) {
    view.dismissLoadingDialog();
    this.result = result;
    resultCode = this.result.result;
    // Cleared so that a later resume check cannot overwrite this outcome with "in progress".
    wechatLaunched = false;

    switch (this.result.result) {
      case 0:
      // Both 0 and 9000 count as success, and a built success result is delivered.
      case 9000:
        this.result = buildSuccessResult();
        break;
      case -1:
        this.result = buildFailResult();
        break;
      case -2:
        this.result = buildCancelResult();
        cancelled = true;
        break;
      // Unknown codes are kept but not delivered; the screen stays open until another path ends
      // it.
      default:
        return;
    }

    deliverResult();
  }
}
