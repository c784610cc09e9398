/*
 * Shows a daily task list loaded from the server, with a countdown to the next task opening time.
 * onCreate builds the views, sets up the adapter and a time-up listener, then starts the first
 * load. Each successful load fills the adapter and parses the "H:M:S" opening time into seconds.
 * It then measures that time against the server clock second in GetServiceTime.systemTimeSecond
 * and restarts the timer with the remaining hours, minutes and seconds. The list reloads, and the
 * countdown is recalculated, whenever the countdown ends or any subscribed EventBus event arrives.
 */
package com.soldavik.activity.welfare;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.adapter.WelfareTaskAdapter;
import com.soldavik.bean.GetWelfareResponse;
import com.soldavik.service.GetServiceTime;
import com.soldavik.ui.RushBuyCountDownTimerView;
import com.okhttputils.OkHttpUtils;
import com.utils.ToastUtils;
import com.utils.eventbus.DailyLotteryScore;
import com.utils.eventbus.DynamicPostEvent;
import com.utils.eventbus.NewSubUserEvent;
import com.utils.eventbus.PrecisionPromoteFirstSuccessEvent;
import com.utils.eventbus.ServiceLocationEvent;
import com.utils.eventbus.ShareFangXingAPiSuccessEvent;
import com.utils.eventbus.ShareWechatCircleSuccessEvent;
import com.utils.eventbus.SignInEvent;
import com.utils.eventbus.UpPromoteFirstSuccessEvent;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@RouterPage(key = "task")
public class DailyTaskActivity extends BaseActivity{


    private TitleBar tbDailyTitle;
    private XRecyclerView xRecyclerView;
    private WelfareTaskAdapter taskAdapter;
    private RushBuyCountDownTimerView taskTimerView;
    private LinearLayout llTaskTime;

