/*
 * Drives contract signing for one order. init reads the serialized order, takes its contractInfo
 * and payChannel, and starts Alipay for "alipay" or WeChat for any other channel. Results come in
 * through pay58ResultCallback, from the Alipay listener, the ResultManager WeChat listener or the
 * activity's handler. They also come from the UI dialog, which calls prepareFailResult and then
 * deliverResult. Delivery removes the registry entry, hands the result to ResultManager and closes
 * the activity. The finished flag lets only the first delivery through and is also set when the
 * activity is destroyed.
 */
package com.telnetor.sdk.logic.contractordernew;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnetor.sdk.R;
import com.telnetor.sdk.net.registry.ActivityRegistry;
import com.telnetor.sdk.api.ResultManager;
import com.telnetor.sdk.base.model.PayInfoResult;
import com.telnetor.sdk.base.api.Pay58ResultCallback;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.pay.ali.Alipay;
import com.telnetor.sdk.pay.wechat.WeChatPay;
import com.telnetor.sdk.pay.wechat.WeChatSignModel;

public class ContractOrderPresenter implements Pay58ResultCallback, ContractOrderCallback.PayActionListener{
    /**
     * The key is the activity's simple name, which deliverResult removes from ActivityRegistry.
     */
    private static final String TAG = ContractOrderNewActivity.class.getSimpleName();
    private ContractOrderUi ui;
    private Order order;
    private String payChannel;
    private PayInfoResult lastResult;
    private String contractInfo;
    private PayResult payResult;
    /**
     * Once true, pay58ResultCallback drops every later result.
     */
    protected boolean finished = false;

    /**
     * Registers itself as the UI's action listener so the error dialog's button can end the flow.
     */
    public ContractOrderPresenter(ContractOrderUi ui){
        ui.setCallback(this);
        this.ui = ui;
    }

    public void init(Intent intent){
        // The intent must carry a serializable "order" extra, because getParameter is called on it
        // without a check.
        order = (Order) intent.getSerializableExtra("order");
        contractInfo = order.getParameter("contractInfo");
        payChannel = order.getParameter("payChannel");
        startPay();
        // WeChat results are routed back here through ResultManager, registered after the payment
        // request has already been sent.
        ResultManager.getIstance().setWXResultListener(this);
    }

    private void startPay(){
        // A null or unknown channel takes the WeChat branch, which needs contractInfo to be a JSON
        // object.
        if(TextUtils.equals(payChannel,"alipay")){
            startAliPay(contractInfo);
        }else{
            JSONObject contractInfoObj = JSON.parseObject(contractInfo);
            WeChatSignModel model = new WeChatSignModel();
            // The JSON key "package" maps to signPackage; the other keys map to fields of the same
            // name.
            model.signPackage = contractInfoObj.getString("package");
            model.partnerid = contractInfoObj.getString("partnerid");
            model.timestamp = contractInfoObj.getString("timestamp");
            model.noncestr = contractInfoObj.getString("noncestr");
            model.prepayid = contractInfoObj.getString("prepayid");
            model.appid = contractInfoObj.getString("appid");
            model.sign = contractInfoObj.getString("sign");

            startWeChatPay(model);
        }

    }


    /**
     * Every result built here carries payType 2, matching the results the activity's handler
     * creates.
     */
    private PayResult buildResult(int retCode,String msg){
        PayResult payResult = new PayResult();
        payResult.payType = 2;
        payResult.result = retCode;
        payResult.message = msg;
        return payResult;
    }


    private PayResult buildFailResult(){
        // Failure is code -1 with the entrust_fail text.
        return buildResult(-1,ui.getString(R.string.entrust_fail));
    }

    private void startWeChatPay(WeChatSignModel signParam) {
        if (signParam == null) {
            ui.showToast("签约订单错误");
            return;
        }
        WeChatPay payProvider = new WeChatPay(ui.getContext(), signParam);
        // A missing WeChat app and an unsupported pay API each show a dialog whose button delivers
        // the fail result.
        if (payProvider.checkWXAppInstall()) {
            if (payProvider.checkPaySupported()) {
                payProvider.sendRequest();
            } else {
                ui.showDialog(ui.getString(R.string.WXApp_not_supported_pay), ui.getString(R.string.ok));
            }
        } else {
            ui.showDialog(ui.getString(R.string.WXApp_not_install), ui.getString(R.string.ok));
        }
    }



    private void startAliPay(String signStr) {
        if (signStr == null) {
            ui.showToast("签约订单错误");
            return;
        }
        Alipay payProvider = ui.createAlipay();
        // Alipay reports back through this presenter's pay58ResultCallback.
        payProvider.setPayResultListener(this);
        if (payProvider.checkAliPayAppInstall(ui.getContext())) {
            payProvider.contractOrder(signStr);
        } else {
            ui.showDialog("尚未安装支付宝，无法使用支付宝支付。", "确定");
        }
    }

    @Override
    public void prepareFailResult() {
        payResult = buildFailResult();
    }

    @Override
    public void deliverResult() {
        // finished is set before the activity closes, so a callback arriving during teardown
        // cannot deliver a second result.
        ActivityRegistry.getInstance().remove(TAG);
        ResultManager.getIstance().resultCallback(payResult);
        finished = true;
        ui.finishActivity();
    }

    @Override
    public void onActivityDestroy() {
        finished = true;
    }

    public String getPayChannel() {
        // Never returns null, so callers can compare it directly.
        return payChannel !=null? payChannel : "";
    }

    public int getResultCode() {
        // -1 means no result yet; 0 is what the activity's handler treats as already succeeded.
        return payResult == null? -1 : payResult.result;
    }

    @Override
    public void pay58ResultCallback(PayResult result) {
        // Duplicate or late results are ignored after the first delivery or after destruction.
        if (finished) {
            return;
        }
        payResult = result;
        deliverResult();
    }

}
