/*
 * Shows a full-screen dialog that lists coupons from a PopupCouponResponse and lets the user claim
 * all of them at once. The response must be given through setPopupCouponResponse before the first
 * show. onCreate builds the views, fills the title, explanation and list adapter from that
 * response, and only then attaches the exit and confirm clicks. Confirm joins every listed coupon
 * id into one request parameter. The response then closes this dialog and reports full success
 * with a toast, or total or partial failure with a second dialog that can lead to the personal
 * coupon page.
 */
package com.soldavik.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.mycenter.PersonalCouponActivity;
import com.soldavik.adapter.PopupCouponAdapter;
import com.soldavik.bean.CouponObtainResponse;
import com.soldavik.bean.PopupCouponListData;
import com.soldavik.bean.PopupCouponResponse;
import com.okhttputils.OkHttpUtils;
import com.utils.DisplayUtils;
import com.utils.PageSwitchUtils;
import com.utils.ToastUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.CommonDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

/**
 * des: 优惠券弹窗
 */
public class PopupCouponDialog extends Dialog implements View.OnClickListener {

    /**
     * Held as an Activity so the result dialog can check isFinishing before showing.
     */
    private Activity mContext;
    private ImageView mIVExit;
    private RelativeLayout mRLCouponContent;
    private ImageView mIVPopupCouponContent;
    private TextView mTVCouponTotal;
    private Button mBtnCouponConfirm;
    private TextView mTVCouponTips;
    private ListView mLVCouponContent;
    private PopupCouponAdapter mPopupCouponAdapter;
    private ArrayList<PopupCouponListData> mPopupCouponList;
    private PopupCouponResponse mPopupCouponResponse;
    /**
     * Rebuilt on every confirm click, so ids from an earlier click are not carried over.
     */
    private StringBuffer mCardIds;

    /**
     * Created lazily by showDialog and kept for later calls.
     */
    private CommonDialog mDialog;

    /**
     * Cancelability is not changed, so the Dialog defaults apply.
     */
    public PopupCouponDialog(Activity context){
        super(context, R.style.DialogWithAnim);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化dialog的属性
        initWindowAttrs();
        //初始化View
        initViews();
        //初始化数据
        initData(getPopupCouponResponse());
        //初始化监听事件
        initListener();

    }

