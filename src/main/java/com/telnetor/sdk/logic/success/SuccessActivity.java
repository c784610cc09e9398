package com.telnetor.sdk.logic.success;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.telnetor.sdk.R;
import com.telnetor.sdk.api.ResultManager;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.logic.base.BaseActivity;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.utils.AppContext;

/**
 * 支付/充值成功结果页: 显示金额, 离开时把成功结果(0)交给接入方.
 * extras: order, success_info, account_info, type("recharge"为充值)
 */
public class SuccessActivity extends BaseActivity {

    private boolean recharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay58sdk_success_layout);
        recharge = TextUtils.equals(getIntent().getStringExtra("type"), "recharge");
        Order order = (Order) getIntent().getSerializableExtra("order");
        TextView titleView = (TextView) findViewById(R.id.pay58sdk_success_title);
        TextView moneyView = (TextView) findViewById(R.id.pay58sdk_success_money);
        titleView.setText(recharge ? "充值成功" : getString(R.string.dialog_pay_success));
        if (order != null && !TextUtils.isEmpty(order.getParameter("orderMoney"))) {
            moneyView.setText("¥" + order.getParameter("orderMoney"));
        }
        findViewById(R.id.pay58sdk_success_finish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.pay58sdk_success_finish) {
            finishWithSuccess();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithSuccess();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishWithSuccess() {
        PayResult result = new PayResult();
        result.payType = recharge ? 1 : 0;
        result.result = 0;
        result.message = recharge ? "充值成功" : getString(R.string.dialog_pay_success);
        ResultManager.getIstance().resultCallback(result);
        AppContext.clearAppContext();
        finish();
    }
}
