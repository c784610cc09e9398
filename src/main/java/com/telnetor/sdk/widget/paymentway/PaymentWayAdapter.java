package com.telnetor.sdk.widget.paymentway;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnetor.sdk.R;
import com.telnetor.sdk.order.WayToPayModel;

import java.util.ArrayList;

/**
 * 支付页的支付方式列表: 每行名称、提示和选中标记; 点击交给OnItemClickListener, 由页面决定是否选中.
 */
public class PaymentWayAdapter extends RecyclerView.Adapter<PaymentWayAdapter.WayHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private ArrayList<WayToPayModel> data = new ArrayList<>();
    private OnItemClickListener listener;
    private String checkedPayId;
    private String checkedNoAgree;

    public PaymentWayAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<WayToPayModel> data) {
        this.data = data == null ? new ArrayList<WayToPayModel>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public String getCheckedPayId() {
        return checkedPayId;
    }

    public void setCheckedPayId(String payId) {
        this.checkedPayId = payId;
    }

    /** 已绑定的银行卡以协议号区分 */
    public void setCheckedNoAgree(String noAgree) {
        this.checkedNoAgree = noAgree;
    }

    /**
     * payId对应的方式是否可选
     */
    public boolean getCheckedEnableById(String payId) {
        for (WayToPayModel way : data) {
            if (TextUtils.equals(way.payId, payId)) {
                return way.enable;
            }
        }
        return false;
    }

    private boolean isChecked(WayToPayModel way) {
        if (!TextUtils.equals(way.payId, checkedPayId)) {
            return false;
        }
        return !TextUtils.equals(way.payId, "directQuickPayBank") || TextUtils.equals(way.noAgree, checkedNoAgree);
    }

    @Override
    public WayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WayHolder(LayoutInflater.from(context).inflate(R.layout.pay58sdk_payment_way_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final WayHolder holder, int position) {
        WayToPayModel way = data.get(position);
        holder.nameView.setText(way.name);
        holder.tipView.setText(way.tip);
        holder.nameView.setEnabled(way.enable);
        holder.checkView.setVisibility(isChecked(way) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class WayHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView tipView;
        final ImageView checkView;

        WayHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.pay58sdk_payment_way_name);
            tipView = (TextView) itemView.findViewById(R.id.pay58sdk_payment_way_tip);
            checkView = (ImageView) itemView.findViewById(R.id.pay58sdk_payment_way_check);
        }
    }
}
