/*
 * Hosts a two-page list where page 0 shows live streams and page 1 recorded videos, switched by
 * radio buttons rather than by swiping. onCreate sets the layout, binds views with ButterKnife and
 * keeps the Unbinder, then runs initView, initData and initListener in that order, since they
 * touch bound views. The back icon and each tab change log an analytics event before finishing or
 * turning the page, and onDestroy releases the bindings.
 */
package com.soldavik.live.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soldavik.R;
import com.soldavik.hychat.util.Utils;
import com.soldavik.live.adapter.LiveListFragmentAdapter;
import com.soldavik.live.ui.fragment.WBLiveListFragment;
import com.soldavik.live.ui.fragment.WBLiveVideoListFragment;
import com.soldavik.ui.NoSwipeViewPager;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表
 */
@RouterPage(key = "liveList")
public class WBLiveListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.vp_live_list)
    NoSwipeViewPager mViewPager;
    @BindView(R.id.rl_title_container)
    RelativeLayout rlTitle;
    @BindView(R.id.rg_container)
    RadioGroup rgContainer;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    private String symbol = "liveList";
    /**
     * Returned by ButterKnife.bind and used in onDestroy to null the bound views.
     */
    private Unbinder mBind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        mBind = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }


    /**
     * Layout passed to setContentView in onCreate, and ButterKnife looks up views in it right
     * after.
     */
    public int getLayoutResId() {
        return R.layout.activity_live_list;
    }


    public void initData() {

    }

    public void initView() {
        // Pushes the 48dp title bar below the status bar by using the status bar height as top
        // margin. The LinearLayout params assume the container's parent is a LinearLayout.
        int statusBarHeight = TitleBar.getStatusBarHeight();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(this, 48.0f));
        layoutParams.topMargin = statusBarHeight;
        rlTitle.setLayoutParams(layoutParams);
        // List order fixes the page indexes, 0 for live and 1 for video, which onCheckedChanged
        // relies on.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(WBLiveListFragment.getInstance(0));
        fragments.add(WBLiveVideoListFragment.getInstance(1));
        LiveListFragmentAdapter liveListFragmentAdapter =
                new LiveListFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(liveListFragmentAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.setOffscreenPageLimit(0);
    }


    public void initListener() {
        rgContainer.setOnCheckedChangeListener(this);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                //埋点，"返回"按钮的点击事件
                LogUmengAgent.ins().log(LogUmengEnum.GKZB, LogUmengAgent.ins().genKeyValueMap("ZB_LB", "zblb_fh"));
                finish();
            }
        });


    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two tabs fall to default and change nothing.
        switch (checkedId) {
            case R.id.rb_live:
                //直播点击事件的埋点
                LogUmengAgent.ins().log(LogUmengEnum.GKZB, LogUmengAgent.ins().genKeyValueMap("ZB_LB", "zblb_zb"));
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rb_video:
                //录播点击事件的埋点
                LogUmengAgent.ins().log(LogUmengEnum.GKZB, LogUmengAgent.ins().genKeyValueMap("ZB_LB", "zblb_lb"));
                mViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public BaseModel createModel() {
        // No model is used, because this screen only hosts fragments.
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mBind stays null if onCreate stopped before ButterKnife.bind returned.
        if (mBind != null) {
            mBind.unbind();
        }
    }
}
