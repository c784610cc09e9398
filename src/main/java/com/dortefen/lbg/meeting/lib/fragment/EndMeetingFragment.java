/*
 * Shows when a finished meeting started and ended. The two long timestamps come from the arguments
 * under ROOM_START_TIME and ROOM_END_TIME and are formatted with CommonUtils.formatYMDHM. The back
 * button and the home button both finish the host activity, and the layout's join button is
 * hidden.
 */
package com.dortefen.lbg.meeting.lib.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.utils.CommonUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

public class EndMeetingFragment extends BaseFragment implements View.OnClickListener {
    public static final String ROOM_START_TIME = "ROOM_START_TIME";
    public static final String ROOM_END_TIME = "ROOM_END_TIME";
    private TextView tvTitle;
    private ImageView btnBack;
    private Button btnHome;
    private TextView tvStartTime;
    private TextView tvEndTime;

    @Override
    protected int getRootViewId() {
        return R.layout.lbg_meeting_fragment_end_meeting;
    }

    @Override
    protected void initView() {
        tvTitle = getView().findViewById(R.id.tv_title);
        tvStartTime = getView().findViewById(R.id.tv_start_time);
        tvEndTime = getView().findViewById(R.id.tv_end_time);
        btnBack = getView().findViewById(R.id.iv_back);
        btnHome = getView().findViewById(R.id.btn_home_page);
        // The layout has a join button, but this page hides it because there is nothing to join.
        getView().findViewById(R.id.btn_join_meeting).setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.lbg_meeting_many_video_join_meeting));
        tvTitle.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);
        btnHome.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        // getLong returns 0 for a missing key, and that 0 is formatted like any other time.
        long startTime = args.getLong(ROOM_START_TIME);
        long endTime = args.getLong(ROOM_END_TIME);
        tvStartTime.setText(CommonUtils.formatYMDHM(startTime));
        tvEndTime.setText(CommonUtils.formatYMDHM(endTime));
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        // Back and home do the same thing here: both finish the activity.
        if (view.getId() == R.id.iv_back) {
            backPressed();
        } else if (view.getId() == R.id.btn_home_page) {
            backPressed();
        }
    }
}
