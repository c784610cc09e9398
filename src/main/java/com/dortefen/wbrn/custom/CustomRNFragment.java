package com.dortefen.wbrn.custom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dortefen.rn.IWubaRNTrigger;
import com.dortefen.rn.WubaRNTrigger;
import com.dortefen.rn.annotation.ReactRootViewContainer;
import com.dortefen.rn.annotation.WubaRNVector;
import com.dortefen.rn.common.vector.IWubaRNVector;
import com.dortefen.wbrn.R;
import com.dortefen.wbrn.utils.L;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * Shows a React Native screen named by a protocol string and switches among content, loading and
 * error views as loading callbacks arrive. create stores the protocol in the fragment arguments,
 * getProtocol reads it back, and onViewCreated starts a debug or release bundle load through the
 * WubaRNTrigger bound to this fragment unless a bundle is already loaded. That trigger also
 * receives resume, pause, activity results and statistics, and the lifecycle overrides report to
 * WmdaAgent as well. Every view-state callback goes through controlViewState, which posts the
 * change to the UI thread. The hosting activity has to call realDestroy, because onDestroy does
 * not tear down the trigger.
 */
@WubaRNVector
public class CustomRNFragment extends Fragment implements IWubaRNVector, View.OnClickListener {

    public static final String KEY_PROTOCOL = "protocol";
    private ViewGroup mReactRootViewContainer;
    private View mErrorView;
    private View mLoadingView;
    private View mRootView;

    public static CustomRNFragment create(String protocol) {
        // For a null or empty protocol no fragment is made, and null is returned for the caller to
        // act on.
        if (TextUtils.isEmpty(protocol)) {
            return null;
        }
        CustomRNFragment fragment = new CustomRNFragment();
        Bundle extras = new Bundle();
        extras.putString(KEY_PROTOCOL, protocol);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated tree is kept across onCreateView calls and reused, but initView still runs
        // each time to rebind the three view fields and the error-view click listener.
        if (mRootView == null) {
            mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_rn, container, false);
        }
        initView();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadBundle();
    }

    private void initView() {
        mReactRootViewContainer = (ViewGroup) mRootView.findViewById(R.id.fragment_rn_container);
        mErrorView = mRootView.findViewById(R.id.fragment_rn_error_view);
        mLoadingView = mRootView.findViewById(R.id.fragment_rn_loading);
        mErrorView.setOnClickListener(this);
    }

    /**
     * VIEW_MASK keeps the low three bits, and each state owns one bit. controlViewState compares
     * the masked flag for equality, so a flag with two bits set, such as 0x03, matches no state
     * and hides all three views.
     */
    private static final int VIEW_MASK = 0x07;
    private static final int VIEW_MASK_SHOW_CONTENT = 0x01;
    private static final int VIEW_MASK_SHOW_LOADING = 0x02;
    private static final int VIEW_MASK_SHOW_ERROR = 0x04;

    @Override
    public void startLoadBundle() {
        controlViewState(VIEW_MASK_SHOW_LOADING);
    }

    @Override
    public void completeLoadBundle() {
        controlViewState(VIEW_MASK_SHOW_CONTENT);
    }

    @Override
    public void showTitleBarOrNot(boolean isShowTitleBar, boolean isAnimation) {
        L.d("do nothing");
    }

    @Override
    public void floatTitle(boolean show) {
        L.d("do nothing");
    }

    @Override
    public void showLoading() {
        controlViewState(VIEW_MASK_SHOW_LOADING);
    }

    @Override
    public void dismissLoading() {
        controlViewState(VIEW_MASK_SHOW_CONTENT);
    }

    @Override
    public void exception(Exception e) {
        controlViewState(VIEW_MASK_SHOW_ERROR);
    }

    @Override
    public void startHotUpdate() {
        controlViewState(VIEW_MASK_SHOW_LOADING);
    }

    @Override
    public void completeHotUpdate() {
        controlViewState(VIEW_MASK_SHOW_CONTENT);
    }

    @Override
    public String getProtocol() {
        String protocol = getArguments().getString(KEY_PROTOCOL);
        // A missing or empty argument comes back as an empty string, never null.
        return TextUtils.isEmpty(protocol) ? "" : protocol;
    }

    @Override
    public void statistics(String msgId, long duration) {
        WubaRNTrigger.get(this).statistics(msgId, duration);
    }

    /**
     * The id returned here is the same container id that initView binds to
     * mReactRootViewContainer.
     */
    @ReactRootViewContainer
    public int getContainerViewId() {
        return R.id.fragment_rn_container;
    }

    @Override
    public void onResume() {
        // The WmdaAgent call comes before super.onResume, and the trigger is resumed after it;
        // onPause uses the same order.
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();
        WubaRNTrigger.get(this).onResume();
    }

    @Override
    public void onPause() {
        WmdaAgent.onSupportFragmentPaused(this);
        super.onPause();
        WubaRNTrigger.get(this).onPause();
    }

    public void realDestroy() {
        final IWubaRNTrigger rnTrigger = WubaRNTrigger.get(this);
        // The method does nothing if the fragment is no longer attached to an activity, since the
        // UI-thread post needs one, or if no trigger is bound.
        if (getActivity() == null || rnTrigger == null) {
            return;
        }
        // The trigger's onDestroy is always run on the main thread: from another thread it is
        // posted through runOnUiThread, otherwise it is called directly.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rnTrigger.onDestroy();
                }
            });
        } else {
            rnTrigger.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Tapping the error view retries the load, and loadBundle skips the retry if a bundle has
        // since been loaded.
        if (v.getId() == R.id.fragment_rn_error_view) {
            loadBundle();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WubaRNTrigger.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void loadBundle() {
        // This check keeps a recreated view, for example one rebuilt from the cached root view,
        // from loading the bundle a second time.
        if (!WubaRNTrigger.get(this).isBundleHadLoaded()) {
            if (WubaRNTrigger.get(this).isDebug()) {
                WubaRNTrigger.get(this).loadDebug();
            } else {
                WubaRNTrigger.get(this).loadRelease();
            }
        }
    }

    private void controlViewState(final int flag) {
        if (getActivity() == null) {
            return;
        }
        // The callbacks can come from any thread, so the visibility change is posted to the UI
        // thread, and isDetached is checked again when the runnable runs.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isDetached()) {
                    return;
                }
                // Exactly one view becomes visible for a single-bit flag: for example, 0x04 shows
                // the error view and hides the container and the loading view.
                mErrorView.setVisibility((flag & VIEW_MASK) == VIEW_MASK_SHOW_ERROR ? View.VISIBLE : View.GONE);
                mReactRootViewContainer.setVisibility((flag & VIEW_MASK) == VIEW_MASK_SHOW_CONTENT ? View.VISIBLE : View.GONE);
                mLoadingView.setVisibility((flag & VIEW_MASK) == VIEW_MASK_SHOW_LOADING ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WmdaAgent.onSupportFragmentCreated(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        WmdaAgent.onSupportFragmentDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        WmdaAgent.onSupportFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
