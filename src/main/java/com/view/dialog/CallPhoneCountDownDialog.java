/*
 * Shows a phone-number dialog for one business id: it requests a forwarded number, shows it on the
 * sure button, and counts down 180 seconds in the content text. getPhoneNumber is the entry point,
 * and its success callback calls show(). The first show runs onCreate, which builds the views and
 * the timer before the callback goes on to start the countdown. When the countdown ends while the
 * dialog is visible, the number is requested again. If the response asks for an alert, a bottom
 * sheet appears instead. The sure button dials the number and cancel only closes, and the clicks
 * and creation send tracking points.
 */
package com.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.braretec.callback.JsonCallback;
import com.librarys.R;
import com.peltavan.PhoneCallNumber;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.PostRequest;
import com.utils.PhoneCallUtils;
import com.utils.UserUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拨打电话倒计时弹框
 */
public class CallPhoneCountDownDialog extends Dialog implements View.OnClickListener {
    /**
     * 用户引导页的页面类型标志
     */
    public static final String USER_GUIDE_TYPE = "300";

    /**
     * Views are bound in initViews, so they stay null until the first show has run onCreate.
     */
    private TextView mTvContent;
    private TextView mTvCancel;
    private TextView mTvSure;

    private CountDownTimer mTimer;

    /**
     * Copied from the latest response; when true, the bottom sheet is shown instead of this
     * dialog.
     */
    private boolean needAlert = false;
    private PhoneCallNumber.PhoneCallNumberData phoneCallNumberData;

    /**
     * Fixed prefix of the content text, to which onTick appends the remaining seconds.
     */
    private String mText = "为保障您的权益，您将通过以下转接号码拨打，此号码暂不支持短信收发功能。电话有效时间";
    /**
     * Number dialled by the sure button; it stays empty until a response carries a non-empty
     * number.
     */
    private String mPhone = "";
    private String mPageType;
    private String mBoId;

    private Context mContext;

    public CallPhoneCountDownDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The only constructor that stores the business id and page type that the views,
     * tracking and number request read.
     */
    public CallPhoneCountDownDialog(Context context, String boId, String pageType) {
        super(context, R.style.DialogWithAnim);
        mContext = context;
        mBoId = boId;
        mPageType = pageType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowAttrs();
        initViews();
        // Created on the first show but started only by onResponse, so the countdown begins once a
        // number has arrived.
        mTimer = new CountDownTimer(180000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The seconds are floored, so for example 179400 ms left renders as 179, in orange
                // between the grey prefix and the grey "s".
                String html = "<font color='#333333'>" + mText + "</font><font color='#FF552E'>" + millisUntilFinished / 1000 + "</font><font color='#333333'>s</font>";
                mTvContent.setText(Html.fromHtml(html));
            }

            @Override
            public void onFinish() {
                // The number is requested again only while the dialog is visible; a successful
                // reply restarts the timer, so this repeats every three minutes while the dialog
                // stays open.
                if (isShowing()) {
                    getPhoneNumber();
                }
            }
        };

