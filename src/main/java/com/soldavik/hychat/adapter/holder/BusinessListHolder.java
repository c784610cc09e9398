/*
 * Binds one business-opportunity row of a RecyclerView list and wires up its actions. bindData
 * fills text, images and the status background from the item at the given position and posts a
 * show event over EventBus. It also attaches click handlers for restoring a deleted item,
 * contacting the customer by phone, in-app chat or a copied chat handle, and opening the detail
 * page. Phone contact goes through getPhoneNumber, which asks the server for a number before
 * dialing. When the item has countdown stages, startStageCountdown walks them in order on the
 * adapter's Handler, and cancelCountdown removes the pending tick.
 */
package com.soldavik.hychat.adapter.holder;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.peltavan.PhoneCallNumber;
import com.peltavan.RouterCommonBean;
import com.okhttputils.OkHttpUtils;
import com.utils.ClipboardUtils;
import com.utils.GlideUtils;
import com.utils.PhoneCallUtils;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.eventbus.SourceVersionPointEvent;
import com.utils.maidian.WMDAUtils;
import com.view.commonview.CommonDialog;
import com.view.dialog.CommonBottomSheet;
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

/**
 * The constructor looks up the child views once. Per-row state (context, list, handler, countdown
 * stage) is replaced on each bindData call, so a recycled holder keeps these values from whichever
 * row bound it last.
 */
public class BusinessListHolder extends RecyclerView.ViewHolder {

    public LinearLayout ll_business_source;
    public ImageView iv_business_source;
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
     * List shared with the adapter. bindData sets it, and initTagList and every click handler read
     * it again later, at click time, so the index a handler captured must still exist in the list
     * when the user taps.
     */
    private List<BusinessResponse.DataDTO> mData;

    private Activity mContext;
    /**
     * Handler supplied by the adapter on each bind. Every countdown tick is posted to it, and
     * cancelCountdown removes ticks from it.
     */
    private Handler mTimerHandler;
    /**
     * Index into the current row's countdown list. bindData resets it to 0 and onCountdownFinish
     * advances it; any value past the last index means all stages have run.
     */
    private int stage = 0; // 初始在第一阶段
    /**
     * Milliseconds left in the current stage. It starts as the stage's end time minus now and
     * drops by 1000 on each tick, so it can end negative on the last tick of a stage.
     */
    public long mRemainingTime = 0;
    /**
     * Latest tick runnable created by startStageCountdown; cancelCountdown removes only the
     * runnable held here.
     */
    public Runnable timerRunnable;

    /**
     * Opens the detail page by passing RouterUtil a router bean with the URL, state "1", jump type
     * "2" and empty params. The URL is passed through unchanged.
     */
    private void urlRoute(String detailUrl) {
        RouterCommonBean commonBean = new RouterCommonBean();
        commonBean.setState("1");
        commonBean.setParams("");
        commonBean.setJumpType("2");
        commonBean.setUrl(detailUrl);

        RouterUtil.Companion.pageTrans(mContext, commonBean);
    }

