/*
 * Shows a tabbed pager of TabVideoFragment pages, one per entry in tabTitle, plus a publish button
 * that opens PostVideoActivity. initView creates the fragments in the same order as tabTitle,
 * hands both lists to the adapter, and lets setupWithViewPager build the tabs from it. When a tab
 * is selected, onTabSelected moves the pager, logs an analytics event and posts a
 * VideoTabChangeEvent that carries that tab's status code. The status codes are hard-coded twice,
 * in initView and in onTabSelected, so the two switches must stay in step.
 */
package com.soldavik.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.adapter.HomeFragmentPageAdapter;
import com.soldavik.R;
import com.soldavik.activity.card.PostVideoActivity;
import com.soldavik.fragment.video.TabVideoFragment;
import com.soldavik.utils.TablayoutUtils;
import com.utils.eventbus.VideoTabChangeEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频列表管理父页面
 */
@RouterPage(key = "video")
public class VideoPublishedActivity extends MvpBaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * The array index is the tab index, and both switch statements key their status code on that
     * index, so any reordering or addition here needs matching cases in initView and
     * onTabSelected.
     */
    public static final String[] tabTitle = new String[]{"全部", "展示中", "待审核", "审核失败"};

    private TitleBar mTitleBar;
    private TabLayout mTlState;
    private ViewPager mVpVideo;
    private HomeFragmentPageAdapter mAdapter;
    private RelativeLayout mRlPublish;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_published;
    }

    @Override
    protected IMvpBasePresenter initPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posting to the TabLayout's queue defers the indicator change until after the current UI
        // work, so the helper sees tabs that setupWithViewPager has already created.
        mTlState.post(new Runnable() {
            @Override
            public void run() {
                TablayoutUtils.setIndicator(mTlState, 15, 15);
            }
        });
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.tb_title);
        mTitleBar.setTitle("视频");
        CommonTitleBarBuilder.makeCommonTitleBar(mTitleBar, this);
        mTlState = findViewById(R.id.tl_state);
        mVpVideo = findViewById(R.id.vp_video);
        mRlPublish = findViewById(R.id.rl_ok);
        List<Fragment> fragmentList = new ArrayList<>();
        // Each index adds exactly one fragment, which keeps fragmentList aligned with tabTitle
        // (tab 2 gets code "0100"); a title with no matching case would give the adapter more
        // titles than pages.
        for (int i = 0; i < tabTitle.length; i++) {
            switch (i) {
                case 0:
                    fragmentList.add(TabVideoFragment.newInstance("1110"));
                    break;
                case 1:
                    fragmentList.add(TabVideoFragment.newInstance("1000"));
                    break;
                case 2:
                    fragmentList.add(TabVideoFragment.newInstance("0100"));
                    break;
                case 3:
                    fragmentList.add(TabVideoFragment.newInstance("0010"));
                    break;
            }
        }
        // Registered before setupWithViewPager, so a tab selection made through the pager also
        // reaches onTabSelected.
        mTlState.addOnTabSelectedListener(this);
        mAdapter = new HomeFragmentPageAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(tabTitle));
        mVpVideo.setAdapter(mAdapter);
        // With four pages, a limit of 4 keeps every other page alive, so switching tabs does not
        // destroy and recreate the fragments.
        mVpVideo.setOffscreenPageLimit(4);
        mTlState.setTabGravity(TabLayout.GRAVITY_FILL);
        mTlState.setTabMode(TabLayout.MODE_FIXED);
        // Called last so the tabs are created from the adapter's page titles after fixed mode and
        // fill gravity are set, spreading the four tabs evenly across the width.
        mTlState.setupWithViewPager(mVpVideo);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mRlPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                Intent intent = new Intent(VideoPublishedActivity.this, PostVideoActivity.class);
                intent.putExtra("infoId", "");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A swipe has already moved the pager, so in that case this call leaves it where it is; a
        // tap scrolls smoothly to the page.
        mVpVideo.setCurrentItem(tab.getPosition(), true);

        // The event carries the same code the page's fragment was created with, so selecting tab 3
        // posts "0010" and logs "SP_LIST_FAIL".
        VideoTabChangeEvent mEvent = new VideoTabChangeEvent();
        switch (tab.getPosition()) {
            case 0:
                mEvent.setType("1110");
                LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_LIST", "SP_LIST_ALL"));
                break;
            case 1:
                mEvent.setType("1000");
                LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_LIST", "SP_LIST_PASS"));
                break;
            case 2:
                mEvent.setType("0100");
                LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_LIST", "SP_LISt_VERIFY"));
                break;
            case 3:
                mEvent.setType("0010");
                LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_LIST", "SP_LIST_FAIL"));
                break;
        }
        EventBus.getDefault().post(mEvent);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


}
