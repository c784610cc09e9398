/*
 * Bottom dialog listing reasons in a two-column grid, where picking one marks it as the only
 * checked reason, stores its code and brightens the Submit button. Submit posts a feedback request
 * carrying the room id, the Aunt's record id, the chosen code and the fixed value "3", then closes
 * straight away. The outcome arrives later through OnFeedBackListener. setDataList supplies the
 * reasons, room id and Aunt, and resets the selection, so it has to run before a reason can be
 * picked or submitted.
 */
package com.dortefen.lbg.meeting.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.lbg.meeting.api.bean.MeetingAllAuntListBean;
import com.dortefen.lbg.meeting.api.bean.MeetingFeedBackResultBean;
import com.dortefen.lbg.meeting.api.bean.MeetingReasonListBean;
import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.adapter.MeetingAuntReasonListRecyclerAdapter;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.request.ManyVideoFeedBackAuntResultRequest;
import com.dortefen.lbg.meeting.lib.utils.CommonUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 阿姨管理弹出框
 */
public class MeetingReasonListDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;
    private View mMeetingFinish;
    private RecyclerView mMeetingListView;
    private TextView tvSubmit;
    private MeetingAuntReasonListRecyclerAdapter mListRecyclerAdapter;
    private ArrayList<Long> mIdList = new ArrayList<Long>();
    private List<MeetingReasonListBean.Reason> mReasonList;
    private MeetingAllAuntListBean.Aunt mAunt;
    private String roomId;
    private OnFeedBackListener mListener;
    /**
     * Code of the selected reason. An empty string means nothing is chosen, and Submit then does
     * nothing.
     */
    private String mCode;

    public MeetingReasonListDialog(Context context, OnFeedBackListener listener) {
        super(context, R.style.lbg_meeting_dialog_common);
        mContext = context;
        mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.lbg_meeting_dialog_aunt_reason_list, null);
        setContentView(view);
        initView(view);
        setCanceledOnTouchOutside(true);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // Fixed height of 360 passed through CommonUtils.dip2px, with the list scrolling inside
        // it.
        layoutParams.height = CommonUtils.dip2px(context, 360);
        view.setLayoutParams(layoutParams);
        this.getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.lbg_meeting_bottom_dialog_animation);
    }

    /**
     * Replaces the list and its target and clears any earlier choice, dimming Submit to 0.7 alpha
     * until a reason with a non-empty code is tapped.
     */
    public void setDataList(List<MeetingReasonListBean.Reason> reasonList, String roomId, MeetingAllAuntListBean.Aunt aunt) {
        mReasonList = reasonList;
        this.roomId = roomId;
        this.mAunt = aunt;
        mCode = "";
        tvSubmit.setAlpha(0.7f);
        if (mListRecyclerAdapter != null) {
            mListRecyclerAdapter.setAdapterData(mReasonList);
            mListRecyclerAdapter.notifyDataSetChanged();
        }
    }

    private void initView(View view) {
        mMeetingFinish = view.findViewById(R.id.iv_finish);
        mMeetingListView = view.findViewById(R.id.rv_member_list);
        tvSubmit = view.findViewById(R.id.tv_submit);
        mMeetingListView.setLayoutManager(new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false));
        mListRecyclerAdapter = new MeetingAuntReasonListRecyclerAdapter(mContext);
        // mReasonList is still null at construction time; the real data arrives through
        // setDataList.
        mListRecyclerAdapter.setAdapterData(mReasonList);
        mMeetingListView.setAdapter(mListRecyclerAdapter);
        mListRecyclerAdapter.setListener(new MeetingAuntReasonListRecyclerAdapter.OnReasonCheckListener() {
            @Override
            public void onCheck(int position, String code) {
                // Single selection is kept by clearing every flag and then setting the tapped
                // position. This changes the same Reason objects that were passed to setDataList.
                for (MeetingReasonListBean.Reason reason : mReasonList) {
                    reason.isChecked = false;
                }
                mReasonList.get(position).isChecked = true;
                mListRecyclerAdapter.setAdapterData(mReasonList);
                mListRecyclerAdapter.notifyDataSetChanged();
                mCode = code;
                // Submit is fully opaque only when the tapped reason has a non-empty code. A
                // reason with an empty code leaves it dim, and onClick ignores Submit in that
                // case.
                if (TextUtils.isEmpty(mCode)) {
                    tvSubmit.setAlpha(0.7f);
                } else {
                    tvSubmit.setAlpha(1.0f);
                }
            }
        });
        mMeetingFinish.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int i = v.getId();
        if (i == R.id.iv_finish) {
            dismiss();


        } else if (i == R.id.tv_submit) {
            if (TextUtils.isEmpty(mCode)) {
                return;
            }
            // The Aunt's record id is joined to an empty string so the request receives it as a
            // string.
            ManyVideoFeedBackAuntResultRequest feedBackAuntListRequest = new ManyVideoFeedBackAuntResultRequest(roomId, mAunt.getRecordId() + "", mCode, "3");
            feedBackAuntListRequest.postData(new BaseRequestAsyncService.RequestResponse<MeetingFeedBackResultBean>() {
                @Override
                public void onSuccess(int status, String msg, MeetingFeedBackResultBean data) {
                    if (mListener != null) {
                        // A response with a non-zero status is reported as a failure with its
                        // message, and status 0 counts as success. With no listener set, the
                        // result is dropped.
                        if (status != 0) {
                            mListener.onFeedBackFail(status, msg);
                        } else {
                            mListener.onFeedBackSuccess(data);
                        }
                    }
                }

                @Override
                public void onFail(int error, String errorMsg) {
                    super.onFail(error, errorMsg);
                    if (mListener != null) {
                        mListener.onFeedBackFail(error, errorMsg);
                    }
                }
            });
            // Runs right after posting without waiting for the response, so the listener callbacks
            // arrive after the dialog has closed.
            dismiss();
        }
    }

    /**
     * Left empty so the back key does not close the dialog; the finish icon, an outside tap or
     * Submit does.
     */
    @Override
    public void onBackPressed() {

    }

    public interface OnFeedBackListener {
        void onFeedBackSuccess(MeetingFeedBackResultBean bean);

        void onFeedBackFail(int errorCode, String errorMsg);
    }
}
