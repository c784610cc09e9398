/*
 * Drives the countdown shown before a meeting starts: the model runs the timer, and each tick and
 * the finish are forwarded to the view while one is attached.
 */
package com.dortefen.lbg.meeting.lib.mvp.presenter;

import com.dortefen.lbg.meeting.api.contract.MeetingNotStartContract;
import com.dortefen.lbg.meeting.api.listener.OnTimerCountListener;
import com.dortefen.lbg.meeting.lib.mvp.model.ManyVideoNotStartModel;

public class ManyVideoNotStartPresenter extends BasePresenter<MeetingNotStartContract.View, com.dortefen.lbg.meeting.lib.mvp.contract.MeetingNotStartContract.Model> implements MeetingNotStartContract.Presenter {

    @Override
    public void startTimerCount(long startTime) {
        // mModel is used without a null check, so attachView must have run first; ticks that
        // arrive after detach are dropped.
        mModel.startTimerCount(startTime, new OnTimerCountListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isViewAttach()) {
                    getView().onTicking(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttach()) {
                    getView().onTickFinish();
                }
            }
        });


    }

    @Override
    public void stopTimerCount() {
        mModel.stopTimerCount();
    }

    @Override
    protected com.dortefen.lbg.meeting.lib.mvp.contract.MeetingNotStartContract.Model createModel() {
        return new ManyVideoNotStartModel();
    }

}
