package com.telnetor.sdk.widget.paymentway;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telnetor.sdk.R;
import com.telnetor.sdk.core.model.ChannelInfo;
import com.telnetor.sdk.order.WayToPayModel;

import java.util.HashMap;

/**
 * 选择支付方式的底部弹窗. 数据来自页面的bundle: payenable(各方式是否可用)和pay_channel_info(各方式的渠道id).
 */
public class PaymentWayDialog extends DialogFragment {

    public interface OnItemClickListener {
        void onItemClick(WayToPayModel wayToPayModel);
    }

    private static final String[] PAY_IDS = {"wechat", "alipay", "eRmbPay"};
    private static final String[] PAY_NAMES = {"微信支付", "支付宝支付", "数字人民币"};

    private Bundle data;
    private OnItemClickListener listener;
    private String checkedPayId;
    private LinearLayout listLayout;

    public static PaymentWayDialog newInstance() {
        return new PaymentWayDialog();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(Bundle data) {
        this.data = data;
        bindWays();
    }

    public Bundle getData() {
        return data;
    }

    public void setCheckedPayId(String payId) {
        this.checkedPayId = payId;
        bindWays();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pay58sdk_payment_way_dialog, container, false);
        listLayout = (LinearLayout) view.findViewById(R.id.pay58sdk_payment_way_list);
        bindWays();
        return view;
    }

    private String channelId(ChannelInfo info, String payId) {
        if (info == null) {
            return null;
        }
        if (TextUtils.equals(payId, "wechat")) {
            return info.wechat;
        } else if (TextUtils.equals(payId, "alipay")) {
            return info.alipay;
        }
        return info.eRmbPay;
    }

    private void bindWays() {
        if (listLayout == null || data == null) {
            return;
        }
        listLayout.removeAllViews();
        HashMap<String, Boolean> enable = (HashMap<String, Boolean>) data.get("payenable");
        ChannelInfo info = (ChannelInfo) data.get("pay_channel_info");
        for (int i = 0; i < PAY_IDS.length; i++) {
            if (enable == null || !Boolean.TRUE.equals(enable.get(PAY_IDS[i]))) {
                continue;
            }
            final WayToPayModel way = new WayToPayModel();
            way.payId = PAY_IDS[i];
            way.name = PAY_NAMES[i];
            way.id = channelId(info, way.payId);
            way.enable = true;
            TextView item = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.pay58sdk_payment_way_dialog_item, listLayout, false);
            item.setText(way.name);
            item.setSelected(TextUtils.equals(way.payId, checkedPayId));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkedPayId = way.payId;
                    if (listener != null) {
                        listener.onItemClick(way);
                    }
                    dismissAllowingStateLoss();
                }
            });
            listLayout.addView(item);
        }
    }
}
