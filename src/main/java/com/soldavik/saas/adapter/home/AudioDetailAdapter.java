/*
 * Binds audio entries from the learning-center data into fixed-width cards for a RecyclerView.
 * Each card shows a circular icon, name, play-count text, title and an optional star rating.
 * Tapping a card's detail area opens the entry's jump URL as a web page and reports tracking event
 * 10502 with fixed module and card names. The adapter keeps the list passed to its constructor
 * rather than a copy, so the caller's later changes to that list show up once the adapter is
 * notified.
 */
package com.soldavik.saas.adapter.home;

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
import com.soldavik.saas.bean.home.LearningCenterDataBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.utils.DpPxUtil;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.view.StarRatingBar;
import com.view.photo.ScreenUtils;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioDetailAdapter extends RecyclerView.Adapter<AudioDetailAdapter.TypeHolder> {
    private Context mContext;
    /**
     * Shared with the caller; a null or empty list gives zero items and binds nothing.
     */
    private List<LearningCenterDataBean.AudioDTO.ListDTO> mData;
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public AudioDetailAdapter(Context context, List<LearningCenterDataBean.AudioDTO.ListDTO> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public AudioDetailAdapter.TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AudioDetailAdapter.TypeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_audio_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final AudioDetailAdapter.TypeHolder holder, final int position) {
        // Guards a bind that arrives after the caller emptied or cleared the shared list.
        if (mData == null || mData.size() == 0) {
            return;
        }
        final LearningCenterDataBean.AudioDTO.ListDTO item = mData.get(position);
        if (item == null) {
            return;
        }
        // Two cards fill the screen width minus 28 dp of margins. For example, on a 1080 px screen
        // where 28 dp is 84 px, each card is (1080 - 84) / 2 = 498 px wide.
        int defItemWidth = (ScreenUtils.getScreenSize(mContext).x - DpPxUtil.dip2px(mContext, 28)) / 2;
        // With three or more items every card gets a fixed 148 dp width instead. The width
        // therefore depends on the list size, not on the position, so all cards in one list match.
        if (mData.size() > 2) {
            defItemWidth = DpPxUtil.dip2px(mContext, 148);
        }
        // Mutating the existing params works because inflating with the parent, even without
        // attaching, gives the item view layout params generated by that parent.
        ViewGroup.LayoutParams p = holder.itemView.getLayoutParams();
        p.width = defItemWidth;
        holder.itemView.setLayoutParams(p);

        GlideUtils.loadNetworkCircleImageWithPlaceholder(mContext, holder.iv_audio_detail_icon, item.getIcon(), R.drawable.ic_saas_shop_icon_default);
        holder.tv_audio_detail_title.setText(item.getName());
        holder.tv_play_count_time.setText(item.getPlayCountTime());
        holder.tv_title.setText(item.getTitle());
        // Stars show only when showStar parses to exactly 1, and then startCount must parse as a
        // float for the rating. Any other value hides the bar with GONE, so it takes no space. The
        // else branch also resets a recycled holder that showed stars before.
        if (!TextUtils.isEmpty(item.getShowStar()) && Integer.parseInt(item.getShowStar()) == 1) {
            holder.rb_star.setVisibility(View.VISIBLE);
            holder.rb_star.setStar(Float.parseFloat(item.getStartCount()));
        } else {
            holder.rb_star.setVisibility(View.GONE);
        }
        // Cleared on every bind, whether the bar is visible or hidden.
        holder.rb_star.setClickable(false);

        // The listener captures this bind's item, and a later bind of the same holder replaces it.
        // The listener passed to setListener is not consulted here.
        holder.ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                SRouterUtils.openWebPage(mContext, item.getJumpUrl());
                // A new map is built on each tap, so the event always carries the same two
                // properties.
                Map<String, String> params = new HashMap<>();
                params.put("module_name", "businessSchool");
                params.put("card_name", "businessSchool");
                WMDAUtils.saasPoints(10502L, mContext, params);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null is treated as an empty list, matching the guard in onBindViewHolder.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up each child view once per inflated layout, so rebinding only sets values.
     */
    public static class TypeHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_detail;
        ImageView iv_audio_detail_icon;
        TextView tv_audio_detail_title;
        TextView tv_title;
        TextView tv_play_count_time;
        StarRatingBar rb_star;

        public TypeHolder(@NonNull View itemView) {
            super(itemView);
            ll_detail = itemView.findViewById(R.id.ll_detail);
            iv_audio_detail_icon = itemView.findViewById(R.id.iv_audio_detail_icon);
            tv_audio_detail_title = itemView.findViewById(R.id.tv_audio_detail_title);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_play_count_time = itemView.findViewById(R.id.tv_play_count_time);
            rb_star = itemView.findViewById(R.id.rb_star);
        }
    }
}
