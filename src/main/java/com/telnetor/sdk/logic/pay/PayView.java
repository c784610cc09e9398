package com.telnetor.sdk.logic.pay;

import android.content.Context;
import android.os.Bundle;

import com.telnetor.sdk.core.model.GetInfoModel;
import com.telnetor.sdk.core.model.OrderModel;
import com.telnetor.sdk.core.model.TransferInfoModel;
import com.telnetor.sdk.order.AgentModel;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.order.OrderDetailModel;
import com.telnetor.sdk.order.WayToPayModel;
import com.telnetor.sdk.pay.ali.Alipay;
import com.telnetor.sdk.pay.wechat.WeChatPay;
import com.telnetor.sdk.pay.wechat.WeChatSignModel;

import java.util.List;

/**
 * 支付页界面, 由PaymentPresenter实现, PayPresenter驱动
 */
public interface PayView {

    Context getContext();

    String getString(int resId);

    void setCallback(PayContract.Callback callback);

    void bindArguments(Bundle args);

    void setOrder(Order order);

    void setAccountVisible(boolean available);

    void startCountDown(boolean available, long time);

    void setDetailVisible(boolean available, List<OrderDetailModel> orderDetails);

    void setDirectSuccess(boolean direct);

    void setLoadingState(boolean isLoading);

    void loadPayData(Bundle bundle);

    void refreshPayWays();

    void showAccountInfo(GetInfoModel model);

    void setTransferInfo(TransferInfoModel transferInfo);

    void setSelectedWay(WayToPayModel selectedPayWay);

    void onPaySuccess(OrderModel orderModel);

    void showAgentsDialog(AgentModel model);

    void showMessage(String message);

    void showAlert(String string);

    void showConfirmDialog(String message, String enter);

    void showConfirmMessage(String message);

    void showFailDialog(String message);

    void showDuplicatePayDialog();

    void showReturnDialog(String message);

    void showAbandonDialog();

    void reloadPayment();

    void dismissLoadingDialog();

    void openUrl(String url);

    void closePage();

    boolean checkAvailable();

    boolean isSwitchChecked();

    Alipay createAlipay();

    WeChatPay createWeChatPay(WeChatSignModel signData);

    String getPayType();

    String getChannelId();

    Double getNeedToPay();

    String getNoAgree();

    String getVerifyCode();
}
