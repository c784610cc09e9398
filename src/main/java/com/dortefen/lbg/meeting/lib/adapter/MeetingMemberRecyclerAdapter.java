/*
 * Renders meeting members as tiles that show a role title, the name, a microphone icon and either
 * a placeholder or the member's live video. A member with an empty SDK uid is drawn as not yet
 * entered and cannot be clicked. For a joined member whose camera is open, the member's own
 * SurfaceView renderer is moved into the tile's container. Clicks on joined members go to the
 * registered OnItemViewClickListener with the bean and the tile's layout position. The list passed
 * to the constructor is kept by reference, so changes made to it by the caller are what
 * getItemCount and binding see after a notify.
 */
package com.dortefen.lbg.meeting.lib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;
import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.usercenter.MeetingUserListManager;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class MeetingMemberRecyclerAdapter extends RecyclerView.Adapter<MeetingMemberRecyclerAdapter.MemberViewHolder> {

    private Context mContext;
    private List<MeetingUserBeanWrapper> mList;
    private OnItemViewClickListener mOnItemViewClickListener;

    public MeetingMemberRecyclerAdapter(Context context, List<MeetingUserBeanWrapper> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.lbg_meeting_item_recycler_member, parent, false);
        return new MemberViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(final MemberViewHolder holder, int position) {
        final MeetingUserBeanWrapper bean = mList.get(position);
        // The container is cleared on every bind so a recycled tile never keeps the video surface
        // of the member it showed before.
        holder.mFlSurfaceContainer.removeAllViews();
        // Only the four MeetingUserListManager role constants get a title; any other role type
        // hides the title view.
        switch (bean.getRoleType()) {
            case MeetingUserListManager.ROLE_TYPE_C:
                holder.mTvTitle.setText("客户");
                holder.mTvTitle.setVisibility(View.VISIBLE);
                break;
            case MeetingUserListManager.ROLE_TYPE_AUNT:
                holder.mTvTitle.setText("阿姨");
                holder.mTvTitle.setVisibility(View.VISIBLE);
                break;
            case MeetingUserListManager.ROLE_TYPE_AGENT:
                holder.mTvTitle.setText("经纪人");
                holder.mTvTitle.setVisibility(View.VISIBLE);
                break;
            case MeetingUserListManager.ROLE_TYPE_HOST:
                holder.mTvTitle.setText("主持人");
                holder.mTvTitle.setVisibility(View.VISIBLE);
                break;
            default:
                holder.mTvTitle.setVisibility(View.GONE);
                break;
        }
        // An empty or null SDK uid means the member has not joined: the tile shows the waiting
        // text and the icon, forces the mute microphone image, blanks the name and removes the
        // click listener left by an earlier bind.
        if (TextUtils.isEmpty(bean.getSdkUid())) {
            holder.mTvToBeEntered.setVisibility(View.VISIBLE);
            holder.mIvIcon.setVisibility(View.VISIBLE);
            holder.mIvUserMic.setImageResource(R.mipmap.lbg_meeting_icon_micphone_mute);
            holder.mTvUserName.setText("");
            holder.itemView.setOnClickListener(null);
        } else {
            holder.mTvToBeEntered.setVisibility(View.GONE);
            if (bean.isCameraOpen()) {
                holder.mIvIcon.setVisibility(View.INVISIBLE);
                // The renderer belongs to the bean and may still be attached to another tile or
                // container from an earlier bind.
                SurfaceView surfaceView = bean.getRenderer();
                // A View can have only one parent, and addView throws IllegalStateException
                // otherwise, so the surface is detached from its current parent before it is added
                // here.
                if (surfaceView != null && surfaceView.getParent() != null) {
                    ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
                }
                holder.mFlSurfaceContainer.setVisibility(View.VISIBLE);
                if (surfaceView != null) {
                    // Z-ordering the surface as a media overlay lets it draw above other
                    // SurfaceViews in the same window, such as a video behind the tile list.
                    surfaceView.setZOrderMediaOverlay(true);
                    holder.mFlSurfaceContainer.addView(surfaceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            } else {
                // With the camera closed the video container is hidden and the icon is shown in
                // its place.
                holder.mFlSurfaceContainer.setVisibility(View.GONE);
                holder.mIvIcon.setVisibility(View.VISIBLE);
            }
            holder.mTvUserName.setText(bean.getUserName());
            // The speaking icon is shown when the microphone is enabled and the mute icon
            // otherwise.
            int res = bean.isMicEnable() ? R.mipmap.lbg_meeting_icon_micphone_speaking : R.mipmap.lbg_meeting_icon_micphone_mute;
            holder.mIvUserMic.setVisibility(View.VISIBLE);
            holder.mIvUserMic.setImageResource(res);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (null != mOnItemViewClickListener) {
                        // getLayoutPosition is read when the click happens, so the reported
                        // position follows the tile's current place rather than the position it
                        // was bound at.
                        mOnItemViewClickListener.onItemViewClick(bean, holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == mList ? 0 : mList.size();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.mOnItemViewClickListener = onItemViewClickListener;
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout mFlSurfaceContainer;
        private TextView mTvTitle;
        private ImageView mIvIcon;
        private ImageView mIvUserMic;
        private TextView mTvUserName;
        private RelativeLayout mRlVideoStroke;
        private TextView mTvToBeEntered;

        public MemberViewHolder(View itemView) {
            super(itemView);
            mFlSurfaceContainer = itemView.findViewById(R.id.flayout_surface);
            mTvTitle = itemView.findViewById(R.id.tv_user_title);
            mIvIcon = itemView.findViewById(R.id.iv_user_icon);
            mIvUserMic = itemView.findViewById(R.id.iv_user_mic);
            mTvUserName = itemView.findViewById(R.id.tv_user_name);
            mRlVideoStroke = itemView.findViewById(R.id.rl_video_stroke);
            mTvToBeEntered = itemView.findViewById(R.id.tv_to_be_entered);
        }

        /**
         * The mic icon and the video stroke are exposed so outside code can update them without a
         * full rebind; binding here never touches the stroke view.
         */
        public ImageView getIvUserMic() {
            return mIvUserMic;
        }

        public RelativeLayout getRlVideoStroke() {
            return mRlVideoStroke;
        }
    }

    /**
     * Invoked only for tiles of members who have joined.
     */
    public interface OnItemViewClickListener {
        void onItemViewClick(MeetingUserBeanWrapper bean, int position);
    }
}
