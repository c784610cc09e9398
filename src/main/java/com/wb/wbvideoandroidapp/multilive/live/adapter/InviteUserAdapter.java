/*
 * Shows one row per WLMessageInviteStatus, with the sender's photo, nickname and an action button.
 * The button's look and label follow the message's session status. A click passes the message and
 * its current status to the OnItemClickListener given at construction. The list comes in through
 * setWLMessageData, and the nickname and photo are parsed from the sender's extra JSON each time a
 * row is bound.
 */
package com.wb.wbvideoandroidapp.multilive.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.wb.wbvideoandroidapp.multilive.R;
import com.wb.wbvideoandroidapp.multilive.bean.WLMessageInviteStatus;
import com.dortefen.wbvideoandroidapp.common.thirdparty.ImageUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class InviteUserAdapter extends RecyclerView.Adapter<InviteUserAdapter.ViewHolder> {
    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    private List<WLMessageInviteStatus> wlMessageList = new ArrayList<>();

    /**
     * Only swaps the list reference and does not call notifyDataSetChanged, so the caller must
     * notify the adapter before the rows change. Passing null gives zero items.
     */
    public void setWLMessageData(List<WLMessageInviteStatus> wlMessageData) {
        this.wlMessageList = wlMessageData;
    }


    public InviteUserAdapter(Context context, OnItemClickListener onItemClickListener) {
        mContext = context;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_user_item, parent, false);
        // Sets the row background to alpha 30 out of 255, which leaves it mostly transparent.
        view.getBackground().setAlpha(30);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        // getPhoto and getNickName each parse the sender's extra JSON, so binding one row parses
        // it twice.
        String PHOTO = wlMessageList.get(pos).getPhoto();
        String NICK_NAME = wlMessageList.get(pos).getNickName();

        ImageUtil.getInstance().loadCornerImage(mContext, holder.mUserIcon, PHOTO, null);
        holder.mTvNickname.setText(NICK_NAME);
        String apply_status = wlMessageList.get(pos).getSessionStatus();

        // INVITE shows an invite-to-connect button, CANCELINVITE a cancel-invite button and
        // DISCONNECT a disconnect button. Any other status matches no case and keeps the
        // background, color and text the recycled holder last had.
        switch (apply_status) {
            case WLMessageInviteStatus.INVITE:
                holder.mTvInvite.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.multi_user_select_bg, null));
                holder.mTvInvite.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.interact_user_select_color, null));
                holder.mTvInvite.setText("邀请连麦");
                break;
            case WLMessageInviteStatus.CANCELINVITE:
                holder.mTvInvite.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.multi_user_cancelapply_bg, null));
                holder.mTvInvite.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.interact_user_cancel_color, null));
                holder.mTvInvite.setText("取消邀请");
                break;
            case WLMessageInviteStatus.DISCONNECT:
                holder.mTvInvite.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.multi_user_disconnect_bg, null));
                holder.mTvInvite.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.interact_user_disconnect_color, null));
                holder.mTvInvite.setText("断开连麦");
                break;
        }


        holder.mTvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The status is read again at click time, so the listener gets any
                // setSessionStatus change made after binding. pos is still the position captured
                // when the row was bound.
                String apply_status = wlMessageList.get(pos).getSessionStatus();
                mOnItemClickListener.onInviteClick(wlMessageList.get(pos), apply_status);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (wlMessageList == null) {
            return 0;
        } else {
            return wlMessageList.size();
        }
    }

    /**
     * Holds the icon, nickname and action button of one invite_user_item row, found once when the
     * holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mUserIcon;
        TextView mTvNickname;
        TextView mTvInvite;

        public ViewHolder(View itemView) {
            super(itemView);
            mUserIcon = itemView.findViewById(R.id.iv_icon);
            mTvNickname = itemView.findViewById(R.id.tv_nickname);
            mTvInvite = itemView.findViewById(R.id.tv_invite);
        }
    }

    /**
     * Receives the clicked message and its status as it stood at the moment of the click.
     */
    public interface OnItemClickListener {
        void onInviteClick(WLMessageInviteStatus wlMessageInviteStatus, String sessionStatus);
    }
}
