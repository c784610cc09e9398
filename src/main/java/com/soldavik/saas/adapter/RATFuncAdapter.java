/*
 * Shows a list of function shortcut items. Each row has a title, a round network icon with a
 * default placeholder, and an optional count badge. A tap records a WMDA click, opens the item's
 * jump URL as a native or a web page, and then posts a BackFromBannerEventAction on the default
 * EventBus. The item list comes from the constructor, and a null list counts as zero rows.
 */
package com.soldavik.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.RATBean;
import com.soldavik.saas.utils.BackFromBannerEventAction;
import com.soldavik.saas.utils.SRouterUtils;
import com.utils.GlideUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RATFuncAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Kept by reference as passed in, so changes made by the caller show only after the caller
     * triggers a notify.
     */
    private List<RATBean.DataDTO.UiCardListDTO.IconItemListListDTO> mData;

    public RATFuncAdapter(Context context, List<RATBean.DataDTO.UiCardListDTO.IconItemListListDTO> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the row view to the parent
        // itself.
        return new SFuncHolder(LayoutInflater.from(mContext).inflate(R.layout.item_func_content, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SFuncHolder funcHolder = (SFuncHolder) holder;
        funcHolder.tv_title.setText(mData.get(position).getTitle());
        // An empty or null count hides the badge. Otherwise the count must parse as an
        // integer: "150" shows "99+", "7" shows "7", and "0" or a negative value hides the badge.
        if (!TextUtils.isEmpty(mData.get(position).getCount())){
            String count = mData.get(position).getCount();
            funcHolder.tv_count.setText(Integer.valueOf(count) > 99 ? "99+" : count);
            funcHolder.rl_count.setVisibility(Integer.valueOf(count) > 0 ? View.VISIBLE : View.GONE);
        } else {
            funcHolder.rl_count.setVisibility(View.GONE);
        }

        // The placeholder drawable is shown until the network image loads, and it stays if the URL
        // gives no image.
        GlideUtils.loadNetworkCircleImageWithPlaceholder(mContext, funcHolder.iv_icon, mData.get(position).getImageUrl(), R.drawable.icon_func_default);

        funcHolder.ll_func.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is reported to WMDA before navigating, so it is recorded whichever
                // page opens.
                WmdaAgent.onViewClick(view);
                // The position is the one captured when this row was bound, so the URL is read
                // from that index at tap time.
                String jumpUrl = mData.get(position).getJumpUrl();
                // URLs with this prefix go to a native page through SRouterUtils, and every other
                // URL opens as a web page.
                if (jumpUrl.startsWith("hysjt")) {
                    SRouterUtils.openNativePage(mContext, jumpUrl);
                } else {
                    SRouterUtils.openWebPage(mContext, jumpUrl);
                }
                // The event is posted after navigation starts, in both branches.
                EventBus.getDefault().post(new BackFromBannerEventAction());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the five child views once per inflated row, so a rebind only sets their values.
     */
    public class SFuncHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_count;
        RelativeLayout rl_count;
        ImageView iv_icon;
        LinearLayout ll_func;

        public SFuncHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.title);
            tv_count = itemView.findViewById(R.id.tv_count);
            rl_count = itemView.findViewById(R.id.rl_count);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            ll_func = itemView.findViewById(R.id.ll_func);

        }

    }

}
