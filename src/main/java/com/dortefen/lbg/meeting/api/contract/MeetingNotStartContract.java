/*
 * Contract for the page shown before a meeting starts: the Presenter runs a countdown, and the
 * View gets a call for each update and a call when it finishes.
 */
package com.dortefen.lbg.meeting.api.contract;

import com.dortefen.lbg.meeting.api.view.IConfig;
import com.dortefen.lbg.meeting.api.view.IView;
import com.dortefen.lbg.meeting.lib.mvp.presenter.ManyVideoNotStartPresenter;

public class MeetingNotStartContract {
    public interface View extends IView {
        /*
         * 倒计时数据更新回调
         */
        void onTicking(long second);

        /*
         * 倒计时结束回调
         */
        void onTickFinish();
    }

    public interface Presenter extends IConfig {
        /*
         *  开启倒计时
         *  参数为倒计时应有时间
         */
        void startTimerCount(long time);

        /*
         *  直接结束倒计时
         */
        void stopTimerCount();
    }


    /**
     * No-op View for callers that need only some of these callbacks.
     */
    public static class SampleView implements View {

        @Override
        public void onTicking(long second) {

        }

        @Override
        public void onTickFinish() {

        }

        @Override
        public void showLoading() {

        }

        @Override
        public void dismissLoading() {

        }

        @Override
        public void onNetError() {

        }
    }

    /**
     * Each call returns a new ManyVideoNotStartPresenter, so keep the returned instance to stop
     * the same countdown later.
     */
    public static Presenter createPresenter() {
        return new ManyVideoNotStartPresenter();
    }

}
