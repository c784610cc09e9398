/*
 * Handles the pay command. It reads the payment app id once from the manifest meta-data key
 * xxzl_pay and builds an Order from a PayModel parsed out of args plus the session cookie. It then
 * sets the shared Pay58 singleton to the WeChat channel only and starts payment. The SDK's
 * PayResult goes to the callback as Gson JSON; any other action returns null with no reply.
 */
package com.dortefen.certify.out;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telnetor.sdk.api.Pay58;
import com.telnetor.sdk.api.Pay58ResultCallback;
import com.telnetor.sdk.common.PayResult;
import com.telnetor.sdk.order.Order;
import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.model.PayModel;
import com.dortefen.xxzl.common.kolkie.CallBackFunction;
import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.kolkie.PageInterface;
import com.dortefen.xxzl.common.kolkie.plugin.BasePlugin;

import org.json.JSONObject;

/**
 * 微信支付
 * 
 */
public class WxPay extends BasePlugin {

	/**
	 * Cached per plugin instance after the first lookup; a null or empty value triggers the lookup
	 * again on the next pay.
	 */
	private String mWxAppid;

	public WxPay(Engine gap, PageInterface pageInterface) {
		super(gap, pageInterface);
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public String handleCommand(String action, JSONObject args, final CallBackFunction callBackFunction) {
		// With no activity it returns "" and no callback is sent.
		if (getActivity() == null) {
			return "";
		}
		if ("pay".equals(action)){

			if (TextUtils.isEmpty(mWxAppid)){
				try {
					// NameNotFoundException arises only if this app's own package is not found;
					// then the fixed error JSON with code 1 is sent and no payment starts.
					mWxAppid = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("xxzl_pay");
				} catch (PackageManager.NameNotFoundException e) {
					callBackFunction.onCallBack("{\"code\":1,\"msg\":\"未配置微信Appid,不能使用微信支付\"}");
					return null;
				}
			}
			PayModel payModel = new PayModel(args);
			Order order = new Order();
			order.setParameter("starttime", payModel.getStarttime());
			order.setParameter("endtime", payModel.getEndtime());
			order.setParameter("platfrom", "app");
			order.setParameter("accountType", payModel.getAccountType());
			order.setParameter("payfrom", payModel.getPayfrom());
			order.setParameter("buyAccountId", payModel.getBuyAccountId());
			order.setParameter("merid", payModel.getMerId());
			order.setParameter("sign", payModel.getSign());
			order.setParameter("orderId", payModel.getOrderId());
			order.setParameter("orderMoney", payModel.getOrderMoney());
			order.setParameter("validPayTime", payModel.getValidPayTime());
			order.setParameter("productName", payModel.getProductName());
			order.setParameter("productDesc", payModel.getProductDesc());
			order.setParameter("notifyUrl", payModel.getNotifyUrl());
			order.setParameter("userTrueName", payModel.getName());
			order.setParameter("userCreId", payModel.getIdentityCard());
			order.setParameter("cookie", CertifyApp.getInstance().getPPU());
			order.setParameter("appid", mWxAppid); // 微信appid
			// These settings are written to the singleton before every payment and stay in effect
			// for any later use of it. Only the wechat channel is enabled, and recharge editing
			// and account information are turned off.
			Pay58.getInstance().setPayEnable("wechat", true);
			Pay58.getInstance().setPayEnable("alipay", false);
			Pay58.getInstance().setPayEnable("cash", false);
			Pay58.getInstance().setRechargeEditable(false);
			Pay58.getInstance().setAccountInformationAvailable(false);
			Pay58.getInstance().setBalanceType("200");
			Pay58.getInstance().pay58(getActivity(), order, new Pay58ResultCallback() {

				@Override
				public void pay58ResultCallback(PayResult result) {
					// The whole PayResult object is turned into JSON, whatever its status.
					callBackFunction.onCallBack(new Gson().toJson(result));
				}
			});
		}
		return null;
	}
}
