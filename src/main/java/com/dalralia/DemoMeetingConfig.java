/*
 * Supplies the meeting module's configuration: the cover view is a blank TextView, each call to
 * getConfigView returns a new DemoMeetingView, the meeting report flag is false, and the
 * presenter, context and page-destroy hooks are ignored.
 */
package com.dalralia;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dortefen.lbg.meeting.api.config.MeetingConfig;
import com.dortefen.lbg.meeting.api.contract.MeetingContract;

public class DemoMeetingConfig implements MeetingConfig {

    @Override
    public void setPresenter(MeetingContract.Presenter presenter) {

    }

    @Override
    public View getMeetingCoverView(Context context) {
        return new TextView(context);
    }

    @Override
    public MeetingContract.View getConfigView() {
        return new DemoMeetingView();
    }

    @Override
    public void setContext(Context context) {

    }

    @Override
    public boolean getMeetingReport() {
        return false;
    }

    @Override
    public void onPageDestroy() {

    }
}
