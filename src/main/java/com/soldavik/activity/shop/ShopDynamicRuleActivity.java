/*
 * Shows the shop dynamic rules and records whether the user has agreed to them. It is the View
 * side of ShopDynamicRuleContract, and ShopDynamicRulePresenter supplies the rule list and the
 * agreement flag. After super.onCreate, the init steps bind the views, set up the bottom bar and
 * adapter, start the load, wire the bottom click and style the title bar. The presenter answers
 * through showEmptyView or notifyDataSetChanged, which switch visibility between the empty view
 * and the list with its bottom bar. Agreeing saves the flag, opens ShopDynamicListActivity and
 * finishes.
 */
package com.soldavik.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.MvpBaseActivity;
import com.soldavik.R;
import com.soldavik.adapter.shop.ShopDynamicRuleAdapter;
import com.soldavik.contract.shop.ShopDynamicRuleContract;
import com.soldavik.presenter.shop.ShopDynamicRulePresenter;
import com.utils.UserUtils;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

@RouterPage(key = "shopdynamicrule")
public class ShopDynamicRuleActivity extends MvpBaseActivity<ShopDynamicRulePresenter> implements
        ShopDynamicRuleContract.View,
        View.OnClickListener {

    private LinearLayout llDyanmicRuleBottom;
    private ImageView ivDynamicRuleBottom;
    private TextView tvDynamicRuleBottom;
    private XRecyclerView dynamicRuleListView;
    private ShopDynamicRuleAdapter dynamicRuleAdapter;
    private TitleBar tbDynamicRule;
    /**
     * Shown only by showEmptyView; notifyDataSetChanged hides it again.
     */
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
        initTitleBar();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.shop_shopdynamic_rule;
    }

    @Override
    public void initTitleBar() {
        tbDynamicRule.setImmersive(true);
        tbDynamicRule.setTitle(getResources().getString(R.string.shop_shopdynamic));
        tbDynamicRule.setTitleColor(Color.WHITE);
        tbDynamicRule.setDividerColor(Color.parseColor("#E0E0E4"));
    }

    /**
     * Called from initView once the list view is bound, before initData sets the adapter.
     * Pull-refresh and load-more are turned off, so the list shows only what the single request in
     * initData returns.
     */
    @Override
    public void configRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        dynamicRuleListView.setLayoutManager(manager);
        dynamicRuleListView.setPullRefreshEnabled(false);
        dynamicRuleListView.setLoadingMoreEnabled(false);
    }

    @Override
    public void initView() {
        tbDynamicRule = (TitleBar) findViewById(R.id.tb_shop_shopdynamic_rule);
        emptyView = findViewById(R.id.ll_empty_resource);
        dynamicRuleListView = (XRecyclerView) findViewById(R.id.xrv_shop_shopdynamic_rule);
        llDyanmicRuleBottom = (LinearLayout) findViewById(R.id
                .include_shopdynamic_rule_bottom);
        ivDynamicRuleBottom = (ImageView) findViewById(R.id
                .iv_shop_shopdynamic_rule_agree);
        tvDynamicRuleBottom = (TextView) findViewById(R.id.tv_shop_shopdynamic_rule_agree);
        configRecyclerView();
    }

    @Override
    public void initData() {
        // The agreement flag is read once, at creation. A user who has agreed gets the icon in the
        // bottom bar and no extra title action. Otherwise the text prompt is shown and a close
        // action is added to the title bar, before initTitleBar runs.
        if (mPresenter.getAgreeDynamicRule()) {
            //已经阅读过规则了
            ivDynamicRuleBottom.setVisibility(View.VISIBLE);
            tvDynamicRuleBottom.setVisibility(View.GONE);
        } else {
            //没有阅读过规则
            ivDynamicRuleBottom.setVisibility(View.GONE);
            tvDynamicRuleBottom.setVisibility(View.VISIBLE);
            tbDynamicRule.addAction(new TitleBar.ImageAction(R.mipmap
                    .icon_shop_shopdynamic_close) {
                @Override
                public void performAction(View view) {
                    onBackPressed();
                    if (!UserUtils.getAgreeDynamicRulse(ShopDynamicRuleActivity.this)) {
                        goShopDynamicList();
                    }

                }
            });
        }

        // The adapter receives the presenter's list before the request starts; this view refreshes
        // it only through notifyDataSetChanged.
        dynamicRuleAdapter = new ShopDynamicRuleAdapter(this, mPresenter
                .getShopDynamicRuleList());
        dynamicRuleListView.setAdapter(dynamicRuleAdapter);

        //加载请求
        mPresenter.getShopDynamicRuleData();
    }

    @Override
    public void initListener() {
        llDyanmicRuleBottom.setOnClickListener(this);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        dynamicRuleListView.setVisibility(View.GONE);
        llDyanmicRuleBottom.setVisibility(View.GONE);
    }

    @Override
    public void notifyDataSetChanged() {
        emptyView.setVisibility(View.GONE);
        dynamicRuleListView.setVisibility(View.VISIBLE);
        llDyanmicRuleBottom.setVisibility(View.VISIBLE);
        dynamicRuleAdapter.notifyDataSetChanged();
    }




    @Override
    protected ShopDynamicRulePresenter initPresenter() {
        mPresenter = new ShopDynamicRulePresenter(this, this);
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            // UserUtils decides the branch here. The flag is saved before goShopDynamicList is
            // called, because that method starts the list only when getAgreeDynamicRule reports
            // agreement; finish() then removes this screen.
            case R.id.include_shopdynamic_rule_bottom: {
                //点击底部按钮
                if (UserUtils.getAgreeDynamicRulse(this)) {
                    //如果已经同意过动态规则，直接退出
                    onBackPressed();
                } else {
                    mPresenter.saveAgreeDynamicRule();
                    goShopDynamicList();
                    finish();
                }
                break;
            }
        }

    }


    private void goShopDynamicList() {
        // When the presenter reports no agreement, nothing is started.
        if (mPresenter.getAgreeDynamicRule()) {
            startActivity(new Intent(this, ShopDynamicListActivity.class));
        }
    }
}
