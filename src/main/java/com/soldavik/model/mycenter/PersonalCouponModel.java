/*
 * Builds the personal coupon screen for PersonalCouponActivity: a title bar with a back button,
 * and a ViewPager of three PersonalCouponListFragment pages, created with list types 1, 2 and 3
 * and linked to a SlidingTabLayout. The titles are read in the constructor, and initView must run
 * before initData and setUpViewPager because those use the views it finds. createFragment must run
 * before setUpViewPager, setTabLayoutListener and refreshFragment, which all read mFragmentList.
 * initIntent, called before setTabLayoutListener, chooses the tab shown first, and each tab
 * selection logs an analytics event and moves the pager.
 */
package com.soldavik.model.mycenter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soldavik.R;
import com.soldavik.activity.mycenter.PersonalCouponActivity;
import com.soldavik.fragment.PersonalCouponListFragment;
import com.utils.DisplayUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.view.tablayout.SlidingTabLayout;
import com.view.tablayout.listener.OnTabSelectListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class PersonalCouponModel extends BaseModel implements View.OnClickListener{

    private final static String TAG = PersonalCouponModel.class.getSimpleName();

    private static final String COUPON_LIST_ACTION = "FROM_EXCHANGE_RESULT"; // 优惠券兑换成功后跳到该页面的Action
    private PersonalCouponActivity mContext;
    private TitleBar mTBCoupon;
    private ViewPager mVPCoupon;
    private RelativeLayout mLLCouponHead;
    private SlidingTabLayout mSlidingTabLayout;
    /**
     * The three tab titles in tab order; their count also sets the pager's offscreen page limit in
     * initView.
     */
    private String[] mTitles;
    private ArrayList<PersonalCouponListFragment> mFragmentList;
    /**
     * The 1-based coupon list type of the tab shown first; it stays 1 unless initIntent receives
     * the exchange-result action, and setTabLayoutListener turns it into a 0-based tab index.
     */
    private int mCouponListType = 1;

    public PersonalCouponModel(PersonalCouponActivity context) {
        mContext = context;
        mTitles = getTitles();
    }

    private String[] getTitles() {
        return new String[]{
                mContext.getResources().getString(R.string.coupon_pending_receive),
                mContext.getResources().getString(R.string.coupon_received),
                mContext.getResources().getString(R.string.coupon_outofdate)
        };
    }

    public void initIntent(String action, int couponType) {
        // equals is called on the constant, so a null action compares false and keeps the default
        // type 1.
        if (COUPON_LIST_ACTION.equals(action)) {
            mCouponListType = couponType;
        }
    }

    public void initView() {
        mTBCoupon = (TitleBar) mContext.findViewById(R.id.tb_coupon);
        mVPCoupon = (ViewPager)mContext.findViewById(R.id.personal_coupon_viewpager);
        // With three titles the limit is 2, so all three pages stay loaded and switching tabs does
        // not rebuild any list.
        mVPCoupon.setOffscreenPageLimit(mTitles.length-1);
        mLLCouponHead = (RelativeLayout)mContext.findViewById(R.id.ll_coupon_head);
        mSlidingTabLayout = (SlidingTabLayout)mContext.findViewById(R.id.tb_switch_coupontype);
    }

    public void initData() {
        mTBCoupon.setImmersive(true);
        mTBCoupon.setBackgroundColor(Color.WHITE);
        mTBCoupon.setLeftImageResource(R.mipmap.title_back);
        mTBCoupon.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mContext.onBackPressed();
            }
        });
        mTBCoupon.setTitle(mContext.getResources().getString(R.string.personal_coupon));
        mTBCoupon.setTitleColor(Color.BLACK);
        mTBCoupon.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    // 刷新
    public void refreshFragment(int position) {
        // position is the 0-based tab index and indexes mFragmentList directly, so createFragment
        // must have run and position must be 0 to 2.
        mFragmentList.get(position).refreshList();
    }

    public void createFragment() {
        mFragmentList = new ArrayList<>();
        // Each page's list type is its tab index plus one, matching the mCouponListType - 1
        // conversion used for the start tab.
        mFragmentList.add(PersonalCouponListFragment.getInstance(1));
        mFragmentList.add(PersonalCouponListFragment.getInstance(2));
        mFragmentList.add(PersonalCouponListFragment.getInstance(3));
    }

    public void setUpViewPager() {
        CouponFragmentPageAdapter adapter = new CouponFragmentPageAdapter(mContext.getSupportFragmentManager(), mFragmentList, mTitles);
        mVPCoupon.setAdapter(adapter);
        mSlidingTabLayout.setViewPager(mVPCoupon);
    }

    public void setTabLayoutListener() {
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectedListener());
        for (int i = 0; i < mFragmentList.size(); i++) {
            // Each tab gets a third of the window width, e.g. 360 px on a 1080 px window, so the
            // three tabs span the screen; the title views must already exist from setUpViewPager.
            mSlidingTabLayout.getTitleView(i).setWidth(DisplayUtils.getWindowWidth(mContext)/ 3);
        }
        // Converts the 1-based list type to a tab index, e.g. type 3 opens tab 2, the expired
        // coupons.
        mSlidingTabLayout.setCurrentTab(mCouponListType - 1);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
    }

    /**
     *  优惠券tab切换点击事件
     */
    private class OnTabSelectedListener implements OnTabSelectListener {
        @Override
        public void onTabSelect(int position) {
            // Logs one analytics event per tab, then moves the pager; a position outside 0 to 2
            // logs nothing but still moves the pager.
            switch (position) {
                case 0:
                    //我的优惠券 - 待领取
                    LogUmengAgent.ins().log(LogUmengEnum.WDYHQ_DLQ);
                    break;
                case 1:
                    //我的优惠券 - 待使用
                    LogUmengAgent.ins().log(LogUmengEnum.WDYHQ_DSY);
                    break;
                case 2:
                    //我的优惠券 - 已过期
                    LogUmengAgent.ins().log(LogUmengEnum.WDYHQ_YGQ);
                    break;
                default:
                    break;
            }
            mVPCoupon.setCurrentItem(position);
        }

        @Override
        public void onTabReselect(int position) {

        }
    }

    /**
     FragmentPagerAdapter与FragmentStatePagerAdapter的区别
     * FragmentPagerAdapter：ViewPager中的每个Fragment实例总存储在内存中
     * FragmentStatePagerAdapter：适合相对较大、需要消耗更大内存的Fragment。
     */
    private class CouponFragmentPageAdapter extends FragmentStatePagerAdapter {

        private List<PersonalCouponListFragment> mFragments;
        private String[] mTitles;

        public CouponFragmentPageAdapter(FragmentManager fm, List<PersonalCouponListFragment> fragments, String[] title) {
            super(fm);
            // Keeps the caller's list itself, so getItem returns the same fragment instances that
            // refreshFragment calls refreshList on.
            mFragments = fragments;
            mTitles = title;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles and fragments share indexes, so the array needs at least as many entries as
            // the fragment list.
            return mTitles[position];
        }
    }

}