        // Guide pages send the city code plus two user flags mapped to fixed codes, while other
        // pages send the page type and business id; onClick uses the same split.
        if (USER_GUIDE_TYPE.equals(mPageType)) {
            Map<String, String> map = new HashMap<>(3);
            map.put("local", UserUtils.getCityCode(mContext));
            map.put("cityType", "1".equals(UserUtils.getNewUserGuideFlag(mContext)) ? "zx" : "qd");
            map.put("ab_version", "0".equals(UserUtils.getUserGuideVersionFlag(mContext)) ? "fl" : "sj");
            WMDAUtils.points(10325L, mContext, map);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("popType", "0");
            map.put("pageType", mPageType);
            map.put("shangjiID", mBoId);
            map.put("lob", "shangjiatong");
            WMDAUtils.points(10213L, mContext, map);
        }
    }

    /**
     * Centers the window and wraps its size; the content width itself is set in initViews.
     */
    private void initWindowAttrs() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    protected int getLayoutId() {
        return R.layout.dialog_phone_call_count_down;
    }

    protected void initViews() {
        View contentView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Screen width is passed as both base values, so for example a fraction of 80% on a 1080
        // px screen gives 864 px.
        int dialogWidth = (int) mContext.getResources().getFraction(R.fraction.common_dialog_width, screenWidth, screenWidth);
        setContentView(contentView, new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvSure = (TextView) findViewById(R.id.tv_sure);

        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
        mTvContent.setText(mText);
        // Placeholder text until a number arrives in onResponse.
        mTvSure.setText("获取中...");
    }

    /**
     * Callers need not show the dialog first, because a successful or failed reply calls show()
     * itself.
     */
    public void getPhoneNumber() {
        PostRequest post = OkHttpUtils.post("https://service.example/app/boc/400phone")
                .params("currentPageUrl", "https://service.example")
                .params("sid", "1")
                .params("mboId", mBoId);
        post.execute(new JsonCallback<PhoneCallNumber>() {
            @Override
            public void onResponse(boolean isFromCache, PhoneCallNumber phoneCallNumberResponse, Request request, Response response) {
                // An empty reply shows nothing and leaves the dialog and the timer as they were.
                if (phoneCallNumberResponse == null || phoneCallNumberResponse.data == null) {
                    return;
                }
                phoneCallNumberData = phoneCallNumberResponse.data;
                needAlert = phoneCallNumberData.needAlert;
                if (needAlert) {
                    // The alert listeners do nothing here, and this dialog is not shown in this
                    // branch.
                    new CommonBottomSheet(mContext, phoneCallNumberData.alertTitle, phoneCallNumberData.alertMessage, "确定", "").setOnItemClickListener(new CommonBottomSheet.OnBottomSheetClickListener() {
                        @Override
                        public void onConfirmClick() {

                        }

                        @Override
                        public void onCancelClick() {

                        }
                    }).show();
                } else {
                    // The first show runs onCreate, so the views and mTimer already exist for the
                    // checks below.
                    show();
                    if (!TextUtils.isEmpty(phoneCallNumberData.data)) {
                        if (mTimer != null && isShowing()) {
                            // Cancelling before starting restarts the countdown from the full 180
                            // s instead of leaving the old run going.
                            mTimer.cancel();
                            mTimer.start();
                        }

                        mPhone = phoneCallNumberData.data;
                        if (isShowing() && mTvSure != null) {
                            mTvSure.setText(mPhone);
                        }
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // Shown first so the views exist. mPhone keeps its previous value, so the sure
                // button still dials it if one was received.
                show();
                mTvContent.setText("电话获取失败，请稍后重试~");
                mTvSure.setText("确定");
            }
        });
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.tv_sure) {
            // Dismissing first cancels the timer so no refetch fires after dialling; mPhone is
            // still empty if no number was ever received.
            dismiss();
            PhoneCallUtils.call(mContext, mPhone);
            if (USER_GUIDE_TYPE.equals(mPageType)) {
                Map<String, String> map = new HashMap<>(3);
                map.put("local", UserUtils.getCityCode(mContext));
                map.put("cityType", "1".equals(UserUtils.getNewUserGuideFlag(mContext)) ? "zx" : "qd");
                map.put("ab_version", "0".equals(UserUtils.getUserGuideVersionFlag(mContext)) ? "fl" : "sj");
                WMDAUtils.points(10327L, mContext, map);
            } else {
                Map<String, String> map = new HashMap<>(5);
                map.put("popType", "0");
                map.put("pageType", mPageType);
                map.put("shangjiID", mBoId);
                map.put("buttonType", "102");
                map.put("lob", "shangjiatong");
                WMDAUtils.points(10214L, mContext, map);
            }
        } else if (id == R.id.tv_cancel) {
            // Cancel only closes; the timer is stopped by dismiss.
            dismiss();
            if (USER_GUIDE_TYPE.equals(mPageType)) {
                Map<String, String> map = new HashMap<>(3);
                map.put("local", UserUtils.getCityCode(mContext));
                map.put("cityType", "1".equals(UserUtils.getNewUserGuideFlag(mContext)) ? "zx" : "qd");
                map.put("ab_version", "0".equals(UserUtils.getUserGuideVersionFlag(mContext)) ? "fl" : "sj");
                WMDAUtils.points(10326L, mContext, map);
            } else {
                Map<String, String> map = new HashMap<>(5);
                map.put("popType", "0");
                map.put("pageType", mPageType);
                map.put("shangjiID", mBoId);
                map.put("buttonType", "101");
                map.put("lob", "shangjiatong");
                WMDAUtils.points(10214L, mContext, map);
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // Stopping the countdown here keeps onFinish from requesting a number after the dialog has
        // closed.
        mTimer.cancel();
        super.dismiss();
    }
}
