/*
 * Hosts a React Native page in a fragment and switches its screen among the React container, a
 * native loading layout, a loading dialog and an error view as the per-fragment trigger reports
 * loading progress. The protocol string comes from the arguments, and initData applies the
 * protocol data's title, title bar, status bar, loading style and delay. onViewCreated starts
 * loading unless the bundle is already loaded; startLoadBundle, completeLoadBundle, exception and
 * the hot-update callbacks then drive controlViewState. Lifecycle callbacks go first to an
 * optional delegate, then to the trigger. realDestroy destroys the trigger once and sets
 * mIsFinish, after which onPause no longer reaches the trigger.
 */
package com.dortefen.rn.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.react.bridge.UiThreadUtil;
import com.dortefen.rn.IWubaRNTrigger;
import com.dortefen.rn.R;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.WubaRNTrigger;
import com.dortefen.rn.annotation.ReactRootViewContainer;
import com.dortefen.rn.annotation.WubaRNVector;
import com.dortefen.rn.base.WubaRNBaseFragment;
import com.dortefen.rn.common.bean.RNCommonBean;
import com.dortefen.rn.common.log.WubaRNLogger;
import com.dortefen.rn.common.vector.IWubaRNVector;
import com.dortefen.rn.switcher.RNDebugSwitcher;
import com.dortefen.rn.utils.FragmentUtils;
import com.dortefen.rn.utils.ScreenUtils;
import com.dortefen.rn.utils.StatusBarUtils;
import com.dortefen.rn.views.WubaRNHandler;
import com.dortefen.rn.views.WubaRNLoadingDialog;
import com.dortefen.rn.views.WubaRNNativeLoadingLayout;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONException;
import org.json.JSONObject;

@WubaRNVector
public final class RNCommonFragment extends WubaRNBaseFragment implements IRNCommonFragment, View.OnClickListener, IWubaRNVector {
    /**
     * controlViewState compares the masked flag against exactly one state, so a combined flag such
     * as 3 makes all three views GONE.
     */
    private static final int VIEW_MASK = 0x00000007;

    private static final int VIEW_MASK_SHOW_CONTENT = 0x00000001;

    private static final int VIEW_MASK_SHOW_LOADING = 0x00000002;

    private static final int VIEW_MASK_SHOW_ERROR = 0x00000004;

    public static final String KEY_PROTOCOL = "content";

    public static final String KEY_MANUAL_CLEAR = "manualClear";

    private static final int RESULT_CODE_APP_UPDATE = 12;


    private View mRootView;

    private FrameLayout mReactRootViewContainer;

    private WubaRNNativeLoadingLayout mNativeLoading;

    private RelativeLayout mErrorView;

    private ImageView mNetErrorIV;

    private String mOriginalProtocol;

    /**
     * loadingType 1 shows the dialog, 2 shows the native loading layout, and any other value,
     * including the default 0, shows no loading UI.
     */
    private int loadingType;
    /**
     * Seconds, clamped to 0..5 by initDisplayConfig and multiplied by 1000 in completeLoadBundle.
     */
    private int delayLoadingTime;

    private WubaRNLoadingDialog loadingDialog;

    private RNCommonFragmentDelegate mFragmentDelegate;

    /**
     * Set by realDestroy; once true, realDestroy does nothing more and onPause skips the trigger
     * and its log line.
     */
    private boolean mIsFinish;

    /**
     * Reports finished when the fragment has no activity or its activity is finishing; this
     * handler posts the delayed dismiss in completeLoadBundle.
     */
    private final WubaRNHandler mHandler = new WubaRNHandler() {
        @Override
        public boolean isFinished() {
            if (getActivity() == null) {
                return true;
            } else {
                return getActivity().isFinishing();
            }
        }
    };

    /**
     * Stays false until showErrorView or setBackEnable; while false, the title back button asks
     * the JS page to finish instead of calling onBackPressed.
     */
    private boolean mIsBackBtnEnable = false;

