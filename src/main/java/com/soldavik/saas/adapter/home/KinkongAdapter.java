/*
 * Binds the home-page shortcut grid. Each entry shows a title, an icon with a default placeholder
 * and an optional unread badge. A tap looks the entry up again by the holder's current binding
 * position. It opens the jump URL natively for the "hysjt" prefix and as a web page otherwise,
 * then reports tracking event 10499 with the entry's title and position. Unlike the other home
 * adapters, the ViewHolder type is left raw and each holder is cast to SFuncHolder when bound.
 */
package com.soldavik.saas.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.home.HomeKinKongListBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KinkongAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Null makes getItemCount zero. RecyclerView then never calls onBindViewHolder, which reads
     * the list without a null check.
     */
    private List<HomeKinKongListBean> mData;

    public KinkongAdapter(Context context, List<HomeKinKongListBean> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SFuncHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_kinkong, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final HomeKinKongListBean homeKinKongBean = mData.get(position);
        if (homeKinKongBean == null) {
            return;
        }
        // The cast holds because onCreateViewHolder only ever creates SFuncHolder, whatever the
        // view type.
        SFuncHolder funcHolder = (SFuncHolder) holder;
        funcHolder.tv_title.setText(homeKinKongBean.getTitle());
        // count must be an integer string. Values above 99 show "99+", so 150 shows "99+" and 42
        // shows "42". The badge is hidden for 0 or less. An empty count hides the badge.
        if (!TextUtils.isEmpty(homeKinKongBean.getCount())) {
            String msgCount = homeKinKongBean.getCount();
            // The count string is parsed again for each comparison, so the text and the visibility
            // rule use the same number.
            funcHolder.tv_count.setText(Integer.valueOf(msgCount) > 99 ? "99+" : msgCount);
            funcHolder.rl_count.setVisibility(Integer.valueOf(msgCount) > 0 ? View.VISIBLE : View.GONE);
        } else {
            funcHolder.rl_count.setVisibility(View.GONE);
        }
        // icon_func_default shows while the image loads and stays if the URL fails.
        GlideUtils.loadNetworkImageWithPlaceholder(mContext, funcHolder.iv_icon, homeKinKongBean.getImageUrl(), R.drawable.icon_func_default);
        funcHolder.ll_func.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Re-reads by the holder's current position rather than the bind-time position.
                // After an insert ahead of this entry, the tap therefore uses the entry now shown.
                // The local variable shadows the captured one.
                final HomeKinKongListBean homeKinKongBean = mData.get(holder.getBindingAdapterPosition());
                if (homeKinKongBean == null) {
                    return;
                }
                String jumpUrl = homeKinKongBean.getJumpUrl();
                // jumpUrl must be non-null for the prefix check.
                if (jumpUrl.startsWith("hysjt")) {
                    SRouterUtils.openNativePage(mContext, jumpUrl);
                } else {
                    SRouterUtils.openWebPage(mContext, jumpUrl);
                }
                // user_type and is_first_login are always sent as empty strings. pos is the
                // binding position as decimal text, so the fourth entry sends "3".
                Map<String, String> properties = new HashMap<>();
                properties.put("content", homeKinKongBean.getTitle());
                properties.put("user_type", "");
                properties.put("is_first_login", "");
                properties.put("pos", holder.getBindingAdapterPosition() + "");
                WMDAUtils.saasPoints(10499L, mContext, properties);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the shortcut's views; ll_func is the tap target for the whole entry.
     */
    public static class SFuncHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_count;
        RelativeLayout rl_count;
        ImageView iv_icon;
        ConstraintLayout ll_func;

        public SFuncHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.title);
            tv_count = itemView.findViewById(R.id.tv_count);
            rl_count = itemView.findViewById(R.id.rl_count);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            ll_func = itemView.findViewById(R.id.ll_func);
        }
    }
}