    /**
     * 初始化对话框属性
     */
    private void initWindowAttrs() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window and the content view are both sized to the whole window, so the coupon
        // overlay covers the screen.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * 初始化View
     */
    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_coupon_layout, null);
        setContentView(view, new ViewGroup.LayoutParams(DisplayUtils.getWindowWidth(mContext), DisplayUtils.getWindowHeight(mContext)));
        mIVExit = view.findViewById(R.id.iv_popup_coupon_exit);
        mRLCouponContent = view.findViewById(R.id.rl_popup_coupon_content);
        mTVCouponTotal = view.findViewById(R.id.tv_popup_coupon_total);
        mBtnCouponConfirm = view.findViewById(R.id.btn_popup_coupon_confirm);
        mTVCouponTips = view.findViewById(R.id.tv_popup_coupon_tip);
        mLVCouponContent = view.findViewById(R.id.lv_popup_coupon_content);
        mIVPopupCouponContent = view.findViewById(R.id.iv_popup_coupon_content_bg);
        mLVCouponContent.setMinimumHeight(DisplayUtils.getWindowHeight(mContext));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    /**
     * 初始化数据
     * @param popupCouponResponse
     */
    private void initData(PopupCouponResponse popupCouponResponse) {
        // Requires a response with non-null data; the user cards become both the adapter's list
        // and the source of ids for the confirm click.
        mPopupCouponList = popupCouponResponse.getData().getUserCards();
        mTVCouponTotal.setText(popupCouponResponse.getData().getTitle());
        mTVCouponTips.setText(popupCouponResponse.getData().getExplain());
        mPopupCouponAdapter = new PopupCouponAdapter(mContext, mPopupCouponList);
        mLVCouponContent.setAdapter(mPopupCouponAdapter);

    }

    /**
     * 初始化监听事件
     */
    private void initListener(){
        mIVExit.setOnClickListener(this);//设置点击退出事件
        mBtnCouponConfirm.setOnClickListener(this);//设置点击确定按钮事件
    }

    public PopupCouponResponse getPopupCouponResponse() {
        return mPopupCouponResponse;
    }

    public void setPopupCouponResponse(PopupCouponResponse popupCouponResponse) {
        this.mPopupCouponResponse = popupCouponResponse;
    }

    @Override
    public void show() {
        try {
            // show and dismiss print and swallow any exception, so callers never see either fail.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()){
            case R.id.iv_popup_coupon_exit:
                LogUmengAgent.ins().log(LogUmengEnum.YHQLQTC_GB);
                dismiss(); //点击退出事件，关闭弹窗
                break;
            case R.id.btn_popup_coupon_confirm:
                mCardIds = new StringBuffer();
                // Ids are joined with a bar between neighbours and none at the ends, so ids 3, 7
                // and 9 give 3|7|9, and an empty list gives an empty string.
                for (int i = 0;i < mPopupCouponList.size();i++){
                    mCardIds.append(mPopupCouponList.get(i).getId());
                    if (i < mPopupCouponList.size() - 1){
                        mCardIds.append("|"); //使用"|"拼接多优惠劵ID
                    }
                }
                // The joined string is sent as the cardIds parameter of one GET request.
                obtainCoupon(mCardIds.toString()); //点击领取优惠劵
                break;
            default:
                break;
        }
    }

    /**
     * 领取优惠劵
     * @param couponIds
     */
    private void obtainCoupon(String couponIds){
        OkHttpUtils.get("https://app.merchant.example/app/prize/usercard/obtain")
                .params("cardIds", couponIds)
                .execute(new DialogCallback<CouponObtainResponse>(mContext) {
                    @Override
                    public void onResponse(boolean b, CouponObtainResponse couponObtain, Request request, Response response) {
                        // A null result or missing data leaves this dialog open and only shows a
                        // retry toast.
                        if (couponObtain != null && couponObtain.getData() != null) {
                            // Any usable result closes the coupon dialog before the outcome is
                            // shown.
                            PopupCouponDialog.this.dismiss(); //确认按钮，关闭弹窗
                            // An isSuccess of 1 means full success. Otherwise a success count of 0
                            // is total failure and any other count is partial; for example, 2
                            // claimed and 1 failed fill the partial message with 2 and 1.
                            if (couponObtain.getData().getIsSuccess() == 1) {
                                ToastUtils.showShortToast("领取成功，请到“我的优惠券”中查看。");
                            } else {
                                if (couponObtain.getData().getSuccessCardCount() == 0) {
                                    showDialog("领取失败！", "领取失败的优惠券可在\"我的优惠券\"中领取");
                                } else {
                                    showDialog("部分领取成功！", "领取" + couponObtain.getData().getSuccessCardCount() + "张成功，领取失败" + couponObtain.getData().getFailCardCount() + "张。领取失败的优惠券可在\"我的优惠券\"中领取");
                                }
                            }
                        } else {
                            ToastUtils.showShortToast("获取信息异常，请稍后再试");
                        }
                    }
                });
    }

    /**
     * 显示提示dialog
     * @param title
     * @param content
     */
    public void showDialog(String title, String content) {
        // Every failure while building or showing the prompt is caught and discarded.
        try {
            // Title, content, colors and handlers are set only when the prompt is first created,
            // so later calls reuse that instance with its first title and content.
            if (mDialog == null) {
                mDialog = new CommonDialog(mContext);

                mDialog.setBtnCancelColor(R.color.common_text_gray);
                mDialog.setContent(content);
                mDialog.setContentGravity(Gravity.LEFT);
                mDialog.setContentColor(R.color.black);
                mDialog.setTitle(title);
                mDialog.setBtnCancelColor(R.color.black);
                mDialog.setBtnSureText("去领取");
                mDialog.setBtnSureColor(R.color.common_orange);

                mDialog.setBtnCancelText("取消");
                mDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClickSure() {
                        LogUmengAgent.ins().log(LogUmengEnum.YHQLQTC_LJLQ);
                        // Sure opens the coupon page without dismissing this prompt itself, while
                        // cancel only dismisses.
                        PageSwitchUtils.goToActivity(mContext, PersonalCouponActivity.class);

                    }

                    @Override
                    public void onDialogClickCancel() {
                        mDialog.dismiss();
                    }
                });
            }

            // Shows only while the activity is alive and the prompt is not already visible, so
            // repeated calls do not stack.
            if (mContext != null && !mContext.isFinishing() && !mDialog.isShowing()) {
                mDialog.show();
            }
        } catch (Exception e) {

        }
    }
}
