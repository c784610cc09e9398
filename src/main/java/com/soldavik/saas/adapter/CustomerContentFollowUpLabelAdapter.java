/*
 * Shows each follow-up label string and sizes the labels by screen width. The width minus 50dp is
 * split into quarters; the label at position 1 gets two quarters and every other label gets one.
 */
package com.soldavik.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.activity.SHomeActivity;
import com.utils.DpPxUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerContentFollowUpLabelAdapter extends RecyclerView.Adapter {
    private SHomeActivity mContext;
    private List<String> mData;

    /**
     * The labels are copied with addAll, so the list must not be null.
     */
    public CustomerContentFollowUpLabelAdapter(SHomeActivity context, List<String> customerFollowUpContent) {
        mContext = context;
        mData = new ArrayList<>();
        mData.addAll(customerFollowUpContent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LabelHolder(LayoutInflater.from(mContext).inflate(R.layout.item_customer_follow_up_label_content,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Empty labels are skipped, so the text view keeps any earlier text.
        if (!TextUtils.isEmpty(mData.get(position))) {
            ((LabelHolder) holder).tv_label.setText(mData.get(position));
        }

        // Any failure while measuring, such as a missing window service, is swallowed, and the
        // label keeps its layout width.
        try {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            //获取屏幕的宽度
            int width = wm.getDefaultDisplay().getWidth() - DpPxUtil.dip2px(mContext, 50.0F);
            // Integer division drops the remainder. For example, a 1080px screen less 150px for
            // 50dp leaves 930, giving 232 per quarter and 464 at position 1.
            int averageWidth = width / 4;
            ViewGroup.LayoutParams params = ((LabelHolder) holder).tv_label.getLayoutParams();
            if (1 == position) {
                params.width = averageWidth * 2;
            } else {
                params.width = averageWidth * 1;
            }
        } catch (Exception e) {

        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public class LabelHolder extends RecyclerView.ViewHolder {
        TextView tv_label;

        public LabelHolder(View itemView) {
            super(itemView);
            tv_label = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }
}
