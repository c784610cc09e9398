/*
 * Shows one visitor's details: an avatar or initial-letter placeholder, the name, a grid of visit
 * summary figures and a visit history list. onCreate reads id, cityId, cateId and iconColor from
 * the intent extras, and initData asks the presenter for data using the first three. The presenter
 * answers through refreshView, which fills the views. Tapping the open link swaps the open row for
 * the expanded history container.
 */
package com.soldavik.activity.trace;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.MvpBaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.soldavik.R;
import com.soldavik.bean.TraceDetail;
import com.soldavik.contract.trace.TraceDetailContract;
import com.soldavik.presenter.trace.TraceDetailPresenter;
import com.utils.DpPxUtil;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.AutoGridLayout;
import com.view.AutoListLayout;
import com.view.commonview.CircleImageView;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * Describe: 访客足迹明细页面
 */

public class TraceDetailActivity extends MvpBaseActivity<TraceDetailPresenter> implements TraceDetailContract.View, View.OnClickListener {
    private String id;
    private String cityId;
    private String cateId;
    private String iconColor;
    private CircleImageView ivTraceAvatar;
    private TextView tvTraceUser;
    private TextView tvShotName;
    private LinearLayout llVisitorOpen;
    private LinearLayout llVisitorClose;
    private TextView tvVisitorOpen;
    private TextView tvTraceHistoryDesc;
    private AutoGridLayout gridTraceHistory;
    private AutoListLayout listTraceHistory;
    private TitleBar tbTraceDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read only when id, cityId and cateId are all present; otherwise all four
        // fields stay null and initData still passes the nulls to the presenter. Even then,
        // iconColor is optional and may be null.
        if (getIntent().hasExtra("id") && getIntent().hasExtra("cityId") && getIntent().hasExtra("cateId")){
            id =  getIntent().getExtras().getString("id");
            cityId = getIntent().getExtras().getString("cityId");
            cateId = getIntent().getExtras().getString("cateId");
            iconColor = getIntent().getExtras().getString("iconColor");
        }
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        initTitle();
        ivTraceAvatar = findViewById(R.id.iv_visitor_detail_avatar);
        tvTraceUser = findViewById(R.id.tv_visitor_detail_username);
        tvShotName = findViewById(R.id.tv_visitor_shortname);
        llVisitorOpen = findViewById(R.id.ll_footmark_detail_open);
        llVisitorClose = findViewById(R.id.ll_footmark_detail_close);
        tvVisitorOpen = findViewById(R.id.tv_footmark_detail_open);
        tvTraceHistoryDesc = findViewById(R.id.tv_visitor_history_desc);
        gridTraceHistory = findViewById(R.id.grid_visitor_history);
        listTraceHistory = findViewById(R.id.list_visitor_layout);
    }

    private void initTitle() {
        tbTraceDetail = (TitleBar) findViewById(R.id.tb_visitor_detail);
        tbTraceDetail.setImmersive(true);
        tbTraceDetail.setBackgroundColor(Color.WHITE);
        tbTraceDetail.setLeftImageResource(R.mipmap.title_back);
        tbTraceDetail.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * WmdaAgent插码
                 */
                WmdaAgent.onViewClick(v);
                // The back arrow logs an event before behaving like the system back key.
                LogUmengAgent.ins().log(LogUmengEnum.FKXQ_back);
                onBackPressed();
            }
        });
        tbTraceDetail.setTitle("详细资料");
        tbTraceDetail.setTitleColor(Color.BLACK);
        tbTraceDetail.setDividerColor(Color.parseColor("#E0E0E4"));
    }

    @Override
    public void initData() {
        // The result arrives later through refreshView rather than as a return value.
        mPresenter.getTraceDetailData(id, cityId, cateId);
    }

    @Override
    public void initListener() {
        tvVisitorOpen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        /**
         * WmdaAgent插码
         */
        WmdaAgent.onViewClick(v);
        switch (v.getId()){
            case R.id.tv_footmark_detail_open:
                // Hides the row that holds the open link and shows the expanded history container
                // in its place.
                llVisitorOpen.setVisibility(View.GONE);
                llVisitorClose.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.footmark_visitor_detail;
    }

    @Override
    protected TraceDetailPresenter initPresenter() {
        return new TraceDetailPresenter(this, this);
    }

    /*****************************mvp回调**************************************************/
    @Override
    public void refreshView(TraceDetail traceDetail) {
        // Without an avatar URL, the first character of the name is shown over a colored
        // placeholder chosen by iconColor. Null or unknown colors fall back to yellow, and an
        // empty name leaves the letter text unset.
        if (StringUtil.isEmpty(traceDetail.getAvatar())){
            tvShotName.setVisibility(View.VISIBLE);
            if (StringUtil.isNotEmpty(traceDetail.getName()))tvShotName.setText(traceDetail.getName().substring(0, 1));
            switch (iconColor == null ? "" : iconColor){
                case "orange":
                    ivTraceAvatar.setImageResource(R.drawable.orange_usericon);
                    break;
                case "yellow":
                    ivTraceAvatar.setImageResource(R.drawable.yellow_usericon);
                    break;
                case "blue":
                    ivTraceAvatar.setImageResource(R.drawable.blue_usericon);
                    break;
                default:
                    ivTraceAvatar.setImageResource(R.drawable.yellow_usericon);
                    break;
            }
        }else {
            tvShotName.setVisibility(View.GONE);
            // Glide loads into a SimpleTarget, so the drawable is set by hand only once loading
            // finishes; until then the view keeps its previous image.
            Glide.with(this).load(traceDetail.getAvatar()).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    ivTraceAvatar.setImageDrawable(glideDrawable);
                }
            });
        }
        tvTraceUser.setText(traceDetail.getName());
        tvTraceHistoryDesc.setText(traceDetail.getVisitSum().getTitle());
        // Summary cells are 75dp tall and are styled with two text size and color pairs before the
        // elements are added.
        gridTraceHistory.setDataSource(traceDetail.getVisitSum().getInfos())
                .setElementHeight(DpPxUtil.dip2px(this, 75))
                .setElementText(20, "#FF552E", 12, "#666666")
                .addElement();
        // The open link appears only when there is at least one history entry; otherwise it stays
        // hidden and the list is not filled.
        if (traceDetail.getVisitHistories()!=null && traceDetail.getVisitHistories().size() > 0){
            llVisitorOpen.setVisibility(View.VISIBLE);
            listTraceHistory.setDataSource(traceDetail.getVisitHistories())
                    .setElementText(12, "#999999", 12, "#333333")
                    .addElement();
        }else {
            llVisitorOpen.setVisibility(View.GONE);
        }
    }

    /*****************************私有方法**************************************************/
    private String getDateTime(String dateTime){
        String result = dateTime;
        try {
            // Splits a string of at least 19 characters into characters 0-9 and 11-18 on two
            // lines. Shorter or null input throws inside the try, and the input is returned
            // unchanged.
            result = dateTime.substring(0, 10) + "\n" + dateTime.substring(11, 19);
        }catch (Exception e){
            e.printStackTrace();
        }
        return  result;
    }
}