    /**
     * Finds every child view once so bindData can reuse them across recycles. Each id must exist
     * in the item layout, or its field stays null.
     */
    public BusinessListHolder(View itemView) {
        super(itemView);

        ll_business_source = itemView.findViewById(R.id.ll_business_source);
        iv_business_source = itemView.findViewById(R.id.iv_business_source);
        tv_business_name = itemView.findViewById(R.id.tv_business_name);
        tv_business_status = itemView.findViewById(R.id.tv_business_status);
        tv_business_time = itemView.findViewById(R.id.tv_business_time);
        ll_call = itemView.findViewById(R.id.ll_call);
        ll_business = itemView.findViewById(R.id.ll_business);
        ll_invalid = itemView.findViewById(R.id.ll_invalid);
        iv_head_portrait = itemView.findViewById(R.id.iv_head_portrait);
        iv_contact = itemView.findViewById(R.id.iv_contact);
        tv_restore = itemView.findViewById(R.id.tv_restore);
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
     * Rebinds the holder to data.get(position) each time the adapter shows the row. It first
     * stores the context, list and handler for later callbacks. It then sets every view's content
     * and visibility in both branches, so nothing leaks from the row this view showed before.
     * mItemType must be non-null because equals is called on it, and position must be a valid
     * index into data.
     */
    public void bindData(Activity mContext, List<BusinessResponse.DataDTO> data, String mTagName, String mItemType, Handler mHandler, BusinessListAdapter.OnItemClickListener mListener, int position) {
        this.mContext = mContext;
        this.mData = data;
        this.mTimerHandler = mHandler;
        // Default status background. The switch below keeps it for any status outside 1 to 4; for
        // example, status 5 or 6 stays on bg_business_status1.
        Drawable bgDrawable = mContext.getResources().getDrawable(R.drawable.bg_business_status1);
        GlideUtils.loadNetworkCircleImageWithPlaceholder(mContext, iv_head_portrait, data.get(position).getUserPhoto(), R.mipmap.icon_head_default);

        tv_business_name.setText(data.get(position).getUserName());
        tv_business_time.setText(data.get(position).getShowtime());

        tv_follow_detail.setText(data.get(position).getBocNewestFollowDetail());
        // Each optional field below sets its view to either VISIBLE or GONE, so a recycled row
        // drops a reason or icon left over from the previous item.
        if (!TextUtils.isEmpty(data.get(position).getChargebackReason())) {
            tv_chargeback_reason.setVisibility(View.VISIBLE);
            tv_chargeback_reason.setText(data.get(position).getChargebackReason());
        } else {
            tv_chargeback_reason.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.get(position).getQdImg())) {
            ll_business_source.setVisibility(View.VISIBLE);
            GlideUtils.loadNetworkGifCircleImage(mContext, iv_business_source, data.get(position).getQdImg());
        } else {
            ll_business_source.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.get(position).getClueTipsPic())) {
            iv_after_sales_guarantee.setVisibility(View.VISIBLE);
            GlideUtils.loadNetworkImage(mContext, iv_after_sales_guarantee, data.get(position).getClueTipsPic());
        } else {
            iv_after_sales_guarantee.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.get(position).getUserNamePreIcon())) {
            iv_before_name.setVisibility(View.VISIBLE);
            GlideUtils.loadNetworkImage(mContext, iv_before_name, data.get(position).getUserNamePreIcon());
        } else {
            iv_before_name.setVisibility(View.GONE);
        }

        // A non-empty countdown list restarts from stage 0. A null or empty list hides the block,
        // so startStageCountdown is never called here with zero stages.
        if (data.get(position).getCountdowns() != null && data.get(position).getCountdowns().size() > 0) {
            ll_business_countdown.setVisibility(View.VISIBLE);
            List<CountdownsListBean> mCountdownsList = data.get(position).getCountdowns();
            stage = 0;
            startStageCountdown(mCountdownsList);
        } else {
            ll_business_countdown.setVisibility(View.GONE);
        }

        tv_business_status.setText(data.get(position).getStatusDesc());
        //用于帮助手动函数式埋点
        Map<String, String> map = new HashMap<>();
        map.put("pagetype", "opportunity_list");
        map.put("actiontype", "opp_show");
        map.put("opp_id", data.get(position).getMboId());
        map.put("position", String.valueOf(position));
        // Posts the show event, id 10210 with actiontype opp_show, on every bind, so a row that
        // scrolls back into view posts it again.
        EventBus.getDefault().post(new SourceVersionPointEvent(map, 10210));

        // Flags 1 and 2 are checked before the deleted-list type, so a deleted item with flag 1 or
        // 2 still shows the contact button and hides restore. Only other flags under deletedList
        // show the restore button instead.
        if (data.get(position).getFlag() == 1) {//自定义客服
            ll_call.setVisibility(View.VISIBLE);
            tv_restore.setVisibility(View.GONE);
            iv_contact.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_wechat_circle));
        } else if (data.get(position).getFlag() == 2) {//微信
            ll_call.setVisibility(View.VISIBLE);
            tv_restore.setVisibility(View.GONE);
            iv_contact.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_wechat));
        } else if (mItemType.equals("deletedList")) {
            ll_call.setVisibility(View.GONE);
            tv_restore.setVisibility(View.VISIBLE);
        } else {
            ll_call.setVisibility(View.VISIBLE);
            tv_restore.setVisibility(View.GONE);
            iv_contact.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_business_call_phone));
        }

        switch (data.get(position).getStatus()) {
            case 1:
                bgDrawable = mContext.getResources().getDrawable(R.drawable.bg_business_status1);
                break;
            case 2:
                bgDrawable = mContext.getResources().getDrawable(R.drawable.bg_business_status2);
                break;
            case 3:
                bgDrawable = mContext.getResources().getDrawable(R.drawable.bg_business_status3);
                break;
            case 4:
                bgDrawable = mContext.getResources().getDrawable(R.drawable.bg_business_status4);
                break;
        }

        tv_business_status.setBackground(bgDrawable);

        //还原删除线索
        tv_restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Reads the id from the shared list at click time and calls the recover endpoint.
                // DialogCallback is built with the activity, and onError calls super before
                // showing the failure toast.
                String mboId = data.get(position).getMboId();

                OkHttpUtils.get("https://boc.platform.example/boNew/recover")
                        .params("mboId", mboId)
                        .execute(new DialogCallback<String>(mContext) {
                            @Override
                            public void onResponse(boolean isFromCache, String response, Request request, Response response1) {
                                try {
                                    if (StringUtil.isEmpty(response)) {
                                        return;
                                    }
                                    JSONObject jsonObject = new JSONObject(response);
                                    // A reply without a code defaults to 100 and counts as a
                                    // failure. An empty body has already returned with no toast at
                                    // all.
                                    int code = jsonObject.optInt("code", 100);
                                    if (code == 0) {
                                        //code == 0接口成功，刷新数据
                                        if (mListener != null) {
                                            // The success toast is shown only inside the listener
                                            // check. With a null listener, the server recovers the
                                            // item but nothing is shown and the list is not
                                            // refreshed here.
                                            mListener.onReleaseDeletedClick();
                                            ToastUtils.showToast("该商机已恢复，您可继续跟进");
                                        }
                                    } else {
                                        ToastUtils.showToast("恢复失败，请您再次尝试");
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                                super.onError(isFromCache, call, response, e);
                                ToastUtils.showToast("恢复失败，请您再次尝试");
                            }
                        });
            }
        });

        // Builds one tracking map, adds button_type according to the contact flag, and posts it
        // with id 10212 after the branch. Items with status 6 do nothing, not even tracking. A
        // flag outside 0 to 2 posts the event without a button_type.
        ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                Map<String, String> map = new HashMap<>();
                map.put("actiontype", "opp_button_click");
                map.put("opp_id", data.get(position).getMboId());
                map.put("pagetype", "opportunity_list");
                map.put("position", String.valueOf(position));

                if (data.get(position).getStatus() != 6) {
                    if (data.get(position).getFlag() == 0) {
                        String mboId = data.get(position).getMboId();
                        String cate = data.get(position).getCate();
                        Integer channelId = data.get(position).getChannelId();
                        String consultationContent = data.get(position).getConsultationContent();
                        // Phone contact does not dial here. getPhoneNumber fetches a number and
                        // shows a confirm sheet asynchronously, so the tracking post below runs
                        // before any call is placed.
                        getPhoneNumber(mboId, channelId, consultationContent, cate);
                        map.put("button_type", "phone");
                    } else if (data.get(position).getFlag() == 1) {//自定义客服
                        map.put("button_type", "im");
                        String touchId = data.get(position).getUserId();
                        // Opens in-app chat with the item's user id. NEW_TASK is set on the
                        // returned intent before it is started from the activity.
                        Intent intent = HyUiUtil.createToChatActivity(mContext, 2, touchId, 2);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else if (data.get(position).getFlag() == 2) {//添加微信
                        map.put("button_type", "wechat");
                        String wechatName = data.get(position).getWechat();
                        String mboId = data.get(position).getMboId();
                        // Shows the merchant handle in a dialog. Sure copies the handle and
                        // launches the chat app by package name; cancel dismisses the dialog. Each
                        // button posts id 10214, with buttonType 102 for sure and 101 for cancel,
                        // and showing the dialog posts 10213.
                        CommonDialog cd = new CommonDialog(mContext);
                        cd.setContent("商户微信号:" + wechatName);
                        cd.setContentSize(15F);
                        cd.setContentColor(R.color.common_text_gray_black);
                        cd.setBtnCancelColor(R.color.common_text_gray_black);
                        cd.setBtnSureText("复制并跳转微信");
                        cd.setBtnSureColor(R.color.pay58sdk_color_ff552e);
                        cd.setButtonSize(15F);
                        cd.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                            @Override
                            public void onDialogClickSure() {
                                try {
                                    // The copy is skipped for an empty handle, but the app is
                                    // still launched.
                                    if (!TextUtils.isEmpty(wechatName)) {
                                        ClipboardUtils.copy(mContext, wechatName);
                                    }
                                    PackageManager packageManager = mContext.getPackageManager();
                                    // getLaunchIntentForPackage returns null when the package is
                                    // not installed. Any exception in this try block is swallowed,
                                    // so the tracking and follow record below run only if
                                    // startActivity succeeds.
                                    Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                                    mContext.startActivity(intent);
                                    Map<String, String> map = new HashMap<>();
                                    map.put("source", "");
                                    map.put("shangjiID", mboId);
                                    map.put("popType", "2");
                                    map.put("lob", "shangjiatong");
                                    map.put("pageType", "101");
                                    map.put("buttonType", "102");
                                    WMDAUtils.points(10214, mContext, map);
                                    // Records a type-3 follow entry for the item on a separate
                                    // thread. The response is ignored, so a failure never reaches
                                    // the UI.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            OkHttpUtils.get("https://hyapp.platform.example/app/boc/follow/add")
                                                    .params("mboId", mboId)
                                                    .params("type", "3")
                                                    .params("desc", "通过微信联系了客户")
                                                    .execute(new com.braretec.callback.JsonCallback<Object>() {
                                                        @Override
                                                        public void onResponse(boolean isFromCache, Object response, Request request, Response response1) {

                                                        }
                                                    });
                                        }
                                    }).start();
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void onDialogClickCancel() {
                                cd.dismiss();
                                try {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("source", "");
                                    map.put("shangjiID", mboId);
                                    map.put("popType", "2");
                                    map.put("lob", "shangjiatong");
                                    map.put("pageType", "101");
                                    map.put("buttonType", "101");
                                    WMDAUtils.points(10214, mContext, map);
                                } catch (Exception e) {

                                }
                            }
                        });
                        if (!cd.isShowing()) {
                            cd.show();
                            try {
                                Map<String, String> inhomeShowMap = new HashMap<>();
                                inhomeShowMap.put("source", "");
                                inhomeShowMap.put("shangjiID", mboId);
                                inhomeShowMap.put("popType", "2");
                                inhomeShowMap.put("lob", "shangjiatong");
                                inhomeShowMap.put("pageType", "101");
                                // The dialog-show tracking is posted only in the branch that calls
                                // show.
                                WMDAUtils.points(10213, mContext, inhomeShowMap);
                            } catch (Exception e) {

                            }
                        }
                    }

                    EventBus.getDefault().post(new SourceVersionPointEvent(map, 10212));
                }

            }
        });

        // Tapping the row opens the item's detailUrl through urlRoute and posts id 10211 with
        // actiontype opp_click. Items with status 6 ignore the tap.
        ll_business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (data.get(position).getStatus() != 6) {
                    String detailUrl = data.get(position).getDetailUrl();
                    urlRoute(detailUrl);

                    //用于帮助手动函数式埋点
                    Map<String, String> map = new HashMap<>();
                    map.put("pagetype", "opportunity_list");
                    map.put("position", String.valueOf(position));
                    map.put("actiontype", "opp_click");
                    map.put("opp_id", data.get(position).getMboId());
                    EventBus.getDefault().post(new SourceVersionPointEvent(map, 10211));
                }
            }
        });


        // Status 6 shows the ll_invalid overlay. The same status also disables the row and contact
        // clicks above.
        if (data.get(position).getStatus() == 6) {
            ll_invalid.setVisibility(View.VISIBLE);
        } else {
            ll_invalid.setVisibility(View.GONE);
        }

        //标签集合
        initTagList(rv_tag_list, position);
    }

    /**
     * Builds a new horizontal LinearLayoutManager and CommonTagListAdapter for this item's tags on
     * every bind, so no adapter carries over from a previous row. The local mData shadows the
     * field and holds only this item's tags. setHasFixedSize tells RecyclerView that adapter
     * changes don't change this view's size.
     */
    public void initTagList(RecyclerView rv_tag_list, int position) {

        List<TagListBean> mData = this.mData.get(position).getTags();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tag_list.setLayoutManager(layoutManager);
        rv_tag_list.setHasFixedSize(true);
        CommonTagListAdapter mAdapter = new CommonTagListAdapter(mContext, mData);
        rv_tag_list.setAdapter(mAdapter);
    }

    // 获取加密号码
    private void getPhoneNumber(String mBoId, Integer channelId, String consultationContent, String mCate) {
        if (mContext == null) {
            return;
        }
        OkHttpUtils.post("https://hyapp.platform.example/app/boc/400phone")
                .params("currentPageUrl", "https://hyapp.platform.example")
                .params("sid", "1")
                .params("mboId", mBoId)
                .params("pageFrom", "boclist")
                .params("cate", mCate)
                .params("bocChannelId", String.valueOf(channelId))
                .params("consultationContent", consultationContent)
                .execute(new JsonCallback<PhoneCallNumber>() {
                    @Override
                    public void onResponse(boolean isFromCache, PhoneCallNumber response, Request request, Response response1) {
                        // A null response or null data does nothing and shows no toast. Only a
                        // transport error reaches the toast in onError.
                        if (response != null && response.data != null) {
                            PhoneCallNumber.PhoneCallNumberData mData = response.data;
                            // needAlert takes precedence over the number: the server's alert title
                            // and message are shown with a single confirm button, and no call is
                            // placed. Both the show and click events of this sheet carry
                            // popup_type 1.
                            if (mData.needAlert) {
                                // The reply arrives asynchronously, so the activity may have
                                // finished in the meantime; in that case no sheet is shown.
                                if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
                                    final CommonBottomSheet bottomSheet = new CommonBottomSheet(mContext, mData.alertTitle, mData.alertMessage, "确定", "");
                                    bottomSheet.setOnItemClickListener(new CommonBottomSheet.OnBottomSheetClickListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            Map<String, String> map = new HashMap<>();
                                            map.put("opp_id", mBoId);
                                            map.put("popup_type", "1");
                                            map.put("pagetype", "opportunity_list");
                                            map.put("actiontype", "popup_click");
                                            map.put("button_name", "确定");
                                            EventBus.getDefault().post(new SourceVersionPointEvent(map, 10214));
                                        }

                                        @Override
                                        public void onCancelClick() {
                                            Map<String, String> map = new HashMap<>();
                                            map.put("opp_id", mBoId);
                                            map.put("popup_type", "1");
                                            map.put("pagetype", "opportunity_list");
                                            map.put("actiontype", "popup_click");
                                            map.put("button_name", "取消");
                                            EventBus.getDefault().post(new SourceVersionPointEvent(map, 10214));
                                        }
                                    });
                                    bottomSheet.show();

                                    Map<String, String> map = new HashMap<>();
                                    map.put("opp_id", mBoId);
                                    map.put("popup_type", "1");
                                    map.put("pagetype", "opportunity_list");
                                    map.put("actiontype", "popup_show");
                                    EventBus.getDefault().post(new SourceVersionPointEvent(map, 10213));
                                }
                            } else {
                                if (mContext != null) {
                                    // Dialing needs a non-empty number plus a title and content
                                    // for the confirm sheet. A missing title or content, or a
                                    // finishing activity, returns silently; only a missing number
                                    // shows the failure toast. Example: number "123", title "",
                                    // content "x" shows nothing.
                                    if (!TextUtils.isEmpty(mData.data)) {
                                        String mPhone = mData.data;
                                        if (TextUtils.isEmpty(mData.title) || TextUtils.isEmpty(mData.content) || (mContext.isFinishing()) || mContext.isDestroyed()) {
                                            return;
                                        }
                                        CommonBottomSheet bottomSheet = new CommonBottomSheet(mContext, mData.title, mData.content, "确定", "取消");
                                        bottomSheet.setOnItemClickListener(new CommonBottomSheet.OnBottomSheetClickListener() {
                                            @Override
                                            public void onConfirmClick() {
                                                // The call is placed only on confirm. Cancel just
                                                // posts tracking with popup_type 2.
                                                PhoneCallUtils.call(mContext, mPhone);

                                                Map<String, String> map = new HashMap<>();
                                                map.put("opp_id", mBoId);
                                                map.put("popup_type", "2");
                                                map.put("pagetype", "opportunity_list");
                                                map.put("actiontype", "popup_click");
                                                map.put("button_name", "确认");
                                                EventBus.getDefault().post(new SourceVersionPointEvent(map, 10214));
                                            }

                                            @Override
                                            public void onCancelClick() {
                                                Map<String, String> map = new HashMap<>();
                                                map.put("opp_id", mBoId);
                                                map.put("popup_type", "2");
                                                map.put("pagetype", "opportunity_list");
                                                map.put("actiontype", "popup_click");
                                                map.put("button_name", "取消");
                                                EventBus.getDefault().post(new SourceVersionPointEvent(map, 10214));
                                            }
                                        });
                                        bottomSheet.show();
                                        Map<String, String> map = new HashMap<>();
                                        map.put("opp_id", mBoId);
                                        map.put("popup_type", "2");
                                        map.put("pagetype", "opportunity_list");
                                        map.put("actiontype", "popup_show");
                                        EventBus.getDefault().post(new SourceVersionPointEvent(map, 10213));
                                    } else {
                                        ToastUtils.showToast("获取加密号码失败请重试");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        ToastUtils.showToast("获取加密号码失败请重试");
                    }
                });
    }

    /**
     * Runs the stage at index stage: it computes the time left until that stage's end and posts a
     * tick every second on mTimerHandler. A stage that has already ended is skipped at once,
     * recursing through all past stages within the same call. Example, with stages ending 5 s and
     * 60 s from now: stage 0 ticks five times, then stage 1 starts. The list must be non-empty,
     * which bindData checks.
     */
    public void startStageCountdown(List<CountdownsListBean> mCountdownsList) {
        Log.e("abc Business : ", stage + "");

        // Example: with 3 stages, stage 3 is past the last index 2, so the sequence ends here.
        if (stage > mCountdownsList.size() - 1) { // 最后一个阶段
            handleFinalStage(mCountdownsList);
            return;
        }

        // Each stage starts with the timer at 00:00:00 and no reminder text. Both are filled on
        // the first tick, one second later.
        initCountdownShow();

        long currentStageEndTime = mCountdownsList.get(stage).getTime();
        String remindText = mCountdownsList.get(stage).getText();
        // Takes the later of the device clock and GetServiceTime.systemTimeMillis, so a device
        // clock behind that value cannot lengthen the countdown.
        long currentTime = Math.max(System.currentTimeMillis(), GetServiceTime.systemTimeMillis);
        mRemainingTime = currentStageEndTime - currentTime;

        // The first tick comes after one second, and each run subtracts 1000 before checking. A
        // stage ending 2500 ms away therefore shows 00:00:01, then 00:00:00, then reaches -500 and
        // advances: three ticks in all.
        if (mRemainingTime > 0) {
            timerRunnable = new Runnable() {
                @Override
                public void run() {
                    updateCountdown(remindText);
                    if (mRemainingTime > 0) {
                        mTimerHandler.postDelayed(this, 1000);
                    } else {
                        onCountdownFinish(mCountdownsList);
                    }
                }
            };
            mTimerHandler.postDelayed(timerRunnable, 1000);
        } else {
            onCountdownFinish(mCountdownsList);
        }
    }

    private void initCountdownShow() {
        // 初始化 TextView 显示
        tv_business_countdown.setText("00:00:00");
        tv_business_countdown_remind.setText("");
    }

    /**
     * Advances stage and calls startStageCountdown directly. When several stages are already over,
     * this recurses once per stage until it reaches a live stage or the end.
     */
    private void onCountdownFinish(List<CountdownsListBean> mCountdownsList) {
        // 切换到下一阶段
        stage++;
        startStageCountdown(mCountdownsList);
    }

    /**
     * Sets the timer VISIBLE on every tick because handleFinalStage may have hidden it on this
     * recycled view. Until the first tick of a new stage, the timer keeps whatever visibility it
     * had before.
     */
    private void updateCountdown(String remindText) {
        // 更新倒计时显示的逻辑
        tv_business_countdown.setVisibility(View.VISIBLE);
        mRemainingTime -= 1000;
        String formattedTime = formatTime(mRemainingTime);

        // 更新 TextView 内容
        updateTextView(tv_business_countdown, formattedTime);
        updateTextView(tv_business_countdown_remind, remindText);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds using truncating division; hours are not
     * wrapped at 24. Example: 3723000 ms gives 1 hour, 62 % 60 = 2 minutes and 3723 % 60 = 3
     * seconds, so "01:02:03". 90000000 ms gives "25:00:00", and -500 ms truncates to "00:00:00".
     */
    private String formatTime(long millis) {
        long hours = millis / (1000 * 60 * 60);
        long minutes = (millis / (1000 * 60)) % 60;
        long seconds = (millis / 1000) % 60;

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    // 更新 TextView 显示的内容
    private void updateTextView(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * After every stage has run, hides the timer while keeping its space (INVISIBLE) and shows the
     * last stage's text as a lasting reminder.
     */
    private void handleFinalStage(List<CountdownsListBean> mCountdownsList) {
        // 处理最后一个阶段的逻辑
        tv_business_countdown.setVisibility(View.INVISIBLE);

        String text = mCountdownsList.get(mCountdownsList.size()-1).getText();
        updateTextView(tv_business_countdown_remind, text);
    }

    /**
     * Removes pending runs of the runnable held in timerRunnable from the shared handler. It is
     * skipped when no handler has been set, which means bindData has not run yet.
     */
    public void cancelCountdown() {
        if (mTimerHandler != null) {
            mTimerHandler.removeCallbacks(timerRunnable);
        }
    }

}
