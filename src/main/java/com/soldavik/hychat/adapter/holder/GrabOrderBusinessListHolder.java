/*
 * Binds one lead row to the item at the given position. It fills the avatar, name, time, follow
 * note and status, and shows the optional icons and the reason only when their strings are
 * non-empty. It wires three clicks: restore for deleted leads, contact through phone, chat or a
 * wechat dialog, and opening the detail page. Items with status 6 get the invalid overlay. When an
 * item carries countdown stages, one-second runnables on the adapter's handler walk the stages in
 * order, sharing stage and mRemainingTime, and end by showing the last stage's text.
 */
package com.soldavik.hychat.adapter.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretec.callback.DialogCallback;
import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.adapter.CommonTagListAdapter;
import com.soldavik.bean.BusinessResponse;
import com.soldavik.bean.CountdownsListBean;
import com.soldavik.bean.TagListBean;
import com.soldavik.hychat.adapter.BusinessListAdapter;
import com.soldavik.hychat.util.HyUiUtil;
import com.soldavik.router.RouterUtil;
import com.soldavik.service.GetServiceTime;
import com.peltavan.RouterCommonBean;
import com.okhttputils.OkHttpUtils;
import com.utils.ClipboardUtils;
import com.utils.GlideUtils;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.eventbus.SourceVersionPointEvent;
import com.utils.maidian.WMDAUtils;
import com.view.commonview.CommonDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GrabOrderBusinessListHolder extends RecyclerView.ViewHolder {

    public LinearLayout ll_business_source;
    public ImageView iv_business_source;
    public ImageView iv_business_banner;
    public TextView tv_business_name;
    public TextView tv_business_status;
    public TextView tv_business_time;
    public LinearLayout ll_call;
    public LinearLayout ll_business;
    public FrameLayout ll_invalid;
    public ImageView iv_head_portrait;
    public ImageView iv_contact;
    public TextView tv_restore;
    public RecyclerView rv_tag_list;
    public TextView tv_follow_detail;
    public TextView tv_chargeback_reason;
    public ImageView iv_after_sales_guarantee;
    public ImageView iv_before_name;

    public TextView tv_business_countdown_remind;
    public TextView tv_business_countdown;
    public LinearLayout ll_business_countdown;
    /**
     * Activity from the latest bindData; used for resources, image loading, routing and starting
     * activities inside the click handlers.
     */
    private Activity mContext;
    /**
     * Index of the countdown stage being shown. bindData resets it to 0, and otherwise it only
     * increases, in onCountdownFinish.
     */
    private int stage = 0;
    /**
     * List from bindData; initTagList reads the item by position from it, and the click handlers
     * read from the same list at click time, not at bind time.
     */
    private List<BusinessResponse.DataDTO> mData;
    /**
     * Handler supplied through bindData; every countdown tick is posted on it and cancelCountdown
     * removes from it.
     */
    private Handler mTimerHandler;
    /**
     * Runnable of the stage now counting down; a new one replaces it at each stage that still has
     * time left, so cancelCountdown can only reach the latest.
     */
    public @Nullable
    Runnable timerRunnable;
    /**
     * Milliseconds left in the current stage; set once from the clocks when a stage starts, then
     * lowered by exactly 1000 per tick rather than re-read from a clock.
     */
    public long mRemainingTime = 0L;


    public GrabOrderBusinessListHolder(@NonNull View itemView) {
        super(itemView);
        ll_business_source = itemView.findViewById(R.id.ll_business_source);
        iv_business_source = itemView.findViewById(R.id.iv_business_source);
        iv_business_banner = itemView.findViewById(R.id.iv_business_banner);
        tv_business_name = itemView.findViewById(R.id.tv_business_name);
        tv_business_status = itemView.findViewById(R.id.tv_business_status);
        tv_business_time = itemView.findViewById(R.id.tv_business_time);
        ll_call = itemView.findViewById(R.id.ll_call);
        ll_business = itemView.findViewById(R.id.ll_business);
        ll_invalid = itemView.findViewById(R.id.ll_invalid);
        iv_head_portrait = itemView.findViewById(R.id.iv_head_portrait);
        iv_contact = itemView.findViewById(R.id.iv_contact);
        tv_restore = itemView.findViewById((R.id.tv_restore));
        rv_tag_list = itemView.findViewById(R.id.rv_tag_list);
        tv_follow_detail = itemView.findViewById(R.id.tv_follow_detail);
        tv_chargeback_reason = itemView.findViewById(R.id.tv_chargeback_reason);
        iv_after_sales_guarantee = itemView.findViewById(R.id.iv_after_sales_guarantee);
        iv_before_name = itemView.findViewById(R.id.iv_before_name);
        tv_business_countdown_remind = itemView.findViewById(R.id.tv_business_countdown_remind);
        tv_business_countdown = itemView.findViewById(R.id.tv_business_countdown);
        ll_business_countdown = itemView.findViewById(R.id.ll_business_countdown);
    }

    /**
     * Must run before initTagList and the countdown methods, since it stores the context, list and
     * handler they use. The listeners capture position, so each click acts on whatever item sits
     * at that index when it happens.
     */
    public void bindData(Activity mContext, List<BusinessResponse.DataDTO> mData, String mTabName, String mItemType, Handler timerHandler, BusinessListAdapter.OnItemClickListener mListener, int position) {
        this.mContext = mContext;
        this.mData = mData;
        this.mTimerHandler = timerHandler;
        GlideUtils.loadNetworkCircleImageWithPlaceholder(mContext, iv_head_portrait, mData.get(position).getUserPhoto(), R.mipmap.icon_head_default);
        tv_business_name.setText(mData.get(position).getUserName());
        tv_business_time.setText(mData.get(position).getShowtime());
        tv_follow_detail.setText(mData.get(position).getBocNewestFollowDetail());
        if (!TextUtils.isEmpty(mData.get(position).getChargebackReason())) {
            tv_chargeback_reason.setVisibility(View.VISIBLE);
            tv_chargeback_reason.setText(mData.get(position).getChargebackReason());
        } else {
            tv_chargeback_reason.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mData.get(position).getQdImg())) {
            ll_business_source.setVisibility(View.VISIBLE);
            GlideUtils.loadNetworkGifCircleImage(mContext, iv_business_source, mData.get(position).getQdImg());
        } else {
            ll_business_source.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mData.get(position).getClueTipsPic())) {
            iv_after_sales_guarantee.setVisibility(View.VISIBLE);
            GlideUtils.loadNetworkImage(mContext, iv_after_sales_guarantee, mData.get(position).getClueTipsPic());
        } else {
            iv_after_sales_guarantee.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mData.get(position).getUserNamePreIcon())) {
            iv_before_name.setVisibility(View.VISIBLE);
            GlideUtils.loadNetworkImage(mContext, iv_before_name, mData.get(position).getUserNamePreIcon());
        } else {
            iv_before_name.setVisibility(View.GONE);
        }

        // A null or empty list hides the countdown block; otherwise stage restarts at 0 so a
        // recycled holder begins again from the first stage.
        if (mData.get(position).getCountdowns() != null && mData.get(position).getCountdowns().size() > 0) {
            ll_business_countdown.setVisibility(View.VISIBLE);
            stage = 0;
            startStageCountdown(mData.get(position).getCountdowns());
        } else {
            ll_business_countdown.setVisibility(View.GONE);
        }


        tv_business_status.setText(mData.get(position).getStatusDesc());
        // mItemType must be non-null here. Deleted items swap the contact button for the restore
        // button; other types load the contact button's image.
        if (mItemType.equals("deletedList")) {
            ll_call.setVisibility(View.GONE);
            tv_restore.setVisibility(View.VISIBLE);
        } else {
            ll_call.setVisibility(View.VISIBLE);
            tv_restore.setVisibility(View.GONE);
            GlideUtils.loadNetworkImage(mContext, iv_contact, mData.get(position).getButtonImg());
        }


        // One fixed background is used whatever the status text says.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.bg_business_status5);
        tv_business_status.setBackground(drawable);

        // Show event posted on every bind, so rebinding the same row posts it again.
        Map<String, String> map = new HashMap<>();
        map.put("pagetype", "opportunity_list");
        map.put("actiontype", "simulate_opp_show");
        map.put("sourceId", "qddt11");
        map.put("clue_id", mData.get(position).getMboId());
        map.put("tab_name", mTabName);
        map.put("position", "" + position);
        map.put("activityId", mData.get(position).getActivityId());
        EventBus.getDefault().post(new SourceVersionPointEvent(map, 2107499586L));

        tv_restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                String mboId = mData.get(position).getMboId();
                // Requests restoration of this lead, keyed by its mboId.
                OkHttpUtils.get("https://boc.platform.example/boNew/recover")
                        .params("mboId", mboId)
                        .execute(new DialogCallback<String>(mContext) {
                            @Override
                            public void onResponse(boolean isFromCache, String jsonResponse, Request request, Response response) {
                                try {
                                    // An empty body ends the handler silently, with no toast.
                                    if (StringUtil.isEmpty(jsonResponse)) {
                                        return;
                                    }
                                    JSONObject jsonObject = new JSONObject(jsonResponse);
                                    // A missing code falls back to 100 and counts as failure; only
                                    // 0 is success.
                                    int code = jsonObject.optInt("code", 100);
                                    if (code == 0) {
                                        // The success toast sits inside the listener check, so
                                        // with a null listener a successful restore shows nothing.
                                        if (mListener != null) {
                                            mListener.onReleaseDeletedClick();
                                            ToastUtils.showToast("该商机已恢复，您可继续跟进");
                                        }
                                    } else {
                                        ToastUtils.showToast("恢复失败，请您再次尝试");
                                    }

                                } catch (JSONException e) {
                                    // A body that is not valid JSON is only printed; the user sees
                                    // no toast.
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                                super.onError(isFromCache, call, response, e);
                                ToastUtils.showToast("恢复失败，请您再次尝试");
                            }
                        });
            }
        });
        ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The branch below adds button_type, and the map is posted after the branches so
                // it carries that value; a flag other than 0, 1 or 2 posts the event without
                // button_type.
                Map<String, String> map = new HashMap<>();
                map.put("actiontype", "simulate_opp_button_click");
                map.put("sourceId", "qddt11");
                map.put("clue_id", mData.get(position).getMboId());
                map.put("activityId", mData.get(position).getActivityId());
                map.put("tab_name", mTabName);
                map.put("position", "" + position);
                map.put("pagetype", "opportunity_list");
                map.put("position", "" + position);
                // Items with status 6 carry the invalid overlay, and for them this click does
                // nothing, not even the event.
                if (mData.get(position).getStatus() != 6) {
                    // flag 0 routes to the item's button URL, flag 1 opens a chat screen for the
                    // item's userId, and flag 2 shows a dialog holding the item's wechat value.
                    if (mData.get(position).getFlag() == 0) {
                        RouterCommonBean bean = new RouterCommonBean();
                        bean.setState("1");
                        bean.setParams("");
                        bean.setJumpType("2");
                        bean.setUrl(mData.get(position).getButtonUrl());
                        RouterUtil.Companion.pageTrans(mContext, bean);
                        map.put("button_type", "phone");
                    } else if (mData.get(position).getFlag() == 1) {
                        map.put("button_type", "im");
                        String userId = mData.get(position).getUserId();
                        Intent intent = HyUiUtil.createToChatActivity(mContext, 2, userId, 2);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else if (mData.get(position).getFlag() == 2) {
                        map.put("button_type", "wechat");
                        String wechat = mData.get(position).getWechat();
                        String mboId = mData.get(position).getMboId();
                        CommonDialog commonDialog = new CommonDialog(mContext);
                        commonDialog.setContent("商户微信号:" + wechat);
                        commonDialog.setContentSize(15);
                        commonDialog.setContentColor(R.color.common_text_gray_black);
                        commonDialog.setBtnCancelColor(R.color.common_text_gray_black);
                        commonDialog.setBtnSureText("复制并跳转微信");
                        commonDialog.setBtnSureColor(R.color.pay58sdk_color_ff552e);
                        commonDialog.setButtonSize(15);
                        commonDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                            @Override
                            public void onDialogClickSure() {
                                // All steps share one try block, so a throw at any step skips the
                                // steps after it without notice.
                                try {
                                    // Copying is skipped for a null or empty value, but the app
                                    // launch still follows.
                                    if (!TextUtils.isEmpty(wechat)) {
                                        ClipboardUtils.copy(mContext, wechat);
                                    }
                                    Intent launchIntentForPackage = mContext.getPackageManager()
                                            .getLaunchIntentForPackage("com.tencent.mm");
                                    mContext.startActivity(launchIntentForPackage);
                                    // Records the sure press with buttonType 102; the cancel
                                    // handler records the same point with 101, and the show
                                    // records 10213 with no buttonType.
                                    Map<String, String> map = new HashMap<>();
                                    map.put("source", "");
                                    map.put("shangjiID", mboId);
                                    map.put("popType", "2");
                                    map.put("lob", "shangjiatong");
                                    map.put("pageType", "101");
                                    map.put("buttonType", "102");
                                    WMDAUtils.points(10214L, mContext, map);
                                    // Reports a follow record of type 3 for this lead from a
                                    // separate thread; the response is ignored.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            OkHttpUtils.get("https://hyapp.platform.example/app/boc/follow/add")
                                                    .params("mboId", mboId)
                                                    .params("type", "3")
                                                    .params("desc", "通过微信联系了客户")
                                                    .execute(new JsonCallback<Object>() {
                                                        @Override
                                                        public void onResponse(boolean isFromCache, Object jsonResponse, Request request, Response response) {

                                                        }
                                                    });
                                        }
                                    }).start();
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void onDialogClickCancel() {
                                // Dismissing first closes the dialog even if recording the point
                                // then throws.
                                commonDialog.dismiss();
                                try {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("source", "");
                                    map.put("shangjiID", mboId);
                                    map.put("popType", "2");
                                    map.put("lob", "shangjiatong");
                                    map.put("pageType", "101");
                                    map.put("buttonType", "101");
                                    WMDAUtils.points(10214L, mContext, map);
                                } catch (Exception e) {

                                }
                            }
                        });
                        // The show point is recorded only together with an actual show, never for
                        // a dialog already on screen.
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                            try {
                                Map<String, String> showMap = new HashMap<>();
                                showMap.put("source", "");
                                showMap.put("shangjiID", mboId);
                                showMap.put("popType", "2");
                                showMap.put("lob", "shangjiatong");
                                showMap.put("pageType", "101");
                                WMDAUtils.points(10213L, mContext, showMap);
                            } catch (Exception e) {

                            }
                        }
                    }

                    EventBus.getDefault().post(new SourceVersionPointEvent(map, 2107499588L));
                }
            }
        });

        ll_business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Same status 6 guard as the contact click: invalid items neither navigate nor
                // post the click event.
                if (mData.get(position).getStatus() != 6) {
                    String detailUrl = mData.get(position).getDetailUrl();
                    RouterCommonBean bean = new RouterCommonBean();
                    bean.setState("1");
                    bean.setParams("");
                    bean.setJumpType("2");
                    bean.setUrl(detailUrl);
                    RouterUtil.Companion.pageTrans(mContext, bean);

                    Map<String, String> map = new HashMap<>();
                    map.put("pagetype", "opportunity_list");
                    map.put("position", position + "");
                    map.put("actiontype", "simulate_opp_click");
                    map.put("sourceId", "qddt11");
                    map.put("clue_id", mData.get(position).getMboId());
                    map.put("activityId", mData.get(position).getActivityId());
                    map.put("tab_name", mTabName);
                    EventBus.getDefault().post(new SourceVersionPointEvent(map, 2107499587L));
                }
            }
        });


        // The click handlers above check this same status value.
        if (mData.get(position).getStatus() == 6) {
            ll_invalid.setVisibility(View.VISIBLE);
        } else {
            ll_invalid.setVisibility(View.GONE);
        }
        initTagList(rv_tag_list, position);
    }

    public void initTagList(RecyclerView rv_tag_list, int position) {

        // A fresh layout manager and adapter are built on every bind, so the tag row always
        // reflects the bound item's tags.
        List<TagListBean> tagList = mData.get(position).getTags();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        //设置为横向
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tag_list.setLayoutManager(manager);
        //固定条目的大小
        rv_tag_list.setHasFixedSize(true);
        CommonTagListAdapter mAdapter = new CommonTagListAdapter(mContext, tagList);
        rv_tag_list.setAdapter(mAdapter);
    }

    /**
     * Runs one stage and chains to the next through onCountdownFinish. getTime is used as an
     * absolute end time in milliseconds, since the current clock is subtracted from it. Stages
     * already over are skipped at once by recursion, so if every stage has passed, control falls
     * straight through to handleFinalStage.
     */
    public void startStageCountdown(List<CountdownsListBean> mCountdownsList) {

        Log.e("xyz GrabOrder : ",  stage + "");
        // stage passes the last index once every stage has finished or been skipped.
        if (stage > mCountdownsList.size() - 1) {
            handleFinalStage(mCountdownsList);
            return;
        }

        // Clears the previous stage's time and text; the first tick comes a second later, so until
        // then the row shows 00:00:00 and an empty reminder.
        initCountdownShow();
        long stageTime = mCountdownsList.get(stage).getTime();
        String remindText = mCountdownsList.get(stage).getText();

        // Uses the larger of the device clock and GetServiceTime.systemTimeMillis, so whichever
        // reads earlier cannot lengthen the countdown.
        long currentTime = Math.max(System.currentTimeMillis(), GetServiceTime.systemTimeMillis);
        // Example: a stage ending at now + 2500 gives 2500. Tick one lowers it to 1500 and shows
        // 00:00:01, tick two to 500 and shows 00:00:00, and tick three to -500, still shows
        // 00:00:00 and moves to the next stage.
        mRemainingTime = stageTime - currentTime;

        if (mRemainingTime > 0) {
            timerRunnable = new Runnable() {
                @Override
                public void run() {
                    // Each tick lowers the time before checking it, so the stage ends on the first
                    // tick that reaches zero or below.
                    updateCountdown(remindText);
                    if (mRemainingTime > 0) {
                        mTimerHandler.postDelayed(this, 1000);
                    } else {
                        onCountdownFinish(mCountdownsList);
                    }
                }
            };
            // The first tick is delayed a full second rather than run at once.
            mTimerHandler.postDelayed(timerRunnable, 1000);
        } else {
            // A stage already over moves on without scheduling anything.
            onCountdownFinish(mCountdownsList);
        }

    }

    private void initCountdownShow() {
        tv_business_countdown.setText("00:00:00");
        tv_business_countdown_remind.setText("");
    }

    /**
     * Shared by the expiry inside the runnable and the already-expired path, so both advance the
     * same way.
     */
    private void onCountdownFinish(List<CountdownsListBean> mCountdownsList) {
        stage++;
        startStageCountdown(mCountdownsList);
    }

    private void updateCountdown(String remindText) {
        // Sets the timer visible on every tick, undoing the INVISIBLE that handleFinalStage left
        // when this holder last showed a finished item.
        tv_business_countdown.setVisibility(View.VISIBLE);
        mRemainingTime -= 1000;
        updateTextView(tv_business_countdown, formatTime(mRemainingTime));
        updateTextView(tv_business_countdown_remind, remindText);
    }

    /**
     * Splits milliseconds by integer division, and hours are not wrapped at 24. Example: 3,723,000
     * ms gives 01:02:03, and 90,000,000 ms gives 25:00:00.
     */
    private String formatTime(long millisUntilFinished) {
        long hours = millisUntilFinished / (1000 * 60 * 60);
        long minutes = (millisUntilFinished / (1000 * 60)) % 60;
        long seconds = (millisUntilFinished / 1000) % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Skips a null view, which findViewById returns when the id is absent from the inflated
     * layout.
     */
    private void updateTextView(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the timer's space in the layout while only the last stage's
     * reminder shows. It needs a non-empty list, which bindData checks before starting.
     */
    private void handleFinalStage(List<CountdownsListBean> mCountdownsList) {
        tv_business_countdown.setVisibility(View.INVISIBLE);
        String remindText = mCountdownsList.get(mCountdownsList.size() - 1).getText();
        updateTextView(tv_business_countdown_remind, remindText);
    }

    /**
     * Stops only the pending tick of the current stage; stage, mRemainingTime and the shown text
     * keep their values.
     */
    public void cancelCountdown() {
        if (mTimerHandler != null) {
            mTimerHandler.removeCallbacks(timerRunnable);
        }
    }
}
