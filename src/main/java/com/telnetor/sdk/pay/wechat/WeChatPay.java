package com.telnetor.sdk.pay.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 调起微信支付或微信签约; 结果由接入方的WXPayEntryActivity交给Pay58.onWXAPIEventHandler.
 */
public class WeChatPay {

    /** 委托代扣的业务类型, 回调中按它识别签约结果 */
    private static final int BUSINESS_TYPE_ENTRUST = 12;

    private IWXAPI api;
    private WeChatSignModel signModel;
    private WeChatBusinessModel businessModel;

    public WeChatPay(Context context, WeChatSignModel model) {
        this.signModel = model;
        this.api = WXAPIFactory.createWXAPI(context, model.appid);
        api.registerApp(model.appid);
    }

    public WeChatPay(Context context, WeChatBusinessModel model) {
        this.businessModel = model;
        String appId = model.queryInfo == null ? null : model.queryInfo.get("appid");
        this.api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
    }

    public boolean checkWXAppInstall() {
        return api.isWXAppInstalled();
    }

    public boolean checkPaySupported() {
        return api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    public boolean sendRequest() {
        PayReq req = new PayReq();
        req.appId = signModel.appid;
        req.partnerId = signModel.partnerid;
        req.prepayId = signModel.prepayid;
        req.nonceStr = signModel.noncestr;
        req.timeStamp = signModel.timestamp;
        req.packageValue = signModel.signPackage;
        req.sign = signModel.sign;
        return api.sendReq(req);
    }

    public boolean entrustRequest() {
        WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
        req.businessType = BUSINESS_TYPE_ENTRUST;
        req.queryInfo = businessModel.queryInfo;
        return api.sendReq(req);
    }
}