    /**
     * Stays -1 until a response's opening time has been parsed, and while it is -1
     * dealWithTimeToResult does not recompute surplusTime.
     */
    private int taskTime=-1;      //任务开放时间（秒），开始为-1
    /**
     * Seconds left until the next opening; keeps its previous value (0 at first) whenever getTime
     * is skipped.
     */
    private int surplusTime;         //剩余时长
    /**
     * Index 0 holds hours, 1 minutes and 2 seconds, as filled by calculateResult and passed to the
     * timer view.
     */
    private int[] countDownParts=new int[3];     //计时器时分秒分组数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailytask_layout);
        initViews();
        initData();
        // Registered after the first load has started; because the SignInEvent subscriber is
        // sticky, an already posted SignInEvent triggers another load right here.
        EventBus.getDefault().register(this);
    }

    private void initViews(){
        tbDailyTitle= (TitleBar) findViewById(R.id.tb_welfareactive);
        initTitleBar();

        xRecyclerView= (XRecyclerView) findViewById(R.id.xrv_welfareactive);
        llTaskTime=(LinearLayout) findViewById(R.id.ll_tasktime);
        taskTimerView=(RushBuyCountDownTimerView)findViewById(R.id.timerview_task);


        LinearLayoutManager mLinearLayoutManager=new LinearLayoutManager(this);
        ContextCompat.getDrawable(this, R.drawable.welfaretask_divider);
        xRecyclerView.setLayoutManager(mLinearLayoutManager);
        xRecyclerView.setRefreshProgressStyle(0);        //设置刷新样式
        xRecyclerView.setLoadingMoreProgressStyle(4);
        // With pull refresh and load more both off, the list changes only through
        // loadDailyTaskData.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
    }

    public void initTitleBar(){
        tbDailyTitle.setImmersive(true);
        tbDailyTitle.setBackgroundColor(Color.WHITE);
        tbDailyTitle.setLeftImageResource(R.mipmap.title_back);
        tbDailyTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                onBackPressed();
            }
        });
        tbDailyTitle.setTitle("每日任务");
        tbDailyTitle.setTitleColor(Color.BLACK);
        tbDailyTitle.setDividerColor(Color.parseColor("#E0E0E4"));
    }

    private void initData() {
        taskAdapter=new WelfareTaskAdapter(this);
        xRecyclerView.setAdapter(taskAdapter);

       taskTimerView=(RushBuyCountDownTimerView)findViewById(R.id.timerview_task);
       // On reaching zero the list is fetched again, which in turn restarts the countdown toward
       // the next opening.
       taskTimerView.setTimeUpListener(new RushBuyCountDownTimerView.TimeUpListener() {
           @Override
           public void timeUp() {
               loadDailyTaskData();
           }
       });

        loadDailyTaskData();
    }

    /**
     * 网络加载任务列表
     */
    private void loadDailyTaskData() {
        OkHttpUtils.get("https://api.example/app/task/tasklist")
                .execute(new DialogCallback<GetWelfareResponse>(this) {

                    @Override
                    public void onResponse(boolean isFromCache, GetWelfareResponse welfareResponse, Request request, Response response) {

                        // A null body or null data shows a toast and leaves the old list and the
                        // timer untouched; both branches call refreshComplete and setNoMore to end
                        // any refresh state.
                        if (welfareResponse!=null&&welfareResponse.getData()!=null){
                            ArrayList<GetWelfareResponse.taskData> tasklist=welfareResponse.getData().getTasklist();
                            taskAdapter.setDatas(tasklist);
                            xRecyclerView.refreshComplete();
                            xRecyclerView.setNoMore(true);
                            llTaskTime.setVisibility(View.VISIBLE);

                            // Must run before dealWithTimeToResult, which reads the taskTime set
                            // here.
                            dealWithTaskData(welfareResponse);
                            dealWithTimeToResult();
                        }else {
                            ToastUtils.showToast("数据加载失败，请重试！");
                            xRecyclerView.refreshComplete();
                            xRecyclerView.setNoMore(true);
                        }

                    }
                });
    }

    /**
     *  处理签到或分享时间
     *  转化为秒
     * @param data      任务数据
     */
    private void dealWithTaskData(GetWelfareResponse data) {

        // Expected as "H:M:S"; fewer than three parts or a non-numeric part throws from
        // dealWithTimeToSecond, and nothing here catches it.
        String signStartTime=data.getData().getOpentime();

        String[] startTimeArray=signStartTime.split(":");  // 活动开始时间
        taskTime=dealWithTimeToSecond(startTimeArray);

    }

    /**
     * 时间单位转化
     */
    private int dealWithTimeToSecond(String[] timeArray) {

        // Example: "08:30:15" gives 8*3600 + 30*60 + 15 = 30615 seconds since midnight.
        int seconds=Integer.parseInt(timeArray[0])*60*60+Integer.parseInt(timeArray[1])*60+Integer.parseInt(timeArray[2]);
        return seconds;
    }

    /**
     * 处理得出任务时间和数据
     */
    private void dealWithTimeToResult() {

        // If either value is still -1, surplusTime is not updated, and the timer is restarted
        // below with whatever value it last held.
        if (taskTime!=-1&& GetServiceTime.systemTimeSecond!=-1) {  // 已经拥有了响应的状态，可以进行时间的操作
            getTime();
        }

        //分别获取当前的时、分、秒的时间
        calculateResult();
        setTextToCountDown();
    }

    /**
     * 获取时间
     */
    private void getTime() {

        // Both values count seconds since midnight. With taskTime 30615 and the server at 28800
        // (08:00), the wait is 1815. At 36000 (10:00), or exactly at the opening second, it waits
        // for the next day: 30615 + (86400 - 36000) = 81015, and an exact match gives a full
        // 86400.
        if (taskTime-GetServiceTime.systemTimeSecond>0) {     // 任务还没开始
            surplusTime=taskTime-GetServiceTime.systemTimeSecond;
        } else {
            surplusTime=taskTime+(24*60*60-GetServiceTime.systemTimeSecond);
        }
    }

    /**
     * 计算出时分秒
     */
    private void calculateResult() {

        // Integer division splits seconds into parts. Example: 81015 gives 22 hours, then 81015 %
        // 3600 = 1815 gives 30 minutes and 15 seconds.
        countDownParts[0]=surplusTime/(60*60);
        countDownParts[1]=surplusTime%(60*60)/60;
        countDownParts[2]=surplusTime%(60*60)%60;

    }

    private void setTextToCountDown() {

        // Any exception from setting or starting the timer becomes a short toast instead of ending
        // the activity.
        try {
            taskTimerView.setTime(countDownParts[0],countDownParts[1],countDownParts[2]);
            taskTimerView.start();
        } catch (Exception e) {
            ToastUtils.showShortToast("获取时间异常，请稍后再试");
            e.printStackTrace();
        }
    }

    /**
     * Each subscriber below reloads the whole list, so task states and the countdown reflect the
     * action that posted the event; with EventBus's default mode they run on the posting thread.
     */
    @Subscribe
    public void onEvent(ShareWechatCircleSuccessEvent action) {
        loadDailyTaskData();
    }

    @Subscribe
    public void onEvent(UpPromoteFirstSuccessEvent action) {
        loadDailyTaskData();
    }

    @Subscribe
    public void onEvent(PrecisionPromoteFirstSuccessEvent action) {
        loadDailyTaskData();
    }

    @Subscribe
    public void onEvent(NewSubUserEvent action) {
        loadDailyTaskData();
    }

    @Subscribe
    public void onEvent(ServiceLocationEvent action) {
        loadDailyTaskData();
    }

    /**
     * Sticky, so a SignInEvent posted before this screen registered is still delivered once
     * registration happens.
     */
    @Subscribe(sticky = true)
    public void onEvent(SignInEvent action) {
        loadDailyTaskData();
    }

    @Subscribe
    public void onEvent(DailyLotteryScore action){
        loadDailyTaskData();
    }

    @Subscribe
    public void onEvent(DynamicPostEvent action){
        loadDailyTaskData();
    }

    @Subscribe
    public void onEvent(ShareFangXingAPiSuccessEvent action){
        loadDailyTaskData();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown and unregisters from EventBus, the two sources besides initData that
        // call loadDailyTaskData.
        if (taskTimerView!=null) {
            taskTimerView.stop();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public BaseModel createModel() {
        // The screen supplies no model; its data comes only through loadDailyTaskData.
        return null;
    }

    /**
     * Draws a horizontal divider below each inner visible child of a RecyclerView, over the item
     * content.
     */
    public class TaskItemDecoration extends RecyclerView.ItemDecoration {

        private Drawable mDivider;
        private int mDividerHeight;


        /**
         * A null divider falls back to the welfaretask_divider drawable; dividerHeight is the
         * drawn line height in pixels.
         */
        public TaskItemDecoration(Context context, Drawable divider, int dividerHeight) {
            if (divider == null) {
                mDivider = ContextCompat.getDrawable(context, R.drawable.welfaretask_divider);

            } else {
                mDivider = divider;
            }
            this.mDividerHeight = dividerHeight;

        }

        /**
         * Adds no offsets, so the divider overlaps item content instead of taking its own space.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int childSize = parent.getChildCount();
            View child;
            if (childSize > 0) {
                // Skips the first and last visible child: with 5 children, dividers go under
                // children 1, 2 and 3 only, and with 2 or fewer none are drawn.
                for (int i = 1; i < childSize-1; i++) {     //第一项和最后一项，分割线不画
                    child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The divider starts at the child's bottom plus its bottom margin and spans
                    // mDividerHeight, across the width inside the parent's padding.
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + mDividerHeight;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        }

    }
}
