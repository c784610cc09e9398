/*
 * Hosts an H5 page under a title block that shows the user's avatar and name, a horizontal
 * navigation list and a level flag image. A new-user stage panel can replace the web container.
 * Arguments packed by newInstance are read in initData, which builds the navigation bar from views
 * bound in initView. When checkNewUserStage is set, it asks the stage-data singleton for data. The
 * fragment observes that singleton from initView until onDestroyView, and each response reaching
 * update() toggles between the stage panel and the web page. A PublishCityEvent renames the first
 * navigation entry to the current city.
 */
package com.view.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.NavigationAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.event.OpenDrawerEvent;
import com.event.PublishCityEvent;
import com.librarys.R;
import com.peltavan.NewUserStageData;
import com.peltavan.NewUserStageResponse;
import com.peltavan.WebFragmentTopBean;
import com.utils.GlideCircleTransform;
import com.utils.NavigationPopMenuUtil;
import com.utils.NewUserStageDataChangeObserver;
import com.utils.SpUtils;
import com.utils.UserUtils;
import com.utils.router.HyPageRouterUtils;
import com.utils.webview.JsProtocolParseHelper;
import com.view.NewUserStageView;
import com.view.commonview.HorizontalDecoration;
import com.view.pop.NavigationPopMenu;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 带标题栏和导航栏的H5 Fragment
 */
public class PublishTitleBarWebFragment extends BaseHybridFragment implements Observer {
    /**
     * Navigation entries from the arguments. The title of entry 0 is overwritten with the city
     * name, and the list is null when the argument is absent.
     */
    private List<WebFragmentTopBean> topBeanList;
    private NavigationAdapter naviAdapter;
    private NavigationPopMenu naviPopMenu;
    private NewUserStageView llNewUserStage;
    private RelativeLayout rlWebContainer;
    private View container;
    private ImageView ivAvatar;
    private TextView tvUserName;
    private RecyclerView rvMessageNavi;

    /**
     * When true, initData requests new-user stage data. It stays false without arguments.
     */
    private boolean checkNewUserStage = false;

    private ImageView ivPublishFlag;

