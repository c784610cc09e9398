/*
 * Fragment base class that reports create, destroy, pause, resume, hidden-change and
 * user-visible-hint callbacks to WmdaAgent before handing each one to the superclass. It also
 * overrides getContext to return the activity recorded in onAttach. Before that activity is
 * recorded, it falls back to the application context from ContextManager, so callers do not get
 * null.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.ContextManager;
import com.dortefen.wmda.autobury.WmdaAgent;

public class BaseFragment extends Fragment {

    private Activity activity;

    @Override
    public Context getContext() {
        // The field is null only before the first onAttach. Nothing clears it, so after detach
        // this still returns the last activity.
        return activity == null ? ContextManager.getInstance().getAppContext() : activity ;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read after super.onAttach, once the fragment has a host.
        activity  = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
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
}
