/*
 * Bottom sheet with leave-meeting, end-meeting and cancel choices. Leave and end are only
 * forwarded to an OnMeetingOperateListener, and the dialog does not close itself for them, so the
 * listener decides what happens next. Cancel just dismisses, and the back key is ignored.
 */
package com.dortefen.lbg.meeting.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class MeetingOperateDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private View leaveMeeting;
    private View finishMeeting;
    private View cancel;
    private OnMeetingOperateListener meetingOperateListener;


    public MeetingOperateDialog(Context context) {
        super(context, R.style.lbg_meeting_dialog_common);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.lbg_meeting_dialog_lbg_finish, null);
        setContentView(view);
        initView(view);
        setCanceledOnTouchOutside(true);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Spans the full screen width, with height following the content.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
        // Anchored to the bottom of the window and animated with the popup animation style.
        this.getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.lbg_meeting_popup_animation);
    }

    private void initView(View view) {
        leaveMeeting = view.findViewById(R.id.tv_leave_meeting);
        finishMeeting = view.findViewById(R.id.tv_finish_meeting);
        cancel = view.findViewById(R.id.tv_meeting_ope_cancel);
        leaveMeeting.setOnClickListener(this);
        finishMeeting.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    public void setMeetingOperateListener(OnMeetingOperateListener listener) {
        meetingOperateListener = listener;
    }


    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int i = v.getId();
        // With no listener set, tapping leave or end does nothing, because neither branch
        // dismisses the dialog.
        if (i == R.id.tv_leave_meeting) {
            if (meetingOperateListener != null) {
                meetingOperateListener.onLeaveMeeting();
            }
        } else if (i == R.id.tv_finish_meeting) {
            if (meetingOperateListener != null) {
                meetingOperateListener.onFinishMeeting();
            }
        } else if (i == R.id.tv_meeting_ope_cancel) {
            dismiss();
        }
    }

    /**
     * Left empty so the back key does not close the sheet; cancel or an outside tap does.
     */
    @Override
    public void onBackPressed() {

    }

    public interface OnMeetingOperateListener {
        void onLeaveMeeting();

        void onFinishMeeting();

    }
}
