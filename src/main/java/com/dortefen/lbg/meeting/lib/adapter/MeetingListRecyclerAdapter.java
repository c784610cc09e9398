/*
 * Binds each meeting participant from the UserArrayList given to setAdapterData into a row that
 * shows an avatar, a name, an optional identity label and the microphone and camera check states.
 * Tapping a row either shows a toast or opens a single MeetingListMoreDialog for that user. The
 * dialog is created on the first eligible tap from the room id, the room code and the
 * host-operation listener held at that moment, and it is then reused for every later row. So
 * setChangeHostListener has to be called before that first tap for the dialog to receive the
 * listener.
 */
package com.dortefen.lbg.meeting.lib.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;
import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.dialog.MeetingListMoreDialog;
import com.dortefen.lbg.meeting.lib.utils.CheckIdentityUtils;
import com.dortefen.lbg.meeting.lib.utils.PackageInfoUtils;
import com.dortefen.lbg.meeting.lib.utils.ToastUtil;
import com.dortefen.lbg.meeting.lib.utils.UserArrayList;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * @Description 会议成员列表Recycler适配器
 */
public class MeetingListRecyclerAdapter extends RecyclerView.Adapter<MeetingListRecyclerAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Null until a row is first tapped by a user who passes the version check; after that one
     * instance serves every row.
     */
    private MeetingListMoreDialog listMoreDialog;
    private UserArrayList userArrayList;
    private String mRoomId;
    private String mRoomCode;

    /**
     * Passed to the dialog only when the dialog is created, so changing this field afterwards does
     * not reach a dialog that already exists.
     */
    public MeetingListMoreDialog.OnHostOperateListener changeHostListener;

    public MeetingListRecyclerAdapter(Context context, String roomId, String roomCode) {
        this.mContext = context;
        this.mRoomId = roomId;
        this.mRoomCode = roomCode;
    }

    /**
     * Only swaps the reference and triggers no refresh, so the caller must notify the adapter
     * after setting new data.
     */
    public void setAdapterData(UserArrayList list) {
        this.userArrayList = list;
    }

    public void setChangeHostListener(MeetingListMoreDialog.OnHostOperateListener changeHostListener) {
        this.changeHostListener = changeHostListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.lbg_meeting_item_recycler_meeting_list,
                parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The user list is read as raw items and cast, so every entry in getUserData() must be a
        // MeetingUserBeanWrapper or binding throws ClassCastException.
        final MeetingUserBeanWrapper userBean = (MeetingUserBeanWrapper) userArrayList.getUserData().get(position);
        // The avatar URI is set only when an image is present; with a null image the view is left
        // untouched.
        if (null != userBean.getImage()) {
            holder.userHead.setImageURI(Uri.parse(userBean.getImage()));
        }

        holder.name.setText(userBean.getUserName());
        // The label is shown only when CheckIdentityUtils yields non-empty text for the role type,
        // and it is set to GONE otherwise so a recycled row does not keep another user's label.
        if (!TextUtils.isEmpty(CheckIdentityUtils.getIdentity(userBean.getRoleType()))) {
            holder.tMeetingUserIdentity.setVisibility(View.VISIBLE);
            holder.tMeetingUserIdentity.setText(CheckIdentityUtils.getIdentity(userBean.getRoleType()));
        } else {
            holder.tMeetingUserIdentity.setVisibility(View.GONE);
        }
        holder.microPhone.setChecked(userBean.isMicEnable());
        holder.camera.setChecked(userBean.isCameraOpen());
        // The listener captures the bean bound at this moment, and each rebind replaces it, so a
        // tap always acts on the row's current user.
        holder.llUserItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Users whose enter source is 99 get a not-supported toast and never reach the
                // version check or the dialog.
                if (99 == userBean.getEnterSource()) {
                    ToastUtil.showToast(mContext.getString(R.string.lbg_meeting_operation_not_supported));
                    return;
                }

                // Users whose version PackageInfoUtils reports as too old get a top toast naming
                // them instead of the dialog.
                if (PackageInfoUtils.userIsNewVersion(userBean.getVersion())) {
                    if (listMoreDialog == null) {
                        listMoreDialog = new MeetingListMoreDialog(mContext, mRoomId, mRoomCode);
                        listMoreDialog.setChangeHostListener(changeHostListener);
                    }
                    listMoreDialog.showDialog(userBean);
                } else {
                    ToastUtil.showToastTop(userBean.getUserName() + "的版本太低，不支持该功能", null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until data with a non-null user list has been set, which keeps
        // onBindViewHolder from running against null data.
        if (userArrayList != null && userArrayList.getUserData() != null) {
            return userArrayList.getUserData().size();
        }
        return 0;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView userHead;
        private TextView name;
        private TextView tMeetingUserIdentity;
        private CheckBox microPhone;
        private CheckBox camera;
        private LinearLayout llUserItem;

        public ViewHolder(View itemView) {
            super(itemView);
            userHead = itemView.findViewById(R.id.iv_user_head);
            name = itemView.findViewById(R.id.tv_meeting_user_name);
            microPhone = itemView.findViewById(R.id.cb_meeting_microphone);
            camera = itemView.findViewById(R.id.cb_meeting_camera);
            llUserItem = itemView.findViewById(R.id.ll_user_item);
            tMeetingUserIdentity = itemView.findViewById(R.id.tv_meeting_user_identity);
        }
    }
}
