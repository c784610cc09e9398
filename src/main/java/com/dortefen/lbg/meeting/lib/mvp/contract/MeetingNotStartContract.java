/*
 * Model for the not-started meeting screen, holding only a timer that starts from a given count
 * and reports to an OnTimerCountListener, plus its stop call.
 */
package com.dortefen.lbg.meeting.lib.mvp.contract;

import com.dortefen.lbg.meeting.api.listener.OnTimerCountListener;
import com.dortefen.lbg.base.IModel;

public class MeetingNotStartContract extends com.dortefen.lbg.meeting.api.contract.MeetingNotStartContract{
    public interface Model extends IModel {
        void startTimerCount(long initialCountTime, OnTimerCountListener listener);
        void stopTimerCount();
    }
}
