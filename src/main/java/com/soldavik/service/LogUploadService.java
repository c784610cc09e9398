/*
 * Background service that uploads pending app log rows from the local database every 30 seconds.
 * onCreate schedules UploadLogTask on a shared single-thread scheduler, starting at once, and
 * onDestroy cancels it. Each run does nothing unless the user is logged in. A run gathers every
 * row with status 0, builds one map of common device fields plus one entry per row, and gzips both
 * as JSON into a GET request. LogCallBackData deletes exactly the sent row ids, and only when the
 * server answers with code "0".
 */
package com.soldavik.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.braretec.callback.JsonCallback;
import com.db.dao.AppLogDetail;
import com.db.dao.gen.AppLogDetailDao;
import com.db.helper.AppLogDetailDaoOperate;
import com.ixmetro.LibraryDistribute;
import com.soldavik.application.HyApplication;
import com.soldavik.utils.BDLocationUtils;
import com.soldavik.utils.GzipUtil;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.AppInfoUtils;
import com.utils.DeviceUuidFactory;
import com.utils.UserUtils;
import com.dortefen.loginsdk.external.LoginClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 应用日志打点服务
 */
public class LogUploadService extends Service {
    /**
     * Static and single-threaded, so it is shared by every service instance and two runs of the
     * task never execute at the same time.
     */
    private static ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();

    /**
     * Cancelled with false in onDestroy, so a run already in progress finishes but no further runs
     * start.
     */
    private static ScheduledFuture<?> scheduledFuture;

    public LogUploadService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        scheduledTask();
    }

    @Override
    public void onDestroy() {
        if (scheduledFuture != null) {
            scheduledFuture.cancel(false);
            scheduledFuture = null;
        }
        super.onDestroy();
    }

    /**
     * 开启日志上传定时任务
     */
    private void scheduledTask() {
        Log.i("scheduledTask", "  启动任务调度scheduledTask ---");
        UploadLogTask task = new UploadLogTask(getApplicationContext());
        // Zero initial delay, then every 30 seconds. If a run throws an uncaught exception, the
        // executor suppresses all later runs of this task.
        scheduledFuture = scheduledExecutor.scheduleAtFixedRate(task, 0, 30, TimeUnit.SECONDS);
        Log.i("scheduledTask", "  启动任务调度scheduledTask完成 ---");
    }

    /**
     * 是否不满足上传条件
     */
    private static boolean neverCome() {
        // True means skip this run. That happens when the user id is empty, when
        // UserUtils.isValidate fails, or when LoginClient returns an empty ticket.
        return TextUtils.isEmpty(UserUtils.getUserId(HyApplication.getApplication())) || !UserUtils.isValidate(HyApplication.getApplication())
                || TextUtils.isEmpty(LoginClient.getTicket(LibraryDistribute.getDistribute().getApplication(), ".58.com", "PPU"));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound, only started and stopped.
        return null;
    }

    /**
     * Builder for one upload batch. common holds fields shared by the batch, and datas holds one
     * map per log row.
     */
    public static class LogUploadEnity {
        final HashMap common = new HashMap();
        final List<Map> datas = new ArrayList<Map>();

        public LogUploadEnity() {
        }

        public LogUploadEnity addCommonData(String key, String value) {
            common.put(key, value);
            return this;
        }

        public LogUploadEnity addListData(Map d) {
            datas.add(d);
            return this;
        }

        /**
         * Each row becomes a map with the keys tag, tagtime and tagParams.
         */
        public LogUploadEnity addListData(String tag, String tagtime, String tagParams) {
            Map m = new HashMap();
            m.put("tag", tag);
            m.put("tagtime", tagtime);
            m.put("tagParams", tagParams);
            datas.add(m);
            return this;
        }

        public HashMap getCommon() {
            return common;
        }

        public List<Map> getDatas() {
            return datas;
        }
    }

    public static class UploadLogTask implements Runnable {
        private Context mContext;

        public UploadLogTask(Context context) {
            mContext = context;
        }

        @Override
        public void run() {
            // Checked on every run, so uploading resumes by itself once the login conditions hold.
            if (LogUploadService.neverCome()) {
                return;
            }
            // Every pending row (status 0) is fetched with no limit, so a large backlog goes out
            // as a single request.
            ArrayList<AppLogDetail> list = AppLogDetailDaoOperate.queryByCondition(null, AppLogDetailDao.Properties.Status.eq(0));
            if (list != null && list.size() > 0) {
                final LogUploadEnity enity = new LogUploadEnity();
                // If a field throws, the chain stops there. The fields added before it stay and
                // the upload still proceeds with a partial common map.
                try {
                    enity.addCommonData("net", AppInfoUtils.getNetType(mContext))
                            .addCommonData("channel", AppInfoUtils.getChannelId(mContext))
                            .addCommonData("time", String.valueOf((new Date()).getTime()))
                            .addCommonData("osv", android.os.Build.VERSION.RELEASE)
                            .addCommonData("phone", UserUtils.getMobile(mContext))
                            .addCommonData("devicetype", android.os.Build.MODEL)
                            .addCommonData("longitude",BDLocationUtils.longitude+"")
                            .addCommonData("latitude",BDLocationUtils.latitude+"")
                            .addCommonData("uuid", DeviceUuidFactory.getInstance().getDeviceUuidString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List<String> ids = new ArrayList<String>();
                for (AppLogDetail l : list) {
                    enity.addListData(l.getEventName(), l.getStatTime(), l.getLogContent());
                    // The ids are kept as strings in the same order as the rows. They go to the
                    // callback so that only these rows are deleted.
                    ids.add(l.getId()+"");
                }
                JSON.toJSONString(enity);
                try {
                    // common and datas are gzipped separately and sent as two query parameters.
                    String common = GzipUtil.gzip(JSON.toJSONString(enity.getCommon()));
                    String datas = GzipUtil.gzip(JSON.toJSONString(enity.getDatas()));
                    GetRequest r = OkHttpUtils.get("https://hyapp.example/app/log/upload").params("common", common)
                            .params("datas", datas);
                    r.execute(new LogCallBackData(ids));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 日志请求回调
     */
    public static class LogCallBackData extends JsonCallback<GetLogUpLoadResult> {
        private List<String> list;

        LogCallBackData(List<String> list) {
            this.list = list;
        }

        @Override
        public void onResponse(boolean isFromCache, GetLogUpLoadResult info, Request request, Response response) {
            Log.i(LogCallBackData.class.getSimpleName(), "返回日志上传成功,回调处理删除已经上传数据!");
            // Rows written after the query are not in this list, so they survive until a later
            // batch. A code other than "0" keeps the rows for the next run.
            if (info == null || info.getData() == null || !"0".equals(info.getData().getCode())) {
                return;
            }
            // Deletes by the id list captured when the request was built, not by status.
            if (list != null && list.size() > 0) {
                AppLogDetailDaoOperate.deleteByCondition(null, AppLogDetailDao.Properties.Id.in(list));
                Log.i(LogCallBackData.class.getSimpleName(), "返回日志上传成功,回调处理删除埋点数据ID:" + list);
            }
        }
    }

    /**
     * Shape of the upload reply: a data object holding a code and a message. Only code is read.
     */
    private static class GetLogUpLoadResult implements Serializable {
        private Data data;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public class Data implements Serializable {
            public String code;
            public String message;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }

}
