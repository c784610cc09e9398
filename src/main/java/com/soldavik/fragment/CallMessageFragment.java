/*
 * Shows the account's phone records as two pages, the full record list and missed calls, in a
 * pager that cannot be swiped. The pages are switched from a two-button radio group at the top.
 * onCreateView builds the screen in three steps: it finds the views, fills the pager, and then
 * attaches the radio listener. The presenter trims older phone data once the activity exists, and
 * it can replace the whole screen with a "forbidden" text through showPermissionDeny. Every resume
 * posts a PhoneRecordRefreshEvent on the default EventBus. exchangeRecord and exchangeunRecord let
 * other code choose a tab by checking its button, which then runs through onCheckedChanged.
 */
package com.soldavik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.base.MvpBaseFragment;
import com.soldavik.R;
import com.adapter.HomeFragmentPageAdapter;
import com.soldavik.contract.phone.PhoneContract;
import com.soldavik.enums.customer.PhoneRecord;
import com.soldavik.fragment.customer.HyPhoneRecordFragment;
import com.soldavik.presenter.phone.PhonePresenter;
import com.soldavik.ui.NoSwipeViewPager;
import com.utils.ToastUtils;
import com.utils.eventbus.PhoneRecordRefreshEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.tablayout.TopRadioButtonView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:呼叫信息的Fragment
 */
public class CallMessageFragment extends MvpBaseFragment<PhonePresenter> implements PhoneContract.View, RadioGroup.OnCheckedChangeListener {

    /**
     * These values are the page indexes of the two record lists in the pager. The list in initData
     * must keep 0 first and 1 second.
     */
    private static final int PHONE_RECORD_STATUE = 0; // 通话记录
    private static final int PHONE_MISS_STATUE = 1; // 未接来电

    private View contentView;
    private TopRadioButtonView topRadioButtonView;
    private RadioGroup rgPhoneTitle;
    private NoSwipeViewPager vpPhone;
    private TextView tvAccountForbid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment framework adds the
        // returned view to the container itself.
        contentView = inflater.inflate(R.layout.fragment_phone_main, container, false);
        // initView must run first, because initData and initListener read rgPhoneTitle and the
        // other views it assigns.
        initView();
        initData();
        initListener();

        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When no presenter is set, the old-data cleanup is skipped.
        if (mPresenter != null) {
            mPresenter.deleteLastMonthOfPhoneData();
        }
    }

    @Override
    public void initView() {
        topRadioButtonView = (TopRadioButtonView) contentView.findViewById(R.id.phone_view_top_radioview);
        vpPhone = (NoSwipeViewPager) contentView.findViewById(R.id.vp_phone);
        tvAccountForbid = contentView.findViewById(R.id.tv_account_forbid);
        // Both side slots of the top bar are hidden, so only the radio group stays visible.
        topRadioButtonView.setTopLeftVisible(View.GONE);
        topRadioButtonView.setTopRighttVisible(View.GONE);
        rgPhoneTitle = topRadioButtonView.getRadioGroup();
    }

    @Override
    public void initData() {

        if (mPresenter != null) {
            // When isPhonePermission returns true, the forbidden text replaces the tabs and pager.
            // The pager is still filled below.
            if (mPresenter.isPhonePermission()) {
                showPermissionDeny();
            }
        }

        // If the radio group was not found, no tab titles are set and no adapter is attached, so
        // the pager stays empty.
        if (rgPhoneTitle != null) {
            topRadioButtonView.getLeftRB().setText(getResources().getString(R.string.call_list_thjl));
            topRadioButtonView.getRightRB().setText(getResources().getString(R.string.call_list_wjld));

            List<Fragment> fragments = new ArrayList<>();
            // The insertion order fixes the page indexes: record list at 0, missed calls at 1.
            // onCheckedChanged relies on this order, and the title list passed to the adapter must
            // follow it.
            fragments.add(HyPhoneRecordFragment.Companion.newInstance(PhoneRecord.RECORD_LIST));
            fragments.add(HyPhoneRecordFragment.Companion.newInstance(PhoneRecord.MISSED_CALL));
            // The child fragment manager is used so the two pages belong to this fragment rather
            // than to the activity.
            HomeFragmentPageAdapter mAdapter = new HomeFragmentPageAdapter(getChildFragmentManager(), fragments, Arrays.asList(getResources().getString(R.string.call_list_thjl), getResources().getString(R.string.call_list_wjld)));
            vpPhone.setAdapter(mAdapter);
        }

    }

    @Override
    public void initListener() {
        if (rgPhoneTitle != null) {
            rgPhoneTitle.setOnCheckedChangeListener(this);
        }

    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    protected PhonePresenter initPresenter() {
        return new PhonePresenter(this, this);
    }

    @Override
    public void showPermissionDeny() {

        // Each view is null-checked so the method is harmless if it runs before initView has found
        // the views.
        if (topRadioButtonView != null) {
            topRadioButtonView.setVisibility(View.GONE);
        }
        if (vpPhone != null) {
            vpPhone.setVisibility(View.GONE);
        }
        if (tvAccountForbid != null) {
            tvAccountForbid.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch compares the checked id with one button. It logs a plain event and a keyed
        // DH event, then moves the pager to that button's page.
        if (topRadioButtonView.getLeftRB() != null && topRadioButtonView.getLeftRB().getId() == checkedId) {
            LogUmengAgent.ins().log(LogUmengEnum.THLBY_THJL);
            LogUmengAgent.ins().log(LogUmengEnum.DH.getEventid(), LogUmengAgent.ins().genKeyValueMap("DH_LB", "DH_THJL"));

            vpPhone.setCurrentItem(0);
        }

        if (topRadioButtonView.getRightRB() != null && topRadioButtonView.getRightRB().getId() == checkedId) {
            LogUmengAgent.ins().log(LogUmengEnum.THLBY_WJLD);
            LogUmengAgent.ins().log(LogUmengEnum.DH.getEventid(), LogUmengAgent.ins().genKeyValueMap("DH_LB", "DH_WJLD"));
            vpPhone.setCurrentItem(1);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The event is posted on every resume, not just the first, so subscribers can reload each
        // time this screen returns to the foreground.
        EventBus.getDefault().post(new PhoneRecordRefreshEvent());
    }

    public void exchangeRecord() {
        // Checking the button fires onCheckedChanged, so a tab change made from code logs the same
        // events as a tap. Checking an already checked button does not fire it. This must be
        // called after onCreateView, because topRadioButtonView is used without a null check.
        if (topRadioButtonView.getLeftRB() != null)
            topRadioButtonView.getLeftRB().setChecked(true);
    }

    public void exchangeunRecord() {
        if (topRadioButtonView.getRightRB() != null)
            topRadioButtonView.getRightRB().setChecked(true);
    }


}
