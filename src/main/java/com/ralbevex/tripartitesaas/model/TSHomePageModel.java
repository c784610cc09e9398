/*
 * Builds the home screen's bottom tab bar from the "tabList" extra of the activity's intent and
 * swaps the tab fragments inside R.id.fl_home. getBottomNavigation starts a fixed chain. It copies
 * each config bean into a navigation bean, addViewToBottomNavigation makes one button per tab,
 * addFragmentToActivity makes or reuses one fragment per tab, and setDefaultSelect shows tab 0.
 * The entries of mNavigation, mBottomButtons and mFragments line up by tab index. Taps go through
 * switchFragment, which keeps mCurrentTabIndex and mCurrentFragment in step and may post a reload
 * event; onActivityResult passes results on only when the current fragment is a hybrid one.
 */
package com.ralbevex.tripartitesaas.model;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixmetro.LibraryDistribute;
import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.activity.TSHomeActivity;
import com.ralbevex.tripartitesaas.bean.TSHomeNavigationBean;
import com.ralbevex.tripartitesaas.fragment.home.TSShopOwnerFragment;
import com.ralbevex.tripartitesaas.fragment.mine.TSMineFragment;
import com.view.CommonHomepageBottomButton;
import com.peltavan.WebFragmentConfigBean;
import com.utils.GlideUtils;
import com.utils.eventbus.SReloadEvent;
import com.view.base.BaseHybridFragment;
import com.view.base.BaseModel;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TSHomePageModel extends BaseModel {
    /**
     * For native tabs the tab URL is matched against these names, and every fragment is added with
     * its tab URL as tag, so these also become the tags of the two native fragments.
     */
    public static final String FRAGMENT_HOME = "home";
    public static final String FRAGMENT_MINE = "mine";
    /**
     * Values of the tab type: 0 picks a native fragment by name and 1 loads the tab URL in a
     * hybrid web fragment; any other value leaves that tab without a fragment.
     */
    public static final int FRAGMENT_TYPE_NATIVE = 0;
    public static final int FRAGMENT_TYPE_WEB = 1;

    private TSHomeActivity mActivity;
    private FragmentManager mFragmentManager;
    private List<TSHomeNavigationBean> mNavigation;
    private Fragment[] mFragments;
    private CommonHomepageBottomButton[] mBottomButtons;
    /**
     * Index of the selected tab, which switchFragment uses to restore the previous button; it
     * starts at 0 to match setDefaultSelect.
     */
    private int mCurrentTabIndex = 0;
    private Fragment mCurrentFragment;

    public TSHomePageModel(TSHomeActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Removes every fragment the activity's manager holds, each in its own transaction committed
     * with state loss allowed; an exception while removing is swallowed and ends the loop.
     */
    public void clearFragments() {
        if (mActivity == null) {
            return;
        }
        if (mFragmentManager == null) {
            mFragmentManager = mActivity.getSupportFragmentManager();
        }
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments == null || fragments.size() <= 0) {
            return;
        }
        try {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    mFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The intent must carry "tabList" with at least one entry, because setDefaultSelect reads
     * index 0; each entry becomes one tab, in list order.
     */
    public void getBottomNavigation() {
        mNavigation = new ArrayList<>();
        List<WebFragmentConfigBean> dataList = mActivity.getIntent().getParcelableArrayListExtra("tabList");
        for (WebFragmentConfigBean bean : dataList) {
            TSHomeNavigationBean data = new TSHomeNavigationBean();
            data.setTabName(bean.getTabName());
            data.setTabIcon(bean.getTabIcon());
            data.setTabSelectIcon(bean.getTabSelectIcon());
            data.setTabType(bean.getTabType());
            data.setTabUrl(bean.getTabUrl());
            data.setNeedReload(bean.getNeedReload());
            data.setOpenWebCache(bean.getOpenWebCache());
            mNavigation.add(data);
        }
        addViewToBottomNavigation();
    }

    public void getAppUpdateInfo() {
        LibraryDistribute.getDistribute().getAppUpdateInfo(mActivity);
    }

    private void addViewToBottomNavigation() {
        mBottomButtons = new CommonHomepageBottomButton[mNavigation.size()];
        LinearLayout bottomLayout = mActivity.findViewById(R.id.ll_navigation);
        for (int i = 0; i < mNavigation.size(); i++) {
            // The index is captured per button, so a tap on button i calls switchFragment(i).
            final int finalIndex = i;
            final TSHomeNavigationBean bean = mNavigation.get(finalIndex);
            CommonHomepageBottomButton button = new CommonHomepageBottomButton(mActivity);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    switchFragment(finalIndex);
                }
            });
            // Width 0 with weight 1 on every button splits the bar equally, so with four tabs each
            // button takes a quarter of it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            button.setLayoutParams(params);
            button.setTextInfo(bean.getTabName());
            // Buttons start with the unselected icon; setDefaultSelect and switchFragment load the
            // selected one.
            GlideUtils.loadNetworkImage(mActivity,
                    button.getTabImageView(), bean.getTabIcon());
            bottomLayout.addView(button);
            mBottomButtons[finalIndex] = button;
        }
        addFragmentToActivity();
    }


    /**
     * Only fills mFragments and adds nothing to the manager; fragments are added later by
     * setDefaultSelect and judgeFragmentAdded.
     */
    private void addFragmentToActivity() {
        mFragmentManager = mActivity.getSupportFragmentManager();
        mFragments = new Fragment[mNavigation.size()];
        String tabUrl = "";
        int tabType;
        for (int i = 0; i < mNavigation.size(); i++) {
            TSHomeNavigationBean bean = mNavigation.get(i);
            tabType = bean.getTabType();
            tabUrl = bean.getTabUrl();
            if (tabType == FRAGMENT_TYPE_NATIVE) {
                // A native URL other than "home" or "mine" matches no case and leaves
                // mFragments[i] null, which switchFragment ignores on tap.
                switch (tabUrl) {
                    case FRAGMENT_HOME:
                        // A fragment the manager already holds under this tag is reused rather
                        // than making a second one.
                        if (mFragmentManager.findFragmentByTag(tabUrl) == null) {
                            mFragments[i] = new TSShopOwnerFragment(mActivity);
                        } else {
                            mFragments[i] = mFragmentManager.findFragmentByTag(tabUrl);
                        }
                        break;
                    case FRAGMENT_MINE:
                        if (mFragmentManager.findFragmentByTag(tabUrl) == null) {
                            mFragments[i] = new TSMineFragment(mActivity);
                        } else {
                            mFragments[i] = mFragmentManager.findFragmentByTag(tabUrl);
                        }
                        break;
                }
            } else if (tabType == FRAGMENT_TYPE_WEB) {
                if (mFragmentManager.findFragmentByTag(tabUrl) == null) {
                    // Web tabs pass the tab URL and the cache flag to the hybrid fragment, and the
                    // URL also serves as its tag.
                    mFragments[i] = BaseHybridFragment.newInstance("FirstLevelPage",
                            tabUrl, "", bean.getOpenWebCache()
                    );
                } else {
                    mFragments[i] = mFragmentManager.findFragmentByTag(tabUrl);
                }
            }


        }
        setDefaultSelect();
    }

    /**
     * Selects tab 0 without going through switchFragment and adds its fragment under the tab URL
     * tag; mCurrentTabIndex keeps its initial 0.
     */
    private void setDefaultSelect() {
        mCurrentFragment = mFragments[0];
        TSHomeNavigationBean bean = mNavigation.get(0);
        String tag = bean.getTabUrl();
        CommonHomepageBottomButton button = mBottomButtons[0];
        button.setSelectedState();
        GlideUtils.loadNetworkImage(mActivity,
                button.getTabImageView(), bean.getTabSelectIcon());
        mFragmentManager.beginTransaction().add(R.id.fl_home, mCurrentFragment, tag).
                show(mCurrentFragment).
                commitAllowingStateLoss();
    }

    /**
     * Tapping the current tab, or a tab without a fragment, does nothing. Otherwise the previous
     * button gets its normal icon back and the new one gets its selected icon before the fragment
     * is shown.
     */
    private void switchFragment(int index) {
        Fragment fragment = mFragments[index];
        if (fragment == null || mCurrentFragment == fragment) {
            return;
        }
        CommonHomepageBottomButton lastButton = mBottomButtons[mCurrentTabIndex];
        lastButton.registerState();
        GlideUtils.loadNetworkImage(mActivity,
                lastButton.getTabImageView(), mNavigation.get(mCurrentTabIndex).getTabIcon());
        TSHomeNavigationBean bean = mNavigation.get(index);
        String tag = bean.getTabUrl();
        CommonHomepageBottomButton button = mBottomButtons[index];
        button.setSelectedState();
        GlideUtils.loadNetworkImage(mActivity,
                button.getTabImageView(), bean.getTabSelectIcon());
        judgeFragmentAdded(fragment, tag);
        // Updated only after the old button has been reset, since that step reads the previous
        // index.
        mCurrentTabIndex = index;
        // Only the exact string "true" posts an SReloadEvent carrying this tab URL; null, empty or
        // other text such as "TRUE" posts nothing.
        String isNeedReload = bean.isNeedReload();
        //刷新
        if (!TextUtils.isEmpty(isNeedReload) && isNeedReload.equals("true")) {
            SReloadEvent reloadEvent = new SReloadEvent();
            reloadEvent.setTabUrl(tag);
            EventBus.getDefault().post(reloadEvent);
        }

    }

    /**
     * If the fragment is already added and still found under its tag, the current one is hidden
     * and this one shown. Otherwise it is removed and then added again under the tag, with the
     * current one hidden in that same transaction. Either way it becomes mCurrentFragment.
     */
    private void judgeFragmentAdded(Fragment fragment, String tag) {
        if (fragment.isAdded() && mFragmentManager.findFragmentByTag(tag) != null) {
            mFragmentManager.beginTransaction().hide(mCurrentFragment).show(fragment).
                    commitAllowingStateLoss();
        } else {
            mFragmentManager.beginTransaction().remove(fragment).
                    commitAllowingStateLoss();
            mFragmentManager.beginTransaction().
                    hide(mCurrentFragment).
                    add(R.id.fl_home,
                            fragment,
                            tag).
                    show(fragment).
                    commitAllowingStateLoss();
        }
        mCurrentFragment = fragment;
    }

    /**
     * Results reach the current fragment only when it is a BaseHybridFragment; a native tab or a
     * null current fragment gets nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mCurrentFragment != null) {
            if (mCurrentFragment instanceof BaseHybridFragment) {
                mCurrentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
