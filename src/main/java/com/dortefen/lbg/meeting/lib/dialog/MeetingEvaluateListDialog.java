/*
 * Shows a fixed-height bottom-sheet dialog listing interview aunts with per-row evaluation
 * actions. setDataList supplies the list together with the room id and room code, which are used
 * by the feedback request and by every tracking event. For a type 1 action the dialog posts a
 * feedback request for that aunt's record and reports the outcome through OnFeedBackListener. A
 * type 3 action is handed to the listener to fetch reasons, and setAuntPass later marks matching
 * aunts as evaluated and refreshes the list. Showing the dialog and tapping its actions send
 * tracking events through ManyVideoMeetingPresenter.
 */
package com.dortefen.lbg.meeting.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.lbg.meeting.api.bean.MeetingAllAuntListBean;
import com.dortefen.lbg.meeting.api.bean.MeetingFeedBackResultBean;
import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.adapter.MeetingAuntListEvaluateRecyclerAdapter;
import com.dortefen.lbg.meeting.lib.mvp.presenter.ManyVideoMeetingPresenter;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.request.ManyVideoFeedBackAuntResultRequest;
import com.dortefen.lbg.meeting.lib.utils.CommonUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 面试评价量表
 */
public class MeetingEvaluateListDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private View mMeetingFinish;
    private MeetingAuntListEvaluateRecyclerAdapter mListRecyclerAdapter;
    private RecyclerView mMeetingListView;

    private ManyVideoMeetingPresenter mPresenter;
    private OnFeedBackListener mListener;
    private List<MeetingAllAuntListBean.Aunt> mAuntArrayList;
    private String roomId;
    private String mRoomCode;
    private ArrayList<Long> mIdList = new ArrayList<>();

    public MeetingEvaluateListDialog(final Context context, ManyVideoMeetingPresenter presenter, OnFeedBackListener listener) {
        super(context, R.style.lbg_meeting_dialog_common);
        this.mContext = context;
        this.mListener = listener;
        this.mPresenter = presenter;
        View view = LayoutInflater.from(context).inflate(R.layout.lbg_meeting_dialog_aunt_evalutate_list, null);
        this.setContentView(view);
        initView(view);
        setCanceledOnTouchOutside(true);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // Width is the full screen width and height is 360 dp converted to pixels by
        // CommonUtils.dip2px.
        layoutParams.height = CommonUtils.dip2px(context, 360);
        view.setLayoutParams(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.lbg_meeting_bottom_dialog_animation);
    }

    /**
     * The only place roomId and mRoomCode are set, so a request or tracking event sent before this
     * call carries null for them.
     */
    public void setDataList(List<MeetingAllAuntListBean.Aunt> auntArrayList, String roomId, String roomCode) {
        this.mAuntArrayList = auntArrayList;
        this.roomId = roomId;
        this.mRoomCode = roomCode;
        if (mListRecyclerAdapter != null) {
            mListRecyclerAdapter.setAdapterData(mAuntArrayList);
            mListRecyclerAdapter.notifyDataSetChanged();
        }
    }

    private void initView(View view) {
        mMeetingFinish = view.findViewById(R.id.iv_finish);
        mMeetingListView = (RecyclerView) view.findViewById(R.id.rv_member_list);
        //设置列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mMeetingListView.setLayoutManager(layoutManager);
        mListRecyclerAdapter = new MeetingAuntListEvaluateRecyclerAdapter(mContext);
        // mAuntArrayList is still null here; setDataList supplies the list and refreshes the
        // adapter later.
        mListRecyclerAdapter.setAdapterData(mAuntArrayList);
        mMeetingListView.setAdapter(mListRecyclerAdapter);
        mListRecyclerAdapter.setListener(new MeetingAuntListEvaluateRecyclerAdapter.OnEvaluateListener() {
            // Only types 1 and 3 are handled and any other type is ignored; for type 1 the click
            // is logged right after postData is called, without waiting for the response.
            @Override
            public void onEvaluate(MeetingAllAuntListBean.Aunt bean, int type) {
                //调用面试评价的相关接口
                if (1 == type) {
                    // Uses the roomId held at click time and turns the record id into a string by
                    // concatenating it with an empty string.
                    ManyVideoFeedBackAuntResultRequest auntResultRequest = new ManyVideoFeedBackAuntResultRequest(roomId, bean.getRecordId() + "", "", "1");
                    auntResultRequest.postData(new BaseRequestAsyncService.RequestResponse<MeetingFeedBackResultBean>() {

                        @Override
                        public void onSuccess(int respCode, String resultMsg, MeetingFeedBackResultBean result) {
                            if (mListener != null) {
                                // A nonzero respCode is reported as a failure even though it
                                // arrives in onSuccess; the dialog then closes whichever branch
                                // ran, but only when a listener is set.
                                if (respCode != 0) {
                                    mListener.onFeedBackFail(respCode, resultMsg);
                                } else {
                                    mListener.onFeedBackSuccess(bean, result, type);
                                }
                                MeetingEvaluateListDialog.this.dismiss();
                            }
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            // Transport failures are reported without dismissing, so the dialog
                            // stays open for another attempt.
                            super.onFail(errCode, errMsg);
                            if (mListener != null) {
                                mListener.onFeedBackFail(errCode, errMsg);
                            }
                        }
                    });
                    //点击-面试评价弹窗-合适 or 不合适
                    setClickLog("合适",bean.getAuntId());
                } else if (3 == type) {
                    // No request is made here; the listener fetches the reasons, and the dialog
                    // stays open until closed elsewhere.
                    mListener.onGetReasonList(bean);
                    setClickLog("不合适",bean.getAuntId());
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

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Dismissing first does not affect the log, which reads only fields that stay set.
        if (v.getId() == R.id.iv_finish) { //关闭
            this.dismiss();
            // 面试评价弹窗-关闭
            setClickLog("关闭", "");

        }
    }


    public interface OnFeedBackListener {
        /**
         * state receives the action type from onEvaluate, which is 1 on this path.
         */
        void onFeedBackSuccess(MeetingAllAuntListBean.Aunt bean, MeetingFeedBackResultBean result, int state);

        void onFeedBackFail(int errCode, String errMsg);

        void onGetReasonList(MeetingAllAuntListBean.Aunt bean);
    }

    /**
     * Every aunt whose record id matches bean's is marked with feedback state 1 and result 3, then
     * the adapter is refreshed; a null list makes this a no-op.
     */
    public void setAuntPass(MeetingAllAuntListBean.Aunt bean) {
        if (mAuntArrayList != null) {
            for (MeetingAllAuntListBean.Aunt aunt : mAuntArrayList) {
                if (aunt.getRecordId() == bean.getRecordId()) {
                    aunt.setAuntFeedBackState(1);
                    aunt.setAuntFeedBackResult(3);
                }
            }
            if (mListRecyclerAdapter != null) {
                mListRecyclerAdapter.setAdapterData(mAuntArrayList);
                mListRecyclerAdapter.notifyDataSetChanged();
            }
        }
    }


    //评价弹窗曝光埋点
    private void setShowLog() {
        // Rebuilt on each show from the current list, so ids reflect any setDataList call made
        // since the last display; an empty or null list gives an empty string.
        StringBuilder idList=new StringBuilder();
        if (mAuntArrayList!=null&&mAuntArrayList.size()>0)
        {
            for (MeetingAllAuntListBean.Aunt aunt:mAuntArrayList)
            {
                if (idList.length()>0)
                    idList.append(",");
                idList.append(aunt.getAuntId());
            }
        }
        Map<String, String> metric = new HashMap<>();
        // Unlike the click event's content field, pagetype and window_type are the same fixed
        // values in both events, which differ by actiontype and by code 90003 versus 90004.
        metric.put("pagetype", "jtfw_video_interview_room");
        metric.put("actiontype", "evaluate_window_show");
        metric.put("interview_room_id", roomId);
        metric.put("interview_id", mRoomCode);
        metric.put("window_type", "面试间-面试评价弹窗");
        metric.put("aunt_id",idList.toString());
        ManyVideoMeetingPresenter.getInstance().sendWMDAParams(90003, metric);
    }

    //点击埋点
    private void setClickLog(String content,String auntId) {
        Map<String, String> metric = new HashMap<>();
        metric.put("pagetype", "jtfw_video_interview_room");
        metric.put("actiontype", "evaluate_window_click");
        metric.put("interview_room_id", roomId);
        metric.put("interview_id", mRoomCode);
        metric.put("window_type", "面试间-面试评价弹窗");
        metric.put("content", content);
        metric.put("aunt_id", auntId);
        ManyVideoMeetingPresenter.getInstance().sendWMDAParams(90004, metric);
    }
}
