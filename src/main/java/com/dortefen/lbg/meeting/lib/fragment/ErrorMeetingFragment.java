/*
 * Error page whose message, image and button depend on the TYPE_ERROR argument. For a network
 * error it shows a refresh button, and for a meeting message error it hides that button. A tap on
 * refresh checks connectivity first. When online, it locks the button into a refreshing state and
 * calls the listener the host set with setRefreshListener. When offline, it only shows a toast.
 */
package com.dortefen.lbg.meeting.lib.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.utils.ToastUtil;
import com.dortefen.lbg.meeting.lib.utils.ZenveLorUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ErrorMeetingFragment extends BaseFragment implements View.OnClickListener {
    public static final int TYPE_NETWORK_ERROR = 1;
    public static final int TYPE_MEETING_MSG_ERROR = 2;
    public static final String TYPE_ERROR = "TYPE_ERROR";
    private TextView tvTitle;
    private ImageView ivBack;
    private Button btnHome;

    private Button btnJoinMeeting;
    private TextView tvErrorMsg;
    private ImageView ivError;

    /**
     * Optional, and the host sets it. When it is null, a refresh tap still changes the button's
     * state but notifies no one.
     */
    private OnClickRefreshListener refreshListener;

    public void setRefreshListener(OnClickRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.lbg_meeting_fragment_error_meeting;
    }

    @Override
    protected void initView() {
        tvTitle = getView().findViewById(R.id.tv_title);
        ivBack = getView().findViewById(R.id.iv_back);
        btnHome = getView().findViewById(R.id.btn_home_page);
        btnJoinMeeting = getView().findViewById(R.id.btn_join_meeting);
        tvErrorMsg = getView().findViewById(R.id.tv_error_msg);
        ivError = getView().findViewById(R.id.iv_error);
        tvTitle.setText(getString(R.string.lbg_meeting_many_video_join_meeting));
        tvTitle.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        btnHome.setOnClickListener(this);
        btnJoinMeeting.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        // Any other value, including 0 when the key is missing, matches no case and leaves the
        // layout's default text and image.
        int typeError = args.getInt(TYPE_ERROR);
        switch (typeError) {
            case TYPE_NETWORK_ERROR:
                tvErrorMsg.setText(getString(R.string.lbg_meeting_many_video_net_error));
                btnJoinMeeting.setVisibility(View.VISIBLE);
                // Sets the enabled state and the refresh label, which onClick changes while a
                // refresh is pending.
                btnJoinMeeting.setEnabled(true);
                btnJoinMeeting.setText(getString(R.string.lbg_meeting_meeting_refresh));
                ivError.setImageResource(R.mipmap.lbg_meeting_network_error);
                break;
            case TYPE_MEETING_MSG_ERROR:
                tvErrorMsg.setText(getString(R.string.lbg_meeting_many_video_join_meeting_error));
                btnJoinMeeting.setVisibility(View.GONE);
                ivError.setImageResource(R.mipmap.lbg_meeting_room_msg_error);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        if (view.getId() == R.id.iv_back) {
            backPressed();
        } else if (view.getId() == R.id.btn_home_page) {
            backPressed();
        } else if (view.getId() == R.id.btn_join_meeting) {
            if (ZenveLorUtil.isNetworkConnected(getActivity().getApplicationContext())) {
                // Disabling blocks repeated taps from firing several refreshes. Only initData in
                // this class enables the button again.
                btnJoinMeeting.setEnabled(false);
                btnJoinMeeting.setText(getString(R.string.lbg_meeting_meeting_refreshing));
                if (refreshListener != null) {
                    refreshListener.onClickRefresh();
                }
            } else {
                // When offline the button keeps its enabled state, so the user can tap again once
                // the network returns.
                ToastUtil.showToast(getString(R.string.lbg_meeting_meeting_net_disable));
            }
        }
    }

    public interface OnClickRefreshListener {
        void onClickRefresh();
    }
}
