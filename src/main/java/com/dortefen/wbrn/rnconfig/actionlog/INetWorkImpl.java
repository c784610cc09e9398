/*
 * Adapts the INetWork calls to the RxHttpManager engine. Each method builds an RxRequest with a
 * url, query parameters, a parser (string or file download) and the caller's headers. The request
 * is then either returned as an Observable that subscribes on the RxJava io scheduler, or run in
 * place through execSync(...).exec(). The Method enum is mapped to numeric method codes: 0 for GET
 * and 1 for POST. The synchronous variants catch every Throwable and return an empty string or
 * null instead.
 */
package com.dortefen.wbrn.rnconfig.actionlog;

import com.dortefen.commoncode.network.rx.RxHttpManager;
import com.dortefen.commoncode.network.rx.RxRequest;
import com.dortefen.commoncode.network.rx.parser.RxFileDownloadParser;
import com.dortefen.commoncode.network.rx.parser.RxStringParser;
import com.dortefen.wubacomponentapi.net.INetWork;

import java.io.File;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 封装网络层所有接口
 */
public final class INetWorkImpl implements INetWork {
    @Override
    public Observable<String> httpAsync(String url, Method type,
                                        Map<String, String> header, Map<String, String> query) {
        RxRequest<String> request = new RxRequest<String>().setUrl(url)
                .addParamMap(query)
                .setParser(new RxStringParser());
        // GET maps to 0 and POST maps to 1. For any other Method value setMethod is never called,
        // so the request keeps whatever method RxRequest starts with.
        if (type == Method.GET) {
            request.setMethod(0);
        } else if (type == Method.POST) {
            request.setMethod(1);
        }
        // A null header map is skipped. The query map, by contrast, goes to addParamMap without a
        // null check.
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
        // subscribeOn moves the subscription, and with it the request work, onto the io scheduler
        // instead of the subscribing thread.
        return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io());

    }

    @Override
    public String httpSync(String url, Method type,
                           Map<String, String> header, Map<String, String> query) {
        RxRequest<String> request = new RxRequest<String>().setUrl(url)
                .addParamMap(query)
                .setParser(new RxStringParser());
        if (type == Method.GET) {
            request.setMethod(0);
        } else if (type == Method.POST) {
            request.setMethod(1);
        }
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
        // result starts as an empty string and the catch block is empty. So any Throwable from
        // execSync or exec produces "" without being logged, which looks the same as a response
        // with an empty body.
        String result = "";
        try {
            result = RxHttpManager.getHttpEngine().execSync(request).exec();
        } catch (Throwable throwable) {
        }
        return result;
    }

    @Override
    public Observable<File> downFileAsync(String downloadurl, Method type,
                                          String savepath, Map<String, String> header, Map<String, String> query) {
        // setMethod(0) chooses GET up front, so an unrecognised Method value still downloads with
        // GET. The branch below may switch the request to POST.
        RxRequest<File> request = new RxRequest<File>()
                .setUrl(downloadurl)
                .setMethod(0)
                .addParamMap(query)
                .setDownloadFile(savepath)
                .setParser(new RxFileDownloadParser());
        if (type == Method.GET) {
            request.setMethod(0);
        } else if (type == Method.POST) {
            request.setMethod(1);
        }
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io());
    }

    @Override
    public File downFileSync(String downloadurl, Method type,
                             String savepath, Map<String, String> header, Map<String, String> query) {
        RxRequest<File> request = new RxRequest<File>()
                .setUrl(downloadurl)
                .setMethod(0)
                .addParamMap(query)
                .setDownloadFile(savepath)
                .setParser(new RxFileDownloadParser());
        if (type == Method.GET) {
            request.setMethod(0);
        } else if (type == Method.POST) {
            request.setMethod(1);
        }
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
        // Stays null if the download throws. Unlike the string variants, this method prints the
        // stack trace.
        File result = null;
        try {
            result = RxHttpManager.getHttpEngine().execSync(request).exec();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return result;
    }

    @Override
    public Observable<String> uploadFileAsync(String uploadurl,
                                              Map<String, String> header, Map<String, String> query,
                                              String formName, String fileName, File file) {
        // Uploads are always sent as POST (1). The file is attached under formName with the given
        // file name and a generic binary content type.
        RxRequest<String> request = new RxRequest<String>()
                .setMethod(1)
                .setUrl(uploadurl)
                .addParamMap(query)
                .addFile(formName, fileName, file, "application/octet-stream")
                .setParser(new RxStringParser());
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io());
    }

    @Override
    public String uploadFileSync(String uploadurl,
                                 Map<String, String> header, Map<String, String> query,
                                 String formName, String fileName, File file) {
        RxRequest<String> request = new RxRequest<String>()
                .setMethod(1)
                .setUrl(uploadurl)
                .addParamMap(query)
                .addFile(formName, fileName, file, "application/octet-stream")
                .setParser(new RxStringParser());
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
        // Any Throwable from the synchronous upload produces an empty string.
        try {
            return RxHttpManager.getHttpEngine().execSync(request).exec();
        } catch (Throwable throwable) {
            return "";
        }
    }

    @Override
    public Observable<String> uploadBytesAsync(String url,
                                              Map<String, String> header,
                                              Map<String, String> query,
                                              String formName,
                                              String fileName,
                                              byte[] bytes) {
        return null;
    }

    @Override
    public String uploadBytesSync(String url,
                                  Map<String, String> header,
                                  Map<String, String> query,
                                  String formName,
                                  String fileName,
                                  byte[] bytes) {
        return null;
    }
}
