/*
 * Fills each grid cell with a management entry's title, its value and optional second value, and
 * an optional arrow. It then decides whether each cell shows its divider, counting cells in groups
 * of four so that the last group has none. A tap on a cell reports the entry title and the card
 * title through WMDAUtils.saasPoints, then opens the entry's jump URL if it has one.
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

import androidx.annotation.NonNull;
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

public class HouseKeeperContentAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<RATScreenBean.DataDTO> mData;
    private String mTitle;

    public HouseKeeperContentAdapter(Context context, List<RATScreenBean.DataDTO> data, String title) {
        mContext = context;
        // The caller's list is copied, so later changes to that list do not reach this adapter;
        // data must be non-null, since addAll on null throws NullPointerException.
        mData = new ArrayList<>();
        mData.addAll(data);
        mTitle = title;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HousekeeperHolder(LayoutInflater.from(mContext).inflate(R.layout.item_housekeeper_content_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Empty or null keys fall back to an empty string so a recycled holder never keeps the
        // previous entry's title.
        if (!TextUtils.isEmpty(mData.get(position).getManagementKey())) {
            ((HousekeeperHolder) holder).tv_content_title.setText(mData.get(position).getManagementKey());
        } else {
            ((HousekeeperHolder) holder).tv_content_title.setText("");
        }
        if (!TextUtils.isEmpty(mData.get(position).getManagementValue())) {
            // When a second value exists, a slash is appended so the two views read as
            // "value/valueT"; without a second value the plain value is shown.
            if (!TextUtils.isEmpty(mData.get(position).getManagementValueT())) {
                ((HousekeeperHolder) holder).tv_content_value.setText(mData.get(position).getManagementValue() + "/");
            } else {
                ((HousekeeperHolder) holder).tv_content_value.setText(mData.get(position).getManagementValue());
            }
        } else {
            ((HousekeeperHolder) holder).tv_content_value.setText("");
        }
        // The second value's view is removed from layout with GONE, not hidden, so it takes no
        // space when the entry has none.
        if (!TextUtils.isEmpty(mData.get(position).getManagementValueT())) {
            ((HousekeeperHolder) holder).tv_content_valueT.setVisibility(View.VISIBLE);
            ((HousekeeperHolder) holder).tv_content_valueT.setText(mData.get(position).getManagementValueT());
        } else {
            ((HousekeeperHolder) holder).tv_content_valueT.setVisibility(View.GONE);
        }
        if (mData.get(position).getIsShowArrow()) {
            ((HousekeeperHolder) holder).iv_content_value.setVisibility(View.VISIBLE);
        } else {
            ((HousekeeperHolder) holder).iv_content_value.setVisibility(View.GONE);
        }
        ((HousekeeperHolder) holder).view_line.setVisibility(View.VISIBLE);
        // The divider starts visible and is hidden for the trailing group of cells. With four
        // items or fewer every divider is hidden. With a multiple of four, the last four positions
        // lose it: for a size of 8, positions 4 to 7.
        if (mData.size() > 4) {
            if (mData.size() % 4 == 0) {
                if (position == (mData.size() - 1)
                        || position == (mData.size() - 2)
                        || position == (mData.size() - 3)
                        || position == (mData.size() - 4)) {
                    ((HousekeeperHolder) holder).view_line.setVisibility(View.GONE);
                }
            } else {
                // With a partial last group, only its cells are hidden. For a size of 6, 6 % 4 = 2
                // and the threshold is 6 - 3 = 3, so positions 4 and 5 lose the divider. For a
                // size of 9, the threshold is 7, so only position 8 does.
                if (position > (mData.size() - ((mData.size() % 4) + 1))) {
                    ((HousekeeperHolder) holder).view_line.setVisibility(View.GONE);
                }
            }
        } else {
            ((HousekeeperHolder) holder).view_line.setVisibility(View.GONE);
        }
        ((HousekeeperHolder) holder).ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                Map<String, String> map = new HashMap<>();
                // The listener reads mData at the position captured when this holder was bound,
                // and tags the event with the card title given to the constructor.
                map.put("comment", mData.get(position).getManagementKey());
                map.put("card_name", mTitle);
                map.put("module_name", "家政员管理");
                WMDAUtils.saasPoints(10403L, mContext, map);

                // Navigation is skipped when the jump URL is empty, but the click is still
                // reported above.
                if (!TextUtils.isEmpty(mData.get(position).getJumpUrl())) {
                    String url = mData.get(position).getJumpUrl();
                    SRouterUtils.openWebPage(mContext, url);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the cell's child views once per inflated layout, so binding does no findViewById
     * lookups.
     */
    public class HousekeeperHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        TextView tv_content_title;
        ImageView iv_content_value;
        TextView tv_content_value;
        TextView tv_content_valueT;
        View view_line;

        public HousekeeperHolder(View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_content_title = itemView.findViewById(R.id.tv_content_title);
            iv_content_value = itemView.findViewById(R.id.iv_content_value);
            tv_content_value = itemView.findViewById(R.id.tv_content_value);
            tv_content_valueT = itemView.findViewById(R.id.tv_content_valueT);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }
}
