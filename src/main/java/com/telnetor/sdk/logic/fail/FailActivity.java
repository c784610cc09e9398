/*
 * Polls the server for an order's payment status after an unclear result. onCreate binds the
 * views, and initFromIntent reads the title, balance type, order and whether a results page may be
 * shown, then sends the first query. A 30-second countdown shows the remaining seconds, enables
 * the button after 5 seconds and asks for a new query on each multiple of 5 seconds. retryPending
 * and queryReturned form a handshake between the timer and the query callback so that only one
 * request is in flight. A "success" status ends polling. A timeout or a button press during
 * polling switches to a failed view, where the next press reports "in progress".
 */
package com.telnetor.sdk.logic.fail;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnetor.sdk.R;
import com.telnetor.sdk.net.callback.RequestCallbackAdapter;
import com.telnetor.sdk.api.ResultManager;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.core.model.AccountInfoModel;
import com.telnetor.sdk.core.model.OrderModel;
import com.telnetor.sdk.logic.base.BaseActivity;
import com.telnetor.sdk.logic.recharge.RechargeApi;
import com.telnetor.sdk.logic.success.SuccessActivity;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.utils.AppContext;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;

public class FailActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = FailActivity.class.getSimpleName();
    private TextView titleView;
    private ProgressBar progressBar;
    private ImageView resultIcon;
    private TextView resultTitleView;
    private TextView resultContentView;
    private Button finishButton;
    private RechargeApi queryTask;
    private String balanceType;
    private PayResult payResult;
    private Order order;
    private boolean resultsViewAvailable;
    private CountDownTimer countDownTimer;
    /**
     * Seconds between polling attempts, tested against the countdown's whole seconds.
     */
    private int pollInterval = 5;

    /**
     * STATE_POLLING defaults to 0, the same as state's default, so the activity starts in the
     * polling state; STATE_FAILED is 1.
     */
    private static int STATE_POLLING;
    private static int STATE_FAILED = 1;

    private int state;


    private void initFromIntent(Intent data) {
        String title = data.getStringExtra("title");
        balanceType = data.getStringExtra("balanceType");
        order = (Order) data.getSerializableExtra("order");
        // Without the extra, success is reported straight to ResultManager instead of opening
        // SuccessActivity.
        resultsViewAvailable = data.getBooleanExtra("payResultsViewAvailable", false);
        titleView.setText(title);
        progressBar.setVisibility(View.VISIBLE);
        resultIcon.setVisibility(View.GONE);
        resultTitleView.setText("支付结果查询中…");
        // queryCallback is a field initializer, so it already exists when the API object is
        // created here.
        queryTask = new RechargeApi(TAG, balanceType, queryCallback);
        // The first query goes out at once, and queryReturned stays false until its callback runs.
        queryOrder(order);
    }


    /**
     * Any reply other than a "getorder" success with status "success", including a failure, marks
     * the query returned. If the timer asked for a retry meanwhile, the next query is sent at once
     * and both flags reset.
     */
    private RequestCallbackAdapter queryCallback = new RequestCallbackAdapter() {
        @Override
        public void onSuccess(String apiName, Object obj, HashMap map) {
            if (TextUtils.equals("getorder", apiName)) {
                OrderModel orderModel = (OrderModel) obj;
                AccountInfoModel accountInfoModel = null;
                if (map != null) {
                    accountInfoModel = (AccountInfoModel) map.get("accountInfo");
                }
                if (orderModel != null) {
                    if (TextUtils.equals(orderModel.status, "success")) {

                        FailActivity.this.payResult = buildSuccessResult();
                        onQuerySuccess(orderModel, accountInfoModel);
                    } else {
                        // Not yet paid: the request is done, so the next timer retry may proceed.
                        FailActivity.this.queryReturned = true;
                        if (retryPending && queryReturned) {
                            queryOrder(order);
                            retryPending = false;
                            queryReturned = false;
                        }
                    }
                } else {
                    FailActivity.this.queryReturned = true;
                    if (retryPending && queryReturned) {
                        queryOrder(order);
                        retryPending = false;
                        queryReturned = false;
                    }
                }
            }
        }

        @Override
        public void onFailure(String apiName, String errorCode, String errorMsg, HashMap map) {
            // A failed request counts as returned, so polling goes on until the countdown ends.
            FailActivity.this.queryReturned = true;
            if (retryPending && queryReturned) {
                queryOrder(order);
                retryPending = false;
                queryReturned = false;
            }
        }
    };


    private void onQuerySuccess(OrderModel orderModel, AccountInfoModel accountInfoModel) {

        // With the results page enabled, SuccessActivity receives the order, the server's order
        // model and any account info under the type "recharge".
        if (resultsViewAvailable) {
            Intent intent = new Intent(this, SuccessActivity.class);
            intent.putExtra("success_info", orderModel);
            intent.putExtra("order", order);
            intent.putExtra("account_info", accountInfoModel);
            intent.putExtra("type", "recharge");
            startActivity(intent);
        } else {
            PayResult result = new PayResult();
            result.result = 0;
            result.message = getString(R.string.dialog_pay_success);
            ResultManager.getIstance().resultCallback(result);
            // After reporting success directly, the shared app context is cleared.
            AppContext.clearAppContext();
        }
        // Cancelling stops later ticks or onFinish from touching views or sending queries after
        // finish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finish();
    }

    private void queryOrder(Order order) {
        String billCode = order.getParameter("payid");
        // Without a payid nothing is sent, so no callback sets queryReturned. Later ticks then
        // only set retryPending, and the countdown runs out to the failed view.
        if (TextUtils.isEmpty(billCode)) {
            return;
        }
        queryTask.requestOrder(order, "");
    }


    /**
     * Switches to the failed view. Clearing both flags stops a late callback from sending another
     * query, because retryPending is then false.
     */
    private void dismissFirstDialog() {
        retryPending = false;
        queryReturned = false;
        state = STATE_FAILED;
        progressBar.setVisibility(View.GONE);
        resultIcon.setVisibility(View.VISIBLE);
        resultTitleView.setText("支付结果查询失败");
        resultContentView.setText(R.string.pay_result_query_fail_content);
        finishButton.setText("完成");
    }

    private PayResult buildSuccessResult() {
        PayResult result = new PayResult();
        result.result = 0;
        result.message = getString(R.string.dialog_pay_success);
        return result;
    }


    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.pay58sdk_fail_finish) {
            // During polling the first press stops the countdown and shows the failed view; from
            // then on a press reports code 1 (in progress) and closes.
            if (state == STATE_POLLING) {
                countDownTimer.cancel();
                dismissFirstDialog();

            } else {
                PayResult result = new PayResult();
                result.result = 1;
                result.message = getString(R.string.dialog_pay_order_in_progress);
                ResultManager.getIstance().resultCallback(result);
                finish();
            }
        }

    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.pay58sdk_fail_layout);
        titleView = (TextView) findViewById(R.id.pay58sdk_fail_title);
        progressBar = (ProgressBar) findViewById(R.id.pay58sdk_fail_progress_bar);
        resultIcon = (ImageView) findViewById(R.id.pay58sdk_fail_result_icon);
        resultTitleView = (TextView) findViewById(R.id.pay58sdk_fail_result_title);
        resultContentView = (TextView) findViewById(R.id.pay58sdk_fail_result_content);
        finishButton = (Button) findViewById(R.id.pay58sdk_fail_finish);
        finishButton.setOnClickListener(this);
        initFromIntent(getIntent());

        // 30 s total with 1 s ticks; the first tick comes right after start.
        countDownTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button is enabled once 25 s or less remain, 5 s after start.
                if (millisUntilFinished <= 25 * 1000) {
                    finishButton.setBackgroundResource(R.drawable.pay58sdk_pay_button);
                    finishButton.setEnabled(true);
                }
                resultContentView.setText((millisUntilFinished / 1000) + "s");

                // For example, 24990 ms gives 24 s (no retry) and 20000 ms gives 20 s with 20 % 5
                // == 0 (retry requested). The request is sent here only if the previous query has
                // already returned; otherwise the callback sends it.
                if ((millisUntilFinished / 1000) % pollInterval == 0) {
                    retryPending = true;
                    if (retryPending && queryReturned) {
                        queryOrder(order);
                        retryPending = false;
                        queryReturned = false;
                    }
                }
            }

            @Override
            public void onFinish() {
                // At timeout no result is reported yet; the user must press the button to report
                // "in progress".
                dismissFirstDialog();
            }
        }.start();

    }


    /**
     * retryPending means the timer wants a new query; queryReturned means the last one has
     * answered. A query is sent only when both are true.
     */
    private boolean retryPending;
    private boolean queryReturned;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed so the user leaves only through the button.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
