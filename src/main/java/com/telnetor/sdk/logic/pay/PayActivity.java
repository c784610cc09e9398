package com.telnetor.sdk.logic.pay;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.telnetor.sdk.R;
import com.telnetor.sdk.logic.base.BaseActivity;

/**
 * 收银台: PaymentPresenter管界面, PayPresenter管请求和结果. 从微信或支付宝回到前台时查询订单.
 */
public class PayActivity extends BaseActivity {

    private PaymentPresenter view;
    private PayPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(this).inflate(R.layout.pay58sdk_payment_layout, null);
        view = new PaymentPresenter(this, rootView);
        presenter = new PayPresenter(view);
        presenter.initFromIntent(getIntent());
        setContentView(rootView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            view.showAbandonDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pauseTime > 0) {
            presenter.onResumePay();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
