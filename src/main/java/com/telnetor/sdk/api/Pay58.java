/*
 * Pay58 is a process-wide singleton that launches the pay, recharge and contract screens and turns
 * WeChat SDK callbacks into results. The setters store display options on the shared instance.
 * Each launch method registers the caller's callback with ResultManager, puts the current options
 * and the Order into an Intent, starts the matching activity and records mTag for that flow. The
 * WeChat handlers later build a PayInfoResult, pick its message text by mTag and pass it to
 * ResultManager.wxResultCallback. Options must be set before the launch that should use them. They
 * then stay in effect for later launches, apart from the balance type, which release() resets.
 */
package com.telnetor.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.telnetor.sdk.base.model.PayInfoResult;
import com.telnetor.sdk.base.buriedpoint.ActionCallBackListener;
import com.telnetor.sdk.logic.contract.ContractActivity;
import com.telnetor.sdk.logic.contractnew.ContractNewActivity;
import com.telnetor.sdk.logic.contractordernew.ContractOrderNewActivity;
import com.telnetor.sdk.logic.pay.PayActivity;
import com.telnetor.sdk.logic.purepay.PurePayActivity;
import com.telnetor.sdk.logic.purerecharge.PureRechargeActivity;
import com.telnetor.sdk.logic.recharge.RechargeActivity;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.order.OrderDetailModel;
import com.telnetor.sdk.utils.CommonUtils;
import com.telnetor.sdk.utils.MessageUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Pay58 implements Serializable {

    /**
     * 此类为单例类
     */
    private Pay58() {
    }
    
    /**
     * Java serialization calls readResolve on a deserialized object, and returning getInstance()
     * replaces that copy with the existing singleton. This keeps a single Pay58 in the process,
     * and the state read from the stream is discarded.
     */
    private Object readResolve() {
        return getInstance();
    }

    /**
     * The holder class is initialized only on the first getInstance() call, and JVM
     * class-initialization rules make creating INSTANCE thread-safe without explicit locking.
     */
    private static class SingletonHolder {
        static final Pay58 INSTANCE = new Pay58();
    }

    public static Pay58 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Defaults to "100" and is sent as the "balance_type" extra by pay58 and pay58Recharge.
     * release() restores "100" after every result passing through ResultManager.resultCallback, so
     * a custom value lasts only until the next result.
     */
    private String mBalanceType = "100";
    /**
     * Static, so it is not part of the serialized singleton state, and every launch puts this same
     * map into its Intent as a Serializable "payenable" extra.
     */
    private static HashMap<String, Boolean> mPayEnable = new HashMap<>();

    static {
        mPayEnable.put("alipay", true);
        mPayEnable.put("wechat", true);
        mPayEnable.put("cash",   true);
        mPayEnable.put("eRmbPay", true);
        mPayEnable.put("directQuickPay", true);
    }

    private boolean mAccountInfoEnable = true; // 默认显示账户信息
    private boolean mRechargeEditable = true;
    /**
     * -1 means "not set". The getters return it unchanged until the matching setter is called.
     */
    private int mReturnBackgroundResId = -1;
    private int mTitleBackgroundResId = -1;
    private boolean mPayCountDownEnable = false; // 默认不显示倒计时
    private boolean mOrderDetailEnable = false; // 默认不显示订单信息
    private boolean mResultsViewEnable = true;

    /**
     * Written only by setPayCountDownAvailable, together with mPayCountDownEnable, so the flag and
     * the time always change in one call.
     */
    private long mPayCountDownTime;
    private List<OrderDetailModel> mOrderDetailList;

    private static final long serialVersionUID = 1L;

    private ActionCallBackListener listener;

    public void setActionCallBackListener(ActionCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * 传入挑战监听器
     * @param pay58ChallengeCallback
     */
    public void setChallengeCallback(Pay58ChallengeCallback pay58ChallengeCallback) {
        // The challenge listener is held by ResultManager, not here, and is read back later
        // through ResultManager.getchanllengecallback().
        ResultManager.getIstance().setResultListener(pay58ChallengeCallback);
    }

    Pay58ChallengeCallback callback;

    /**
     * set PayEnable
     */
    public void setPayEnable(String payType, boolean enable) {
        if(mPayEnable != null) {
            // put overwrites the flag of a known type, and an unknown payType adds a new entry,
            // which goes to PayActivity and RechargeActivity with the rest of the map.
            mPayEnable.put(payType, enable);
        }
    }
    
    /**
     * Flow marker: 0 after pay58, pay58Ali and pay58Wechat, 1 after the recharge launches, and 2
     * after the contract launches. The WeChat handlers pass it to CommonUtils to choose the
     * message text. It is set right after startActivity, which only queues the new activity, so it
     * is in place before any result can arrive.
     */
    private int mTag;
    public int getTag(){
    	return mTag;
    }

    /**
     * 设置账户余额支付类型
     * 
     * @param balanceType
     */
    public void setBalanceType(String balanceType) {
        mBalanceType = balanceType;
    }

    /**
     * 设置是否显示账户信息
     * 
     * @param availbale
     *            true显示
     */
    public void setAccountInformationAvailable(boolean availbale) {
        mAccountInfoEnable = availbale;
    }

    public void setRechargeEditable(boolean rechargeEditable) {
        mRechargeEditable = rechargeEditable;
    }
    
    /**
     * 是否使用支付结果页
     * @param available
     */
    @Deprecated
    public void setPayResultsViewAvailable(boolean available) {
    	this.mResultsViewEnable = available;
    }

    /**
     * 支付入口
     * @param activity
     * @param order
     * @param callback
     */
    @Deprecated
    public void pay58(Activity activity, Order order, Pay58ResultCallback callback) {
        // The deprecated callback type is stored in ResultManager's deprecatedCallback. A callback
        // registered earlier through the newer overload is not cleared, so resultCallback can
        // notify both.
        ResultManager.getIstance().setResultListener(callback);
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("AccountInformationAvailable", mAccountInfoEnable);
        intent.putExtra("pay_count_down_available", mPayCountDownEnable);
        intent.putExtra("pay_count_down_time", mPayCountDownTime);
        intent.putExtra("order_detail_button", mOrderDetailEnable);
        intent.putExtra("pay_results_view_available", mResultsViewEnable);
        // The cast needs the list given to setOrderDetailAvailable to be an ArrayList, or null.
        intent.putParcelableArrayListExtra("order_detail_info", (ArrayList<? extends Parcelable>) mOrderDetailList);
        intent.putExtra("balance_type", mBalanceType);
        intent.putExtra("payenable", mPayEnable);
        intent.putExtra("order", order);
        intent.putExtra("type", "pay");
        activity.startActivity(intent);
        mTag = 0;
    }

    /**
     * Sends the same extras as the deprecated overload. The only difference is the callback type
     * registered with ResultManager.
     */
    public void pay58(Activity activity, Order order, com.telnetor.sdk.base.api.Pay58ResultCallback callback) {
        ResultManager.getIstance().setResultListener(callback);
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("AccountInformationAvailable", mAccountInfoEnable);
        intent.putExtra("pay_count_down_available", mPayCountDownEnable);
        intent.putExtra("pay_count_down_time", mPayCountDownTime);
        intent.putExtra("order_detail_button", mOrderDetailEnable);
        intent.putExtra("pay_results_view_available", mResultsViewEnable);
        intent.putParcelableArrayListExtra("order_detail_info", (ArrayList<? extends Parcelable>) mOrderDetailList);
        intent.putExtra("balance_type", mBalanceType);
        intent.putExtra("payenable", mPayEnable);
        intent.putExtra("order", order);
        intent.putExtra("type", "pay");
        activity.startActivity(intent);
        mTag = 0;
    }

    /**
     * 直接支付宝支付
     * @param activity
     * @param order
     * @param callback
     */
    public void pay58Ali(Activity activity, Order order, com.telnetor.sdk.base.api.Pay58ResultCallback callback) {
        ResultManager.getIstance().setResultListener(callback);
        // Only the order, the balance flag and a fixed "alipay" way_of_pay are sent. The
        // countdown, order-detail and pay-enable options do not reach PurePayActivity.
        Intent intent1 = new Intent(activity, PurePayActivity.class);
        intent1.putExtra("order", order);
        intent1.putExtra("use_balance_pay", mUseBalancePay);
        intent1.putExtra("way_of_pay", "alipay");
        activity.startActivity(intent1);
        mTag = 0;
    }
    
    /**
     * 签约
     * @param activity
     * @param order
     * @param callback
     */
    public void pay58Contract(Activity activity, Order order, com.telnetor.sdk.base.api.Pay58ResultCallback callback) {
        ResultManager.getIstance().setResultListener(callback);
        // pay58Contract, pay58ContractOrder and pay58ContractRecharge all open ContractActivity.
        // The int "type" extra (2, 3 or 4) is the only thing that tells the three flows apart.
        // Unlike the String "type" extra used for PayActivity and RechargeActivity, this one is an
        // int.
        Intent intent1 = new Intent(activity, ContractActivity.class);
        intent1.putExtra("type", 2);
        intent1.putExtra("order", order);
        activity.startActivity(intent1);
        mTag = 2;
    }

    /**
     * 新签约
     * @param activity
     * @param order
     * @param callback
     */
    public void pay58ContractNew(Activity activity, Order order, com.telnetor.sdk.base.api.Pay58ResultCallback callback) {
        ResultManager.getIstance().setResultListener(callback);
        // The newer contract screen gets only the order, with no type extra.
        Intent intent1 = new Intent(activity, ContractNewActivity.class);
        intent1.putExtra("order", order);
        activity.startActivity(intent1);
        mTag = 2;
    }
    
    /**
     * 签约加支付
     * @param activity
     * @param order
     * @param callback
     */
    public void pay58ContractOrder(Activity activity, Order order, com.telnetor.sdk.base.api.Pay58ResultCallback callback) {
        ResultManager.getIstance().setResultListener(callback);
        Intent intent1 = new Intent(activity, ContractActivity.class);
        intent1.putExtra("type", 3);
        intent1.putExtra("order", order);
        activity.startActivity(intent1);
        mTag = 2;
    }


    /**
     * 新的签约加支付
     * @param activity
     * @param order
     * @param callback
     */
    public void pay58ContractOrderNew(Activity activity, Order order, com.telnetor.sdk.base.api.Pay58ResultCallback callback) {
        ResultManager.getIstance().setResultListener(callback);
        Intent intent1 = new Intent(activity, ContractOrderNewActivity.class);
        intent1.putExtra("order", order);
        activity.startActivity(intent1);
        mTag = 2;
    }

    /**
     * 签约加充值
     * @param activity
     * @param order
     * @param callback
     */
    public void pay58ContractRecharge(Activity activity, Order order, com.telnetor.sdk.base.api.Pay58ResultCallback callback) {
        ResultManager.getIstance().setResultListener(callback);
        Intent intent1 = new Intent(activity, ContractActivity.class);
        intent1.putExtra("type", 4);
        intent1.putExtra("order", order);
        activity.startActivity(intent1);
        mTag = 2;
    }

    /**
     * 纯充值页面调用
     * @param activity
     * @param order
     */
    public void pay58PureRecharge(Activity activity, Order order, com.telnetor.sdk.base.api.Pay58ResultCallback callback) {
        ResultManager.getIstance().setResultListener(callback);
        // Only the order is sent, so none of the display options set on this instance apply to
        // this screen.
        Intent intent = new Intent(activity, PureRechargeActivity.class);
        intent.putExtra("order", order);
        activity.startActivity(intent);
        mTag = 1;
    }

    /**
     * 充值页面调用 已废弃
     * @param activity
     * @param order
     * @param callback
     */
    @Deprecated
    public void pay58Recharge(Activity activity, Order order, Pay58ResultCallback callback) {
        ResultManager.getIstance().setResultListener(callback);
        // Recharge sends the results-view flag, balance type and pay-enable map, but not the
        // account-info, countdown or order-detail options.
        Intent intent = new Intent(activity, RechargeActivity.class);
        intent.putExtra("pay_results_view_available", mResultsViewEnable);
        intent.putExtra("balance_type", mBalanceType);
        intent.putExtra("payenable", mPayEnable);
        intent.putExtra("type", "recharge");
        intent.putExtra("order", order);
        activity.startActivity(intent);
        mTag = 1;
    }

    /**
     * 充值新接口
     * @param activity
     * @param order
     * @param callback
     */
    public void pay58Recharge(Activity activity, Order order, com.telnetor.sdk.base.api.Pay58ResultCallback callback) {
        ResultManager.getIstance().setResultListener(callback);
        Intent intent = new Intent(activity, RechargeActivity.class);
        intent.putExtra("pay_results_view_available", mResultsViewEnable);
        intent.putExtra("balance_type", mBalanceType);
        intent.putExtra("payenable", mPayEnable);
        intent.putExtra("type", "recharge");
        intent.putExtra("order", order);
        activity.startActivity(intent);
        mTag = 1;
    }
    
    /**
     * 直接微信支付
     * @param activity
     * @param order
     * @param callback
     */
    public void pay58Wechat(Activity activity, Order order, com.telnetor.sdk.base.api.Pay58ResultCallback callback) {
        ResultManager.getIstance().setResultListener(callback);
        // Same as pay58Ali except that way_of_pay is "wechat".
        Intent intent1 = new Intent(activity, PurePayActivity.class);
        intent1.putExtra("order", order);
        intent1.putExtra("use_balance_pay", mUseBalancePay);
        intent1.putExtra("way_of_pay", "wechat");
        activity.startActivity(intent1);
        mTag = 0;
    }

    public void setReturnBackground(int resId) {
        this.mReturnBackgroundResId = resId;
    }

    public int getReturnBackground() {
        return this.mReturnBackgroundResId;
    }

    public void setTitleBackground(int resId) {
        this.mTitleBackgroundResId = resId;
    }

    public int getTitleBackground() {
        return this.mTitleBackgroundResId;
    }

    /**
     * 是否显示倒计时
     */
    public void setPayCountDownAvailable(long millionSecond) {
        // Any positive value turns the countdown on, and zero or a negative value turns it off but
        // is still stored. For example, 60000 gives enabled with 60000, and -5 gives disabled with
        // -5.
        this.mPayCountDownEnable = millionSecond > 0 ? true : false;
        this.mPayCountDownTime = millionSecond;
    }

    /**
     * Read only by pay58Ali and pay58Wechat, which send it as "use_balance_pay".
     */
    private boolean mUseBalancePay = false;
    
    public void setUseBalancePay(boolean useBalancePay){
        this.mUseBalancePay = useBalancePay;
    }
    

    /**
     * 显示订单信息
     */
    public void setOrderDetailAvailable(List<OrderDetailModel> list) {
        // A null or empty list turns the order-detail button off. The list is still stored as
        // given, so an empty list is still sent as "order_detail_info".
        this.mOrderDetailEnable = (list != null && list.size() > 0) ? true : false;
        this.mOrderDetailList = list;
    }

    public void onWXAPIReqHandler(BaseReq req) {
        PayInfoResult wxresult;
        // A request of type 4 becomes a success (result 0), and errCode is left at its
        // PayInfoResult default. A null request or any other type becomes a failure with errCode
        // -1000 and result -1.
        if (req != null && req.getType() == 4) {
            wxresult = new PayInfoResult();
            wxresult.result = 0;
            wxresult.message = CommonUtils.getPayResultMessage(mTag);
        } else {
            wxresult = new PayInfoResult();
            wxresult.errCode = -1000;
            wxresult.message = CommonUtils.getSignOrPayFailMessage(mTag);
            wxresult.errMsg = "no response msg!";
            wxresult.result = -1;  //支付失败
        }
        ResultManager.getIstance().wxResultCallback(wxresult);
    }

    /**
     * 处理微信传递过来的响应
     *
     * @param baseResp
     */
    public void onWXAPIEventHandler(BaseResp baseResp) {
        if (baseResp != null) {
            // For type 5, errCode 0 maps to result 0, -2 maps to -2, and any other code maps to
            // -1. errMsg is always resolved from the SDK's code and string first.
            if(baseResp.getType() == 5){
                PayInfoResult wxresult = new PayInfoResult();
                    wxresult.errCode = baseResp.errCode;
                    wxresult.errMsg = MessageUtils.resolveMessage(baseResp.errCode, baseResp.errStr);
                if(baseResp.errCode == 0){ //微信支付成功回调
                    wxresult.result = 0;
                    wxresult.message = CommonUtils.getPayResultMessage(mTag);
                }else if(baseResp.errCode == -2){ //用户取消
                    wxresult.result = -2;
                    wxresult.message = CommonUtils.getCancelMessage(mTag);
                }else{
                    wxresult.result = -1; //支付失败
                    wxresult.message = CommonUtils.getSignOrPayFailMessage(mTag);
                }
                ResultManager.getIstance().wxResultCallback(wxresult);
                return;
            }else if(baseResp.getType() == 25){
                if(((WXOpenBusinessWebview.Resp)baseResp).businessType == 12){
                    PayInfoResult wxresult = new PayInfoResult();
                    wxresult.errCode = baseResp.errCode;
                    wxresult.errMsg = MessageUtils.resolveMessage(baseResp.errCode, baseResp.errStr);
                    // Here only -2 is treated as a cancel, and every other errCode, 0 included,
                    // gives result -1.
                    if(baseResp.errCode == -2) { //用户取消
                        wxresult.result = -2;
                        wxresult.message = CommonUtils.getCancelMessage(mTag);
                    } else {
                        wxresult.result = -1; //支付失败
                        wxresult.message = CommonUtils.getSignOrPayFailMessage(mTag);
                    }
                    ResultManager.getIstance().wxResultCallback(wxresult);
                    return;
                }
            }
        }
        // Reached for a null response, a type other than 5 or 25, or a type 25 response whose
        // businessType is not 12. Each of these reports errCode -1000 and result -1.
        PayInfoResult wxresult = new PayInfoResult();
        wxresult.errCode = -1000;
        wxresult.message = CommonUtils.getSignOrPayFailMessage(mTag);
        wxresult.errMsg = "no response msg!";
        wxresult.result = -1;  //失败
        ResultManager.getIstance().wxResultCallback(wxresult);
    }

    public void release() {
        // Only the balance type is reset, and every other option stays as last set. This runs from
        // ResultManager.resultCallback but not from wxResultCallback.
        this.mBalanceType = "100";
    }
}
