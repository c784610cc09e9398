/*
 * Shows a drop-down menu of five rows. Each row sends the user to another page, closes the popup
 * and records a tracking point. The constructor inflates the layout, initUI looks up the rows and
 * their divider views, and initListener wires the clicks, so initUI must run before initListener.
 * Four rows share one RouterCommonBean and one params map, filling in display flags and a target
 * URL when clicked, so URLs replaced through updateJumpUrl apply from the next click on. The
 * collected row instead opens a fixed Flutter page through PageRouter, and updateUIStatus hides or
 * shows every row and divider together.
 */
package com.soldavik.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.soldavik.R;
import com.soldavik.flutter.PageRouter;
import com.soldavik.router.RouterUtil;
import com.peltavan.RouterCommonBean;
import com.utils.ViewUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class CustomerPopWindow extends PopupWindow {

    /**
     * Host Activity, passed to every router call and tracking call made from the click listeners.
     */
    private Activity mContext;
    private View contentView;
    private LinearLayout ll_new_business;
    private LinearLayout ll_wait_visit;
    private LinearLayout ll_collected;
    private LinearLayout ll_business_echarts;
    private LinearLayout ll_business_explain;

    private View view_new_business;
    private View view_wait_visit;
    private View view_collected;
    private View view_business_echarts;

    /**
     * Default target of the new-business row; updateJumpUrl replaces this and the three URLs
     * below, and the listeners read the field only at click time.
     */
    private String addBusinessOpportunityUrl = "https://portal.example/html/list#/addBusiness";
    private String waitVisitUrl = "https://portal.example/html/list#/waitVisitBack";
    private String businessExplainUrl = "https://portal.example/html/list#/businessExplain";
    private String businessEchartsUrl = "https://portal.example/html/list#/businessEcharts";


    /**
     * Shared by the four routed rows: state and jump type are set once in the constructor, while
     * url and params are overwritten on every click before pageTrans is called.
     */
    private RouterCommonBean routerBean = new RouterCommonBean();
    /**
     * Reused across clicks; each routed click puts both keys, so a value left by an earlier click
     * is always overwritten rather than carried into the next page.
     */
    private Map params = new HashMap();


    public CustomerPopWindow(Activity context) {
        super(context);
        mContext = context;
        //显示布局
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_menu, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup receives input, and together with outside-touchable a tap outside
        // the popup closes it.
        setFocusable(true);
        //获取焦点之外的触摸事件
        setOutsideTouchable(true);
        //设定透明背景
        ColorDrawable colorDrawable = new ColorDrawable(0x000000);
        this.setBackgroundDrawable(colorDrawable);
        // Views must be looked up before listeners are attached, otherwise initListener would
        // dereference null row fields.
        initUI();
        initListener();
        routerBean.setState("1");
        routerBean.setJumpType("2");

    }

    public void initUI() {
        ll_new_business = contentView.findViewById(R.id.ll_new_business);
        ll_wait_visit = contentView.findViewById(R.id.ll_wait_visit);
        ll_collected = contentView.findViewById(R.id.ll_collected);
        ll_business_echarts = contentView.findViewById(R.id.ll_business_echarts);
        ll_business_explain = contentView.findViewById(R.id.ll_business_explain);

        view_new_business = contentView.findViewById(R.id.view_new_business);
        view_wait_visit = contentView.findViewById(R.id.view_wait_visit);
        view_collected = contentView.findViewById(R.id.view_collected);
        view_business_echarts = contentView.findViewById(R.id.view_business_echarts);
    }

    private void initListener() {
        ll_new_business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Only the new-business page is opened with both flags set to "0"; the other three
                // routed rows send "1" for both.
                params.put("isShowTitleBar", "0");
                params.put("isShowClose", "0");
                // The map is serialized at click time into a JSON object string holding both
                // flags, which the bean carries to the router.
                routerBean.setParams(new JSONObject(params).toString());
                routerBean.setUrl(addBusinessOpportunityUrl);
                RouterUtil.Companion.pageTrans(mContext, routerBean);
                // Dismissed right after routing starts, so the menu is gone when the next page
                // appears.
                dismiss();
                // Each row reports its own fixed tracking id after navigation.
                WMDAUtils.points(10332L, mContext);
            }
        });
        ll_wait_visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                params.put("isShowTitleBar", "1");
                params.put("isShowClose", "1");
                routerBean.setParams(new JSONObject(params).toString());
                routerBean.setUrl(waitVisitUrl);
                RouterUtil.Companion.pageTrans(mContext, routerBean);
                dismiss();
                WMDAUtils.points(10216L, mContext);
            }
        });
        ll_collected.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Opens the favorites page with a fresh empty map, so the shared params and
                // routerBean are not touched by this row.
                PageRouter.openPageByUrl(mContext, "hysjt://flutter/page/core/fluttershangJiFavorites", new HashMap());
                dismiss();
                WMDAUtils.points(10217L, mContext);
            }
        });
        ll_business_echarts.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                params.put("isShowTitleBar", "1");
                params.put("isShowClose", "1");
                routerBean.setParams(new JSONObject(params).toString());
                routerBean.setUrl(businessEchartsUrl);
                RouterUtil.Companion.pageTrans(mContext, routerBean);
                dismiss();
                WMDAUtils.points(10335L, mContext);
            }
        });
        ll_business_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                params.put("isShowTitleBar", "1");
                params.put("isShowClose", "1");
                routerBean.setParams(new JSONObject(params).toString());
                routerBean.setUrl(businessExplainUrl);
                RouterUtil.Companion.pageTrans(mContext, routerBean);
                dismiss();
                WMDAUtils.points(10329L, mContext);
            }
        });
    }

    /**
     * 更新跳转URL地址
     *
     * @param boUrl      新增商机跳转地址
     * @param visitUrl   待回访跳转地址
     * @param explainUrl 业务说明跳转地址
     * @param echartsUrl 业务统计跳转地址
     */
    public void updateJumpUrl(String boUrl, String visitUrl, String explainUrl, String echartsUrl) {
        // Stored exactly as given; nothing is validated here, and the new values take effect when
        // a row is next clicked.
        this.addBusinessOpportunityUrl = boUrl;
        this.waitVisitUrl = visitUrl;
        this.businessExplainUrl = explainUrl;
        this.businessEchartsUrl = echartsUrl;
    }

    /**
     * 更新UI状态
     *
     * @param userCustomerFlag 为true时隐藏全部菜单项
     */
    public void updateUIStatus(boolean userCustomerFlag) {
        // True hides all five rows and the four dividers; false makes all nine views visible
        // again.
        if (userCustomerFlag) {
            ViewUtils.updateViewVisibility(false, ll_new_business, ll_wait_visit, ll_collected, ll_business_echarts, ll_business_explain);
            ViewUtils.updateViewVisibility(false, view_new_business, view_wait_visit, view_collected, view_business_echarts);
        } else {
            ViewUtils.updateViewVisibility(true, ll_new_business, ll_wait_visit, ll_collected, ll_business_echarts, ll_business_explain, view_new_business, view_wait_visit, view_collected, view_business_echarts);
        }
    }
}
