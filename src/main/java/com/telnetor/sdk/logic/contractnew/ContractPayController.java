/*
 * Connects the signing screen to the payment SDKs. start reads the Order from the Intent, picks
 * Alipay or WeChat by payChannel, launches signing, and registers itself with ResultManager as the
 * WeChat result listener. Results arrive through pay58ResultCallback and are stored in result.
 * onPayFinish then removes the registry entry, forwards the stored result to ResultManager and
 * closes the activity. The finished flag makes pay58ResultCallback ignore anything that arrives
 * afterwards.
 */
package com.telnetor.sdk.logic.contractnew;

import android.content.Intent;
import android.text.TextUtils;

import com.telnetor.sdk.R;
import com.telnetor.sdk.net.registry.ActivityRegistry;
import com.telnetor.sdk.api.ResultManager;
import com.telnetor.sdk.base.model.PayInfoResult;
import com.telnetor.sdk.base.api.Pay58ResultCallback;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.pay.ali.Alipay;
import com.telnetor.sdk.pay.wechat.WeChatBusinessModel;
import com.telnetor.sdk.pay.wechat.WeChatPay;

import java.util.HashMap;

public class ContractPayController implements Pay58ResultCallback, ContractListeners.ContractListener {
    /**
     * Key passed to ActivityRegistry.remove; it is the activity's simple name, not this class's
     * name.
     */
    private static final String TAG = ContractNewActivity.class.getSimpleName();
    
    private ContractView view;
    private Order order;

    private String contractInfo;
    private String payChannel;

    private PayResult result;
    private PayInfoResult resultInfo;

    /**
     * Set by onPayFinish and onPayCancel. Only pay58ResultCallback checks it; onPayFinish itself
     * does not.
     */
    protected boolean finished = false;

    public ContractPayController(ContractView view) {
        this.view = view;
        this.view.setListener(this);
    }

    private PayResult buildResult(int result, String message) {
        PayResult payResult = new PayResult();
        // payType 2 matches the results built by ContractNewActivity.
        payResult.payType = 2;
        payResult.result = result;
        payResult.message = message;
        return payResult;
    }

    private PayResult buildFailResult() {
        return buildResult(-1, view.getString(R.string.entrust_fail));
    }

    @Override
    public void pay58ResultCallback(PayResult payResult) {
        if (finished) {
            return;
        }
        result = payResult;
        onPayFinish();
    }

    @Override
    public void onPayFail() {
        // Only stores the failure; ContractView calls onPayFinish right after it to deliver the
        // result.
        result = buildFailResult();
    }

    @Override
    public void onPayCancel() {
        // Marks the flow done without reporting any result.
        finished = true;
    }

    @Override
    public void onPayFinish() {
        // Unregisters first, then delivers the stored result and sets the flag, and only then
        // closes the screen.
        ActivityRegistry.getInstance().remove(TAG);
        ResultManager.getIstance().resultCallback(result);
        finished = true;
        view.finishActivity();
    }

    private void startWeChatContract(WeChatBusinessModel model) {
        // A null model shows a toast. A missing or unsupported WeChat app shows a dialog, and
        // pressing its button reports failure.
        if (model == null) {
            view.showToast("签约订单错误");
            return;
        }

        WeChatPay weChatPay = new WeChatPay(view.getContext(), model);

        if (!weChatPay.checkWXAppInstall()) {
            view.showDialog(view.getString(R.string.WXApp_not_install), view.getString(R.string.ok));
            return;
        }

        if (!weChatPay.checkPaySupported()) {
            view.showDialog(view.getString(R.string.WXApp_not_supported_pay), view.getString(R.string.ok));
            return;
        }

        weChatPay.entrustRequest();
    }

    private void startAlipayContract(String contractInfo) {
        if (contractInfo == null) {
            view.showToast("签约订单错误");
            return;
        }
        Alipay alipay = view.createAlipay();
        // The listener is attached before the install check.
        alipay.setPayResultListener(this);

        if (!alipay.checkAliPayAppInstall(view.getContext())) {
            view.showDialog("尚未安装支付宝，无法使用支付宝支付。", "确定");
            return;
        }

        alipay.contract(contractInfo);
    }

    private void startContract() {
        // Any channel other than "alipay", including null, takes the WeChat path.
        if (TextUtils.equals(payChannel, "alipay")) {
            startAlipayContract(contractInfo);
        } else {
            if (contractInfo == null) {
                view.showToast("签约订单错误");
                return;
            }
            WeChatBusinessModel model = null;
            HashMap<String, String> map = new HashMap<String, String>();
            // Parses contractInfo as key=value pairs joined by &. For example, "a=1&b=&c" gives
            // a:"1", b:"" and c:"". For a token such as "k=x=y" only "x" is kept, and for a
            // repeated key the later value wins.
            String[] tokens = contractInfo.split("&");
            for (String token : tokens) {
                String[] keyValues = token.split("=");
                if (keyValues.length > 1) {
                    map.put(keyValues[0], keyValues[1]);
                } else {
                    //轻微的兼容处理
                    map.put(keyValues[0], "");
                }

            }
            model = new WeChatBusinessModel(map);

            startWeChatContract(model);
        }
    }

    public void start(Intent intent) {
        // Expects the Intent to carry a Serializable Order under "order".
        order = (Order) intent.getSerializableExtra("order");
        contractInfo = order.getParameter("contractInfo");
        payChannel = order.getParameter("payChannel");
        startContract();

        // The WeChat listener is registered after signing has been launched.
        ResultManager.getIstance().setWXResultListener(this);
    }

    public String getPayChannel() {
        // Returns "" instead of null.
        return payChannel == null ? "" : payChannel;
    }

    public int getResultCode() {
        // -1 until a result is stored.
        return result == null ? -1 : result.result;
    }

}
