/*
 * Base for MVP fragments on the platform android.app.Fragment. It inflates and caches the root
 * view, and once the host activity is created it runs initView, creates and attaches the
 * presenter, then runs initData. onDetach detaches the presenter and drops the cached activity and
 * view, and each lifecycle callback reports to WmdaAgent before the superclass runs.
 */
package com.dortefen.lbg.meeting.lib.mvp;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dortefen.lbg.meeting.api.view.IView;
import com.dortefen.lbg.meeting.lib.mvp.presenter.BasePresenter;
import com.dortefen.wmda.autobury.WmdaAgent;

public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements IView {

    protected P mPresenter;
    protected Activity mActivity;
    /**
     * Holds the simple name of the runtime subclass, not of this base class.
     */
    protected String TAG = this.getClass().getSimpleName();
    protected View rootView;

    protected abstract P createPresenter();

    protected abstract int getRootViewId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused across view recreations while the fragment stays
        // attached.
        if (rootView == null) {
            rootView = inflater.inflate(getRootViewId(), container, false);
        } else {
            ViewParent p = rootView.getParent();
            // A view can have only one parent, and adding one still held by an old container
            // throws IllegalStateException, so it is detached first.
            if (p instanceof ViewGroup) {
                ((ViewGroup) p).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Set here and cleared in onDetach, so it is null while detached.
        mActivity = activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // Runs in onActivityCreated, after onCreateView, so initView can look up views in
        // rootView.
        initPresenter();
        initData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (null != mPresenter) {
            mPresenter.detachView();
            mPresenter = null;
        }
        mActivity = null;
        // Clearing the cache makes the first onCreateView after a new attach inflate a fresh view.
        rootView = null;
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    protected void backPressed() {
        // Does nothing when the fragment is detached.
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    private void initPresenter() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WmdaAgent.onFragmentCreated(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        WmdaAgent.onFragmentResumed(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        WmdaAgent.onFragmentPaused(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        WmdaAgent.onFragmentDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        WmdaAgent.onFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
