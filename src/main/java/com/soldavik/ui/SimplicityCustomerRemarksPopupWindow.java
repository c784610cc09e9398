/*
 * Bottom-sheet dialog in which the user records a call outcome for one record, identified by
 * mBoId: connected or not connected, plus a star score when connected. The constructor inflates
 * the layout and wires the clicks; show opens the dialog only if a stored switch is on and today's
 * close count is below a stored maximum, and each close-button tap raises that count. Saving
 * passes status and score to the caller's IOnClickListener and does not dismiss the dialog itself.
 * Each real show, close tap and save tap records a tracking event carrying mBoId.
 */
package com.soldavik.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavik.R;
import com.utils.DpPxUtil;
import com.utils.SpUtils;
import com.utils.ToastUtils;
import com.utils.maidian.WMDAUtils;
import com.view.StarRatingBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SimplicityCustomerRemarksPopupWindow extends Dialog implements View.OnClickListener {
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private Activity mContext;
    private TextView tv_connected;//接通客户
    private TextView tv_not_connected;//未接通客户
    private TextView tv_switch_simplicity;//切换极简版
    public ImageView iv_simplicity_customer_remarks_close;//关闭

    /**
     * Receives the result of a save tap; it is never called for a close.
     */
    private IOnClickListener mIOnClickListener;

    private StarRatingBar rb_star;//是否满意
    /**
     * "1" means connected and is the default, matching the star bar being visible; "2" means not
     * connected. Only switchConnectStatus changes it.
     */
    private String connectStatus = "1";
    /**
     * Stays empty until the star rating first changes, and then holds the rating rounded to a
     * whole number.
     */
    private String mScore = "";

    /**
     * Record id sent with every tracking event.
     */
    private String mBoId;

    /**
     * Loaded from storage for today's date in show and written back on each close tap.
     */
    private int remarkCloseCount = 0;
    private String currentDateString;

    /**
     * 接口方法
     */
    public interface IOnClickListener {
        /**
         * status is "1" or "2"; score is the star value when connected and "0" when not connected.
         */
        void CustomerRemarks(String status, String score);
    }

    /**
     * 构造方法
     */
    public SimplicityCustomerRemarksPopupWindow(Activity context, String mBoId, IOnClickListener iOnClickListener) {
        // Back presses and outside taps cannot dismiss the dialog, so the close button or the
        // caller has to.
        super(context, R.style.share_dialog_style);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.mContext = context;
        this.mBoId = mBoId;
        this.mIOnClickListener = iOnClickListener;

        // Inflating here makes the views available as soon as the dialog is constructed.
        initUI();
        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Places the dialog at the bottom, full width and 303 dp high, with the bottom-sheet enter
        // and exit animation.
        initWindowAttrs();

        //初始化界面控件
        initUI();
        //初始化界面控件的事件
        initListener();
    }

    /**
     * 初始化所有控件
     */
    public void initUI() {
        View mView = LayoutInflater.from(mContext).inflate(
                R.layout.simplicity_customer_remarks_popupwindow, null, false);
        setContentView(mView);

        tv_connected = mView.findViewById(R.id.tv_connected);
        tv_not_connected = mView.findViewById(R.id.tv_not_connected);
        rb_star = mView.findViewById(R.id.rb_star);
        rb_star.setClickable(true);
        tv_switch_simplicity = mView.findViewById(R.id.tv_switch_simplicity);
        iv_simplicity_customer_remarks_close = mView.findViewById(R.id.iv_simplicity_customer_remarks_close);
    }


    /**
     * 初始化窗口属性
     */
    public void initWindowAttrs() {

        //获得当前窗体对象
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams wl = window.getAttributes();

        //设置窗口高度为303dp
        wl.height = DpPxUtil.dip2px(mContext, 303);
        //设置窗口宽度为充满全屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //将属性设置给窗体
        window.setAttributes(wl);
        window.setWindowAnimations(R.style.BottomDialog_Animation);

    }

    /**
     * 初始化控件的点击事件
     */
    private void initListener() {
        tv_connected.setOnClickListener(this);
        tv_not_connected.setOnClickListener(this);
        tv_switch_simplicity.setOnClickListener(this);
        iv_simplicity_customer_remarks_close.setOnClickListener(this);
        rb_star.setOnRatingChangeListener(new StarRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                Log.e("ratingCount == ", "" + ratingCount);
                // "%.0f" rounds half up, so a rating of 3.5 is stored as "4" and 2.4 as "2".
                mScore = String.format("%.0f", ratingCount);
            }
        });
    }

    /**
     * 销毁popupWindow
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 按钮的点击监听
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_simplicity_customer_remarks_close:
                //关闭
                remarkCloseCount++;
                SpUtils.setRemarkCloseCount(mContext, currentDateString, remarkCloseCount);
                dismiss();
                wmdaPoint("关闭");
                break;
            case R.id.tv_connected:
                switchConnectStatus("接通");
                break;
            case R.id.tv_not_connected:
                switchConnectStatus("未接通");
                break;
            case R.id.tv_switch_simplicity:
                //切换极简版
                if (connectStatus.equals("1") && TextUtils.isEmpty(mScore)) {
                    ToastUtils.showToast("客户备注未完成，请再次核实");
                } else if (connectStatus.equals("1") && !TextUtils.isEmpty(mScore)) {
                    mIOnClickListener.CustomerRemarks(connectStatus, mScore);
                } else if (connectStatus.equals("2")) {
                    mIOnClickListener.CustomerRemarks(connectStatus, "0");
                }
                wmdaPoint("保存");
                break;
            default:
                break;
        }
    }

    /**
     * Only a real change of choice does anything, so tapping the option already selected is
     * ignored. Hiding the stars keeps mScore, so switching back to connected sends the earlier
     * score again.
     */
    private void switchConnectStatus(String type) {
        //接通和未接通切换
        if (connectStatus.equals("1") && type.equals("未接通")) {
            connectStatus = "2";
            tv_connected.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tv_not_connected.setTextColor(mContext.getResources().getColor(R.color.color_FF552E));
            tv_connected.setBackground(mContext.getResources().getDrawable(R.drawable.bg_f5f5f5_cor_12));
            tv_not_connected.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ffefeb_cor_12));
            rb_star.setVisibility(View.GONE);
        } else if (connectStatus.equals("2") && type.equals("接通")) {
            connectStatus = "1";
            tv_connected.setTextColor(mContext.getResources().getColor(R.color.color_FF552E));
            tv_not_connected.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tv_not_connected.setBackground(mContext.getResources().getDrawable(R.drawable.bg_f5f5f5_cor_12));
            tv_connected.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ffefeb_cor_12));
            rb_star.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示弹窗
     */
    @Override
    public void show() {
        // Both limits come from stored settings and are read again on every show.
        boolean isRemarkOpen = SpUtils.getIsRemarkOpen(mContext);
        int remarkCloseMaxCount = SpUtils.getRemarkCloseMaxCount(mContext);
        //当前日期
        String currentDate = null;
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        // Formats today as yyyy-MM-dd; a new day gives a new key, so the close count starts again
        // from what is stored for that date.
        currentDateString = currentDate = sdf.format(date);

        remarkCloseCount = SpUtils.getRemarkCloseCount(mContext, currentDate);

        try {
            // The show event is recorded only when the dialog actually opens; if any condition
            // fails, nothing is recorded and nothing is shown.
            if (mContext != null && isRemarkOpen && remarkCloseCount < remarkCloseMaxCount) {
                Map<String, String> params = new HashMap();
                params.put("opp_id", mBoId);
                params.put("popup_type", "3");//弹窗类型，3-客户备注弹窗
                params.put("pagetype", "opportunity_list");
                params.put("actiontype", "popup_show"); //曝光。
                params.put("page_version", "concise");
                WMDAUtils.points(10213L, mContext, params);
                super.show();
            }
        } catch (Exception e) {
            // An exception while showing is printed and the dialog stays hidden.
            e.printStackTrace();
        }
    }

    /**
     * Builds the click event for the close and save buttons, with buttonName telling them apart.
     */
    private void wmdaPoint(String buttonName) {
        Map<String, String> params = new HashMap();
        params.put("opp_id", mBoId);
        params.put("popup_type", "3");//弹窗类型，3-客户备注弹窗
        params.put("pagetype", "opportunity_list");
        params.put("actiontype", "popup_click");
        params.put("page_version", "concise");
        params.put("button_name", buttonName);
        WMDAUtils.points(10214L, mContext, params);
    }

}
