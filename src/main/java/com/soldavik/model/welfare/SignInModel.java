/*
 * Drives the sign-in screen of a SignInActivity: it binds the views, loads the sign-in task from
 * the server, builds a one-month calendar grid and submits today's sign-in. setListener uses the
 * adapter that initData creates, so initData must run before it. The gather response fills the
 * shared fields (streak, today's date, date range, number of reward steps, today's reward, total
 * score) through getSerialSignDays, isTodaySignIn and setDisplayView, in that order. Only after
 * that is the sign button enabled. A successful sign-in posts a sticky event, and refreshView then
 * updates the title, score and today's cells locally without reloading.
 */
package com.soldavik.model.welfare;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.welfare.SignInActivity;
import com.soldavik.adapter.SignCalendarAdapter;
import com.soldavik.bean.SignAdapterBean;
import com.soldavik.bean.TaskGatherResponse;
import com.soldavik.bean.TaskResultResponse;
import com.soldavik.service.GetServiceTime;
import com.soldavik.utils.DateUtils;
import com.okhttputils.OkHttpUtils;
import com.utils.ToastUtils;
import com.utils.eventbus.SignInEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SignInModel extends BaseModel{

    private SignInActivity context;
    private TitleBar tbSignIn;
    private TextView tvSignInHint, tvSignInContinuous, tvSignInScore;
    private TextView tvSignInImmediately;
    private ImageView ivTipSignClose;
    private RelativeLayout rlSignHint;
    private RecyclerView rvSignInCalendar;

    private SignCalendarAdapter calendarAdapter;

    /**
     * Cells of today's month, one per day, with day d at index d-1. setDisplayView fills it in
     * place, and clears it when any exception is thrown there.
     */
    private ArrayList<SignAdapterBean> mCalendarList;

    private String taskName;
    /**
     * today is split on '-' and its third part is parsed as the day of month. beginDate and
     * endDate bound the days that can be signed.
     */
    private String beginDate, endDate, today;
    
    private int serialSignDays; //连续签到天数
    private int totalScore = 0; //总通宝
    /**
     * Chosen in setDisplayView from the reward steps, and added to totalScore by refreshView.
     */
    private int todayScore = 0; //今日签到通宝
    /**
     * Number of reward steps; the streak index wraps back to the first step after this many days.
     */
    private int condListSize;
    private boolean signInState; //签到状态

    /**
     * Stays false until a gather response with data arrives, so the button does nothing before the
     * date fields are set.
     */
    private boolean signInCanClick = false;

    /**
     * Indexed directly by the result of DateUtils.getCurrentMonth, so that result must lie between
     * 0 and 11.
     */
    private String[] months = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};

    public SignInModel(SignInActivity context) {
        this.context = context;
    }

    public void initView(){
        tbSignIn = context.findViewById(R.id.tb_sign_in);
        rlSignHint = context.findViewById(R.id.rl_sign_hint);
        tvSignInHint = context.findViewById(R.id.tv_sign_in_hint);
        ivTipSignClose = context.findViewById(R.id.iv_tip_sign_close_icon);
        tvSignInContinuous = context.findViewById(R.id.tv_sign_in_continuous);
        tvSignInScore = context.findViewById(R.id.tv_sign_in_score);
        tvSignInImmediately = context.findViewById(R.id.tv_sign_in_immediately);
        rvSignInCalendar = context.findViewById(R.id.rv_sign_in_calendar);
    }

    public void setTitleBar(){
        tbSignIn.setImmersive(true);
        tbSignIn.setBackgroundColor(Color.WHITE);
        tbSignIn.setLeftImageResource(R.mipmap.title_back);
        tbSignIn.setTitleColor(Color.BLACK);
        tbSignIn.setActionTextColor(context.getResources().getColor(R.color.common_orange));
    }

    public void setRecyclerView(){
        // Seven cells per row; vertical scrolling is turned off, so the grid does not scroll on
        // its own.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSignInCalendar.setLayoutManager(layoutManager);
    }

    /**
     * The list and adapter exist before the request is sent, so setListener can attach to the
     * adapter and the response can fill the same list the adapter already holds.
     */
    public void initData(){
        mCalendarList = new ArrayList<>();
        calendarAdapter = new SignCalendarAdapter(context, mCalendarList);
        rvSignInCalendar.setAdapter(calendarAdapter);
        OkHttpUtils.get("https://api.merchant.example/app/task/gather")
                .params("module_code", "QD")
                .params("process_code", "LXQD")
                .execute(new getTaskGatherResponse(context, false));
    }

    public void setListener(){
        tbSignIn.setLeftClickListener(new OnBackPressed());
        ivTipSignClose.setOnClickListener(new OnClickTipCloseListener());
        tvSignInImmediately.setOnClickListener(new OnPressSignBtn());
        calendarAdapter.setOnGridClickListener(new OnGridClickListener());
    }

    /**
     * Both the grid tap and the button end here. A request is sent only when all three dates are
     * set, today is not yet signed and today lies between beginDate and endDate; otherwise the tap
     * does nothing.
     */
    private void clickSignInBtn() {
        if (!TextUtils.isEmpty(today) && !TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
            if (!signInState && DateUtils.isDateBetweenTwoDates(today, beginDate, endDate)) {
                LogUmengAgent.ins().log(LogUmengEnum.LOG_QDRWYM_QD);
                OkHttpUtils.get("https://api.merchant.example/app/task/dogather")
                        .params("module_code", "QD")
                        .params("process_code", "LXQD")
                        .execute(new getTaskResultResponse(context, false));
            }
        }
    }

    /**
     * Applies a confirmed sign-in without refetching. sign is the new streak, wrapped by
     * condListSize: with a streak of 7 and 7 steps, sign is 8, minus 7 gives 1, so the title reads
     * (1/7).
     */
    private void refreshView() {
        signInState = true;
        int sign = serialSignDays+1;
        if (sign > condListSize) {
            sign -= condListSize;
        }
        tbSignIn.setTitle(taskName + "("+sign+"/" + condListSize + ")");
        int month = DateUtils.getCurrentMonth(GetServiceTime.systemTimeMillis != -1 ? GetServiceTime.systemTimeMillis : System.currentTimeMillis());
        String continuous = months[month] + "（已连续签到" + (sign) + "天）";
        SpannableString ss1 = new SpannableString(continuous);
        ss1.setSpan(new TextAppearanceSpan(context, R.style.SignInMonth), 0, months[month].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new TextAppearanceSpan(context, R.style.SignInContinuous), months[month].length(), continuous.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSignInContinuous.setText(ss1);

        // The total is advanced by the stored todayScore rather than read from the server again.
        totalScore += todayScore;
        SpannableString ss = new SpannableString("当前通宝：" + totalScore);
        // The label 当前通宝： is five characters long, so span 0–5 styles the label and the digits
        // follow from 5; a total of 120 styles 5 to 8.
        ss.setSpan(new TextAppearanceSpan(context, R.style.SignInContinuous), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TextAppearanceSpan(context, R.style.SignInScore), 5, (totalScore + "").length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSignInScore.setText(ss);

        tvSignInImmediately.setBackgroundResource(R.drawable.bg_sign_in_gray);
        tvSignInImmediately.setText("已签到");

        // A calendar that failed to build was cleared, so it has no cells to update.
        if (mCalendarList.isEmpty()) {
            return;
        }
        // Today's day of month, 1-based. Day 1 has no earlier cell and day 2 has only one. From
        // day 3 on, the cells one and two days back decide which background values yesterday and
        // today get.
        int todayState = Integer.parseInt(today.split("-")[2]);
        if (todayState == 1) {
            mCalendarList.get(todayState - 1).setBackgroundImageState(5);
        } else if (todayState == 2) {
            if(mCalendarList.get(todayState - 2).isState()) {
                mCalendarList.get(todayState - 2).setBackgroundImageState(1);
                mCalendarList.get(todayState - 1).setBackgroundImageState(3);
            } else {
                mCalendarList.get(todayState - 1).setBackgroundImageState(5);
            }
        } else {
            // When both earlier days are signed, this branch marks today and notifies the adapter
            // itself before returning early.
            if(mCalendarList.get(todayState - 3).isState() && mCalendarList.get(todayState - 2).isState()) {
                mCalendarList.get(todayState - 2).setBackgroundImageState(2);
                mCalendarList.get(todayState - 1).setBackgroundImageState(3);
                mCalendarList.get(todayState - 1).setState(true);
                calendarAdapter.notifyDataSetChanged();
                return;
            }
            if (mCalendarList.get(todayState - 3).isState() && !mCalendarList.get(todayState - 2).isState()) {
                mCalendarList.get(todayState - 1).setBackgroundImageState(5);
            } else if (!mCalendarList.get(todayState - 3).isState()) {
                if(mCalendarList.get(todayState - 2).isState()) {
                    mCalendarList.get(todayState - 2).setBackgroundImageState(1);
                    mCalendarList.get(todayState - 1).setBackgroundImageState(3);
                }else {
                    mCalendarList.get(todayState - 1).setBackgroundImageState(5);
                }
            } else {
                mCalendarList.get(todayState - 1).setBackgroundImageState(5);
            }
        }
        // Every branch except the early return reaches this point: today is marked signed and the
        // grid is redrawn.
        mCalendarList.get(todayState - 1).setState(true);
        calendarAdapter.notifyDataSetChanged();
    }

    private class OnGridClickListener implements SignCalendarAdapter.onGridClickListener{
        @Override
        public void onClick(View view) {
            clickSignInBtn();
        }
    }

    private class getTaskGatherResponse extends DialogCallback<TaskGatherResponse> {
        public getTaskGatherResponse(Activity activity, boolean careReentry) {
            super(activity, careReentry);
        }

        @Override
        public void onResponse(boolean isFromCache, TaskGatherResponse taskGatherResponse, Request request, Response response) {
            if (null != taskGatherResponse && taskGatherResponse.getData() != null) {

                getSerialSignDays(taskGatherResponse);
                isTodaySignIn(taskGatherResponse);
                setDisplayView(taskGatherResponse);
                calendarAdapter.notifyDataSetChanged();
                signInCanClick = true;
            }
        }
    }

    /**
     * Treats the last completion entry as the most recent one. Its constant number becomes the
     * streak only when its date equals, or is adjacent to, the current date. That date comes from
     * server time when systemTimeMillis is not -1, else from the device clock. Otherwise, or when
     * there are no entries, the streak is 0.
     */
    private void getSerialSignDays(TaskGatherResponse response) {
        if (response.getData().getCompleteInfoList() == null || response.getData().getCompleteInfoList().size() <= 0) {
            serialSignDays = 0;
        } else {
            ArrayList<TaskGatherResponse.CompleteInfo> completeList = response.getData().getCompleteInfoList();

            String lastSignTime = completeList.get(completeList.size() - 1).getCompleteDate();

            String systemTime = DateUtils.formatMillisToDate(GetServiceTime.systemTimeMillis != -1 ? GetServiceTime.systemTimeMillis : System.currentTimeMillis());
            if (DateUtils.isTwoStringDayEquals(systemTime, lastSignTime) || DateUtils.isTwoDaysAdjacent(lastSignTime, systemTime)) {
                serialSignDays = completeList.get(completeList.size() - 1).getConstantNo();  //连续签到天数
            } else {
                serialSignDays = 0;
            }
        }
    }

    /**
     * Sets today from the same clock. Today counts as signed only when the last completion date
     * string equals it exactly, so both must share one format.
     */
    private void isTodaySignIn(TaskGatherResponse response) {
        today = DateUtils.formatMillisToDate(GetServiceTime.systemTimeMillis != -1 ? GetServiceTime.systemTimeMillis : System.currentTimeMillis());
        ArrayList<TaskGatherResponse.CompleteInfo> completeList = response.getData().getCompleteInfoList();

        signInState = completeList != null && completeList.size() > 0 && completeList.get(completeList.size() - 1).getCompleteDate().equals(today);
    }

    /**
     * Builds the title, hint, streak text, score and month grid. An exception such as a null
     * condition list, a month index out of range or a failed parse is caught and leaves an empty
     * calendar, which refreshView checks for.
     */
    private void setDisplayView(TaskGatherResponse response){
        try {
            TaskGatherResponse.data data = response.getData();
            taskName = data.getTaskName();  //title
            ArrayList<TaskGatherResponse.CompleteInfo> completeList = data.getCompleteInfoList();
            ArrayList<TaskGatherResponse.ConditionInfo> condList = data.getCondList();

            // Sorted ascending by compare data, so the streak count can be used directly as an
            // index into the reward steps.
            Collections.sort(condList, new Comparator<TaskGatherResponse.ConditionInfo>() {
                @Override
                public int compare(TaskGatherResponse.ConditionInfo o1, TaskGatherResponse.ConditionInfo o2) {
                    return (o1.getCompareData() < o2.getCompareData() ? -1 : 1);
                }
            });
            condListSize = condList.size();
            beginDate = DateUtils.formatDateTimeToDate(response.getData().getBeginDate());
            endDate = DateUtils.formatDateTimeToDate(response.getData().getEndDate());

            tbSignIn.setTitle(taskName + "("+serialSignDays+"/" + condListSize + ")");
            tvSignInHint.setText(data.getTaskHint());

            int month = DateUtils.getCurrentMonth(GetServiceTime.systemTimeMillis != -1 ? GetServiceTime.systemTimeMillis : System.currentTimeMillis());

            String continuous = months[month] + "（已连续签到" + serialSignDays + "天）";
            SpannableString ss1 = new SpannableString(continuous);
            ss1.setSpan(new TextAppearanceSpan(context, R.style.SignInMonth), 0, months[month].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(new TextAppearanceSpan(context, R.style.SignInContinuous), months[month].length(), continuous.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSignInContinuous.setText(ss1);

            totalScore = data.getScore();
            SpannableString ss = new SpannableString("当前通宝：" + (totalScore));
            ss.setSpan(new TextAppearanceSpan(context, R.style.SignInContinuous), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(context, R.style.SignInScore), 5, (totalScore + "").length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSignInScore.setText(ss);

            if(signInState){
                tvSignInImmediately.setBackgroundResource(R.drawable.bg_sign_in_gray);
                tvSignInImmediately.setText("已签到");
            }

            // Walks forward from the current streak through the reward steps, one step for today
            // and one for each later day.
            int todaySignTimes = serialSignDays;
            int todaySignIndex= 0;
            int todayMonthDays = DateUtils.getThisMonthDays(today);
            // complete_index is the first completion that falls in today's month, or -1 if none
            // does. From there the list is matched in order, one entry for each day that equals
            // its date.
            int complete_index = -1;
            if (completeList != null && completeList.size() > 0) {
                for(int i=0; i<completeList.size(); i++){
                    if (DateUtils.isTheSameMonth(today, completeList.get(i).getCompleteDate())) {
                        complete_index = i;
                        break;
                    }
                }
                todaySignIndex = complete_index;
            }

            // A day matching the next unmatched completion gets that entry's task score and is
            // marked signed. Every other day starts with score -1 and unsigned.
            for (int i = 1; i <= todayMonthDays; i++) {
                SignAdapterBean item = new SignAdapterBean();
                item.setDate(i+"");

                if (complete_index != -1 && todaySignIndex < completeList.size()) {
                    if ((i == Integer.parseInt(completeList.get(todaySignIndex).getCompleteDate().split("-")[2]))) {
                        item.setScore(completeList.get(todaySignIndex).getTaskScore()+"");
                        item.setState(true);
                        todaySignIndex ++;
                    } else {
                        item.setScore("-1");
                        item.setState(false);
                    }
                } else {
                    item.setScore("-1");
                    item.setState(false);
                }

                // Rebuilds day i as a date in today's month to test it against the task's range.
                // Only today and later days inside the range get a projected reward.
                String thisData = today.split("-")[0] + "-" + today.split("-")[1] + "-" + i;
                if (DateUtils.isDateBetweenTwoDates(thisData, beginDate, endDate)) {
                    if(i >= Integer.parseInt(today.split("-")[2])) {
                        if(i == Integer.parseInt(today.split("-")[2])) {
                            // Today gets a projected reward only when it is not yet signed, and
                            // that reward is also stored as todayScore. The step index wraps once
                            // it reaches condListSize: with 7 steps and a streak of 7, today uses
                            // step 0.
                            if(!signInState) {
                                if (todaySignTimes >= condListSize) {
                                    todaySignTimes -= condListSize;
                                }
                                if (i == Integer.parseInt(today.split("-")[2])) {
                                    todayScore = condList.get(todaySignTimes).getCompareValue();//当日签到通宝
                                }
                                item.setScore(condList.get(todaySignTimes).getCompareValue() + "");
                                todaySignTimes++;
                                item.setState(false);
                            }
                        } else {
                            // Each later day takes the next step, wrapping the same way.
                            if (todaySignTimes >= condListSize) {
                                todaySignTimes -= condListSize;
                            }
                            if (i == Integer.parseInt(today.split("-")[2])) {
                                todayScore = condList.get(todaySignTimes).getCompareValue();//当日签到通宝
                            }
                            item.setScore(condList.get(todaySignTimes).getCompareValue() + "");
                            todaySignTimes++;
                            item.setState(false);
                        }
                    }
                }
                mCalendarList.add(item);
            }
            // Second pass: a signed cell's background value depends on whether its previous and
            // next cells are signed, and the first and last cells look only at their one
            // neighbour. An unsigned cell gets 4 if it is today, else 0.
            for (int i = 0; i < mCalendarList.size(); i++) {
                SignAdapterBean item = mCalendarList.get(i);
                if (mCalendarList.get(i).isState()) {
                    if (i == 0) {
                        if (mCalendarList.get(i + 1).isState()) {
                            item.setBackgroundImageState(1);
                        } else {
                            item.setBackgroundImageState(5);
                        }
                    } else if (i == (mCalendarList.size() - 1)) {
                        if (mCalendarList.get(i - 1).isState()) {
                            item.setBackgroundImageState(3);
                        } else {
                            item.setBackgroundImageState(5);
                        }
                    } else {
                        if (mCalendarList.get(i - 1).isState() || mCalendarList.get(i + 1).isState()) {
                            if(mCalendarList.get(i - 1).isState() && mCalendarList.get(i + 1).isState()) {
                                item.setBackgroundImageState(2);
                            } else if(!mCalendarList.get(i - 1).isState()) {
                                item.setBackgroundImageState(1);
                            } else {
                                item.setBackgroundImageState(3);
                            }
                        } else {
                            item.setBackgroundImageState(5);
                        }
                    }
                } else {
                    if ((i+1) == Integer.parseInt(today.split("-")[2])) {
                        item.setBackgroundImageState(4);
                    } else {
                        item.setBackgroundImageState(0);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            // Clears a half-built calendar, so the grid shows nothing rather than part of a month.
            mCalendarList.clear();
        }
    }

    private class getTaskResultResponse extends DialogCallback<TaskResultResponse>{

        public getTaskResultResponse(Activity activity, boolean careReentry) {
            super(activity, careReentry);
        }

        @Override
        public void onResponse(boolean isFromCache, TaskResultResponse taskResultResponse, Request request, Response response) {
            // Any non-null result is taken as a completed sign-in. A sticky event is posted for
            // other subscribers, then the screen updates locally.
            if (taskResultResponse != null) {
                EventBus.getDefault().postSticky(new SignInEvent());
                refreshView();
                ToastUtils.showToast("签到成功");
            }
        }
    }

    private class OnClickTipCloseListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            rlSignHint.setVisibility(View.GONE);
        }
    }

    private class OnPressSignBtn implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            // Ignored until the gather response has loaded the task data.
            if(signInCanClick) {
                clickSignInBtn();
            }
        }
    }

    private class OnBackPressed implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            context.onBackPressed();
        }
    }
}
