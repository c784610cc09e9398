/*
 * Shows information cards as a single-choice list. Each row shows a cover, title, add date, pv
 * value and the audit state text from InfoStateEnum, and a refused card's failure reason is
 * appended in orange. mCurrentSelectPosition holds the chosen row and starts at 0. A tap stores
 * the tapped index and redraws every row, so only that row shows the selected icon.
 * getmCurrentSelectInfoId turns the chosen row into a numeric id for the caller.
 */
package com.soldavik.adapter.video;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soldavik.R;
import com.soldavik.bean.InfoListBean;
import com.soldavik.utils.InfoStateEnum;
import com.utils.StringUtil;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class VideoSelectCardAdapter extends RecyclerView.Adapter<VideoSelectCardAdapter.CardItemHolder> {

    private Activity mContext;

    private List<InfoListBean> mDatas = new ArrayList<>();

    public List<InfoListBean> getmDatas() {
        return mDatas;
    }

    /**
     * Replaces the list reference and redraws. The selected index is not reset, so it can point
     * past a shorter new list, and getmCurrentSelectInfoId then returns 0.
     */
    public void setmDatas(List<InfoListBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    //记录当前选择的角标
    private int mCurrentSelectPosition = 0;

    public VideoSelectCardAdapter(Activity context) {
        this.mContext = context;
    }

    //返回卡片的id
    public long getmCurrentSelectInfoId() {
        try {
            return Long.parseLong(mDatas.get(mCurrentSelectPosition).getInfoId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Stores the index without redrawing, so call it before setmDatas or refresh the adapter
     * afterwards for the icon to show.
     */
    public void setmCurrentSelectPosition(int mCurrentSelectPosition) {
        this.mCurrentSelectPosition = mCurrentSelectPosition;
    }

    @Override
    public VideoSelectCardAdapter.CardItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoSelectCardAdapter.CardItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_select_card, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CardItemHolder holder, int i) {
        // Skips binding when the list has been emptied before the view was refreshed.
        if (mDatas.size() == 0) return;
        InfoListBean bean = mDatas.get(i);
        if (i == 0) {
            // The divider is hidden on the first row only.
            holder.dividerLine.setVisibility(View.GONE);
        } else {
            holder.dividerLine.setVisibility(View.VISIBLE);
        }
        if (i == mCurrentSelectPosition) {
            holder.ivSelect.setImageResource(R.drawable.icon_selected);
        } else {
            holder.ivSelect.setImageResource(R.drawable.icon_selected_no);
        }

        Glide.with(mContext).load(bean.getPic())
                .placeholder(R.mipmap.info_list_no_pic)
                .error(R.mipmap.info_list_no_pic)
                .into(holder.ivIcon);

        holder.tvTitle.setText(bean.getTitle());
        //状态
        InfoStateEnum state = InfoStateEnum.getEnumById(bean.getAuditState());
        // For a refused card with a failure message, a reason longer than seven characters is cut
        // to seven characters plus "...", wrapped in parentheses and appended to the state text.
        // The span starts where the state text ends, so only the appended part is orange. For
        // example, the 10-character reason "ABCDEFGHIJ" becomes "(ABCDEFG...)".
        if (state == InfoStateEnum.REFUSED && StringUtil.isNotEmpty(bean.getAuditFailMsg())) {
            String reason = bean.getAuditFailMsg();
            if (reason.length() > 7) {
                reason = reason.substring(0, 7) + "...";
            }
            String temp = "(" + reason + ")";
            String content = state.getContent() + temp;
            Spannable spanString = new SpannableString(content);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_orange));
            spanString.setSpan(foregroundColorSpan, state.getContent().length(), content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.tvState.setText(spanString);
        } else {
            // Other states, and refused cards without a message, show only the plain state text.
            holder.tvState.setText(state.getContent());
        }

        holder.tvTime.setText(bean.getAddDate());
        holder.tvPv.setText(bean.getPv());

        holder.mRlRoot.setTag(i);
        holder.mRlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_RELATE", "SP_RELATE_SELECT"));
                int position = (int) v.getTag();
                // The tapped row becomes the selection, and the full refresh switches the
                // previously chosen row back to the unselected icon.
                mCurrentSelectPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class CardItemHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRlRoot;
        View dividerLine;
        ImageView ivSelect;
        ImageView ivIcon;

        TextView tvTitle;
        TextView tvState;
        TextView tvTime;
        TextView tvPv;

        public CardItemHolder(View itemView) {
            super(itemView);
            mRlRoot = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            dividerLine = itemView.findViewById(R.id.v_divider_line);
            ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);

            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvPv = (TextView) itemView.findViewById(R.id.tv_count);

        }
    }

}
