/*
 * Runs the call-detail screen. It finds views on the hosting activity, loads the label list, the
 * contact's detail and then its call history, and sends label choices and finished calls back to
 * the server. setListener relies on the views found by initView, and initData resets the ids and
 * an empty callDetailBean before it fetches labels. A successful detail response fills the header
 * and then requests the call history. Dialing goes straight to makeACall, or through request400
 * and a confirmation dialog when needLink is "1". The static isAppCallOut flag, the
 * receiver-driven isCallOut flag and callOutTimes together decide when the newest system call-log
 * entry is read after a call and uploaded.
 */
package com.soldavik.model.conversation;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.CallLog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.conversation.CallDetailActivity;
import com.soldavik.activity.conversation.EditRemarkActivity;
import com.soldavik.activity.conversation.FollowHistoryActivity;
import com.soldavik.bean.UserCallRecordBean;
import com.soldavik.bean.conversation.CallDetailResponse;
import com.soldavik.bean.conversation.CallListResponse;
import com.soldavik.bean.conversation.CheckFollowRecordResponse;
import com.soldavik.bean.conversation.Request400Response;
import com.soldavik.bean.phone.PhoneLabelListResponse;
import com.soldavik.bean.phone.SaveLabelResponse;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.util.ToastUtil;
import com.soldavik.receiver.PhoneReceiver;
import com.soldavik.service.GetServiceTime;
import com.soldavik.utils.DateUtils;
import com.soldavik.utils.PermissionUtils;
import com.soldavik.utils.SameDayTimeUtil;
import com.peltavan.CallDetailBean;
import com.peltavan.CallListBean;
import com.peltavan.CallListVO;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.BaseRequest;
import com.okhttputils.request.GetRequest;
import com.utils.DpPxUtil;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.maidian.WMDAUtils;
import com.view.CommonDefItemView;
import com.view.ObserverScrollView;
import com.view.ObserverScrollViewListener;
import com.view.PhoneDetailAutoListLayout;
import com.view.base.BaseModel;
import com.view.commonview.CircleImageView;
import com.view.commonview.CommonDialog;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;
import com.view.loadview.ShapeLoadingDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CallDetailModel extends BaseModel {

    /**
     * Relay number returned by request400. It is static, so every instance shares it.
     * getUserCallLog compares call-log entries against it whenever the stored phone number is
     * masked, for example "138****0000".
     */
    private static String phone400;
    private CallDetailActivity context;
    private PhoneDetailAutoListLayout pdallPhoneDetail;
    private CommonDefItemView civPhoneDetailRemark;
    private TextView phoneDetailTip;
    private CommonDefItemView civPhoneDetailDesc;
    private TextView tvPhone;
    private TextView tvXXXQ;
    private TextView tvPhoneDetailCityName;
    private TextView tvPhoneDetailCateName;
    private CircleImageView civPhoneDetailAvatar;
    private TitleBar mTitleBar;
    private ObserverScrollView observableScrollView;
    private TextView tvPhoneDetailFollow;
    private TextView tvPhondeDetailDail;
    private LinearLayout llPhoneState;
    /**
     * Holds the label boxes built by bindStateData, in label order. It is cleared and refilled on
     * each bind so that clearData reaches exactly the boxes on screen.
     */
    private List<CheckBox> checkBoxList = new ArrayList<>();
    /**
     * Starts empty and is replaced only by a non-empty label list from the server.
     */
    private List<String> labelList = new ArrayList<>();
    /**
     * Starts as an empty bean in initData and is replaced by the detail response. The click
     * handlers read its needLink, name and contactId, so they assume initData has already run.
     */
    private CallDetailBean callDetailBean;
    private String callId;
    private String infoId;
    private String phoneNum;
    private LinearLayout llkhxq;

    /**
     * 是否APP拨打电话
     */
    public static boolean isAppCallOut = false;
    /**
     * 是否去拨打电话
     */
    private boolean isCallOut = false;
    /**
     * Only the call-over handler increments this, and only from 0. In practice it holds 0 or 1 and
     * works as a pending-read flag.
     */
    private int callOutTimes = 0;

    /**
     * Kept so that a dialog still showing can be dismissed before initTelePhoneDialog builds a new
     * one.
     */
    private CommonDialog telephoneDialog;

    /**
     * Set to null after dismissal, so a second dismissDialog call does nothing.
     */
    private ShapeLoadingDialog shapeLoadingDialog;

    /**
     * Every view lookup, dialog, started activity and request callback in this class uses this
     * activity.
     */
    public CallDetailModel(CallDetailActivity context) {
        this.context = context;
    }

    /**
     * Every field that setListener, bindStateData and the response callbacks touch is assigned
     * here, so this must run before any of them.
     */
    public void initView() {
        observableScrollView = (ObserverScrollView) context.findViewById(R.id.sl_phone_detail);

        civPhoneDetailAvatar = (CircleImageView) context.findViewById(R.id.civ_phonedetail_avatar);
        tvPhoneDetailCityName = (TextView) context.findViewById(R.id.tv_phonedetail_cityname);
        tvPhoneDetailCateName = (TextView) context.findViewById(R.id.tv_phonedetail_catename);
        tvPhone = (TextView) context.findViewById(R.id.tv_phone);

        civPhoneDetailRemark = (CommonDefItemView) context.findViewById(R.id.civ_phone_detail_bzm);
        civPhoneDetailDesc = (CommonDefItemView) context.findViewById(R.id.civ_phone_detail_desc);

        pdallPhoneDetail = (PhoneDetailAutoListLayout) context.findViewById(R.id.pdall_phone_detail);

        tvPhoneDetailFollow = (TextView) context.findViewById(R.id.tv_phone_detail_gjjl);
        tvPhondeDetailDail = (TextView) context.findViewById(R.id.tv_phone_detail_bddh);

        phoneDetailTip = (TextView) context.findViewById(R.id.tv_phonedetail_tip);

        llkhxq = (LinearLayout)context.findViewById(R.id.ll_xxxq);
        tvXXXQ = (TextView)context.findViewById(R.id.tv_detail_desc);

        mTitleBar = (TitleBar) context.findViewById(R.id.tb_title);
        mTitleBar.setTitle("通话详情");
        CommonTitleBarBuilder.makeCommonTitleBar(mTitleBar, context);
        llPhoneState = (LinearLayout) context.findViewById(R.id.ll_phone_state);

        // At this point labelList is normally still the empty initial list, so the label area
        // starts hidden until bindStateData shows it.
        if (labelList != null && labelList.size() > 0) {
            llPhoneState = (LinearLayout) context.findViewById(R.id.ll_phone_state);
        } else {
            llPhoneState.setVisibility(View.GONE);
        }
    }

    public void setListener() {
        civPhoneDetailRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                Intent intent = new Intent(context, EditRemarkActivity.class);
                LogUmengAgent.ins().log(LogUmengEnum.DH.getEventid(), LogUmengAgent.ins().genKeyValueMap("DH_BJ_XQ", "DH_BJ_BZM"));
                intent.putExtra("phone", phoneNum);
                intent.putExtra("id", callId);
                intent.putExtra("symbol", "remark");
                // The remark editor is prefilled with the server's name when one exists, and
                // otherwise with the text currently in the remark row.
                if (StringUtil.isNotEmpty(callDetailBean.getName())) {
                    intent.putExtra("editRemark", callDetailBean.getName());
                } else {
                    intent.putExtra("editRemark", civPhoneDetailRemark.getText());
                }
                context.startActivity(intent);
            }
        });
        civPhoneDetailDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.DH.getEventid(), LogUmengAgent.ins().genKeyValueMap("DH_BJ_XQ", "DH_BJ_MS"));
                Intent intent = new Intent(context, EditRemarkActivity.class);
                intent.putExtra("phone", phoneNum);
                intent.putExtra("id", callId);
                // The "symbol" extra tells the shared edit screen which field it edits; "remark"
                // and "decription" are passed as they stand.
                intent.putExtra("symbol", "decription");
                intent.putExtra("editDes", civPhoneDetailDesc.getText());
                context.startActivity(intent);
            }

        });
        tvPhoneDetailFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.DHXQY_GJJL);
                // The follow-up history screen is not opened here. CheckFollowRecord decides,
                // based on the server's answer.
                checkFollowRecord();
            }

        });
        tvPhondeDetailDail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.LOG_DIANHUAXQY_BDDH);
                LogUmengAgent.ins().log(LogUmengEnum.DHXQY_BDDH);

                // Only a needLink of exactly "1" goes through the relay-number flow. Null or any
                // other value dials phoneNum directly.
                if ((callDetailBean!=null &&callDetailBean.getNeedLink()!=null) && callDetailBean.getNeedLink().equals("1")) {
                    //调用400号码接口
                    request400(callId, infoId);
                } else {
                    makeACall(phoneNum);
                }

            }
        });

        observableScrollView.setObserverScrollViewListener(new ObserverScrollViewListener() {
            @Override
            public void onScrollChanged(ObserverScrollView scrollView, int l, int t, int oldl, int oldt) {
            }
        });
    }

    /**
     * A null intent keeps the previous ids and bean. The labels are requested in either case.
     */
    public void initData(Intent intent) {
        if (intent != null) {
            callId = intent.getStringExtra("id");
            phoneNum = intent.getStringExtra("phone");
            infoId = intent.getStringExtra("infoId");
            // A fresh empty bean lets the click handlers and bindStateData read it before the
            // detail response arrives.
            callDetailBean = new CallDetailBean();
        }
        getLabels();
    }


    /**
     * 获取数据列表
     */
    private void getLabels() {
        // labelList is replaced and the boxes are rebuilt only when the response carries at least
        // one label. Otherwise the current list and views stay as they are.
        OkHttpUtils.get("https://merchant.example/app/contacts/getLabels").execute(new DialogCallback<PhoneLabelListResponse>(context) {
            @Override
            public void onResponse(boolean isFromCache, PhoneLabelListResponse phoneLabelListResponse, Request request, Response response) {
                if (phoneLabelListResponse != null && phoneLabelListResponse.getData() != null && phoneLabelListResponse.getData().getLabels() != null && phoneLabelListResponse.getData().getLabels().size() > 0) {
                    labelList = phoneLabelListResponse.getData().getLabels();
                    bindStateData();
                }
            }
        });
    }


    /**
     * 绑定数据
     */
    public void bindStateData() {
        // Builds one borderless check box per label and wraps them into rows by estimating text
        // widths in dp. It can run twice, after the labels arrive and after the detail arrives, so
        // it always starts from an empty container.
        if (labelList == null) {
            return;
        }
        WindowManager wm = context.getWindowManager();
        // The screen width in pixels is the budget for each row.
        int width = wm.getDefaultDisplay().getWidth();

        LinearLayout mLinearLayout = null;
        // Removing the old rows and clearing checkBoxList together keeps a rebuild from
        // duplicating boxes or leaving stale entries.
        llPhoneState.removeAllViews();
        checkBoxList.clear();
        int textLength = 0;
        int count = 0;
        for (String text : labelList) {
            // Empty labels are skipped and do not count toward the row width.
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            int temp = text.length();

            // Estimated box width is 14dp per character plus 26dp for the 13dp padding on each
            // side. A 3-character label needs 68dp.
            int currWidth = DpPxUtil.dip2px(context, temp * 14 + 20 + 6);
            // Space left in the row is the screen width minus padding (26dp per box), text (14dp
            // per character), 30dp of fixed margin and 10dp between boxes. On a 360dp screen with
            // two 2-character boxes: 52+56+30+20=158, leaving 202dp, so the 68dp label above still
            // fits.
            int widthLineUsed = width - DpPxUtil.dip2px(context, (count * 2 * 13 + textLength * 14 + 30 + count * 10));
            CheckBox tv = new CheckBox(context);
            // A box that starts a new row gets no left margin. Resetting the counters here makes
            // the increments at the end of the loop count it as the first box of that row.
            if (count == 0 || widthLineUsed < currWidth) {
                mLinearLayout = new LinearLayout(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 0, DpPxUtil.dip2px(context, 10));
                mLinearLayout.setLayoutParams(lp);
                mLinearLayout.setBackgroundColor(Color.WHITE);
                llPhoneState.addView(mLinearLayout);
                count = 0;
                textLength = 0;
            } else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(DpPxUtil.dip2px(context, 10), 0, 0, 0);
                tv.setLayoutParams(lp);
            }
            // The initial check state is set before the listener is attached, so restoring the
            // saved label does not send a save request.
            if (callDetailBean != null && !TextUtils.isEmpty(callDetailBean.getLabel()) && callDetailBean.getLabel().equals(text)) {
                tv.setChecked(true);
            } else {
                tv.setChecked(false);
            }

            tv.setBackgroundResource(R.drawable.account_modify_permission_selector);
            tv.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            tv.setText(text);
            tv.setPadding(DpPxUtil.dip2px(context, 13), DpPxUtil.dip2px(context, 13), DpPxUtil.dip2px(context, 13), DpPxUtil.dip2px(context, 13));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            // The tag carries the label text that the listener sends to the server.
            tv.setTag(text);
            mLinearLayout.addView(tv);
            tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a newly checked box triggers a save; unchecking sends nothing.
                    // Unchecking every box and then re-checking this one makes the labels behave
                    // as a single choice.
                    if (isChecked) {
                        String tag = (String) buttonView.getTag();
                        clearData();
                        buttonView.setChecked(true);
                        // Sends the label text with callId. The response is not examined, so the
                        // box stays checked whatever the server answers.
                        OkHttpUtils.get("https://merchant.example/app/contacts/newsaveLabel")
                                .params("label", tag)
                                .params("id", callId)
                                .execute(new DialogCallback<SaveLabelResponse>(context) {
                                    @Override
                                    public void onResponse(boolean isFromCache, SaveLabelResponse responseBaseCallBean, Request request, Response response) {

                                    }
                                });
                    }
                }
            });
            checkBoxList.add(tv);
            textLength += temp;
            count++;
        }

        if (labelList != null && labelList.size() > 0) {
            llPhoneState.setVisibility(View.VISIBLE);
        } else {
            llPhoneState.setVisibility(View.GONE);
        }
    }

    /**
     * 清楚前后的状态选择
     */
    private void clearData() {
        // Each uncheck fires that box's listener with false, which does nothing.
        for (CheckBox cb : checkBoxList) {
            cb.setChecked(false);
        }
    }


    /**
     * 拨打电话详情
     */
    public void getCallDetailData() {
        // GetCallDetail handles the response and, when it succeeds, goes on to request the call
        // history.
        OkHttpUtils.get("https://merchant.example/app/phone/newcalldetail")
                .params("id", callId)
                .execute(new GetCallDetail(context, true));

    }

    /**
     * 拨打电话列表
     */
    public void getCallListData() {
        // The catch only covers building and queueing the request. Response handling happens in
        // GetCallList.
        try {
            OkHttpUtils.get("https://merchant.example/app/phone/callhistory")
                    .params("id", callId)
                    .execute(new GetCallList(context, true));

        } catch (Exception e) {
            Log.d("getCallListData", "getCallListData:" + "Exception ");
            e.printStackTrace();
        }
    }

    /**
     * 检查跟进记录
     */
    private void checkFollowRecord() {
        // contactId comes from callDetailBean, so before the detail arrives it is whatever the
        // empty bean returns.
        OkHttpUtils.get("https://merchant.example/app/contacts/checkFollowRecord")
                .params("contactId", callDetailBean.getContactId())
                .execute(new CheckFollowRecord(context, true));
    }

    /**
     * EventBus
     */
    public void registerEventBus() {
        // The activity, not this model, is the subscriber, so this must be paired with
        // unRegisterEventBus.
        EventBus.getDefault().register(context);
    }

    /**
     * On Android 6.0 and later the dial happens only inside the grant callback for request code 9.
     * If permission is denied, nothing is dialed. Earlier versions dial at once.
     */
    private void makeACall(String phone) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestPermission(context, 9, new PermissionUtils.PermissionGrant() {
                @Override
                public void onPermissionGranted(int requestCode) {
                    switch (requestCode) {
                        case 9:  // 电话权限授权
                            invokeCall(phone);
                            break;
                    }
                }
            });
        } else {
            invokeCall(phone);
        }


    }

    /**
     * isAppCallOut is set before the dialer starts, so the later call-over event can be matched to
     * a call started from this screen. An ACTION_VIEW intent with a tel: URI opens the number in a
     * dialer app.
     */
    private void invokeCall(String phone) {
        isAppCallOut = true;
        Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
        context.startActivity(mIntent);
    }


    /**
     * EventBus
     */
    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(context);
    }

    /**
     * 直接拨打电话 关掉掉话窗口以后上传到服务器
     */
    private void monitorCallOut() {
        // The two-second delay gives the system time to write the finished call into the call log
        // before it is read.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // When no matching entry is found, callOutTimes is reset so the next call from
                // this screen can trigger a read again.
                UserCallRecordBean usercallRecordBean = getUserCallLog(phoneNum);
                if (usercallRecordBean != null) {
                    upLoadUserCallLog(usercallRecordBean);
                } else {
                    callOutTimes = 0;
                }
            }
        }, 2000);
    }


    /**
     * 读取手机通话记录
     */
    private UserCallRecordBean getUserCallLog(String number) {
        // A masked number never appears in the call log, so the relay number from request400 is
        // matched instead.
        if (number.contains("****")){
            number = phone400;
        }

        // Without READ_CALL_LOG this returns null and does not ask for the permission.
        if (ContextCompat.checkSelfPermission(HyApplicationContext.getApplication(), Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return null;
        } else {
            ContentResolver cols = HyApplicationContext.getApplication().getContentResolver();
            Uri uri = CallLog.Calls.CONTENT_URI;
            String[] projection = new String[]{CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION};

            // Sorting by date descending puts the newest call first. Only that one row is
            // compared, so an older match is ignored.
            Cursor cursor = cols.query(uri, projection, null, null, "date DESC");
            if (cursor != null && cursor.moveToFirst()) {
                String numTemp = cursor.getString(cursor.getColumnIndex(projection[0]));
                // This is an exact string comparison, so the same number written differently does
                // not match.
                if (numTemp.equals(number)) {
                    UserCallRecordBean usercallRecordBean = new UserCallRecordBean();
                    long callDateInMillis = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.DATE)));
                    // DURATION is in seconds and is converted to milliseconds. With DATE 1,000,000
                    // and duration 45, the end time is 1,045,000. A zero-length call gets record
                    // state 20; any other length gets 10.
                    long callDurationInMillis = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION))) * 1000;
                    usercallRecordBean.setBackTime(System.currentTimeMillis());
                    usercallRecordBean.setRecordState(callDurationInMillis == 0 ? 20 : 10);
                    usercallRecordBean.setBeginTime(callDateInMillis);
                    usercallRecordBean.setEndTime(callDateInMillis + callDurationInMillis);
                    cursor.close();
                    return usercallRecordBean;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }


    /**
     * Pair with releasePhoneMonitor so the receiver stops calling into this screen.
     */
    public void registPhoneBroadcast() {
        PhoneReceiver.addToMonitor(interaction);
    }

    public void releasePhoneMonitor() {
        PhoneReceiver.releaseMonitor(interaction);
    }

    /**
     * Both "new_outgoing_call" and "call_out_or_in" mark that a call is in progress. The read is
     * scheduled only on "call_over" after such an event, and only when the call was started
     * through invokeCall.
     */
    PhoneReceiver.BRInteraction interaction = new PhoneReceiver.BRInteraction() {
        @Override
        public void sendAction(final String phone) {
            if (phone.equals("new_outgoing_call")) {
                isCallOut = true;
            } else if (phone.equals("call_out_or_in")) {
                isCallOut = true;
            }

            if (isAppCallOut && isCallOut && phone.equals("call_over")) {
                // Both flags are cleared first, so a later call-over event from a call not started
                // here does not schedule another read.
                isCallOut = false;
                isAppCallOut = false;
                // callOutTimes guards against a second delayed read. It goes back to 0 in
                // upLoadUserCallLog, or after the delayed read when no matching log entry is found.
                if (callOutTimes == 0) {
                    callOutTimes++;
                    monitorCallOut();
                }
            }
        }
    };

    /**
     * A CheckFollowRecord value of "1" opens the follow-up history with the phone, call id and
     * contact id. Any other value asks the user to add a remark first. A missing body, or an error
     * after the superclass's handling, shows a retry toast.
     */
    private class CheckFollowRecord extends DialogCallback<CheckFollowRecordResponse> {

        public CheckFollowRecord(Activity activity, boolean isShowDialog) {
            super(activity, isShowDialog);
        }

        @Override
        public void onResponse(boolean isFromCache, CheckFollowRecordResponse checkRecord, Request request, Response response) {
            if (checkRecord != null && checkRecord.getData() != null) {
                CheckFollowRecordResponse.CheckFollowRecordBean checkFollowRecordBean = checkRecord.getData();
                if (StringUtil.isNotEmpty(checkFollowRecordBean.getCheckFollowRecord()) && "1".equals(checkFollowRecordBean.getCheckFollowRecord())) {
                    Intent intent = new Intent(context, FollowHistoryActivity.class);
                    intent.putExtra("phone", phoneNum);
                    intent.putExtra("id", callId);
                    intent.putExtra("contactId", callDetailBean.getContactId());
                    context.startActivity(intent);
                } else {
                    ToastUtils.showToast("请先添加备注！");
                }
            } else {
                ToastUtils.showToast("获取失败，请重试！");
            }

        }

        @Override
        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            super.onError(isFromCache, call, response, e);
            ToastUtils.showToast("获取失败，请重试！");
        }
    }

    /**
     * Groups call items into one entry per calendar day, comparing each item only with the
     * previous one. Items are therefore grouped only if the server sends same-day items next to
     * each other. Times on days A, A, B, A produce three groups: A with 2 items, B with 1 and A
     * with 1.
     */
    private class GetCallList extends DialogCallback<CallListResponse> {

        public GetCallList(Activity activity, boolean isShowDialog) {
            super(activity, isShowDialog);
        }

        @Override
        public void onResponse(boolean isFromCache, CallListResponse callList, Request request, Response response) {
            if (callList != null && callList.getData() != null) {
                List<CallListBean> list = callList.getData();
                List<CallListVO> voList = new ArrayList<>();
                // Starting from 0 makes the first item normally open a new group. The null check
                // on tempList covers a first item that falls on the same day as time 0.
                Long lastDate = 0L;
                List<CallListBean> tempList = null;
                for (CallListBean bean : list) {
                    if (bean != null) {
                        if (SameDayTimeUtil.isSameDayOfMillis(lastDate, Long.parseLong(bean.getCallTime()))) {
                            if (tempList != null) {
                                tempList.add(bean);
                            }
                        } else {
                            CallListVO listVO = new CallListVO();
                            listVO.setDate(DateUtils.phoneDetailTimeFormatYMD(bean.getCallTime()));
                            tempList = new ArrayList<>();
                            tempList.add(bean);
                            listVO.setCallItemList(tempList);
                            voList.add(listVO);
                        }
                        lastDate = Long.parseLong(bean.getCallTime());
                    }
                }

                pdallPhoneDetail.setDataSource(voList);
                pdallPhoneDetail.setElementText(12, "#999999", 12, "#333333");
                pdallPhoneDetail.addElement();
            }
        }
    }

    /**
     * On a body with data, this sets the row labels and hints, replaces callDetailBean, fills the
     * header and then requests the call history. The history is therefore loaded only after a
     * detail response that has data.
     */
    private class GetCallDetail extends DialogCallback<CallDetailResponse> {

        public GetCallDetail(Activity activity, boolean isShowDialog) {
            super(activity, isShowDialog);
        }

        @Override
        public void onResponse(boolean isFromCache, CallDetailResponse callDetailResponse, Request request, Response response) {
            if (callDetailResponse != null && callDetailResponse.getData() != null) {
                civPhoneDetailRemark.setKey("备注名");
                civPhoneDetailDesc.setKey("描述");
                civPhoneDetailRemark.setHint("对方称呼");
                civPhoneDetailDesc.setHint("服务要求、时间、上门地址");
                callDetailBean = callDetailResponse.getData();
                if (callDetailBean != null) {
                    // Rebinding here checks the box matching the saved label when the labels
                    // arrived first. If they arrive later, getLabels' own bind reads the new bean.
                    if (!TextUtils.isEmpty(callDetailBean.getLabel()) && labelList != null && labelList.size() > 0) {
                        bindStateData();
                    }
                    String needLink = callDetailBean.getNeedLink();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvPhone.getLayoutParams();
                    // With no relay tip, the phone number sits 29.5dp down. When the tip is shown
                    // it moves up to 19.5dp, making 10dp of room.
                    if (TextUtils.isEmpty(needLink) || !"1".equals(needLink)) {
                        layoutParams.topMargin = DpPxUtil.dip2px(context, 29.5f);
                        phoneDetailTip.setVisibility(View.GONE);
                    } else {
                        layoutParams.topMargin = DpPxUtil.dip2px(context, 19.5f);
                        phoneDetailTip.setVisibility(View.VISIBLE);
                    }
                    tvPhone.setLayoutParams(layoutParams);

                    // The exact-needs section is shown only when the server sends non-empty text.
                    String exactneeds = callDetailBean.getExactneeds();
                    if (TextUtils.isEmpty(exactneeds)) {
                        llkhxq.setVisibility(View.GONE);
                    } else {
                        llkhxq.setVisibility(View.VISIBLE);
                        tvXXXQ.setText(exactneeds);
                    }

                    tvPhone.setText(callDetailBean.getPhone());
                    // Both branches set the same avatar image. Only the remark text differs: the
                    // name, or an empty string.
                    if (StringUtil.isNotEmpty(callDetailBean.getName())) {
                        civPhoneDetailAvatar.setImageResource(R.mipmap.civ_phonedetail_avatar);
                        if (StringUtil.isNotEmpty(callDetailBean.getName())) {
                            civPhoneDetailRemark.setText(callDetailBean.getName());
                        } else {
                            civPhoneDetailRemark.setText("");
                        }
                    } else {
                        civPhoneDetailAvatar.setImageResource(R.mipmap.civ_phonedetail_avatar);
                        civPhoneDetailRemark.setText("");
                    }


                    tvPhoneDetailCateName.setText(callDetailBean.getCate());
                    tvPhoneDetailCityName.setText(callDetailBean.getLocal());
                    if (StringUtil.isNotEmpty(callDetailBean.getDescribe())) {
                        civPhoneDetailDesc.setText(callDetailBean.getDescribe());
                    } else {
                        civPhoneDetailDesc.setText("");
                    }
                }
                getCallListData();

            }
        }
    }

    public void setTitleBar() {

    }

    /**
     * Callback for the call-log upload. It shows its own loading dialog before the request, reads
     * the reply on a new thread and dismisses the dialog on every path: parse success, parse
     * failure, empty body and error.
     */
    private class PhoneIncreaseDataResponse extends DialogCallback<String> {

        public PhoneIncreaseDataResponse(Activity activity, boolean isShowDialog) {
            super(activity, isShowDialog);
        }

        @Override
        public void onBefore(BaseRequest request) {
            super.onBefore(request);
            initDialogAndShow(context);
        }

        @Override
        public void onResponse(boolean isFromCache, final String s, Request request, Response response) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (StringUtil.isNotEmpty(s)) {
                        try {
                            JSONObject json = new JSONObject(s);
                            if (json.has("msg")) {
                                String msg = json.optString("msg", "");
                            }
                            if (json.has("status")) {
                                String status = json.optString("status", "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // Dismissing in finally also covers a body that is not valid JSON.
                            dismissDialog();
                        }
                    } else {
                        dismissDialog();
                    }

                }
            }).start();
        }

        @Override
        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            super.onError(isFromCache, call, response, e);
            dismissDialog();
        }
    }

    /**
     * A new dialog is created on every call and assigned even when the activity is finishing.
     * dismissDialog therefore checks isShowing rather than null alone.
     */
    private void initDialogAndShow(Activity activity) {
        shapeLoadingDialog = new ShapeLoadingDialog(activity);
        if (!activity.isFinishing()) {
            shapeLoadingDialog.show();
        }
    }

    private void dismissDialog() {
        if (shapeLoadingDialog != null && shapeLoadingDialog.isShowing()) {
            shapeLoadingDialog.dismiss();
            shapeLoadingDialog = null;
        }
    }

    /**
     * 增加用户通话记录
     */
    private void upLoadUserCallLog(UserCallRecordBean usercallRecordBean) {
        // Sends needLink, callId as phoneStatId, the time from GetServiceTime and the call's begin
        // and end times; record state and back time are not sent. callOutTimes is reset as soon as
        // the request is queued, whatever the server answers.
        OkHttpUtils.post("https://merchant.example/app/phone/newcallup")
                .params("needLink", callDetailBean.getNeedLink())
                .params("phoneStatId", callId).params("callTime", GetServiceTime.systemTimeMillis + "")
                .params("beginTime", usercallRecordBean.getBeginTime() + "")
                .params("endTime", usercallRecordBean.getEndTime() + "")
                .execute(new PhoneIncreaseDataResponse(context, false));
        callOutTimes = 0;
    }

    /**
     * 400电话拨打提示框
     */
    private void initTelePhoneDialog(final String phone) {
        Map<String, String> maps = new HashMap<>();
        // GTID is the user id with the current milliseconds appended, so each event gets a
        // different id. The same map is built for the shown, sure and cancel events.
        maps.put("GTID", UserUtils.getUserId(context) + System.currentTimeMillis());
        maps.put("abVersion", "");
        maps.put("timestamp", System.currentTimeMillis()+"");
        WMDAUtils.points(325, context, maps);

        // Only one relay dialog is kept. A visible one is dismissed before it is replaced.
        if (telephoneDialog != null && telephoneDialog.isShowing()) {
            telephoneDialog.dismiss();
        }
        telephoneDialog = new CommonDialog(context);
        // The dialog cannot be closed by back or an outside tap, so the user must press one of its
        // two buttons.
        telephoneDialog.setCancelable(false);
        telephoneDialog.setCanceledOnTouchOutside(false);
        telephoneDialog.setTitle("您将通过以下转接号拨打，电话180s后失效，请尽快拨打");
        telephoneDialog.setmTip("此号码暂不支持短信收发功能");
        telephoneDialog.setContentSize(18);
        telephoneDialog.setContent(phone);
        telephoneDialog.setContentColor(R.color.common_text_orange);
        telephoneDialog.setContentGravity(Gravity.CENTER);
        telephoneDialog.setBtnSureText("立即拨打");
        telephoneDialog.setBtnSureColor(R.color.common_text_orange);
        telephoneDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                Map<String, String> maps = new HashMap<>();
                maps.put("GTID", UserUtils.getUserId(context) + System.currentTimeMillis());
                maps.put("abVersion", "");
                maps.put("timestamp", System.currentTimeMillis()+"");
                WMDAUtils.points(326, context, maps);
                //call out
                telephoneDialog.dismiss();
                // Dials the relay number. Its call-log entry is the one getUserCallLog later
                // matches through phone400.
                makeACall(phone);
            }

            @Override
            public void onDialogClickCancel() {
                Map<String, String> maps = new HashMap<>();
                maps.put("GTID", UserUtils.getUserId(context) + System.currentTimeMillis());
                maps.put("abVersion", "");
                maps.put("timestamp", System.currentTimeMillis()+"");
                WMDAUtils.points(327, context, maps);

                telephoneDialog.dismiss();
            }
        });
        telephoneDialog.show();
    }


    /**
     * 默认参数
     * 电话信息
     * 向服务器请求接口
     * 如果返回为null就不拨号
     * 如果不为null就出现对话框
     */
    public void request400(String id, String infoId) {
        // The relay number is stored in the static field before the dialog appears. A response
        // without a phone only shows a failure toast and dials nothing.
        GetRequest getRequest = OkHttpUtils.get("https://merchant.example/app/phone/phonelink");
        getRequest.params("phoneStatId", id);
        getRequest.params("infoid", infoId);
        getRequest.execute(new DialogCallback<Request400Response>(context) {
            @Override
            public void onResponse(boolean isFromCache, Request400Response response, Request request, okhttp3.Response response1) {
                if (response!=null&&response.getData()!=null&&response.getData().getPhone()!=null){
                    phone400 = response.getData().getPhone();
                    initTelePhoneDialog(response.getData().getPhone());
                }else {
                    ToastUtil.showToast("请求400电话失败");
                }
            }
        });
    }
}
