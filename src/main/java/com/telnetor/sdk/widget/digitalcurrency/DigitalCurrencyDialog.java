package com.telnetor.sdk.widget.digitalcurrency;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telnetor.sdk.R;
import com.telnetor.sdk.core.model.ChallengeInfoModel;
import com.telnetor.sdk.core.model.ERmbPayBankListModel;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 数字人民币: 选择子钱包并确认. 钱包验证由数字人民币钱包完成; 这里没有钱包可调, 确认得到未通过的验证结果.
 */
public class DigitalCurrencyDialog extends DialogFragment {

    public interface OnItemClickListener {
        void onConfirm(ChallengeInfoModel challengeInfoModel, ERmbPayBankListModel model);

        void onItemClick(ERmbPayBankListModel model);
    }

    private OnItemClickListener listener;
    private ArrayList<ERmbPayBankListModel> bankList;
    private ERmbPayBankListModel selected;
    private double money;
    private TextView moneyView;
    private LinearLayout listLayout;

    public static DigitalCurrencyDialog newInstance() {
        return new DigitalCurrencyDialog();
    }

    public void setClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * @param type "pay"或"recharge"
     */
    public void setData(Order order, ArrayList<ERmbPayBankListModel> bankList, double money, String type) {
        this.bankList = bankList;
        this.money = money;
        this.selected = bankList != null && !bankList.isEmpty() ? bankList.get(0) : null;
        bind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pay58sdk_digital_currency_dialog, container, false);
        moneyView = (TextView) view.findViewById(R.id.pay58sdk_digital_currency_money);
        listLayout = (LinearLayout) view.findViewById(R.id.pay58sdk_digital_currency_list);
        view.findViewById(R.id.pay58sdk_digital_currency_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        bind();
        return view;
    }

    private void bind() {
        if (listLayout == null) {
            return;
        }
        moneyView.setText("¥" + CommonUtils.formatMoney(money));
        listLayout.removeAllViews();
        if (bankList == null) {
            return;
        }
        for (final ERmbPayBankListModel model : bankList) {
            TextView item = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.pay58sdk_payment_way_dialog_item, listLayout, false);
            item.setText(model.subWalletIdentification);
            item.setSelected(model == selected);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = model;
                    if (listener != null) {
                        listener.onItemClick(model);
                    }
                    bind();
                }
            });
            listLayout.addView(item);
        }
    }

    private void confirm() {
        if (selected == null || listener == null) {
            return;
        }
        ChallengeInfoModel challenge = new ChallengeInfoModel();
        challenge.code = "-1";
        challenge.msg = "数字人民币钱包未完成验证";
        dismissAllowingStateLoss();
        listener.onConfirm(challenge, selected);
    }
}
