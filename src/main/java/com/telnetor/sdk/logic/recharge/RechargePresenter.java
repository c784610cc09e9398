/*
 * Runs a recharge payment screen. It reads the order and enabled pay methods from the launching
 * Intent, asks the backend for account and channel info, and submits the recharge. The signed
 * answer goes to Alipay or WeChat, or for eRmbPay is used directly as the payment result, after
 * which the order status is polled. Backend answers arrive in onRequestSuccess and
 * onRequestFailure, dispatched by action name, while payment outcomes arrive in
 * pay58ResultCallback. Steps share state through the mutable Order parameters, re-stamped with
 * status and pageState before each statistics report, and payResult holds the outcome handed to
 * ResultManager in onDestroy.
 */
package com.telnetor.sdk.logic.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.telnetor.sdk.R;
import com.telnetor.sdk.net.callback.RequestCallbackAdapter;
import com.telnetor.sdk.net.registry.ActivityRegistry;
import com.telnetor.sdk.api.Pay58ResultCallback;
import com.telnetor.sdk.api.ResultManager;
import com.telnetor.sdk.base.model.PayInfoResult;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.core.model.AccountInfoModel;
import com.telnetor.sdk.core.model.ChannelInfo;
import com.telnetor.sdk.core.model.GiftInfoModel;
import com.telnetor.sdk.core.model.OrderModel;
import com.telnetor.sdk.core.model.PayInfo;
import com.telnetor.sdk.logic.recharge.RechargeContract.RechargeCallback;
import com.telnetor.sdk.order.AgentModel;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.order.WayToPayModel;
import com.telnetor.sdk.pay.ali.Alipay;
import com.telnetor.sdk.pay.ali.AlipaySignModel;
import com.telnetor.sdk.pay.wechat.WeChatPay;
import com.telnetor.sdk.pay.wechat.WeChatSignModel;
import com.telnetor.sdk.utils.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;

