/*
 * Screen that hosts the conversation list. The list fragment is loaded by class name at runtime
 * and added to a container. The title bar offers back, a settings page opened through a router
 * URL, and a "more" popup. Each popup item opens a bottom sheet and records an analytics point.
 * There is no presenter.
 */
package com.soldavik.saas.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.soldavik.saas.R;
import com.soldavik.saas.model.SHomePageModel;
import com.soldavik.saas.widget.MessageClearUnReadBottomSheet;
import com.soldavik.saas.widget.MessagePopWindow;
import com.soldavik.saas.widget.MessageUpdateAIStateBottomSheet;
import com.utils.DpPxUtil;
import com.utils.maidian.WMDAUtils;
import com.utils.router.HyPageRouterUtils;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

@RouterPage(key = "saasChatList")
public class SConversionListActivity extends MvpBaseActivity {
    private ImageView mIvBack, mIvMore, mIvSetting;

    private MessagePopWindow mMessagePopWindow;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wechat_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }


    @Override
    public void initView() {
        mIvBack = findViewById(R.id.iv_back);
        mIvSetting = findViewById(R.id.iv_message_setting);
        mIvMore = findViewById(R.id.iv_setting_more);
    }

    @Override
    public void initData() {
        try {
            // If the fragment manager already holds a fragment in the container, for example after
            // the activity is recreated, nothing is added, which avoids a duplicate.
            if (getSupportFragmentManager().findFragmentById(R.id.fl_conversion_fragment) != null) {
                return;
            }
            // Reflection avoids a compile-time dependency. If the class is absent or cannot be
            // instantiated, the exception is printed and the container stays empty. newInstance
            // needs an accessible no-argument constructor.
            Class clazz = Class.forName("com.soldavik.hychat.ui.fragment.HyNewConversationListFragment");
            Fragment fragment = (Fragment) clazz.newInstance();
            // commitAllowingStateLoss does not throw after state has been saved, but the
            // transaction can then be lost.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_conversion_fragment, fragment).show(fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                onBackPressed();
            }
        });
        mIvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                HyPageRouterUtils.openPageByUrl(SConversionListActivity.this, "hysjt://native/page/core/notificationSetting", null);
            }
        });
        mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The popup is created on the first tap and reused afterwards.
                if (mMessagePopWindow == null) {
                    mMessagePopWindow = new MessagePopWindow(SConversionListActivity.this);
                }
                // The x offset shifts the popup left so its right edge sits 4dp inside the icon's
                // right edge. For example, with a 120px popup, a 48px icon and 4dp equal to 8px,
                // the offset is -(120-40) = -80, so the popup's right edge lands at anchor left +
                // 40, which is the icon's right edge minus 8px.
                mMessagePopWindow.showAsDropDown(mIvMore, -(mMessagePopWindow.getPopupWindowWidth() - (mIvMore.getMeasuredWidth() - DpPxUtil.dip2px(SConversionListActivity.this, 4))), DpPxUtil.dip2px(SConversionListActivity.this, 0), Gravity.START);
                // The listener is set again on each tap and replaces the previous one on the same
                // popup.
                mMessagePopWindow.setOnItemClickListener(new MessagePopWindow.OnItemClickListener() {
                    @Override
                    public void onSetAutoReplyItemClick() {
                        new MessageUpdateAIStateBottomSheet(SConversionListActivity.this).show();
                        WMDAUtils.saasPoints(10663L, SConversionListActivity.this, null);
                    }

                    @Override
                    public void onClearUnReadItemClick() {
                        new MessageClearUnReadBottomSheet(SConversionListActivity.this).show();
                        WMDAUtils.saasPoints(10660L, SConversionListActivity.this, null);
                    }
                });
            }
        });
    }

    @Override
    public void showToast(String msg) {

    }


    @Override
    protected IMvpBasePresenter initPresenter() {
        return null;
    }

    public SHomePageModel createModel() {
        return null;
    }

}