    /**
     * topBeanList is stored with putParcelableArrayList, so every WebFragmentTopBean travels
     * through the Bundle as a Parcelable.
     */
    public static PublishTitleBarWebFragment newInstance(String level, String url, String isShowTitleBar, String
            openWebCache, String face, String name, ArrayList<WebFragmentTopBean> topBeanList, boolean checkNewUserStage) {
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putString("isShowTitleBar", isShowTitleBar);
        b.putString("level", level);
        b.putString("openWebCache", openWebCache);
        b.putString("face", face);
        b.putString("name", name);
        b.putParcelableArrayList("topBeanList", topBeanList);
        b.putBoolean("checkNewUserStage", checkNewUserStage);
        PublishTitleBarWebFragment fragment = new PublishTitleBarWebFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void setContentView() {
        // Only records the layout resource; no view is inflated here.
        layoutResID = R.layout.fragment_titlebar_web;
    }

    @Override
    protected void initView() {

        // Registering here makes update() receive stage responses. It is undone by deleteObserver
        // in onDestroyView.
        NewUserStageDataChangeObserver.getInstance().addObserver(this);

        container = rootView.findViewById(R.id.ll_customer_title_container);
        ivAvatar = (ImageView) rootView.findViewById(R.id.iv_customer_avatar);
        tvUserName = (TextView) rootView.findViewById(R.id.tv_customer_username);
        rvMessageNavi = (RecyclerView) rootView.findViewById(R.id.rv_message_navi);

        // These fields are not declared in this class; they are filled from this fragment's
        // layout.
        mNoInternetView = rootView.findViewById(R.id.view_no_internet);
        mRefreshNetwork = (Button) mNoInternetView.findViewById(R.id.btn_refresh_network);
        mSetUpNetwork = (LinearLayout) mNoInternetView.findViewById(R.id.ll_set_up_network);
        mWebView = (WebView) rootView.findViewById(R.id.webView);
        mProgress = (ProgressBar) rootView.findViewById(R.id.pb_progress);
        llNewUserStage = (NewUserStageView) rootView.findViewById(R.id.ll_new_user_stage);
        rlWebContainer = (RelativeLayout) rootView.findViewById(R.id.rl_web_container);
        ivPublishFlag = (ImageView) rootView.findViewById(R.id.iv_publish_flag);
        // Created after the WebView lookup so the helper receives the bound WebView instance.
        mJsProtocolParseHelper = new JsProtocolParseHelper(mActivity, this, mWebView);
        initWebTitle();
    }

    @Override
    protected void initViewConfig() {
        initWebViewContainer();
    }

    @Override
    protected void initListener() {
        super.initListener();
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Posts an OpenDrawerEvent on the default EventBus for whatever subscriber handles
                // it.
                EventBus.getDefault().post(new OpenDrawerEvent());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Without arguments no navigation bar is built and no stage request is made.
        if (null != bundle) {
            topBeanList = bundle.getParcelableArrayList("topBeanList");
            String face = bundle.getString("face");
            String name = bundle.getString("name");
            checkNewUserStage = bundle.getBoolean("checkNewUserStage");
            // Runs after topBeanList is read, because initNaviBar and its click listener depend on
            // it.
            initNaviBar(face, name);
        }
        if (checkNewUserStage) {
            // The request goes through the singleton this fragment observes, and any response it
            // notifies arrives in update().
            NewUserStageDataChangeObserver.getInstance().getNewUserStageData();
        }
    }

    private void initWebTitle() {
        String url = SpUtils.getLevelImg(getContext());
        // With no stored level image URL the flag keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(url)) {
            ivPublishFlag.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(url)
                    .crossFade()
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivPublishFlag);
        }
    }

    /**
     * true shows the web container and hides the stage panel. false fills the panel with the data
     * and hides the web page.
     */
    private void updateUI(boolean checkReviewStatus, NewUserStageData newUserStageResponse) {
        if (!checkReviewStatus) {
            llNewUserStage.setVisibility(View.VISIBLE);
            llNewUserStage.setViewData("customer", newUserStageResponse);
            rlWebContainer.setVisibility(View.GONE);
        } else {
            llNewUserStage.setVisibility(View.GONE);
            rlWebContainer.setVisibility(View.VISIBLE);
        }

    }

    private void initNaviBar(String face, String name) {
        tvUserName.setText(UserUtils.getUserName(name, 6));
        // Glide.with rejects a destroyed activity, so the avatar load is skipped once the activity
        // is finishing or destroyed.
        if (!TextUtils.isEmpty(face) && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            Glide.with(mActivity)
                    .load(face)
                    .crossFade()
                    .priority(Priority.NORMAL)
                    .placeholder(R.mipmap.icon_saas_default_portrait)
                    .error(R.mipmap.icon_saas_default_portrait)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .bitmapTransform(new GlideCircleTransform(mActivity, 1, ContextCompat.getColor(mActivity, R.color.color_DCDFE9)))
                    .into(ivAvatar);
        }

        // A null or empty list leaves the RecyclerView with no adapter and no click handling.
        if (topBeanList != null && topBeanList.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvMessageNavi.setLayoutManager(layoutManager);
            naviAdapter = new NavigationAdapter(mActivity, topBeanList);
            rvMessageNavi.setAdapter(naviAdapter);

            // Without this guard, each call to initNaviBar on the same RecyclerView would add
            // another 16 spacing decoration and widen the gaps.
            if (rvMessageNavi.getItemDecorationCount() == 0) {
                rvMessageNavi.addItemDecoration(new HorizontalDecoration(mActivity, 16));
            }

            naviAdapter.setOnItemClickListener(new NavigationAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    WebFragmentTopBean webFragmentTopBean = topBeanList.get(position);
                    // An entry with 2 or more items in getMore opens the popup menu anchored to
                    // the navigation list. With 1 item or none, it opens the entry's own link.
                    if (webFragmentTopBean.getMore() != null && webFragmentTopBean.getMore().size() > 1) {
                        NavigationPopMenuUtil.getInstance().show(mActivity, rvMessageNavi, naviPopMenu, webFragmentTopBean.getMore());
                    } else {
                        // The page is opened with an empty parameter map.
                        HyPageRouterUtils.openPageByUrl(mActivity, webFragmentTopBean.getLink(), new HashMap<String, String>());
                    }
                }
            });
        }

    }

    @Override
    public void update(Observable o, Object arg) {
        // A null argument or a response without data is ignored. The cast assumes every
        // notification carries a NewUserStageResponse, so any other type throws
        // ClassCastException.
        if (arg != null) {
            NewUserStageResponse newUserStageResponse = (NewUserStageResponse) arg;
            if (newUserStageResponse.getData() != null) {
                NewUserStageData data = newUserStageResponse.getData();
                // Only stage status "2" shows the web page; any other value, such as "1", shows
                // the stage panel.
                boolean pageIsShow = newUserStageResponse.getData().getStageStatus().equals("2");
                Log.e("onStageDataChanged =  ", NewUserStageDataChangeObserver.getInstance().getNewUserStageStatus());
                updateUI(pageIsShow, data);
            }
        }
    }

    /**
     * Runs on the main thread because it changes the adapter's data and redraws the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishCityEvent(PublishCityEvent event) {
        setPublishCityName();
    }

    private void setPublishCityName() {
        // Without an attached activity there is no context for reading city names.
        if (mActivity == null) {
            return;
        }
        String realCityName;
        // Prefers getCityName and falls back to getRealCityName when the former is empty.
        if (UserUtils.getCityName(mActivity).isEmpty()) {
            realCityName = UserUtils.getRealCityName(mActivity);
        } else {
            realCityName = UserUtils.getCityName(mActivity);
        }
        // 导航栏未初始化时无可更新的标题
        if (!TextUtils.isEmpty(realCityName) && topBeanList != null && !topBeanList.isEmpty() && naviAdapter != null) {
            // Only the first entry is renamed, but notifyDataSetChanged rebinds every item.
            topBeanList.get(0).setTitle(realCityName);
            naviAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the observer stops the singleton from keeping this fragment and calling
        // update() on views that have been released.
        NewUserStageDataChangeObserver.getInstance().deleteObserver(this);
    }
}
