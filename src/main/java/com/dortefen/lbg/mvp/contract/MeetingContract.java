/*
 * Base meeting MVP contract; SampleView is a no-op View for callers that don't need loading or
 * network-error feedback.
 */
package com.dortefen.lbg.mvp.contract;

import com.dortefen.lbg.base.IConfig;
import com.dortefen.lbg.base.IView;

public class MeetingContract {
    public static class SampleView implements View {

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

    public interface View extends IView {

    }

    public interface Presenter extends IConfig {

    }

}
