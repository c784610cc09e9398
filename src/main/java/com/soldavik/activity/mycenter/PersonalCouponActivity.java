/*
 * Coupon list screen that hands its setup to PersonalCouponModel through a fixed sequence of
 * calls. Optional action and type extras, written by newIntent, reach the model before any view
 * setup. A CouponObtainEvent refreshes the fragment at index 0.
 */
package com.soldavik.activity.mycenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.mycenter.PersonalCouponModel;
import com.utils.eventbus.CouponObtainEvent;
import com.view.base.BaseActivity;
import com.dortefen.huangye.route.annotation.RouterPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 优惠券列表展示
 */
@RouterPage(key = "coupon")
public class PersonalCouponActivity extends BaseActivity<PersonalCouponModel> {

    private String mCouponListAction;
    private int mCouponListType;
    private static final String COUPON_LIST_ACTION = "COUPON_LIST_ACTION";
    private static final String COUPON_LIST_TYPE = "COUPON_LIST_TYPE";

    /**
     * Builds the launch intent; supplying both extras is what makes initIntent forward them to the
     * model.
     */
    public static Intent newIntent(Context context, String action, int type) {
        Intent intent = new Intent(context, PersonalCouponActivity.class);
        intent.putExtra(COUPON_LIST_ACTION, action);
        intent.putExtra(COUPON_LIST_TYPE, type);
        return intent;
    }

    /**
     * 优惠券领取成功刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CouponObtainEvent event) {
        // Only the fragment at index 0 is refreshed after a coupon is obtained.
        model.refreshFragment(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_layout);
        // Intent values reach the model first, so createFragment and setUpViewPager in init can
        // use them.
        initIntent();
        init();
        EventBus.getDefault().register(this);
    }

    private void initIntent() {
        Intent intent = getIntent();
        // Both extras must be present; if either is missing, model.initIntent is never called and
        // the fields keep null and 0.
        if (intent != null && intent.hasExtra(COUPON_LIST_ACTION) && intent.hasExtra(COUPON_LIST_TYPE)) {
            mCouponListAction = intent.getStringExtra(COUPON_LIST_ACTION);
            // The fallback is the field's current value, which is 0 at this point.
            mCouponListType = intent.getIntExtra(COUPON_LIST_TYPE, mCouponListType);
            model.initIntent(mCouponListAction, mCouponListType);
        }
    }

    private void init() {
        model.initView();
        model.initData();
        model.createFragment();
        model.setUpViewPager();
        model.setTabLayoutListener();
    }

    @Override
    public PersonalCouponModel createModel() {
        return new PersonalCouponModel(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
