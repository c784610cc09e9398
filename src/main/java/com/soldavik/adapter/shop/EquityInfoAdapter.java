/*
 * Binds a list of growth tasks to RecyclerView rows, each with an icon, title, score, action
 * button and divider. The level string given at construction picks the title color and button
 * style for every row, and the last row hides its divider. Tapping the button opens the task's
 * jump URL through the page router and sends a tracking event. Tasks without a URL do nothing
 * beyond the generic click record.
 */
package com.soldavik.adapter.shop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.shop.HomeGrowthCenterData;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.utils.router.HyPageRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquityInfoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<HomeGrowthCenterData.TaskDTO> mData;
    /**
     * Compared against "1" to "4" on every bind; it must not be null, because a switch on a null
     * String throws NullPointerException.
     */
    private String mCurrentLevel;

    public EquityInfoAdapter(Context context, List<HomeGrowthCenterData.TaskDTO> data, String currentLevel) {
        mContext = context;
        mData = data;
        mCurrentLevel = currentLevel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EquityInfoListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_equity_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Icon and button text are set only when non-empty. An empty one therefore keeps whatever
        // a recycled row showed before. An empty title or score clears the text.
        if (!TextUtils.isEmpty(mData.get(position).getIcon())) {
            GlideUtils.loadNetworkImage(mContext, ((EquityInfoListHolder) holder).iv_equity_icon, mData.get(position).getIcon());
        }
        // Only the final row hides the separator. Every other row sets it visible again, since a
        // recycled view may have been the last row before.
        if (position == mData.size() - 1) {
            ((EquityInfoListHolder) holder).view_line.setVisibility(View.GONE);
        } else {
            ((EquityInfoListHolder) holder).view_line.setVisibility(View.VISIBLE);
        }
        // Levels 1 to 3 share one button background and text color and differ only in title color,
        // while level 4 uses its own button background and text color. Any other value sets no
        // colors, so a recycled row keeps its previous styling.
        switch (mCurrentLevel) {
            case "1":
                ((EquityInfoListHolder) holder).tv_equity.setTextColor(mContext.getResources().getColor(R.color.color_6E3319));
                ((EquityInfoListHolder) holder).tv_equity_submit.setTextColor(mContext.getResources().getColor(R.color.white));
                ((EquityInfoListHolder) holder).tv_equity_submit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ff6f00_to_ff3c00_cor_14));
                break;
            case "2":
                ((EquityInfoListHolder) holder).tv_equity.setTextColor(mContext.getResources().getColor(R.color.color_254F77));
                ((EquityInfoListHolder) holder).tv_equity_submit.setTextColor(mContext.getResources().getColor(R.color.white));
                ((EquityInfoListHolder) holder).tv_equity_submit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ff6f00_to_ff3c00_cor_14));
                break;
            case "3":
                ((EquityInfoListHolder) holder).tv_equity.setTextColor(mContext.getResources().getColor(R.color.color_684100));
                ((EquityInfoListHolder) holder).tv_equity_submit.setTextColor(mContext.getResources().getColor(R.color.white));
                ((EquityInfoListHolder) holder).tv_equity_submit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ff6f00_to_ff3c00_cor_14));
                break;
            case "4":
                ((EquityInfoListHolder) holder).tv_equity.setTextColor(mContext.getResources().getColor(R.color.color_FFF4E9));
                ((EquityInfoListHolder) holder).tv_equity_submit.setTextColor(mContext.getResources().getColor(R.color.color_674E36));
                ((EquityInfoListHolder) holder).tv_equity_submit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_fdefdb_to_ffe3bc_cor_14));
                break;
        }
        if (!TextUtils.isEmpty(mData.get(position).getTitle())) {
            ((EquityInfoListHolder) holder).tv_equity.setText(mData.get(position).getTitle());
        } else {
            ((EquityInfoListHolder) holder).tv_equity.setText("");
        }
        if (!TextUtils.isEmpty(mData.get(position).getButtonText())) {
            ((EquityInfoListHolder) holder).tv_equity_submit.setText(mData.get(position).getButtonText());
        }
        // A score of "5" shows as "+5分". An empty score clears the text, so a recycled row does
        // not keep an old value.
        if (!TextUtils.isEmpty(mData.get(position).getScore())) {
            ((EquityInfoListHolder) holder).tv_equity_count.setText("+" + mData.get(position).getScore() + "分");
        } else {
            ((EquityInfoListHolder) holder).tv_equity_count.setText("");
        }
        ((EquityInfoListHolder) holder).tv_equity_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Reads the item at the position captured when this row was bound. An empty jump
                // URL makes the tap do nothing apart from the auto-click record above.
                if (!TextUtils.isEmpty(mData.get(position).getJumpUrl())) {
                    HyPageRouterUtils.openPageByUrl(mContext,
                            mData.get(position).getJumpUrl(), null);

                    // Sent only after navigation is requested, and so only for rows with a URL.
                    // These fixed keys and values label the tracking event.
                    Map<String, String> map = new HashMap<>();
                    map.put("pagetype", "main");
                    map.put("actiontype", "middle_card_click");
                    map.put("card_name", "chengzhangtixi");
                    WMDAUtils.points(2107496878, mContext, map);
                }
            }
        });
    }

    /**
     * Returns 0 for a null list and otherwise every task, with no cap on the count.
     */
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the row's icon, title, score, button and divider views once, when the row is
     * inflated.
     */
    public class EquityInfoListHolder extends RecyclerView.ViewHolder {

        ImageView iv_equity_icon;
        TextView tv_equity;
        TextView tv_equity_count;
        TextView tv_equity_submit;
        View view_line;

        public EquityInfoListHolder(@NonNull View itemView) {
            super(itemView);
            iv_equity_icon = itemView.findViewById(R.id.iv_equity_icon);
            tv_equity = itemView.findViewById(R.id.tv_equity);
            tv_equity_count = itemView.findViewById(R.id.tv_equity_count);
            tv_equity_submit = itemView.findViewById(R.id.tv_equity_submit);
            view_line = itemView.findViewById(R.id.view_line);
        }

    }
}
