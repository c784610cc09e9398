/*
 * Countdown page for a meeting that has not started yet. The host calls setData before the view is
 * initialised to give the start time and the join listener. initData shows the start time, works
 * out the milliseconds left, and starts the presenter's timer, which calls back onTicking and
 * onTickFinish. The join button starts disabled and half-transparent and is enabled during the
 * last 30 minutes. The timer is stopped when the fragment detaches.
 */
package com.dortefen.lbg.meeting.lib.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.lbg.meeting.api.contract.MeetingNotStartContract;
import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.SDKInnerConfig;
import com.dortefen.lbg.meeting.lib.mvp.BaseMvpFragment;
import com.dortefen.lbg.meeting.lib.mvp.presenter.ManyVideoNotStartPresenter;
import com.dortefen.lbg.meeting.lib.utils.CommonUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

public class NotStartedJoinMeetingFragment extends BaseMvpFragment<ManyVideoNotStartPresenter>
        implements View.OnClickListener, MeetingNotStartContract.View {

    private TextView mtvStartTime;
    private TextView mtvDistanceStartTime;
    private ImageView mIvBack;
    private Button mBtnJoinRoom;
    private Button mBtnHomePage;
    private long mStartTime;
    /**
     * Milliseconds from the time initData runs until the start time. This is negative if the start
     * time has already passed.
     */
    private int mDistanceTime;
    private TextView mTvMeetingStatus;
    private OnClickJoinListener mJoinListener;

    public NotStartedJoinMeetingFragment() {
    }

    public void setData(long startTime, OnClickJoinListener listener) {
        mStartTime = startTime;
        mJoinListener = listener;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.lbg_meeting_fragment_join_meeting_not_started;
    }

    @Override
    protected void initView() {

        mtvDistanceStartTime = getView().findViewById(R.id.tv_distance_start_time);
        mtvStartTime = getView().findViewById(R.id.tv_start_time);
        mTvMeetingStatus = getView().findViewById(R.id.tv_meeting_status);
        mIvBack = getView().findViewById(R.id.iv_back);
        mBtnJoinRoom = getView().findViewById(R.id.btn_join_meeting);
        // Alpha 128 of 255 shows the white label at about half opacity while the button is
        // disabled.
        mBtnJoinRoom.setTextColor(Color.argb(128, 255, 255, 255));
        mBtnHomePage = getView().findViewById(R.id.btn_home_page);
        mBtnJoinRoom.setEnabled(false);
        mIvBack.setOnClickListener(this);
        mBtnJoinRoom.setOnClickListener(this);
        mBtnHomePage.setOnClickListener(this);
    }

    private void updateDistanceTime(long millisUntilFinished) {
        // Milliseconds are cut down to whole seconds before formatting, for example 5,025,400 ms
        // gives 5025 s.
        mtvDistanceStartTime.setText(CommonUtils.formatDateHMS((int) (millisUntilFinished / 1000)));
        // 30 * 60 * 1000 is 1,800,000 ms. A tick at 1,799,000 enables the button and turns the
        // label solid white, and the isEnabled check stops this from repeating on later ticks.
        if (millisUntilFinished < 30 * 60 * 1000 && !mBtnJoinRoom.isEnabled()) {
            mBtnJoinRoom.setEnabled(true);
            mBtnJoinRoom.setTextColor(Color.rgb(255, 255, 255));
        }
    }


    @Override
    protected void initData() {
        mtvStartTime.setText(CommonUtils.formatYMDHM(mStartTime));
        // Example: a start 45 minutes from now gives 2,700,000, and the button stays disabled
        // until the ticks drop below 1,800,000.
        mDistanceTime = (int) (mStartTime - System.currentTimeMillis());
        mPresenter.startTimerCount(mDistanceTime);
        mPresenter.setSDKConfig(SDKInnerConfig.Companion.getInnerConfig(), getActivity());
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        if (view.getId() == R.id.iv_back) {
            backPressed();
        } else if (view.getId() == R.id.btn_home_page) {
            backPressed();
        } else if (view.getId() == R.id.btn_join_meeting) {
            if (mJoinListener != null) {
                // The click is only passed on to the listener. Without a listener, an enabled join
                // button does nothing.
                mJoinListener.onClickJoin();
            }
        }
    }


    @Override
    protected ManyVideoNotStartPresenter createPresenter() {
        return new ManyVideoNotStartPresenter();
    }

    @Override
    public void onTicking(long millisUntilFinished) {
        updateDistanceTime(millisUntilFinished);
    }

    @Override
    public void onTickFinish() {
        // INVISIBLE hides the countdown but keeps its space in the layout. The join button's state
        // is set only by the ticks, not here.
        mtvDistanceStartTime.setVisibility(View.INVISIBLE);
        mTvMeetingStatus.setText(getString(R.string.lbg_meeting_many_video_meeting_open));
    }

    @Override
    public void onDetach() {
        // Stops the timer before the base class clears its view references, so no tick lands on a
        // detached fragment.
        mPresenter.stopTimerCount();
        super.onDetach();
    }

    public interface OnClickJoinListener {
        void onClickJoin();
    }
}
