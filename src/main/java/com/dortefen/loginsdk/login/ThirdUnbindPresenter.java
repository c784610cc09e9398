/*
 * Unbinds one third-party account. callUnbind runs the blocking request on an io thread and
 * delivers the result on the main thread, and the subscriber in thirdUnbind clears the matching
 * stored bound flag on success. Every outcome, including a thrown request error, is reported
 * through Dispatcher.notifyCallback with 15, a success flag and the platform name.
 */
package com.dortefen.loginsdk.login;

import com.dortefen.loginsdk.internal.Dispatcher;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.utils.prefs.AccountPrefs;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ThirdUnbindPresenter extends LoginRxBasePresenter {

    public void thirdUnbind(final String third) {
        callUnbind(third).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((PassportCommonBean)o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // A request error is reported the same way as a failed unbind and leaves every
                // stored bound flag unchanged.
                Dispatcher.notifyCallback(15, false, third, null);
            }

            public void handleResult(PassportCommonBean result) {
                // Success means a non-null response with code 0. For example, a response with code
                // 1, or no response at all, counts as failure and changes no flags.
                boolean isBindSuccess = result != null && result.getCode() == 0;

                if (isBindSuccess) {
                    // Only the exact names QQ, SINA and WECHAT clear a flag. Any other name,
                    // including null, is still reported but changes no prefs.
                    if("QQ".equals(third)){
                        AccountPrefs.setQQBound(false);
                    } else if ("SINA".equals(third)){
                        AccountPrefs.setSinaBound(false);
                    }else if ("WECHAT".equals(third)){
                        AccountPrefs.setWeChatBound(false);
                    }
                }
                Dispatcher.notifyCallback(15, isBindSuccess, third, null);
            }
        });
    }

    private Observable<PassportCommonBean> callUnbind(final String third) {
        return Observable.create(new Observable.OnSubscribe<PassportCommonBean>() {
            @Override
            public void call(Subscriber subscriber) {
                requestUnbind(subscriber);
            }

            public void requestUnbind(Subscriber<? super PassportCommonBean> subscriber) {
                try {
                    PassportCommonBean result = PassportRequests.thirdUnbind(third);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                } catch (Throwable e) {
                    LOGGER.log("request code failed", e);
                    subscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
