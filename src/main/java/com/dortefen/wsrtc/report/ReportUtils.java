/*
 * Keeps one shared, eagerly created reporter whose ReportParams is filled at construction with
 * fixed OS, version and placeholder device values. actionEvent combines those params with an event
 * type and ID into an ActionEvent, serializes it and logs the event.
 */
package com.dortefen.wsrtc.report;

import android.text.TextUtils;

import com.dortefen.wsrtc.util.WLogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportUtils {

    public final String TAG = ReportUtils.class.getSimpleName();
    /**
     * Created when the class loads; the constructor is public, so separately constructed reporters
     * carry their own params.
     */
    public static ReportUtils instance = new ReportUtils();

    private ExecutorService executor;

    /**
     * Public and mutable: values assigned here by callers appear in every later event body built
     * by actionEvent.
     */
    public ReportParams reportParams;

    public ReportUtils() {
        reportParams = new ReportParams();
        reportParams.setOsType("android");
        reportParams.setClientInnerVersion("1.2.0.8");
        reportParams.setDeviceName("no");
        reportParams.setSystemVersion("no");
        executor = Executors.newSingleThreadExecutor();
    }

    public static ReportUtils getInstance() {
        return instance;
    }

    /**
     * The body is rebuilt from the current reportParams on every call. A null or empty body
     * returns early without logging; otherwise only the type and ID are logged, not the body.
     */
    public void actionEvent(final String reportType, final String eventId) {
        ActionEvent actionEvent = new ActionEvent(reportParams, reportType, eventId);
        String body = actionEvent.toJson();
        if (TextUtils.isEmpty(body)) {
            return;
        }
        WLogUtils.d("ReportUtils", "actionEvent() , reportType = [" + reportType + "], eventId = [" + eventId + "]");
    }

}