    /**
     * Stores content under KEY_PROTOCOL, where getProtocol reads it lazily.
     */
    public static RNCommonFragment create(String content) {
        RNCommonFragment fragment = new RNCommonFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PROTOCOL, content);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static RNCommonFragment create(Bundle bundle) {
        RNCommonFragment fragment = new RNCommonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as create(String) but also stores the manualClear flag under KEY_MANUAL_CLEAR.
     */
    public static RNCommonFragment create(String content, boolean manualClear) {
        RNCommonFragment fragment = new RNCommonFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PROTOCOL, content);
        bundle.putBoolean(KEY_MANUAL_CLEAR, manualClear);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The delegate only receives this if setRNCommonFragmentDelegate was called before the
     * fragment attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mFragmentDelegate != null) {
            mFragmentDelegate.onAttach();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mFragmentDelegate != null) {
            mFragmentDelegate.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Once the bundle is loaded, or in debug mode, the existing root view is kept across view
        // recreations so the React content survives. Otherwise the base class inflates a new view
        // and the delegate is told.
        if (mRootView == null || !isRNHadLoaded()) {
            mRootView = super.onCreateView(inflater, container, savedInstanceState);
            if (mFragmentDelegate != null) {
                mFragmentDelegate.onCreateView(inflater, container, savedInstanceState);
            }
        }
        // A reused root may still sit in the old container; detaching it first avoids the
        // IllegalStateException the framework throws when adding a child that already has a
        // parent.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        if (mFragmentDelegate != null) {
            mFragmentDelegate.onStart();
        }
        WubaRNTrigger.get(this).onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFragmentDelegate != null) {
            mFragmentDelegate.onResume();
        }

        WubaRNTrigger.get(this).onResume();

        WubaRNManager.getInstance().writeLog(RNCommonFragment.class, this, " resumed");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mFragmentDelegate != null) {
            mFragmentDelegate.onPause();
        }

        // After realDestroy the trigger has been destroyed, so it gets no further pause.
        if (!mIsFinish) {
            WubaRNTrigger.get(this).onPause();
            WubaRNManager.getInstance().writeLog(RNCommonFragment.class, this, " paused");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mFragmentDelegate != null) {
            mFragmentDelegate.onStop();
        }

        WubaRNTrigger.get(this).onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFragmentDelegate != null) {
            mFragmentDelegate.onDestroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mFragmentDelegate != null) {
            mFragmentDelegate.onDetach();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rn_common;
    }

    @Override
    public void initView() {
        mReactRootViewContainer = (FrameLayout) findViewById(R.id.activity_rn_common_react_root_container);
        mNativeLoading = (WubaRNNativeLoadingLayout) findViewById(R.id.activity_rn_common_loading);
        mErrorView = (RelativeLayout) findViewById(R.id.activity_rn_common_error_view);
        mErrorView.setOnClickListener(this);
        mNetErrorIV = (ImageView) findViewById(R.id.activity_rn_common_error_iv);
        getBackIBtn().setVisibility(View.VISIBLE);
        getBackIBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // With back enabled and the fragment attached, the host's normal back handling
                // runs; otherwise the prepare_finish_page event lets the JS page decide how to
                // close.
                if (isBackEnable() && FragmentUtils.isAttachedActivity(RNCommonFragment.this)) {
                    getActivity().onBackPressed();
                } else {
                    notifyJSPageFinish();
                }
            }
        });

        getTitileBar().setBackgroundColor(getResources().getColor(R.color.bg_rn_title_bar));
    }

    @Override
    public void initData() {
        // Protocol data may be null, in which case title, title bar and display config are left as
        // the layout defines them.
        RNCommonBean protocolData = WubaRNTrigger.get(this).getProtocolData();
        if (protocolData != null) {
            updateTitle(protocolData.getTitle());
            boolean isHideBar = false;
            if (protocolData.getParams() != null) {
                isHideBar = protocolData.getParams().isHideBar();
                // Title bar visibility changes only when params exist; isHideBar stays false
                // otherwise and also feeds initDisplayConfig.
                isShowTitleBar(!isHideBar);
            }
            if (protocolData.getConfig() != null) {
                initDisplayConfig(protocolData.getConfig(), isHideBar);
            }
        }

        // With an empty protocol the error image is not set, and the layout's own image remains.
        if (TextUtils.isEmpty(getProtocol())) {
            return;
        }

        // A delegate may supply its own error image; without one the server-error drawable is
        // used.
        mNetErrorIV.setImageResource(mFragmentDelegate == null ? R.drawable.rn_loadingweb_servererror : mFragmentDelegate.getNetErrorDrawableId());
    }

    private void initDisplayConfig(RNCommonBean.Config config, boolean isHideBar) {
        if (config == null) {
            return;
        }

        // Content extends under the status bar only when the title bar is hidden and the config
        // asks for it.
        boolean isContainStatusBar = isHideBar && config.isContainStatusBar();
        // Only the exact string "dark" selects dark mode; any other value, including null, gives
        // false.
        StatusBarUtils.setStatusBarMode(getActivity(), config.getStatusBarColor(), "dark".equals(config.getStatusBarMode()), isContainStatusBar);

        loadingType = config.getLoadingType();
        // E.g. delay 8 gives 5, 3 gives 3, and 0 or -2 gives 0.
        delayLoadingTime = config.getDelayLoading() > 0 ? Math.min(config.getDelayLoading(), 5) : 0;

        configCarrierPageBackgroundColor(config);

        // Immersive sticky flags hide the navigation bar and lay content out beneath it, applied
        // through the window attributes.
        if (config.isHideSoftMenu()) {
            Window window = getActivity().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            window.setAttributes(params);
        }
    }

    /**
     * Colors the first child of the activity's content view. Color.parseColor throws
     * IllegalArgumentException on an unparseable string, which the catch logs instead of crashing.
     */
    private void configCarrierPageBackgroundColor(RNCommonBean.Config config) {
        if (TextUtils.isEmpty(config.getBackgroundColor()))
            return;

        Activity activity = getActivity();
        if (activity == null)
            return;

        try {
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            if (contentView.getChildCount() > 0) {
                contentView.getChildAt(0).setBackgroundColor(Color.parseColor(config.getBackgroundColor()));
            }

        } catch (Exception e) {
            WubaRNLogger.e(e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WubaRNManager.getInstance().writeLog(RNCommonFragment.class,
                "onViewCreated()",
                "is bundle had loaded=", WubaRNTrigger.get(this).isBundleHadLoaded()
        );

        // Skipping load when the bundle is already loaded keeps a recreated view with a retained
        // root from loading twice.
        if (!WubaRNTrigger.get(this).isBundleHadLoaded()) {
            load();
        }
    }

    @Override
    public void showLoading() {
        controlViewState(VIEW_MASK_SHOW_LOADING);
    }

    @Override
    public void dismissLoading() {
        // Clears both loading indicators: the dialog here and the native layout through
        // controlViewState.
        dismissLoadingDialog();

        controlViewState(VIEW_MASK_SHOW_CONTENT);
    }

    public void realDestroy() {
        if (!mIsFinish) {
            final IWubaRNTrigger iWubaRNTrigger = WubaRNTrigger.get(this);
            // The trigger's onDestroy runs on the main thread; off it, the call is posted with
            // runOnUiThread. mIsFinish is set at once, before a posted call has run, so a second
            // call in between does not post again.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iWubaRNTrigger.onDestroy();
                    }
                });
            } else {
                iWubaRNTrigger.onDestroy();
            }

            mIsFinish = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WubaRNTrigger.get(this).onActivityResult(requestCode, resultCode, data);
        // After the trigger has seen the result, request code 12 finishes the host activity.
        if (requestCode == RESULT_CODE_APP_UPDATE) {
            getActivity().finish();
        }
    }

    @Override
    public RNCommonFragmentDelegate getFragmentDelegate() {
        return mFragmentDelegate;
    }

    @Override
    public void showErrorView() {
        // Enabling back lets the user leave the failed page through onBackPressed.
        mIsBackBtnEnable = true;
        dismissLoadingDialog();
        controlViewState(VIEW_MASK_SHOW_ERROR);
    }

    @Override
    public void isShowTitleBar(boolean isShow) {
        showTitleBarOrNot(isShow);
    }

    @Override
    public View findViewById(int resId) {
        return super.findViewById(resId);
    }

    @Override
    public boolean isTitleFloatOnContent() {
        return false;
    }

    @Override
    public void floatTitle(final boolean isFloat) {
        // layoutTitleBar always runs on the UI thread, whichever thread calls this.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layoutTitleBar(isFloat);
            }
        });
    }

    public boolean isRNHadLoaded() {
        // Debug mode counts as loaded, so onCreateView reuses the root view in debug.
        return RNDebugSwitcher.getInstance().isDebug() || WubaRNTrigger.get(this).isBundleHadLoaded();
    }

    public void showTitleBarOrNot(boolean show) {
        showTitleBarOrNot(show, false);
    }

    @Override
    public void showTitleBarOrNot(final boolean isShow, boolean hasAnim) {
        // 300 ms when animated, 0 to apply the change at once.
        final int duration = hasAnim ? 300 : 0;
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    View view = findViewById(R.id.rn_fragment_base_title);
                    // Checked inside the runnable because the fragment may detach before the
                    // posted work runs.
                    if (view != null && FragmentUtils.isAttachedActivity(RNCommonFragment.this)) {
                        if (isShow) {
                            showTitle(view, duration);
                        } else {
                            hideTitle(view, duration);
                        }
                    }
                }
            });
        }
    }

    /**
     * Grows the bar's height from 0 to 45dp. Only VISIBLE returns early, so an INVISIBLE bar is
     * also animated in.
     */
    private void showTitle(View titleView, int duration) {
        if (titleView.getVisibility() == View.VISIBLE) {
            return;
        }

        int h = ScreenUtils.dip2px(getContext(), 45);
        titleView.setVisibility(View.VISIBLE);
        ValueAnimator va = createDropAnim(titleView, 0, h);
        va.setDuration(duration);
        va.start();
    }

    public void hideTitle(final View view, int duration) {
        if (View.GONE == view.getVisibility()) {
            return;
        }
        // Shrinks the height from 45dp to 0, and only at the end sets GONE; with duration 0 the
        // end callback still fires.
        ValueAnimator va = createDropAnim(view, ScreenUtils.dip2px(view.getContext(), 45), 0);
        va.setDuration(duration);
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        va.start();
    }

    /**
     * Sets the view's layout height on every frame, so the view must already have layout params.
     */
    private ValueAnimator createDropAnim(final View view, int start, int end) {
        ValueAnimator va = ValueAnimator.ofInt(start, end);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = value;
                view.setLayoutParams(params);
            }
        });
        return va;
    }

    public void setBackEnable() {
        mIsBackBtnEnable = true;
    }

    public boolean isBackEnable() {
        return mIsBackBtnEnable;
    }

    /**
     * Also serves as the retry when the error view is tapped.
     */
    public void load() {
        if (RNDebugSwitcher.getInstance().isDebug()) {
            WubaRNTrigger.get(this).loadDebug();
        } else {
            WubaRNTrigger.get(this).loadRelease();
        }
    }

    @Override
    public void updateTitle(String title) {
        setTitleText(title);
    }

    public void notifyJSPageFinish() {
        // Sent with no params; the JS side handles closing the page.
        WubaRNTrigger.get(this).emitEvent2JS("prepare_finish_page", null);
    }

    public void setRNCommonFragmentDelegate(RNCommonFragmentDelegate delegate) {
        mFragmentDelegate = delegate;
    }

    public RNCommonFragmentDelegate getRNCommonFragmentDetegate() {
        return mFragmentDelegate;
    }

    public void emitEvent2React(String eventName, Object params) {
        WubaRNTrigger.get(this).emitEvent2JS(eventName, params);
    }

    public void doHotUpdate() {
        WubaRNTrigger.get(this).doHotUpdate(false);
    }

    @Override
    public void statistics(String logKey, long duration) {
        WubaRNTrigger.get(this).statistics(logKey, duration);
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        final int id = view.getId();
        if (id == R.id.activity_rn_common_error_view) {
            load();
        }
    }

    @Override
    public String getProtocol() {
        // Cached after the first non-empty read; while empty, the arguments are read again on each
        // call.
        if (TextUtils.isEmpty(mOriginalProtocol)) {
            mOriginalProtocol = getArguments() == null ? null : getArguments().getString(KEY_PROTOCOL);
        }
        return mOriginalProtocol;
    }

    /**
     * Wraps the protocol as a "content" field, e.g. {"a":1} becomes {"content":{"a":1}}. Returns
     * "" when there is no protocol or it is not a JSON object.
     */
    public String getProtocolContent() {
        if (getProtocol() == null) {
            return "";
        }
        try {
            JSONObject content = new JSONObject(getProtocol());
            JSONObject result = new JSONObject();
            result.put("content", content);
            return result.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void startLoadBundle() {
        handleShowLoading();
    }

    /**
     * Shared by bundle loading and hot update, so both show the same style set by loadingType.
     */
    private void handleShowLoading() {
        switch (loadingType) {
            case 1:
                showLoadingDialog();
                break;
            case 2:
                showLoading();
                break;
            default:
                dismissLoading();
                break;
        }
    }

    @Override
    public void completeLoadBundle() {
        // E.g. delayLoadingTime 3 keeps the loading UI 3000 ms after the bundle completes.
        if (delayLoadingTime > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                }
            }, delayLoadingTime * 1000);
        } else {
            dismissLoading();
        }
    }

    @Override
    public void exception(Exception e) {
        showErrorView();
    }

    @Override
    public void startHotUpdate() {
        handleShowLoading();
    }

    @Override
    public void completeHotUpdate() {
        dismissLoading();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any Throwable from emitting the visibility event is logged rather than thrown to the
        // fragment framework.
        if (isVisibleToUser) {
            Log.i("RNCommonFragment", "emit fragment visible event");
            try {
                WubaRNTrigger.get(this).emitEvent2JS("fragment_visible", null);
            } catch (Throwable e) {
                WubaRNLogger.e(e);
            }
        }
    }

    private void controlViewState(final int flag) {
        // Does nothing with no activity, when detached, or in debug mode, so debug never hides the
        // React container.
        if (getActivity() == null || isDetached() || RNDebugSwitcher.getInstance().isDebug()) {
            return;
        }

        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // E.g. flag 2 shows the native loading layout and hides the error view and
                // container. The work runs through UiThreadUtil because the trigger's callbacks
                // may arrive off the UI thread.
                mErrorView.setVisibility((flag & VIEW_MASK) == VIEW_MASK_SHOW_ERROR ? View.VISIBLE : View.GONE);
                mReactRootViewContainer.setVisibility((flag & VIEW_MASK) == VIEW_MASK_SHOW_CONTENT ? View.VISIBLE : View.GONE);
                mNativeLoading.setVisibility((flag & VIEW_MASK) == VIEW_MASK_SHOW_LOADING ? View.VISIBLE : View.GONE);
            }
        });
    }

    @ReactRootViewContainer
    public int getContainerViewId() {
        return R.id.activity_rn_common_react_root_container;
    }

    private void showLoadingDialog() {
        // The dialog is created once and reused; showing only when not already shown keeps
        // repeated start calls from showing it again.
        if (loadingDialog == null) {
            loadingDialog = new WubaRNLoadingDialog(getActivity());
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void dismissLoadingDialog() {
        // Safe to call when no dialog was ever created.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
