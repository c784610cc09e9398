/*
 * Drives a screen that lists the follow-up records for one contact. It binds the activity's views,
 * loads the records over HTTP, and then shows one of three states: the list grouped by day, an
 * empty state, or a network-failure state. The activity should call initView first, then
 * setTitleBar, setListener and initData, because each later step uses the views found in initView,
 * and initData builds the list and adapter that the load callback fills. Each non-empty response
 * clears the shared followHistoryVoList and refills it with one entry per day. The bottom tab and
 * the empty-state button both open EditRemarkActivity with the same phone and id extras.
 */
package com.soldavik.model.conversation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.conversation.EditRemarkActivity;
import com.soldavik.activity.conversation.FollowHistoryActivity;
import com.soldavik.adapter.conversation.FollowHistoryAdapter;
import com.soldavik.bean.conversation.FollowHistoryListVO;
import com.soldavik.bean.conversation.FollowHistroyBean;
import com.soldavik.bean.conversation.FollowHistroyResponse;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.utils.DateUtils;
import com.soldavik.utils.SameDayTimeUtil;
import com.okhttputils.OkHttpUtils;
import com.utils.DpPxUtil;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class FollowHistoryModel extends BaseModel {
    /**
     * The owning activity: it supplies findViewById, starts EditRemarkActivity, and is the object
     * registered with EventBus.
     */
    private FollowHistoryActivity context;
    private TitleBar tbFollowHistory;
    private RecyclerView rvFollowHistory;
    /**
     * This is the shared empty-state layout; its three child views use the same ids as those
     * inside noNetView, so each container is searched separately in initView.
     */
    private View emptyView = null;
    private ImageView ivEmptyIcon;
    private TextView tvEmptyTips;
    private TextView tvEmptyBtn;

    private View noNetView = null;
    private ImageView ivNoNetIcon;
    private TextView tvNoNetTips;
    private TextView tvNoNetBtn;
    private RelativeLayout rlFollowHistory;
    private TextView tvFollowHistory;

    private LinearLayoutManager mLayoutManager;
    private FollowHistoryAdapter followHistoryAdapter;
    /**
     * Raw records from the last response with non-null data, used only as input for the day
     * grouping.
     */
    private List<FollowHistroyBean> followHistoryList;
    /**
     * One entry per day header, created in initData and afterwards only changed in place through
     * clear and addAll before the adapter is notified.
     */
    private List<FollowHistoryListVO> followHistoryVoList;

    /**
     * Query value for the record list request; it is an empty string when the launching intent
     * carried no contactId extra.
     */
    private String contactId;
    /**
     * Passed on as the "id" extra whenever EditRemarkActivity is opened from this screen.
     */
    private String callId;

    private String phoneNum;

    public FollowHistoryModel(FollowHistoryActivity context) {
        this.context = context;
    }

    /**
     * Must run before every other method here, since all later methods use the views it assigns.
     * The divider height is 1dp converted to pixels, so a screen with density 3 gets a 3px
     * divider.
     */
    public void initView(){
        tbFollowHistory = (TitleBar)context.findViewById(R.id.tb_follow_history);
        rvFollowHistory = (RecyclerView)context.findViewById(R.id.rv_follow_history);
        rlFollowHistory = (RelativeLayout)context.findViewById(R.id.rl_phone_gjjl_bottom_tab);
        tvFollowHistory = (TextView)context.findViewById(R.id.tv_phone_detail_follow);

        emptyView = context.findViewById(R.id.view_common_dataempty);
        // Looked up inside emptyView rather than through the activity, because noNetView reuses
        // the same child ids and a lookup across the whole activity would find only one of the
        // two.
        ivEmptyIcon = (ImageView) emptyView.findViewById(R.id.iv_common_netfail);
        tvEmptyTips = (TextView) emptyView.findViewById(R.id.tv_common_netfail);
        tvEmptyBtn = (TextView) emptyView.findViewById(R.id.tv_common_enable_default);

        noNetView = context.findViewById(R.id.view_common_netfail);
        ivNoNetIcon = (ImageView) noNetView.findViewById(R.id.iv_common_netfail);
        tvNoNetTips = (TextView) noNetView.findViewById(R.id.tv_common_netfail);
        tvNoNetBtn = (TextView) noNetView.findViewById(R.id.tv_common_enable_default);

        mLayoutManager = new LinearLayoutManager(context);

        Drawable divider = ContextCompat.getDrawable(HyApplicationContext.getApplication(), R.drawable.followrecord_list_divider);
        // The decoration paints over the rows without reserving space; the height argument only
        // sets how tall each painted divider is.
        rvFollowHistory.addItemDecoration(new FollowRecordDecoration(HyApplicationContext.getApplication(), divider, DpPxUtil.dip2px(HyApplicationContext.getApplication(), 1)));

        rvFollowHistory.setLayoutManager(mLayoutManager);
    }
    public void setTitleBar(){
        tbFollowHistory.setImmersive(true);
        tbFollowHistory.setBackgroundColor(Color.WHITE);
        tbFollowHistory.setLeftImageResource(R.mipmap.tab_fanhui_black_icon_new);
        tbFollowHistory.setTitle(HyApplicationContext.getApplication().getString(R.string.call_gjll_tb));
        tbFollowHistory.setTitleColor(Color.BLACK);
        tbFollowHistory.setDividerColor(Color.parseColor("#E0E0E4"));
    }


    public void setListener() {
        tbFollowHistory.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                context.onBackPressed();
            }
        });

        tvFollowHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                LogUmengAgent.ins().log(LogUmengEnum.GJJLLBY_TJGJJL);
                // Sends the same extras as the empty-state button, so both entry points open the
                // editor the same way; editfollowHistory is sent as an empty string.
                Intent intent = new Intent(context, EditRemarkActivity.class);
                intent.putExtra("phone", phoneNum);
                intent.putExtra("id", callId);
                intent.putExtra("symbol","followHistory");
                intent.putExtra("editfollowHistory","");
                context.startActivity(intent);
            }
        });
    }

    public void initData(Intent intent){
        // Each of contactId, phone and id falls back to an empty string when the given intent
        // lacks that extra; the value itself is read from the activity's current intent.
        contactId = intent.hasExtra("contactId")?context.getIntent().getStringExtra("contactId"):"";
        phoneNum = intent.hasExtra("phone")?context.getIntent().getStringExtra("phone"):"";
        callId = intent.hasExtra("id")?context.getIntent().getStringExtra("id"):"";

        // The list and adapter must exist before loadFollowRecordData runs, because its callback
        // clears and refills this list.
        followHistoryVoList = new ArrayList<>();
        followHistoryAdapter = new FollowHistoryAdapter(context,followHistoryVoList);
        rvFollowHistory.setAdapter(followHistoryAdapter);

        loadFollowRecordData();
    }

    /**
     * 下面的方法是控制列表/网络等显示状态的
     */
    private void showEmptyView() {
        // Hides the list, the bottom tab and the failure view so that only the empty state is
        // visible. The button listener is replaced on every call, so repeated calls leave exactly
        // one listener.
        rlFollowHistory.setVisibility(View.GONE);
        rvFollowHistory.setVisibility(View.GONE);
        noNetView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        ivEmptyIcon.setImageResource(R.mipmap.ic_common_dataempty);
        tvEmptyTips.setText("还没有记录，赶快添加一条吧～");
        tvEmptyBtn.setText("添加跟进记录");
        tvEmptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                Intent intent = new Intent(context, EditRemarkActivity.class);
                intent.putExtra("phone", phoneNum);
                intent.putExtra("symbol","followHistory");
                intent.putExtra("id", callId);
                intent.putExtra("editfollowHistory","");
                context.startActivity(intent);
            }
        });
    }

    /**
     * Hides everything except the failure view. Its button retries loadFollowRecordData with the
     * same contactId, and a retry that returns records hides this view again through the non-empty
     * branch of onResponse.
     */
    private void showNetFailView() {
        noNetView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        rlFollowHistory.setVisibility(View.GONE);
        rvFollowHistory.setVisibility(View.GONE);

        tvNoNetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                loadFollowRecordData();
            }
        });
    }

    /**
     * Fetches the records for contactId. On error the failure view appears. On a null response or
     * null data the screen is left as it was. On an empty list the empty view appears.
     */
    public void loadFollowRecordData(){
        OkHttpUtils.get("https://app.merchant.example/app/contacts/followRecordList")
                .params("contactId",contactId)
                .execute(new DialogCallback<FollowHistroyResponse>(context) {
                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // super runs first so that the DialogCallback error handling takes place
                        // before the screen switches to the failure view.
                        super.onError(isFromCache, call, response, e);
                        showNetFailView();
                    }

                    @Override
                    public void onResponse(boolean isFromCache, FollowHistroyResponse followHistroyResponse, Request request, Response response) {
                        if (followHistroyResponse != null && followHistroyResponse.getData() != null){
                            followHistoryList = followHistroyResponse.getData();
                            if (followHistoryList != null && followHistoryList.size() > 0){
                                // Clears any earlier empty or failure state before the list is
                                // shown.
                                emptyView.setVisibility(View.GONE);
                                noNetView.setVisibility(View.GONE);
                                rlFollowHistory.setVisibility(View.VISIBLE);
                                rvFollowHistory.setVisibility(View.VISIBLE);

                                followHistoryVoList.clear();
                                // lastTime starts at 0, so the first record opens a new group
                                // unless its timestamp falls on the same day as 0.
                                long lastTime = 0;
                                FollowHistoryListVO followHistoryListVO;
                                // After the first record, this points at the record list of the
                                // most recently opened group, which is where same-day records are
                                // appended.
                                List<FollowHistroyBean> followHistoryBeanVOS = null;
                                List<FollowHistoryListVO> finalHistoryListVOS = new ArrayList<>();
                                // group records of the same day under one date header
                                for (FollowHistroyBean followHistroyBean : followHistoryList){
                                    // Only consecutive records are merged. Timestamps of day1
                                    // 10:00, day1 08:00, day2 09:00 and day1 07:00 produce three
                                    // headers (day1, day2, day1), so the response order decides
                                    // the grouping.
                                    if (SameDayTimeUtil.isSameDayOfMillis(lastTime, Long.parseLong(followHistroyBean.getDataTime()))){
                                        followHistoryBeanVOS.add(followHistroyBean);
                                    }else {
                                        followHistoryListVO = new FollowHistoryListVO();
                                        // The header text comes from the time of the first record
                                        // in the group.
                                        followHistoryListVO.setDate(DateUtils.phoneListTimeFormatYMD(followHistroyBean.getDataTime()));
                                        followHistoryBeanVOS = new ArrayList<>();
                                        followHistoryBeanVOS.add(followHistroyBean);
                                        followHistoryListVO.setFollowHistoryBeanVOList(followHistoryBeanVOS);

                                        finalHistoryListVOS.add(followHistoryListVO);
                                    }
                                    // Each record's timestamp becomes the reference for the
                                    // comparison with the next record.
                                    lastTime = Long.parseLong(followHistroyBean.getDataTime());
                                }
                                // Groups are collected in a separate list and appended in one step
                                // after the loop.
                                followHistoryVoList.addAll(finalHistoryListVOS);

                                // All rows are rebound because the whole content of the list was
                                // replaced.
                                followHistoryAdapter.notifyDataSetChanged();
                                rvFollowHistory.invalidate();
                            }else {
                                // A data list that is non-null but empty switches the screen to
                                // the empty state.
                                showEmptyView();
                            }
                        }
                    }
                });
    }

    /**
     * Does nothing when called before initView, because rvFollowHistory is still null at that
     * point.
     */
    public void scrollToTop(){
        if (rvFollowHistory != null){
            rvFollowHistory.scrollToPosition(0);
        }
    }

    /**
     * Paints a divider under each visible row, drawn over the row content.
     */
    public class FollowRecordDecoration extends RecyclerView.ItemDecoration{
        private Drawable mDivider;
        private int mDividerHeight;

        public FollowRecordDecoration(Context context,Drawable divider,int dividerHeight){
            // A null divider falls back to the same drawable resource that initView passes in.
            if (divider == null){
                mDivider = ContextCompat.getDrawable(context,R.drawable.followrecord_list_divider);
            }else {
                mDivider = divider;
            }
            this.mDividerHeight = dividerHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Offsets keep their defaults, so dividers take no layout space and overlap the top
            // edge of the next row.
            super.getItemOffsets(outRect, view, parent, state);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Each divider spans the parent's width between its left and right padding.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            // Nothing is drawn when one row or none is visible; otherwise every visible row gets a
            // divider, including the last.
            if (childCount > 1) {
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // Example: a row whose bottom is at y=200 with bottomMargin 0 and a 3px height
                    // gets a divider from 200 to 203.
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + mDividerHeight;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        }
    }

    /**
     * Registers the activity, not this model, so the activity is the subscriber.
     * unRegisterEventBus removes that same activity again.
     */
    public void registerEventBus(){
        EventBus.getDefault().register(context);
    }
    public void unRegisterEventBus(){
        EventBus.getDefault().unregister(context);
    }

}
