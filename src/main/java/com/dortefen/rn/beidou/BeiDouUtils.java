/*
 * Reports React Native errors as JSON to a collection endpoint. Both overloads fill the
 * exception's tag list through WubaRNTags.makeTags and then call doRequest. The first does this on
 * the calling thread using an empty WubaRNTags, so only the stack category can be tagged. The
 * second builds the tags on the io scheduler, where a file MD5 may be computed, and sends the
 * request from the main thread. doRequest serializes the whole request with Gson and posts it as
 * the content form parameter, copying the header fields into HTTP headers. It then writes the same
 * JSON to the manager log.
 */
package com.dortefen.rn.beidou;

import com.google.gson.Gson;
import com.dortefen.commoncode.network.rx.RxRequest;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.common.bean.BeiDouBean;
import com.dortefen.rn.net.CommonParser;
import com.dortefen.rx.RxDataManager;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * 调用北斗接口工具类
 *
 */
public final class BeiDouUtils {

    /**
     * 上报异常至北斗
     *
     * @param beiDouBean     北斗所需参数
     * @param beiDouException 错误信息
     */
    public static void reportToBeiDou(BeiDouBean beiDouBean, final BeiDouCollectRequest.BeiDouException beiDouException) {
        beiDouException.tags = WubaRNTags.makeTags(new WubaRNTags(), beiDouException.stacktrace);
        doRequest(new BeiDouCollectRequest(beiDouBean, beiDouException));
    }

    public static void reportToBeiDou(final BeiDouBean beiDouBean,
                                      final BeiDouCollectRequest.BeiDouException beiDouException,
                                      final WubaRNTags wubaRNTags) {
        Observable.create(new Observable.OnSubscribe<BeiDouCollectRequest.BeiDouException>() {
            @Override
            public void call(Subscriber<? super BeiDouCollectRequest.BeiDouException> subscriber) {
                // Tags are built inside the observable so that any file hashing in makeTags runs
                // on the io thread and not on the caller's thread.
                beiDouException.tags = WubaRNTags.makeTags(wubaRNTags, beiDouException.stacktrace);
                subscriber.onNext(beiDouException);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BeiDouCollectRequest.BeiDouException>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BeiDouCollectRequest.BeiDouException exception) {
                doRequest(new BeiDouCollectRequest(beiDouBean, exception));
            }
        });
    }


    private static void doRequest(BeiDouCollectRequest beiDouCollectRequest) {

        Gson gson = new Gson();
        // The entire request object, including the tags set above, becomes a single form value.
        // Fields added to BeiDouCollectRequest are therefore sent as well.
        String params = gson.toJson(beiDouCollectRequest);

        final RxRequest request = new RxRequest<>().setUrl("https://crash-collect.example/collect/rn")
                .addParam("content", params)
                .setParser(new CommonParser<>(String.class))
                .setMethod(1);

        BeiDouCollectRequest.BeiDouRequest beiDouRequest = beiDouCollectRequest.request;
        // Headers are added only when both the request and its headers object are present.
        // Otherwise the call goes out with just the form parameter.
        if (beiDouRequest != null) {
            BeiDouCollectRequest.BeiDouHeader header = beiDouRequest.headers;
            if (header != null) {
                request.addHeader("appName", header.appName);
                request.addHeader("appVersion", header.appVersion);
                request.addHeader("device", header.device);
                request.addHeader("os", header.os);
                request.addHeader("osv", header.osv);
                request.addHeader("pid", header.pid);
            }
        }

        RxDataManager.getHttpEngine().exec(request)
                .subscribeOn(Schedulers.io())
                .subscribe(Actions.empty(), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

        WubaRNManager.getInstance().writeLog(BeiDouUtils.class, "beidouCollectRequest()", params);
    }
}