public class RechargePresenter extends RequestCallbackAdapter implements Pay58ResultCallback,
		com.telnetor.sdk.base.api.Pay58ResultCallback, RechargeCallback {

    /**
     * Passed to RechargeApi and used as the key removed from ActivityRegistry in onDestroy.
     */
    private static final String TAG = "c";


	private RechargeView view;                     // 充值界面
	private Order order;
	private ChannelInfo channelInfo;                     // 包含三个支付方式
	/**
	 * Taken from the Intent; onRequestSuccess only ever switches entries to false, and
	 * buildWayToPayModel reads wechat, alipay and eRmbPay in that priority.
	 */
	private HashMap<String, Boolean> payEnable;          // key为cash，alipay，eRmbPay和wechat
	/**
	 * Built in init and extended with channel info before being handed to view.initWithBundle.
	 */
	private Bundle payBundle;
	/**
	 * Stays null until some outcome is chosen; whatever it holds is reported to ResultManager in
	 * onDestroy.
	 */
	private PayResult payResult = null;
	/**
	 * Boxed so null means unset; it is copied into payBundle only if it was already set when init
	 * runs.
	 */
	private Double needToPayMoney;

	private boolean usaEnable; // 账户安全控制
	private String usaSessionId;
	private String subWalletIdentification; // 支付账户的子账户标识
	private String token;
	/**
	 * Counts gift info failures while retry is enabled and is never reset, so the query failed
	 * dialog appears from the fourth failure on.
	 */
	private int giftRetryCount;
	private boolean giftRetryEnabled;
	/**
	 * Passed to requestOrder: "success" after a payment callback, "home" when checkWeChatPayResult
	 * polls.
	 */
	private String queryScene;
	/**
	 * True from the moment a WeChat request is started until any payment callback arrives;
	 * checkWeChatPayResult polls only while it is true.
	 */
	private boolean wechatPending;
	/**
	 * Holds the last payment result code, -1 after any request failure, or 1 or 3 when getorder
	 * reports the order still in progress.
	 */
	private int resultState; //返回给activity的状态
	private RechargeApi orderService;
	/**
	 * Set by a -2 payment result and cleared after each submit, so a cancelled WeChat payment is
	 * not polled.
	 */
	private boolean userCancelled; // 标志用户是否主动点击取消

	// onDestroy之后为true
	private boolean released = false;

	/**
	 * Registers this presenter as the view's callback so user actions on the screen come back
	 * here.
	 */
	public RechargePresenter(RechargeView rechargeView) {
		view = rechargeView;
		view.setCallback(this);
	}

	/**
	 * The order is read here before startRecharge touches this.order; any exception during setup
	 * ends init quietly and the later steps do not run.
	 */
	public void init(Intent intent) {
		try {
				payEnable = (HashMap<String, Boolean>) intent
						.getSerializableExtra("payenable"); // 界面上确定传入的支付方式是否可用
				order = (Order) intent.getSerializableExtra("order");
                String balanceType = intent
                        .getStringExtra("balance_type");

				boolean hasPayResultView = intent
						.getBooleanExtra(
								"pay_results_view_available", false);

				orderService = new RechargeApi(TAG, balanceType, this);
				view.bindOrder(order);
					view.setResultViewAvailable(hasPayResultView);

				// The order parameter can override the Intent flag: with the extra true and
				// pay_result_view_visible equal to "1", the result view ends up unavailable.
				if (hasPayResultView) {
                    boolean hasArriveView = !TextUtils.equals(
                            order.getParameter("pay_result_view_visible"), "1");
					view.setResultViewAvailable(hasArriveView);
				}

				payBundle = new Bundle();
				payBundle.putSerializable("payenable", payEnable);
				if (needToPayMoney != null) {
					payBundle.putDouble("need_to_pay_money", needToPayMoney);
				}
				// Both listener interfaces are registered so WeChat results reach either
				// pay58ResultCallback overload.
				ResultManager.getIstance().setWXResultListener(this);
				ResultManager.getIstance().setDeprecatedWXResultListener(this);

				startRecharge(order);
				requestOrderStatus("1", "");
		} catch (Exception e) {
			return;
		}
	}

	@Override
	public void startRecharge(Order order) {
		view.showMessage(view.getResString(R.string.pay58sdk_loading));
		this.order.setParameter("status", "1");
		this.order.setParameter("pageState", "9");
		requestOrderStatus("5", "");
		orderService.requestRechargeInfo(order);
	}

	@Override
	public void setNeedToPayMoney(double money) {
		needToPayMoney = money;
	}

	@Override
	public void setOrderMoney(String money) {
		order.setParameter("orderMoney", money);
	}

	@Override
	public void updateResultState() {
		switch (resultState) {
		case 1:
			payResult = inProgressResult();
			break;

		case 3:
			payResult = homeInProgressResult();
			break;

		default:
			payResult = failResult();
			break;
		}
	}

	@Override
	public void setUsaParams(String sessionId,
			String subWalletIdentification, String token, boolean usaEnable) {
		this.usaEnable = usaEnable;
		this.usaSessionId = sessionId;
		this.subWalletIdentification = subWalletIdentification;
		this.token = token;
		this.submitPayment();
	}

	@Override
	public void setGiftRetryEnabled(boolean giftRetryEnabled) {
		this.giftRetryEnabled = giftRetryEnabled;
		orderService.requestGiftInfo(order);
	}

	@Override
	public void requestOrderStatus(String pageState, String finish_type) {
		orderService.sendStatistics(order,pageState,finish_type);
	}

	@Override
	public void onDestroy() {
		ActivityRegistry.getInstance().remove(TAG);
		ResultManager.getIstance().resultCallback(payResult);
		released = true;
		view.closeActivity();
		view = null;
	}

	/** 轮询查询支付结果 */
	public void retryPay(String message) {
		String payId = order.getParameter("payid");
        if (TextUtils.isEmpty(payId)) {
			return;
		}

		view.showMessage(message);
		order.setParameter("status", "1");
		order.setParameter("pageState", "6");
        requestOrderStatus("5", "");
		orderService.requestOrder(order, queryScene);
	}

	/** 用户点击充值按钮，提交订单等待返回支付所需的数据 */
	@Override
	public void submitPayment() {
		if (view.isNetworkAvailable()) {
			view.showMessage(view.getResString(R.string.pay58sdk_loading));
			order.setParameter("channelId", view.getPayWayId());
			order.setParameter("payWayPayId", view.getPayId());

			// Account-security parameters are added only when enabled; values set by an earlier
			// call stay on the order.
			if (usaEnable) {
				order.setParameter("usaSessionId", usaSessionId);
				order.setParameter("subWalletIdentification",
						subWalletIdentification);
				order.setParameter("token", token);
				order.setParameter("usaSource", "58-paycenter-android");
			}
			order.setParameter("status", "1");
			order.setParameter("pageState", "5");
			requestOrderStatus("5", "submit");
			orderService.requestRecharge(order);
			userCancelled = false;
		} else {
			view.hideSoftInput();
		}

	}

	@Override
	public void onCancel() {
		if (resultState == -1) {
			payResult = failResult();
		} else {
			payResult = cancelResult();
		}
	}

	@Override
	public void pay58ResultCallback(PayResult result) {
		if (released) {
			return;
		}
		view.dismissLoadingDialog();
		PayInfoResult payInfoResult = (PayInfoResult) result;
		resultState = payInfoResult.result;
		wechatPending = false; // 因为走到这个方法说明wechatPending已经收到回调，只是标志的作用，所以设置为false
		queryScene = "success";
		switch (payInfoResult.result) {
		case 0:
		case 9000:

			order.setParameter("status", "2");
			order.setParameter("thirdReturnCode", payInfoResult.result + "");
			order.setParameter("thirdReturnMsg", payInfoResult.message);
            requestOrderStatus("9", "0");
			checkOrderStatus();

			break;
		case -1:
			order.setParameter("status", "3");
			order.setParameter("thirdReturnCode", payInfoResult.result + "");
			order.setParameter("thirdReturnMsg", payInfoResult.message);
			requestOrderStatus("9", "-1");
			break;
		case -2:
			order.setParameter("thirdReturnCode", payInfoResult.result + "");
			order.setParameter("thirdReturnMsg", payInfoResult.message);
			requestOrderStatus("9", "-2");
			view.showAlert(payInfoResult.message);
			userCancelled = true;
            DebugLog.error("tag", "主动回调" + payInfoResult.result + " "
                    + payInfoResult.message);
			break;
		}
	}

	@Override
	public void pay58ResultCallback(com.telnetor.sdk.common.PayResult result) {
		pay58ResultCallback((PayResult) result);
	}

	@Override
	public void onRequestSuccess(String action, Object result,
			HashMap retHashMap) {
		if (view != null) {
			view.dismissLoadingDialog();
		}

		if (released) {
			return;
		}
        if (TextUtils.equals("getrechargeinfo", action)) {
            if (retHashMap != null) {
				order.setParameter("status", "2");
				order.setParameter("pageState", "9");
				requestOrderStatus("5", "");
				view.setRefreshVisible(false);
				AccountInfoModel accountInfo = (AccountInfoModel) retHashMap
						.get("accountInfo");
				channelInfo = (ChannelInfo) retHashMap
						.get("channelInfo");
				ArrayList eRmbPayBankList = (ArrayList) retHashMap
						.get("eRmbPayBankList");

				if (accountInfo != null) {
					view.updateAccountInfo(accountInfo);
				}

				// Cash is always disabled; each channel without an id is disabled and each with
				// one is reported in a statistics event.
				if (channelInfo != null) {
					payEnable.put("cash", false);
					if (TextUtils.isEmpty(channelInfo.alipay)) {
						payEnable.put("alipay", false);
					} else {
                        requestOrderStatus("1", "zfbPay");
					}

					if (TextUtils.isEmpty(channelInfo.wechat)) {
						payEnable.put("wechat", false);
					} else {
                        requestOrderStatus("1", "wxPay");
					}

					if (TextUtils.isEmpty(channelInfo.eRmbPay)) {
						payEnable.put("eRmbPay", false);
					} else {
                        requestOrderStatus("1", "ERmbPay");
					}

					payBundle.putSerializable("payenable", payEnable);
					payBundle.putSerializable("pay_channel_info",
							channelInfo);
					payBundle.putSerializable("pay_ermb_bank_list",
							eRmbPayBankList);
					view.initWithBundle(payBundle);
					// Pre-selects a pay way, or passes null when none is enabled.
					view.selectPayWay(buildWayToPayModel());
				}
			}
		} else if (TextUtils.equals("getgiftinfo", action)) {
            GiftInfoModel giftInfoModel = (GiftInfoModel) result;
            view.updateGiftInfo(giftInfoModel);
        } else if (TextUtils.equals("recharge", action)) {
			// Code "0" continues with the selected pay method, code "2" shows the agent contact;
			// in every case the order is then stamped status 2 and reported.
			String status = (String) retHashMap.get("code");
			if (TextUtils.equals("0", status)) {
				String payId = view.getPayId();
				if (TextUtils.equals(payId, "alipay")) {
					AlipaySignModel payInfo = (AlipaySignModel) result;
					// The payid is stored before payment starts so retryPay can later poll this
					// order.
					order.setParameter("payid", payInfo.payid);
					startAlipay(payInfo);
				} else if (TextUtils.equals(payId, "wechat")) {
					WeChatSignModel payInfo = (WeChatSignModel) result;
					order.setParameter("payid", payInfo.payid);
					startWeChatPay(payInfo);
					wechatPending = true;
				} else if (TextUtils.equals(payId, "eRmbPay")) {
					view.dismissLoadingDialog();
					PayInfo payInfo = (PayInfo) result;
					PayInfoResult payInfoResult = new PayInfoResult();
					order.setParameter("payid", payInfo.payId);
					payInfoResult.result = payInfo.result;
					payInfoResult.message = payInfo.message;
					pay58ResultCallback(payInfoResult);
				}
			} else if (TextUtils.equals("2", status)) {
                view.getResString(R.string.not_recharge_online);
				AgentModel model = (AgentModel) result;
				String message = "请联系您的代理商完成充值\n\r联系方式：" + model.mobile;
				view.showConfirmDialog(message,
						view.getResString(R.string.ok));
			}
			order.setParameter("status", "2");
			order.setParameter("pageState", "5");
			requestOrderStatus("5", "submit");

		} else if (TextUtils.equals("getorder", action)) {
			// Only an order whose status is exactly "success" counts as paid; a null order or any
			// other status shows the fail dialog.
			OrderModel orderResult = (OrderModel) result;
			AccountInfoModel accountInfo = null;
			if (retHashMap != null) {
				accountInfo = (AccountInfoModel) retHashMap
						.get("accountInfo");

					String sdkScene = (String)retHashMap.get("sdkScene");
					if (TextUtils.equals(sdkScene, "home")) {
						DebugLog.error("tag","home 键 getOrder 返回");
					}
			}

			if (orderResult != null
					&& TextUtils.equals(orderResult.status, "success")) {
				payResult = successResult();
				view.navigateToSuccess(orderResult, accountInfo);
			} else {
				payResult = failResult();
				view.showFailDialog(view.getResString(R.string.dialog_pay_fail));
			}

			order.setParameter("status", "2");
			order.setParameter("pageState", "6");
			requestOrderStatus("5", "submit");
		}
	}

	/** 调微信支付 */
	private void startWeChatPay(WeChatSignModel payInfo) {
		order.setParameter("status", "1");
		requestOrderStatus("9", "submit");

		WeChatPay weChatPay = view.createWeChatPay(payInfo);

		if (!weChatPay.checkWXAppInstall()) {
			view.showConfirmDialog(
					view.getResString(R.string.WXApp_not_install),
					view.getResString(R.string.ok));
		} else if (!weChatPay.checkPaySupported()) {
			view.showConfirmDialog(
					view.getResString(R.string.WXApp_not_supported_pay),
					view.getResString(R.string.ok));
		} else {
			weChatPay.sendRequest();
		}
	}

	/**
	 * Polls with the check-status message as the loading text.
	 */
	public void checkOrderStatus() {
		retryPay(view.getResString(R.string.loading_check_order_status));
	}

	/**
	 * onRequestSuccess(getRechargeInfo)时调用，为充值界面选择支付方式提供数据
	 */
	private WayToPayModel buildWayToPayModel() {
		WayToPayModel model = new WayToPayModel();
		String wayToPayId;
        if (channelInfo == null) {
            return null;
        }
        if (payEnable.get("wechat")) {
			model.payId = "wechat";
			wayToPayId = channelInfo.wechat;
        } else if (payEnable.get("alipay")) {
			model.payId = "alipay";
			wayToPayId = channelInfo.alipay;
        } else if (payEnable.get("eRmbPay")) {
			model.payId = "eRmbPay";
			wayToPayId = channelInfo.eRmbPay;
        } else {
            return null;
        }

        model.id = wayToPayId;
        return model;
    }

	/**
	 * payType is always 1 for results built here.
	 */
	private PayResult buildResult(int result, String message) {
		PayResult payResult = new PayResult();
		payResult.payType = 1;
		payResult.result = result;
		payResult.message = message;
		return payResult;
	}

	/** 交易成功 */
	private PayResult successResult() {
		return buildResult(0,
				view.getResString(R.string.dialog_pay_success));
	}

	/** 交易失败回调 */
	private PayResult failResult() {
		return buildResult(-1,
				view.getResString(R.string.dialog_pay_fail));
	}

	/** 取消 */
	private PayResult cancelResult() {
		return buildResult(-2,
				view.getResString(R.string.pay58sdk_rec_cancel));
	}

	/** 订单处理中 */
	private PayResult inProgressResult() {
		return buildResult(1,
				view.getResString(R.string.dialog_pay_order_in_progress));
	}

	private PayResult homeInProgressResult() {
		return buildResult(3,
				view.getResString(R.string.dialog_pay_home_order_in_progress));
	}

	@Override
	public void onRequestFailure(String action, String code, String errorMsg,
			HashMap resultHashMap) {
		if (released) {
			return;
		}
		if (view != null) {
			view.dismissLoadingDialog();
		}
        if (!TextUtils.equals("recharge", action)) {
            if (TextUtils.isEmpty(errorMsg) || TextUtils.equals(errorMsg, "null")) {
				errorMsg = view.getResString(R.string.request_error3);
			}
		}

		// Any failure sets -1, so updateResultState and onCancel report failure unless the
		// getorder branch below sets 1 or 3.
		resultState = -1;
		if (TextUtils.equals("getrechargeinfo", action)) {
			order.setParameter("status", "3");
			order.setParameter("pageState", "9");
			order.setParameter("thirdReturnCode", code);
			order.setParameter("thirdReturnMsg", errorMsg);
			requestOrderStatus("5", "");
            // An empty code or one containing "Exception" offers a refresh; any other code shows
            // the fail view.
            if (TextUtils.isEmpty(code) || code.contains("Exception")) {
				view.setRefreshVisible(true);
			} else {
				view.showFailView();
			}

		} else if (TextUtils.equals("getgiftinfo", action)) {
			view.updateGiftInfo((GiftInfoModel)null);
			if (giftRetryEnabled) {
				giftRetryCount++;
            }
            // Example: with retry enabled, the fourth failure raises the count to 4 and shows the
            // dialog.
            if (giftRetryEnabled && giftRetryCount > 3) {
                view.showQueryFailedDialog();
            }
        } else if (TextUtils.equals("recharge", action)) {
			view.dismissLoadingDialog();
			order.setParameter("status", "3");
			order.setParameter("pageState", "5");

			order.setParameter("thirdReturnCode", code);
			order.setParameter("thirdReturnMsg", errorMsg);
			requestOrderStatus("5", "submit");
            if (!TextUtils.isEmpty(errorMsg)) {
                Log.e("errorMsg:===", errorMsg);
                view.showConfirmDialog(errorMsg, "确定");
            } else {
                String err_code = "出错啦！错误码：" + code;
                view.showConfirmDialog(err_code, "确定");
            }
        } else if (TextUtils.equals("getorder", action)) {
			order.setParameter("status", "3");
			order.setParameter("pageState", "6");
			order.setParameter("thirdReturnCode", code);
			order.setParameter("thirdReturnMsg", errorMsg);
			requestOrderStatus("5", "");
			// Only a message containing "订单处理中" (order in progress) is treated as pending: the
			// home scene gives state 3 and a dialog, any other scene gives state 1 and the fail
			// page.
			if (TextUtils.isEmpty(errorMsg) || !errorMsg.contains("订单处理中")) {
				view.showFailDialog(errorMsg);
			} else {
				String sdkScene = (String)resultHashMap.get("sdkScene");
				if (TextUtils.equals(sdkScene, "home")) {
					resultState = 3;
					view.showFailDialog(view.getResString(R.string.order_query_fail));
				} else {
					resultState = 1;
					view.navigateToFail();
				}

			}
		}
	}

	/**
	 * Polls only for a WeChat payment that was started, is still pending, was not cancelled and is
	 * still the selected method, marking the query with the home scene.
	 */
	public void checkWeChatPayResult() {
		if (userCancelled) {
			return;
		}

		if (!wechatPending) {
			return;
		}

		if (!TextUtils.equals(view.getPayId(), "wechat")) {
			return;
		}

        queryScene = "home";

        retryPay("");
    }

	/**
	 * The listener is set so the Alipay outcome returns to pay58ResultCallback; a non-empty
	 * rechargeInfo string is sent in place of the whole model.
	 */
	private void startAlipay(AlipaySignModel payInfo) {
		order.setParameter("status", "1");
		requestOrderStatus("9", "submit");

		if (payInfo == null) {
			view.showToast("支付订单错误");
		} else {
			view.showMessage("正在支付...");
			
			Alipay payAliPay = view.createAlipay();
			payAliPay.setPayResultListener(this);
			boolean isEmpty = TextUtils.isEmpty(payInfo.rechargeInfo);
			if (isEmpty) {
				payAliPay.alipay(payInfo);
			} else {
				payAliPay.alipay(payInfo.rechargeInfo);
			}
		}
	}




}
