/*
 * Shows the shop's posts in a paged pull-to-refresh list, but only once the user has agreed to the
 * posting rules. The list presenter supplies the list to the adapter and loads pages when
 * `RecyclerViewLoadingListener` passes it `pageNum`. It reports back through the view callbacks
 * `notifyDataSetChanged`, `showEmptyView`, `refreshComplete` and `setNoMore`. Tapping a post
 * picture copies its URLs into `picList` and shows a full-screen pager, which is hidden again when
 * a picture is tapped. Publishing goes through a pre-publish presenter created on demand, whose
 * data leads to `gotoShopDynamicPrePub`. A `DynamicPostEvent` from EventBus reloads the list; the
 * activity registers in `onCreate` and unregisters in `onDestroy`.
 */
package com.soldavik.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.MvpBaseActivity;
import com.bumptech.glide.Glide;
import com.soldavik.R;
import com.soldavik.adapter.shop.ShopDynamicListAdapter;
import com.soldavik.bean.DynamicPublishBean;
import com.soldavik.contract.shop.ShopDynamicListContract;
import com.soldavik.presenter.shop.ShopDynamicListPresenter;
import com.soldavik.presenter.shop.ShopDynamicPrePubPresenter;
import com.utils.PageSwitchUtils;
import com.utils.StringUtil;
import com.utils.UserUtils;
import com.utils.eventbus.CreditRefreshEvent;
import com.utils.eventbus.DynamicPostEvent;
import com.view.ZoomImageView;
import com.view.commonview.TitleBar;
import com.view.rollerview.RollPagerView;
import com.view.rollerview.adapter.StaticPagerAdapter;
import com.view.sheet.NormalActionSheet;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺动态列表页
 */
@RouterPage(key = "shopDynamic")
public class ShopDynamicListActivity extends MvpBaseActivity<ShopDynamicListPresenter> implements ShopDynamicListContract.View, View.OnClickListener {

    /**
     * Sends users who have not yet agreed to the rules to the rule page instead of the list.
     */
    public static void startThisActivity(Context context) {
        //判断是否同意过动态信息规则
        if (UserUtils.getAgreeDynamicRulse(context)) {
            PageSwitchUtils.goToActivity(context,ShopDynamicListActivity.class);
        } else {
            PageSwitchUtils.goToActivity(context, ShopDynamicRuleActivity.class);
        }
    }

    /**
     * Repeats the rule check for launches that bypass `startThisActivity`, opening the rule page
     * and finishing this one.
     */
    public void checkIsAgreeRules(){
        //判断是否同意过动态信息规则
        if (!UserUtils.getAgreeDynamicRulse(this)) {
            PageSwitchUtils.goToActivity(this, ShopDynamicRuleActivity.class);
            finish();
        }
    }

