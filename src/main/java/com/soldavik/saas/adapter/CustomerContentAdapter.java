/*
 * Fills a four-column grid of customer-management cells, each with a key title, a value, an
 * optional second value and an optional arrow. When both values exist they pair as "value/valueT".
 * Binding also decides which cells keep their bottom divider. A tap logs a tracking point with the
 * cell key and card title, then opens the cell's jump URL as a web page.
 */
package com.soldavik.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.RATScreenBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerContentAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<RATScreenBean.DataDTO> mData;
    private String mTitle;

    /**
     * data is copied into a new list and must not be null, since addAll reads it. The title is
     * used only as card_name in the tracking map.
     */
    public CustomerContentAdapter(Context context, List<RATScreenBean.DataDTO> data, String title) {
        mContext = context;
        mData = new ArrayList<>();
        mData.addAll(data);
        mTitle = title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomerHolder(LayoutInflater.from(mContext).inflate(R.layout.item_customer_content_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(mData.get(position).getManagementKey())) {
            ((CustomerHolder) holder).tv_content_title.setText(mData.get(position).getManagementKey());
        } else {
            ((CustomerHolder) holder).tv_content_title.setText("");
        }
        // With a non-empty valueT the value gets a trailing slash; for example, "12" and "30" show
        // as "12/" followed by "30" in the next view.
        if (!TextUtils.isEmpty(mData.get(position).getManagementValue())) {
            if (!TextUtils.isEmpty(mData.get(position).getManagementValueT())) {
                ((CustomerHolder) holder).tv_content_value.setText(mData.get(position).getManagementValue() + "/");
            } else {
                ((CustomerHolder) holder).tv_content_value.setText(mData.get(position).getManagementValue());
            }
        } else {
            ((CustomerHolder) holder).tv_content_value.setText("");
        }
        if (!TextUtils.isEmpty(mData.get(position).getManagementValueT())) {
            ((CustomerHolder) holder).tv_content_valueT.setVisibility(View.VISIBLE);
            ((CustomerHolder) holder).tv_content_valueT.setText(mData.get(position).getManagementValueT());
        } else {
            ((CustomerHolder) holder).tv_content_valueT.setVisibility(View.GONE);
        }
        // The arrow is shown from the flag alone, whether or not the cell has a jump URL.
        if (mData.get(position).getIsShowArrow()) {
            ((CustomerHolder) holder).iv_content_value.setVisibility(View.VISIBLE);
        } else {
            ((CustomerHolder) holder).iv_content_value.setVisibility(View.GONE);
        }

        ((CustomerHolder) holder).view_line.setVisibility(View.VISIBLE);
        // The divider is first reset to visible because holders are recycled, then hidden on the
        // last grid row. Up to 4 items fill one row, so all of them hide it. With 8 items, 8 % 4
        // == 0, so positions 4 to 7 lose it.
        if (mData.size() > 4) {
            if (mData.size() % 4 == 0) {
                if (position == mData.size() - 1 || position == mData.size() - 2
                        || position == mData.size() - 3 || position == mData.size() - 4) {
                    ((CustomerHolder) holder).view_line.setVisibility(View.GONE);
                }
            } else {
                // Here the last row holds size % 4 items. With 10 items, 10 % 4 + 1 = 3, so
                // positions above 7 (that is, 8 and 9) hide the divider.
                if (position > mData.size() - (mData.size() % 4 + 1)) {
                    ((CustomerHolder) holder).view_line.setVisibility(View.GONE);
                }
            }
        } else {
            ((CustomerHolder) holder).view_line.setVisibility(View.GONE);
        }

        ((CustomerHolder) holder).ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);

                // Tracking point 10403 carries the tapped key, the card title and the fixed module
                // name. It is sent even when there is no URL to open.
                Map<String, String> map = new HashMap<>();
                map.put("comment", mData.get(position).getManagementKey());
                map.put("card_name", mTitle);
                map.put("module_name", "客户管理");
                WMDAUtils.saasPoints(10403L, mContext, map);

                if (!TextUtils.isEmpty(mData.get(position).getJumpUrl())) {
                    String jumpUrl = mData.get(position).getJumpUrl();
                    SRouterUtils.openWebPage(mContext, jumpUrl);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public class CustomerHolder extends RecyclerView.ViewHolder {
        TextView tv_content_title, tv_content_value, tv_content_valueT;
        ImageView iv_content_value;
        View view_line;
        LinearLayout ll_content;

        public CustomerHolder(View itemView) {
            super(itemView);
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
            tv_content_title = (TextView) itemView.findViewById(R.id.tv_content_title);
            iv_content_value = (ImageView) itemView.findViewById(R.id.iv_content_value);
            tv_content_value = (TextView) itemView.findViewById(R.id.tv_content_value);
            tv_content_valueT = (TextView) itemView.findViewById(R.id.tv_content_valueT);
            view_line = itemView.findViewById(R.id.view_line);

        }
    }
}
