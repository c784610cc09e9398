/*
 * Abstract base for the library's framework fragments. It inflates the subclass's layout once,
 * keeps the view across view recreation, and runs initView and then initData once the host
 * activity is created. It holds the activity from attach to detach, and it reports each lifecycle
 * and visibility change to WmdaAgent before calling the framework.
 */
package com.dortefen.lbg.meeting.lib.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * Total project base fragment
 */
public abstract class BaseFragment extends Fragment {
    protected String TAG = getClass().getSimpleName();
    protected Activity mActivity;
    protected View rootView;

    // 加载layout
    protected abstract int getRootViewId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A kept root view may still sit in its old container, and a view can have only one
        // parent, so it is removed from there before being returned again.
        if (null == rootView) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getRootViewId(), container, false);
        } else {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * 此处自动调用 initView 和 initData
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs first because subclasses fill the views it looks up in initData, and both
        // run after onCreateView, so getView() is set.
        initView();
        initData();
    }

    /**
     * 初始化界面
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
        // Clearing rootView here means the next attach inflates a fresh layout instead of reusing
        // the old one.
        rootView = null;
    }

    protected void backPressed() {
        if (mActivity != null) {
            // Finishes the whole host activity instead of popping a fragment off the back stack.
            mActivity.finish();
        }
    }

    /*****     WMDA 自动埋点      *****/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each hook below tells WmdaAgent first and then calls the framework.
        WmdaAgent.onFragmentCreated(this);
        super.onCreate(savedInstanceState);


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
    public void onPause() {
        WmdaAgent.onFragmentPaused(this);
        super.onPause();


    }

    @Override
    public void onResume() {
        WmdaAgent.onFragmentResumed(this);
        super.onResume();


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);

    }

}
