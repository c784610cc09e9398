/*
 * Base fragment that inflates a layout chosen by a subclass, caches that view, and runs the
 * subclass's setup hooks once after the activity is created. The subclass supplies the layout id
 * through setContentView and does its setup in four init hooks. onDetach clears the cached view
 * and the first-run flag, so the next attach starts fresh. Each lifecycle callback also reports
 * the event to WmdaAgent before calling super.
 */
package com.soldavik.hychat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dortefen.wmda.autobury.WmdaAgent;

public abstract class BaseChatFragment extends Fragment {

    protected int layoutResID;
    protected View rootView;
    private String TAG = BaseChatFragment.class.getSimpleName();
    private boolean isFirstCreated = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // While the fragment stays attached, later onCreateView calls return this same cached view
        // instead of inflating again.
        if (rootView == null) {
            // setContentView must assign layoutResID here, because inflation on the next line
            // reads it.
            setContentView();
            rootView = inflater.inflate(layoutResID, container, false);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The init callbacks run only once per inflated root view
        if (isFirstCreated) {
            // The hooks run in this fixed order.
            initView();
            initViewConfig();
            initData();
            initListener();
            isFirstCreated = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The next attach inflates a fresh view, and the init callbacks run again on it.
        rootView = null;
        isFirstCreated = true;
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
    public void onPause() {
        WmdaAgent.onSupportFragmentPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Subclasses set layoutResID here and leave inflation to onCreateView.
     */
    protected abstract void setContentView();
    protected abstract void initView();
    protected abstract void initViewConfig();
    protected abstract void initData();
    protected abstract void initListener();
}
