/*
 * Base class for the call screens. It holds the call command and the connection status view and
 * text that subclasses fill in, and it declares the callbacks for audio route, peer name and
 * status. Each lifecycle and visibility event is reported to WmdaAgent before the Fragment's own
 * handling runs.
 */
package com.dortefen.android.wrtckit.view;

import android.app.Fragment;
import android.os.Bundle;
import android.widget.TextView;

import com.dortefen.android.wrtckit.command.WRTCCallCommand;
import com.dortefen.wmda.autobury.WmdaAgent;

public abstract class BaseFragment extends Fragment {

    protected WRTCCallCommand mCallCommand;
    protected TextView mConnectionStatusView;
    /**
     * Kept apart from the view so status text set before inflation can be applied when the view is
     * built.
     */
    protected String mConnectionStatus;

    public abstract void updateAudioMode(int mode);

    public abstract void updateOtherName(String userName);

    /**
     * Does nothing by default; only screens that show a running call timer override it.
     */
    public void chatTimeCounting(String time) {

    }

    public abstract void setConnectionStatus(String status);

    public void onCreate(Bundle savedInstanceState) {
        WmdaAgent.onFragmentCreated(this);
        super.onCreate(savedInstanceState);
    }

    public void onDestroy() {
        WmdaAgent.onFragmentDestroy(this);
        super.onDestroy();
    }

    public void onHiddenChanged(boolean hidden) {
        WmdaAgent.onFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    public void onPause() {
        WmdaAgent.onFragmentPaused(this);
        super.onPause();
    }

    public void onResume() {
        WmdaAgent.onFragmentResumed(this);
        super.onResume();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
