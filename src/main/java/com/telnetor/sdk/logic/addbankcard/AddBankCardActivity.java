package com.telnetor.sdk.logic.addbankcard;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.telnetor.sdk.R;
import com.telnetor.sdk.logic.base.BaseActivity;

/**
 * 添加银行卡并用短信验证码支付: AddBankCardPresenter2管界面, AddBankCardPresenter管请求和结果.
 */
public class AddBankCardActivity extends BaseActivity {

    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = LayoutInflater.from(this).inflate(R.layout.pay58sdk_add_bank_card_layout, null);
        AddBankCardView view = new AddBankCardView(this, rootView);
        AddBankCardPresenter presenter = new AddBankCardPresenter(view);
        presenter.initFromIntent(getIntent());
        setContentView(rootView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 与左上角返回相同: 先确认是否放弃
            rootView.findViewById(R.id.pay58sdk_add_banklist_close_text).performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
