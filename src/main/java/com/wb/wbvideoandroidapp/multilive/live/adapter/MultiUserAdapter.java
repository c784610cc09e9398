/*
 * Lists pending co-streaming requests as MultiUserBean rows, each with an avatar, a name, an agree
 * button with a countdown and a close button. Each request's countdown runs for 600 seconds from
 * the bean's time. Agree is blocked with a toast when the network type is "none". Both the close
 * button and the end of the countdown call onCloseClick. Every bound countdown view is kept in
 * countDownMap so that destroy can stop all timers at once.
 */
package com.wb.wbvideoandroidapp.multilive.live.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wb.wbvideoandroidapp.multilive.R;
import com.wb.wbvideoandroidapp.multilive.bean.MultiUserBean;
import com.wb.wbvideoandroidapp.multilive.live.view.CountDownTextView;
import com.dortefen.wbvideoandroidapp.common.thirdparty.ImageUtil;
import com.soldavik.video.thirdparty.common.utils.ZenveLorUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class MultiUserAdapter extends RecyclerView.Adapter<MultiUserAdapter.ViewHolder> {
    private List<MultiUserBean> mList = new ArrayList<>();
    private Context mContext;

    private OnItemClickListener mOnItemClickListener;
    /**
     * Keyed by each countdown view's hashCode. Holders are recycled, so binding the same view
     * again puts it under the same key rather than adding a new entry.
     */
    private SparseArray<CountDownTextView> countDownMap;

    public MultiUserAdapter(Context context, OnItemClickListener onItemClickListener) {
        mContext = context;
        mOnItemClickListener = onItemClickListener;
        countDownMap = new SparseArray<>();
    }

    /**
     * Replaces the list reference and refreshes every row. Null is accepted and counts as zero
     * items.
     */
    public void setData(List<MultiUserBean> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    /**
     * Stops every countdown recorded in countDownMap but removes no entries, so a later bind can
     * restart a view and put it back.
     */
    public void destroy() {
        if (countDownMap == null) {
            return;
        }
        for (int i = 0; i < countDownMap.size(); i++) {
            CountDownTextView countDownTextView = countDownMap.get((countDownMap.keyAt(i)));
            if (countDownTextView != null) {
                countDownTextView.stopTime();
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.multilive_user_item, parent, false);
        // Sets the row background to alpha 30 out of 255, the same as the invite list rows.
        view.getBackground().setAlpha(30);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int p) {
        final MultiUserBean bean = mList.get(p);
        ImageUtil.getInstance().loadCornerImage(mContext, holder.mUserIcon, bean.getUserHeadUrl(), null);
        holder.mTvNickname.setText(bean.getUserName());
        holder.mTVArgeeInteract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // When getNetworkType returns "none", the click shows a poor-network toast and
                // never reaches onAgreeClick. Both listeners get the bean and position captured at
                // bind time.
                if ("none".equals(ZenveLorUtil.getNetworkType(mContext))) {
                    ZenveLorUtil.toast(mContext, false, "网络不给力");
                } else {
                    mOnItemClickListener.onAgreeClick(bean, p);
                }
            }
        });
        holder.mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mOnItemClickListener.onCloseClick(bean, p);
            }
        });

        // seconds elapsed since the request; the countdown runs for 600 seconds
        int time = (int) (System.currentTimeMillis() / 1000 - bean.getTime());
        // Example: a request made 100 seconds ago gives time 100, so the countdown is set to 500
        // seconds. At 600 or more nothing is set or started, and the view keeps the time and state
        // it had from an earlier bind.
        if (time < 600) {
            holder.mTVArgeeInteract.setTime(600 - time);
            // Checking isRun keeps an already running timer from being started again when the same
            // holder is bound again.
            if (!holder.mTVArgeeInteract.isRun()) {
                holder.mTVArgeeInteract.startTime();
            }
        }
        // OnStopUpdateTextView is forwarded as onCloseClick with this bind's bean and position, so
        // the end of the countdown closes the request like a close click.
        holder.mTVArgeeInteract.setiTextViewListener(new CountDownTextView.ITextViewListener() {
            @Override
            public void OnStopUpdateTextView() {
                mOnItemClickListener.onCloseClick(bean, p);
            }
        });
        // Registers this countdown so that destroy can reach it after the row scrolls away.
        countDownMap.put(holder.mTVArgeeInteract.hashCode(),holder.mTVArgeeInteract);
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    /**
     * Holds the icon, nickname, countdown agree button and close button of one multilive_user_item
     * row, found once when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mUserIcon;
        TextView mTvNickname;
        CountDownTextView mTVArgeeInteract;
        TextView mTvClose;

        public ViewHolder(View itemView) {
            super(itemView);
            mUserIcon = itemView.findViewById(R.id.iv_icon);
            mTvNickname = itemView.findViewById(R.id.tv_nickname);
            mTVArgeeInteract = itemView.findViewById(R.id.btn_interact);
            mTvClose = itemView.findViewById(R.id.iv_close);
        }
    }

    public interface OnItemClickListener {
        void onAgreeClick(MultiUserBean bean, int position);

        void onCloseClick(MultiUserBean bean, int position);

    }
}
