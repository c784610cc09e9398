/*
 * Runs Alipay payment and authorization requests on worker threads and reports each outcome to a
 * Pay58ResultCallback on the thread that built this object. Each worker calls the Alipay SDK and
 * posts the raw result to a Handler. The Handler hands it to checkPayStatus or checkAuthStatus,
 * which map the SDK code to a PayInfoResult (0 success, -2 cancelled, -1 failure) and call the
 * listener. Payment and contract-order requests share one thread slot, and authorization has its
 * own. setPayResultListener must be called before a result arrives.
 */
package com.telnetor.sdk.pay.ali;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.telnetor.sdk.base.api.Pay58ResultCallback;
import com.telnetor.sdk.utils.CommonUtils;
import com.telnetor.sdk.base.model.PayInfoResult;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Alipay {

    /**
     * Message codes that tell the handler whether msg.obj holds a payment result string or an auth
     * result map.
     */
    private final static int RQF_PAY = 1;

    private final static int RQF_AUTH = 2;

    private Activity mActivity = null;

    private Pay58ResultCallback listener = null;

    /**
     * Created with the no-argument Handler constructor during field initialization, so it binds to
     * the Looper of the thread that constructs Alipay. That thread must have a Looper, and all
     * result callbacks run on it.
     */
    private Handler mHandler = new MyHandler(this);

    private PayThread pay = null;

    private AuthThread auth = null;

    /**
     * Passed to the CommonUtils message lookups to choose the success and failure texts.
     */
    private int mTag;

    public Alipay(Activity activity, int tag) {
        mTag = tag;
        mActivity = activity;
    }

    public void setPayResultListener(Pay58ResultCallback listener) {
        this.listener = listener;
    }

    /**
     * 支付处理回调
     */
    static class MyHandler extends Handler {

        /**
         * Held weakly so that queued messages do not keep Alipay and its Activity reachable; once
         * Alipay is collected, results are dropped without reaching the listener.
         */
        private WeakReference<Alipay> reference = null;

        MyHandler(Alipay alipay) {
            reference = new WeakReference<Alipay>(alipay);
        }

        @Override
        public void handleMessage(Message msg) {
            if (null == reference) {
                return;
            }
            Alipay core = reference.get();
            if (null == core) {
                return;
            }
            // Dispatches on the message code; a message with any other code is ignored.
            if (msg.what == RQF_PAY) {
                core.checkPayStatus((String) msg.obj);
            } else if (msg.what == RQF_AUTH) {
                core.checkAuthStatus((HashMap) msg.obj);
            }
        }

    }

    /**
     * 检查 pay result
     */
    private void checkPayStatus(String result) {
        // Builds the result from the raw payment string. Code 9000 gives result 0 with the success
        // text, and 6001 gives -2 with a fixed cancel text. Any other code, an empty string or an
        // exception gives -1 with the failure text. thirdCode and thirdMsg carry the SDK's own
        // code and message.
        PayInfoResult info = new PayInfoResult();
        int type = -1;
        String msg = "";
        try {
            if (!TextUtils.isEmpty(result)) {
                HashMap<String, String> alipayResult = AliResultUnit.dealResult(result);
                int resultCode = -1;
                if (null != alipayResult) {
                    try {
                        // A missing or non-numeric code throws here; thirdCode then becomes 4000
                        // with a fixed message while resultCode stays -1, so the outcome is
                        // failure. If dealResult returns null, resultCode also stays -1 and
                        // thirdCode keeps its default.
                        resultCode = Integer.parseInt((String) alipayResult.get("code"));
                        info.thirdCode = resultCode;
                        info.thirdMsg = (String) alipayResult.get("msg");
                    } catch (Exception ex) {
                        info.thirdCode = 4000;
                        info.thirdMsg = "\u7cfb\u7edf\u5f02\u5e38";
                    }
                }
                boolean paySuccess = resultCode == 9000;
                boolean dealSuccess = result.contains("success=\"true\"");
                if (paySuccess) {
                    type = 0;
                    msg = CommonUtils.getPayResultMessage(mTag);
                } else {
                    if (resultCode == 6001) {
                        type = -2;
                        msg = "\u5df2\u53d6\u6d88\u652f\u4ed8";
                    } else {
                        type = -1;
                        msg = CommonUtils.getSignOrPayFailMessage(mTag);
                    }
                }
            } else {
                type = -1;
                msg = CommonUtils.getSignOrPayFailMessage(mTag);
            }
        } catch (Exception e) {
            type = -1;
            msg = CommonUtils.getSignOrPayFailMessage(mTag);
        }
        info.result = type;
        info.message = msg;
        // Runs on the handler's thread, and the listener must already be set by then.
        listener.pay58ResultCallback(info);
    }

    /**
     * 检查 auth result
     */
    private void checkAuthStatus(HashMap result) {
        PayInfoResult info = new PayInfoResult();
        int type = -1;
        String msg = "";
        try {
            if (null != result) {
                // resultStatus is parsed as the code. A missing or non-numeric value falls into
                // the outer catch, which gives -1 and leaves thirdCode unset.
                type = Integer.parseInt((String) result.get("resultStatus"));
                msg = (String) result.get("memo");
                try {
                    info.thirdCode = type;
                    info.thirdMsg = msg;
                } catch (Exception ex) {
                    info.thirdCode = 4000;
                    info.thirdMsg = "\u7cfb\u7edf\u5f02\u5e38";
                }
                // Same mapping as for payment. For example, resultStatus "6001" yields result -2
                // with thirdCode 6001, and "9000" yields result 0.
                if (type == 9000) {
                    type = 0;
                    msg = CommonUtils.getPayResultMessage(mTag);
                } else {
                    if (type == 6001) {
                        type = -2;
                        msg = "\u5df2\u53d6\u6d88\u652f\u4ed8";
                    } else {
                        type = -1;
                        msg = CommonUtils.getSignOrPayFailMessage(mTag);
                    }
                }
            } else {
                type = -1;
                msg = CommonUtils.getSignOrPayFailMessage(mTag);
            }
        } catch (Exception e) {
            type = -1;
            msg = CommonUtils.getSignOrPayFailMessage(mTag);
        }
        info.result = type;
        info.message = msg;
        listener.pay58ResultCallback(info);
    }

    /**
     * 付款 pay with info
     */
    public void alipay(String info) {
        try {
            // Only one payment thread runs at a time. If the previous one is still alive, this
            // request is dropped with no callback. A finished thread is replaced, since a Thread
            // can only be started once.
            if (null != pay) {

                if (pay.isAlive()) {
                    return;
                }
                pay = null;
                pay = new PayThread(info);
            } else {
                pay = new PayThread(info);
            }
            pay.start();
        } catch (Exception e) {
            // A failure to start is only printed, so the listener is not called in that case.
            e.printStackTrace();
        }
    }

    /**
     *  pay with order
     */
    public void alipay(AlipaySignModel order) {
        // The order model is turned into the SDK's quoted key=value string, and then the same
        // single-thread check as in alipay(String) applies.
        String info = getOrderInfo(order);
        try {
            if (null != pay) {
                if (pay.isAlive()) {
                    return;
                }
                pay = null;
                pay = new PayThread(info);
            } else {
                pay = new PayThread(info);
            }
            pay.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 授权 auth with info
     */
    public void alipayAuth(String info) {
        // Authorization uses its own thread slot, so it can run alongside a payment; a second auth
        // request while one is alive is ignored.
        try {
            if (null != auth) {
                if (auth.isAlive()) {
                    return;
                }
                auth = null;
                auth = new AuthThread(info);
            } else {
                auth = new AuthThread(info);
            }
            auth.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean checkAliPayAppInstall(Context context) {
        // Asks the package manager whether any activity handles an ACTION_VIEW intent for the
        // alipays scheme, and returns true if one does.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return (componentName != null);
    }

    /**
     * 支付线程是否在运行
     */
    public boolean isAlive(){
        // True only while a payment or contract-order thread is running; authorization threads are
        // not counted.
        return (null != pay && pay.isAlive());
    }

    public void contract(String param) {
        Uri uri = Uri.parse(param);
        Intent alipayIntent = new Intent(Intent.ACTION_VIEW, uri);
        // Opens the given URI in whichever app handles it. startActivity throws
        // ActivityNotFoundException if none does, and this path sends nothing to the listener.
        mActivity.startActivity(alipayIntent);
    }

    /**
     * 签约
     */
    public void contractOrder(String info) {
        // Shares the pay slot with alipay, so a running payment blocks a contract order and the
        // reverse. Its result also goes through checkPayStatus.
        try {
            if (null != pay) {
                if (pay.isAlive()) {
                    return;
                }
                pay = null;
                pay = new PayThread(info);
            } else {
                pay = new PayThread(info);
            }
            pay.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PayThread
     */
    private class PayThread extends Thread {

        private String order = null; //订单

        /**
         * Counts retries after empty results, and is reset to 0 once a result is posted.
         */
        private int count = 0; //循环计数

        PayThread(String param) {
            order = param;
        }

        @Override
        public void run(){
            PayTask task = new PayTask(mActivity);
            // PayTask.pay blocks until the Alipay flow returns, which is why it runs on this
            // worker thread; the true argument asks the SDK to show its loading UI.
            String result = task.pay(order,true);
            if (TextUtils.isEmpty(result)) {
                // An empty result is retried by calling run() again on this same thread after 50
                // ms. count goes 0, 1, 2, 3, so pay is called at most four times before the empty
                // result is posted and mapped to failure.
                if (count < 3) {
                    count += 1;
                    try {
                        Thread.sleep(50);
                        run();
                    } catch (Exception e) {
                        // If the sleep is interrupted, null is posted, and checkPayStatus treats
                        // that as failure.
                        count = 0;
                        Message msg = new Message();
                        msg.what = RQF_PAY;
                        msg.obj = null;
                        mHandler.sendMessage(msg);
                    }
                    // The nested run() call has already posted its result, so this frame must not
                    // post again.
                    return;
                }
            }
            count = 0;
            Message msg = new Message();
            msg.what = RQF_PAY;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }

    }

    /**
     * AuthThread, 授权流程
     */
    private class AuthThread extends Thread {

        private String auth = null;
        private int count = 0;

        AuthThread(String param) {
            auth = param;
        }

        @Override
        public void run() {
            AuthTask task = new AuthTask(mActivity);
            // authV2 blocks like pay and returns the SDK's result map, which checkAuthStatus reads
            // for resultStatus and memo.
            Map<String, String> result = task.authV2(auth, true);
            Message msg = new Message();
            msg.what = RQF_AUTH;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }

    }

    /**
     * 拼装签名model为订单信息
     * @param contractOrder 签名
     */
    public String getOrderInfo(AlipaySignModel contractOrder) {

        // Builds key="value" pairs joined by &, in a fixed order with sign and sign_type last.
        // Values are inserted as they are, with no escaping, and a null field becomes the text
        // null. For example, a total_fee of 0.01 adds &total_fee="0.01".
        String orderInfo = "_input_charset=\"" + contractOrder._input_charset  + "\"";
        orderInfo += "&body=\"" + contractOrder.body + "\"";
        orderInfo += "&it_b_pay=\"" + contractOrder.it_b_pay + "\"";
        orderInfo += "&notify_url=\"" + contractOrder.notify_url + "\"";
        orderInfo += "&out_trade_no=\"" + contractOrder.out_trade_no + "\"";
        orderInfo += "&partner=\"" + contractOrder.partner + "\"";
        orderInfo += "&payment_type=\"" + contractOrder.payment_type + "\"";
        orderInfo += "&seller_id=\"" + contractOrder.seller_id + "\"";
        orderInfo += "&service=\"" + contractOrder.service + "\"";
        orderInfo += "&subject=\"" + contractOrder.subject + "\"";
        orderInfo += "&total_fee=\"" + contractOrder.total_fee + "\"";
        orderInfo += "&sign=\"" + contractOrder.sign + "\"";
        orderInfo += "&sign_type=\"" + contractOrder.sign_type + "\"";
        return orderInfo;

    }

}
