package com.telnetor.sdk.logic.support;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnetor.sdk.R;
import com.telnetor.sdk.core.model.SupportBankListModel;
import com.telnetor.sdk.logic.base.BaseActivity;

import java.util.ArrayList;

/**
 * 支持的银行列表: extras中bundle带debitBankList(储蓄卡)和creditBankList(信用卡); limitPay为"2"(不支持信用卡)时不列信用卡.
 */
public class SupportBankListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay58sdk_support_bank_list_layout);
        findViewById(R.id.pay58sdk_support_bank_close).setOnClickListener(this);
        LinearLayout list = (LinearLayout) findViewById(R.id.pay58sdk_support_bank_list);
        Bundle args = getIntent().getBundleExtra("bundle");
        if (args == null) {
            return;
        }
        addSection(list, "储蓄卡", (ArrayList<SupportBankListModel>) args.getSerializable("debitBankList"));
        if (!TextUtils.equals("2", getIntent().getStringExtra("limitPay"))) {
            addSection(list, "信用卡", (ArrayList<SupportBankListModel>) args.getSerializable("creditBankList"));
        }
    }

    private void addSection(LinearLayout list, String title, ArrayList<SupportBankListModel> banks) {
        if (banks == null || banks.isEmpty()) {
            return;
        }
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setPadding(24, 24, 24, 8);
        list.addView(titleView);
        for (SupportBankListModel bank : banks) {
            TextView row = new TextView(this);
            row.setText(bank.bankName);
            row.setPadding(24, 16, 24, 16);
            row.setBackgroundResource(R.color.white);
            list.addView(row);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.pay58sdk_support_bank_close) {
            finish();
        }
    }
}