    private TitleBar tbDynamic;
    private XRecyclerView dynamicListView;
    private View emptyView;
    private TextView tvEmtpyTips;
    private TextView tvEmptyImmediatePub;
    private ShopDynamicListAdapter dynamicListAdapter;
    private ShopDynamicPrePubPresenter prePubPresenter;
    /**
     * Reset to 1 on refresh and pre-incremented on load-more, so the first load-more asks for page
     * 2.
     */
    private int pageNum = 1;//页码
    private RollPagerView rpv_dynamic_list;
    /**
     * Created in `initData` after the picture click listener is set; the listener only runs on a
     * tap, by which point this field is assigned.
     */
    private DynamicBigPicAdapter dynamicBigPicAdapter;
    /**
     * Shared by the click listener and the pager adapter. The listener replaces its contents, and
     * the adapter reads it by position.
     */
    private List<String> picList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: `initData` needs the views found by `initView`, and `initListener`
        // needs the adapter created in `initData`.
        super.onCreate(savedInstanceState);
        //检测用户是否同意了相关协议
        checkIsAgreeRules();
        //初始化视图
        initView();
        //初始化数据
        initData();
        //初始化监听
        initListener();
        //初始化title
        initTitleBar();

        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shop_shopdynamic_list;
    }

    @Override
    public void initView() {
        tbDynamic = (TitleBar) findViewById(R.id.tb_shop_shopdynamic_list);

        //emptyview
        emptyView = findViewById(R.id.ll_empty_resource);
        tvEmtpyTips = (TextView) findViewById(R.id.tv_empty_tips);
        tvEmtpyTips.setText(getResources().getString(R.string.shop_shopdynamic_emptytips));
        tvEmptyImmediatePub = (TextView) findViewById(R.id.tv_empty_button);
        tvEmptyImmediatePub.setText(getResources().getString(R.string.shop_shopdynamic_immediatepub));

        dynamicListView = (XRecyclerView) findViewById(R.id.xrv_shop_shopdynamic_list);
        rpv_dynamic_list = (RollPagerView) findViewById(R.id.rpv_dynamic_list);

        //配置recyclerview
        configRecyclerView();

    }

    @Override
    public void initData() {
        // The adapter is built from the list the presenter returns and also receives the
        // presenter, so `mPresenter` must be set before this runs.
        dynamicListAdapter = new ShopDynamicListAdapter(this, mPresenter.getShopDynamicList(),mPresenter);
        dynamicListView.setAdapter(dynamicListAdapter);
        dynamicListAdapter.setOnPicClickListener(new ShopDynamicListAdapter.OnPicClickListener() {
            @Override
            public void onPic(List<String> picUrls, int position) {
                // The contents are replaced in place rather than the field being reassigned,
                // because the pager adapter reads this same list object.
                picList.clear();
                picList.addAll(picUrls);
                dynamicBigPicAdapter.notifyDataSetChanged();
                rpv_dynamic_list.setVisibility(View.VISIBLE);
                // Opens the pager on the picture that was tapped, e.g. position 2 shows the third
                // URL.
                rpv_dynamic_list.getViewPager().setCurrentItem(position);
            }
        });

        dynamicBigPicAdapter = new DynamicBigPicAdapter();
        rpv_dynamic_list.setAdapter(dynamicBigPicAdapter);
        // Requests a refresh only after both adapters are attached.
        dynamicListView.refresh();
    }

    @Override
    public void initTitleBar() {
        tbDynamic.setImmersive(true);
        tbDynamic.setBackgroundColor(Color.WHITE);
        tbDynamic.setLeftText("取消");
        tbDynamic.setLeftTextSize(16);
        tbDynamic.setLeftTextColor(getResources().getColor(R.color.shop_alert_info));
        tbDynamic.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                onBackPressed();
                // Only this button posts the event tagged "shopDynamic", after the back navigation
                // has been requested.
                CreditRefreshEvent event = new CreditRefreshEvent();
                event.setData("shopDynamic");
                EventBus.getDefault().post(event);
            }
        });

        tbDynamic.setTitle(getResources().getString(R.string.shop_shopdynamic));
        tbDynamic.setTitleColor(Color.BLACK);

        tbDynamic.setActionTextColor(getResources().getColor(R.color.common_orange));
        // The publish action and the empty-state button both lead to `goToDynamicPrePub`.
        tbDynamic.addAction(new TitleBar.TextAction("发布") {
            @Override
            public void performAction(View view) {
                goToDynamicPrePub();
            }
        });
        tbDynamic.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    @Override
    public void initListener() {
        tvEmptyImmediatePub.setOnClickListener(this);
        // Reloads the list from page 1 whenever the adapter reports that a switch has finished.
        dynamicListAdapter.setSwitchListener(new ShopDynamicListAdapter.SwitchListener() {
            @Override
            public void done() {
                dynamicListView.refresh();
            }
        });
    }

    /**
     * Delivered on the main thread because refreshing touches the list view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicPostEvent event){
        dynamicListView.refresh();
    }

    //初始化预发布presenter
    private void initPrePubPresenter(){
        // Created only when needed; `clearPrePubPresenter` sets it back to null, so the next
        // publish tap creates a new one.
        if (prePubPresenter == null) {
            prePubPresenter = new ShopDynamicPrePubPresenter(this);
        }
    }

    @Override
    protected ShopDynamicListPresenter initPresenter() {
        mPresenter = new ShopDynamicListPresenter(this, this);
        return mPresenter;
    }

    /**
     * 配置recylerview
     */
    @Override
    public void configRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dynamicListView.setLayoutManager(layoutManager);
        dynamicListView.setRefreshProgressStyle(0);
        dynamicListView.setLoadingMoreProgressStyle(4);
        dynamicListView.setLoadingListener(new RecyclerViewLoadingListener());
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(ShopDynamicListActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNoNetView() {

    }

    /**
     * recyclerview loading listener
     */
    private class RecyclerViewLoadingListener implements XRecyclerView.LoadingListener {

        @Override
        public void onRefresh() {
            // A refresh always asks for page 1 again.
            pageNum = 1;
            if (mPresenter!=null) {
                mPresenter.getShopDynamicListData(pageNum);
            }
        }

        @Override
        public void onLoadMore() {
            if (mPresenter!=null) {
                // The page is pre-incremented, so from page 1 this requests page 2 and stores 2;
                // when the presenter is null, `pageNum` stays unchanged.
                mPresenter.getShopDynamicListData(++pageNum);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Data arrived, so the list is shown and the empty view is hidden; `showEmptyView` does
        // the opposite.
        emptyView.setVisibility(View.GONE);
        dynamicListView.setVisibility(View.VISIBLE);
        dynamicListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        dynamicListView.setVisibility(View.GONE);
    }

    @Override
    public void clearPrePubPresenter() {
        if (prePubPresenter != null) {
            prePubPresenter.clear();
            prePubPresenter = null;
        }
    }

    @Override
    public void gotoShopDynamicPrePub(DynamicPublishBean data) {
        Intent intent = new Intent(ShopDynamicListActivity.this, ShopDynamicPrePubActivity.class);
        // Passed as an extra, so `DynamicPublishBean` must fit one of `putExtra`'s Serializable or
        // Parcelable overloads.
        intent.putExtra("prepubdata", data);
        startActivity(intent);

        //code to clar presener
        clearPrePubPresenter();
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);

        // Only the empty-state button is handled; other views registered here do nothing beyond
        // the click log.
        switch (view.getId()) {
            //空状态立即发布
            case R.id.tv_empty_button:
                goToDynamicPrePub();
                break;
        }
    }

    @Override
    public void refreshComplete() {
        dynamicListView.refreshComplete();
    }

    @Override
    public void setNoMore(boolean noMore) {
        dynamicListView.setNoMore(noMore);
    }

    @Override
    public void setToFirst(){
        dynamicListView.smoothScrollToPosition(0);
    }

    @Override
    public void showSelect(String[] otherLables) {
        // Builds an action sheet whose items are the given labels drawn in black.
        NormalActionSheet actionSheet = new NormalActionSheet(this).builder();
        List<String> strings = Arrays.asList(otherLables);
        actionSheet.setItems(strings, Color.BLACK);
        actionSheet.setListener(new NormalActionSheet.OnNormalItemClickListener() {
            @Override
            public void onClick(String value) {
            }
        });
        actionSheet.show();
    }

    /**
     * 去预发布页
     */
    private void goToDynamicPrePub(){
        //初始化prepresenter
        initPrePubPresenter();
        prePubPresenter.getShopDynamicPrePubData();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before `super.onDestroy`, pairing the registration made in `onCreate`.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds one full-size, fit-centre zoomable image per entry of `picList` for the overlay
     * pager.
     */
    private class DynamicBigPicAdapter extends StaticPagerAdapter {

        @Override
        public View getView(ViewGroup container, final int position) {
            ZoomImageView imageView = new ZoomImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            Glide.with(ShopDynamicListActivity.this)
                            .load(picList.get(position))
                            .placeholder(R.mipmap.info_detail_no_pic)
                            .error(R.mipmap.info_detail_no_pic)
                            .into(imageView);
            // Only pages with a non-empty URL get the tap that hides the overlay; an empty URL
            // shows the placeholder and cannot be tapped closed.
            if (StringUtil.isNotEmpty(picList.get(position))) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        rpv_dynamic_list.setVisibility(View.GONE);
                    }
                });
            }
            return imageView;
        }

        @Override
        public int getCount() {
            // Returns 0 when `picList` is null, so the pager shows no pages.
            if (picList != null) {
                return picList.size();
            } else {
                return 0;
            }
        }
    }

}
