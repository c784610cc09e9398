package com.ixralia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortefen.wmda.autobury.WmdaAgent;
import com.ixralia.bean.RefundFirstReasonEntity;
import com.ixralia.utils.RefundMediator;

import java.util.List;

/**
 * 退单原因（单选）：点击一项把它的 id 记入 RefundMediator，再次点击取消选择
 */
public class RefundReasonAdapter extends BaseAdapter {
    private final Context context;
    private List<RefundFirstReasonEntity> reasons;

    public RefundReasonAdapter(Context context, List<RefundFirstReasonEntity> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    public void refreshDataSources(List<RefundFirstReasonEntity> reasons) {
        if (reasons != null) {
            this.reasons = reasons;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return reasons.size();
    }

    @Override
    public RefundFirstReasonEntity getItem(int position) {
        return reasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView item = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        final RefundFirstReasonEntity reason = getItem(position);
        boolean checked = RefundMediator.checkedId.contains(reason.getId());
        item.setGravity(Gravity.CENTER);
        item.setPadding(8, 16, 8, 16);
        item.setText(reason.getReason());
        item.setTextColor(checked ? Color.parseColor("#F45E46") : Color.parseColor("#333333"));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                boolean wasChecked = RefundMediator.checkedId.contains(reason.getId());
                RefundMediator.checkedId.clear();
                if (!wasChecked) {
                    RefundMediator.checkedId.add(reason.getId());
                }
                notifyDataSetChanged();
            }
        });
        return item;
    }
}
