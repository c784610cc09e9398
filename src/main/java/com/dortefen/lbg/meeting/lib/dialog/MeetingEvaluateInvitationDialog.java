/*
 * Shows a full-width bottom-sheet dialog that lists the aunts in an interview room and lets the
 * user tick which ones should be evaluated. setDataList records each aunt's feedback state and a
 * comma-joined id string, and uses the states to choose between a results-only view and a
 * selection prompt with a send button. The adapter's selection callback keeps mIdList and the send
 * button's opacity in step with the ticked rows. Tapping send with at least one aunt ticked passes
 * the ids to OnReportListener and closes the dialog. Showing the dialog and tapping its buttons
 * each send a tracking event through ManyVideoMeetingPresenter.
 */
package com.dortefen.lbg.meeting.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.lbg.meeting.api.bean.MeetingAllAuntListBean;
import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.adapter.MeetingAuntListRecyclerAdapter;
import com.dortefen.lbg.meeting.lib.mvp.presenter.ManyVideoMeetingPresenter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 选择面试评价用户的列表
 */
public class MeetingEvaluateInvitationDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private View mAllUserMute;
    private View mMeetingFinish;
    private MeetingAuntListRecyclerAdapter mListRecyclerAdapter;
    private RecyclerView mMeetingListView;
    private OnReportListener mListener;
    private List<MeetingAllAuntListBean.Aunt> mAuntArrayList;
    private TextView mTvMemberDesc;
    private TextView mTvMemberTitle;
    private List<Integer> auntFeedBackStateList = new ArrayList<>(); //获取当前邀请的aunt的评价状态 @value: 0 未评价、 1已评价
    /**
     * Ids of the aunts currently ticked in the adapter, replaced wholesale on each selection
     * callback and handed to the listener on send.
     */
    private ArrayList<String> mIdList = new ArrayList<>();

    private String roomId;
    private String mRoomCode;
    /**
     * Comma-joined ids of every non-null aunt given to setDataList, used as aunt_id in the show
     * event and the send-click event.
     */
    private StringBuilder aunts = new StringBuilder();

    public MeetingEvaluateInvitationDialog(final Context context, String roomId, String roomCode, OnReportListener listener) {
        super(context, R.style.lbg_meeting_dialog_common);
        this.mContext = context;
        this.roomId = roomId;
        this.mRoomCode = roomCode;
        this.mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.lbg_meeting_dialog_aunt_invitation_list, null);
        this.setContentView(view);
        initView(view);
        setCanceledOnTouchOutside(true);

        // Runs after setContentView so the inflated view already has layout params; only the width
        // is forced to the screen width.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.lbg_meeting_bottom_dialog_animation);
    }

    /**
     * Neither auntFeedBackStateList nor aunts is reset here, so each call adds to what earlier
     * calls stored.
     */
    public void setDataList(List<MeetingAllAuntListBean.Aunt> auntArrayList) {
        this.mAuntArrayList = auntArrayList;
        if (mAuntArrayList!=null&&mAuntArrayList.size()>0){
            for (MeetingAllAuntListBean.Aunt aunt:mAuntArrayList)
            {
                if (aunt!=null)
                {
                    auntFeedBackStateList.add(aunt.getAuntFeedBackState());
                    // The comma goes only between entries, so ids 11 and 12 give "11,12".
                    if (aunts.length()>0)
                        aunts.append(",");
                    aunts.append(aunt.getAuntId());
                }
            }
        }
        // Any state of 0 switches to the selection prompt; states [1, 0] show the prompt and send
        // button, while [1, 1] or an empty or null list show only the results title with the
        // button hidden.
        if (!auntFeedBackStateList.contains(0))
        {
            mTvMemberTitle.setText("阿姨面试结果");
            mTvMemberDesc.setVisibility(View.GONE);
            mAllUserMute.setVisibility(View.GONE);
        }
        else
        {
            mTvMemberTitle.setText("请勾选需要用户评价的阿姨");
            mTvMemberDesc.setVisibility(View.VISIBLE);
            mAllUserMute.setVisibility(View.VISIBLE);
        }
        // The adapter already exists because the constructor calls initView; this replaces the
        // null list it was first given.
        if (mListRecyclerAdapter != null) {
            mListRecyclerAdapter.setAdapterData(mAuntArrayList, roomId, mRoomCode);
            mListRecyclerAdapter.notifyDataSetChanged();
        }
    }

    private void initView(View view) {
        mAllUserMute = view.findViewById(R.id.tv_bottom_fun);
        mMeetingFinish = view.findViewById(R.id.iv_finish);
        mMeetingListView = (RecyclerView) view.findViewById(R.id.rv_member_list);
        mTvMemberTitle = view.findViewById(R.id.tv_member_title);
        mTvMemberDesc = view.findViewById(R.id.tv_member_desc);
        mAllUserMute.setOnClickListener(this);
        //设置列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mMeetingListView.setLayoutManager(layoutManager);
        mListRecyclerAdapter = new MeetingAuntListRecyclerAdapter(mContext);
        // mAuntArrayList is still null here because no setDataList can run before the constructor
        // finishes, while roomId and mRoomCode were assigned just before initView.
        mListRecyclerAdapter.setAdapterData(mAuntArrayList, roomId, mRoomCode);
        mMeetingListView.setAdapter(mListRecyclerAdapter);
        mListRecyclerAdapter.setListener(new MeetingAuntListRecyclerAdapter.OnSelectAuntList() {
            @Override
            public void onSelectAuntList(ArrayList<String> arrayList) {
                mIdList.clear();
                mIdList.addAll(arrayList);
                // Opacity only hints at the state; the button stays clickable, and onClick checks
                // mIdList itself.
                if (mIdList.size() > 0) {
                    mAllUserMute.setAlpha(1f);
                } else {
                    mAllUserMute.setAlpha(0.7f);
                }
            }
        });
        mMeetingFinish.setOnClickListener(this);
    }


    @Override
    public void show() {
        super.show();
        setShowLog();
    }

    /**
     * Left empty so the back key does not close the dialog; it closes via the close icon, an
     * outside touch or a send with a selection.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.tv_bottom_fun) {
           // Logged on every send tap, even with nothing ticked, and with all listed aunt ids
           // rather than only the ticked ones.
           setClickLog("发送", aunts.toString());
            // With no selection nothing is reported and the dialog stays open.
            if (mIdList.size() > 0) {  // 发起评价
                mListener.onReport(mIdList);
                this.dismiss();
            }
        } else if (v.getId() == R.id.iv_finish) { //关闭
            // 阿姨面试评价弹窗-关闭
            setClickLog("关闭", "");
            this.dismiss();
        }
    }


    public interface OnReportListener {
        void onReport(ArrayList<String> list);
    }

    //评价弹窗曝光埋点
    private void setShowLog() {
        // Called from show after super.show, once per display, with event code 90003; clicks use
        // 90004.
        Map<String, String> metric = new HashMap<>();
        metric.put("actiontype", "evaluate_window_show");
        metric.put("interview_room_id", roomId);
        metric.put("interview_id", mRoomCode);
        metric.put("window_type", "面试间-面试评价弹窗");
        metric.put("aunt_id", aunts.toString());
        ManyVideoMeetingPresenter.getInstance().sendWMDAParams(90003, metric);
    }

    //点击埋点
    private void setClickLog(String content,String auntId) {
        Map<String, String> metric = new HashMap<>();
        metric.put("actiontype", "evaluate_window_click");
        metric.put("interview_room_id", roomId);
        metric.put("interview_id", mRoomCode);
        metric.put("window_type", "面试间-面试评价弹窗");
        metric.put("content", content);
        metric.put("aunt_id", auntId);
        ManyVideoMeetingPresenter.getInstance().sendWMDAParams(90004, metric);
    }
}
