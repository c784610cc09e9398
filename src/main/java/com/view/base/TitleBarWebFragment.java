/*
 * Shows a web page under a custom title bar that holds the user's avatar, the user's name and a
 * horizontal row of navigation entries. It can also swap the web area for a new-user stage panel.
 * initData reads the arguments that newInstance packed and fills the bar. When checkNewUserStage
 * is set, it asks the shared stage-data observable to load; results arrive in update, which
 * chooses between the stage panel and the web container. The fragment registers with that
 * observable in initView and unregisters in onDestroyView. Tapping the title area posts an
 * OpenDrawerEvent, and a PublishCityEvent renames the first navigation entry to the current city.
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

public class TitleBarWebFragment extends BaseHybridFragment implements Observer {

    private ImageView ivAvatar;
    private TextView tvUserName;
    private RecyclerView rvMessageNavi;
    private List<WebFragmentTopBean> topBeanList;
    private NavigationAdapter naviAdapter;
    private NavigationPopMenu naviPopMenu;
    private View container;
    private boolean checkNewUserStage = false;
    private NewUserStageView llNewUserStage;
    private RelativeLayout rlWebContainer;


    /**
     * Stores every value in the argument bundle. Of these keys, this class reads back only face,
     * name, topBeanList and checkNewUserStage, all in initData.
     */
    public static TitleBarWebFragment newInstance(String level, String url, String isShowTitleBar, String openWebCache, String face, String name, ArrayList<WebFragmentTopBean> topBeanList, boolean checkNewUserStage) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("isShowTitleBar", isShowTitleBar);
        args.putString("level", level);
        args.putString("openWebCache", openWebCache);
        args.putString("face", face);
        args.putString("name", name);
        args.putParcelableArrayList("topBeanList", topBeanList);
        args.putBoolean("checkNewUserStage", checkNewUserStage);
        TitleBarWebFragment fragment = new TitleBarWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setContentView() {
        layoutResID = R.layout.fragment_titlebar_web;
    }

    protected void initView() {

        // Registration happens here so that update can receive the response to the request made in
        // initData; it is paired with deleteObserver in onDestroyView.
        NewUserStageDataChangeObserver.getInstance().addObserver(this);
        container = rootView.findViewById(R.id.ll_customer_title_container);
        ivAvatar = (ImageView) rootView.findViewById(R.id.iv_customer_avatar);
        tvUserName = (TextView) rootView.findViewById(R.id.tv_customer_username);
        rvMessageNavi = (RecyclerView) rootView.findViewById(R.id.rv_message_navi);
        mNoInternetView = rootView.findViewById(R.id.view_no_internet);
        // The no-internet button and settings row are looked up inside mNoInternetView rather than
        // rootView.
        mRefreshNetwork = (Button) mNoInternetView.findViewById(R.id.btn_refresh_network);
        mSetUpNetwork = (LinearLayout) mNoInternetView.findViewById(R.id.ll_set_up_network);
        mWebView = (WebView) rootView.findViewById(R.id.webView);
        mProgress = (ProgressBar) rootView.findViewById(R.id.pb_progress);
        llNewUserStage = (NewUserStageView) rootView.findViewById(R.id.ll_new_user_stage);
        rlWebContainer = (RelativeLayout) rootView.findViewById(R.id.rl_web_container);
        // The helper is built only after mWebView is found, because it takes the WebView as an
        // argument.
        mJsProtocolParseHelper = new JsProtocolParseHelper(mActivity, this, mWebView);

    }

    @Override
    protected void initViewConfig() {
        initWebViewContainer();
    }

    protected void initListener() {
        super.initListener();
        // A click anywhere on the title container posts an OpenDrawerEvent on the default bus; the
        // drawer itself is opened by whichever subscriber handles it.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                EventBus.getDefault().post(new OpenDrawerEvent());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Without arguments the bar is left unfilled and checkNewUserStage keeps its false
        // default, so no stage data is requested.
        if (bundle != null) {
            topBeanList = bundle.getParcelableArrayList("topBeanList");
            String face = bundle.getString("face");
            String userName = bundle.getString("name");
            checkNewUserStage = bundle.getBoolean("checkNewUserStage");
            initNaviBar(face, userName);
        }

        if (checkNewUserStage) {
            NewUserStageDataChangeObserver.getInstance().getNewUserStageData();
        }
    }

    /**
     * Keeps the two areas mutually exclusive. An incomplete stage shows the panel, fed with
     * "customer" and the data, and hides the web container; a completed stage does the reverse.
     */
    private void updateUI(boolean isCompleted, NewUserStageData data) {
        if (isCompleted == false) {
            llNewUserStage.setVisibility(View.VISIBLE);
            llNewUserStage.setViewData("customer", data);
            rlWebContainer.setVisibility(View.GONE);
        } else {
            llNewUserStage.setVisibility(View.GONE);
            rlWebContainer.setVisibility(View.VISIBLE);
        }
    }

    private void initNaviBar(String face, String name) {
        // The name goes through UserUtils.getUserName with a limit argument of 6 before being
        // shown.
        tvUserName.setText((UserUtils.getUserName(name, 6)));

        if (!TextUtils.isEmpty(face)) {
            // Skips the avatar load for a finishing or destroyed activity, since Glide.with
            // rejects a destroyed activity; in that case the layout's default image stays.
            if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                Glide.with(mActivity).load(face)
                        .crossFade()
                        .priority(Priority.NORMAL)
                        .placeholder(R.mipmap.icon_saas_default_portrait)
                        .error(R.mipmap.icon_saas_default_portrait)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .bitmapTransform(new GlideCircleTransform(mActivity, 1,
                                ContextCompat.getColor(mActivity, R.color.color_DCDFE9)))
                        .into(ivAvatar);
            }
        }

        // With a null or empty list the bar stays unconfigured and naviAdapter stays null, which
        // setPublishCityName checks before touching it.
        if (topBeanList != null && topBeanList.size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(mActivity);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvMessageNavi.setLayoutManager(manager);
            naviAdapter = new NavigationAdapter(mActivity, topBeanList);
            rvMessageNavi.setAdapter(naviAdapter);
            // Prevents a second 16-unit spacing decoration from stacking up if initNaviBar runs
            // again on the same RecyclerView.
            if (rvMessageNavi.getItemDecorationCount() == 0) {
                rvMessageNavi.addItemDecoration(new HorizontalDecoration(mActivity, 16));
            }
            naviAdapter.setOnItemClickListener(new NavigationAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    WebFragmentTopBean bean = topBeanList.get(position);
                    // An entry with two or more "more" items opens a pop menu anchored on the bar.
                    // An entry with zero or one item, or a null list, opens its own link with
                    // empty parameters.
                    if (bean.getMore() != null && bean.getMore().size() > 1) {
                        NavigationPopMenuUtil.getInstance().show(mActivity, rvMessageNavi, naviPopMenu, bean.getMore());
                    } else {
                        HyPageRouterUtils.openPageByUrl(mActivity, bean.getLink(), new HashMap<>());
                    }
                }
            });
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        // A null notification is ignored. A non-null one is cast directly, so the observable must
        // only ever deliver NewUserStageResponse objects.
        if (o != null) {
            NewUserStageResponse resp = (NewUserStageResponse) o;
            if (resp.getData() != null) {
                NewUserStageData data = resp.getData();
                Log.e("onStageDataChanged =  ", NewUserStageDataChangeObserver.getInstance().getNewUserStageStatus());
                // Only a stage status of "2" counts as completed; for example, "1" keeps the stage
                // panel shown and the web view hidden.
                updateUI(resp.getData().getStageStatus().equals("2") ? true : false, data);
            }
        }
    }


    //切换城市成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishCityEvent(PublishCityEvent event) {
        setPublishCityName();
    }

    // 设置城市名
    private void setPublishCityName() {
        if (mActivity == null) {
            return;
        }
        // Prefers the selected city name and falls back to the real city name only when the first
        // one is empty.
        String cityName = UserUtils.getCityName(mActivity).isEmpty() ? UserUtils.getRealCityName(mActivity) : UserUtils.getCityName(mActivity);
        // The city name replaces the title of the first entry, and the whole bar is redrawn.
        if (!TextUtils.isEmpty(cityName) && topBeanList != null && !topBeanList.isEmpty() && naviAdapter != null) {
            topBeanList.get(0).setTitle(cityName);
            naviAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters so the singleton observable stops holding this fragment and stops calling
        // updateUI on a view that has been torn down.
        NewUserStageDataChangeObserver.getInstance().deleteObserver(this);
    }
}
