package com.soldavik.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import com.okhttputils.OkHttpUtils;
import com.okhttputils.callback.AbsCallback;

import java.util.Calendar;
import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 服务器时间：取应用后台应答的Date头，之后每秒走一次。
 * systemTimeMillis 为毫秒时间戳，systemTimeSecond 为当天已过的秒数，未取到时都为 -1
 */
public class GetServiceTime extends Service {

    public static long systemTimeMillis = -1;
    public static int systemTimeSecond = -1;

    private static final long TICK = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long baseMillis;
    private long baseElapsed;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            setTime(baseMillis + (SystemClock.elapsedRealtime() - baseElapsed));
            handler.postDelayed(this, TICK);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        OkHttpUtils.get("https://hyapp.example/app/global/params").execute(new AbsCallback<Date>() {
            @Override
            public Date parseNetworkResponse(Response response) {
                return response.headers().getDate("Date");
            }

            @Override
            public void onResponse(boolean isFromCache, Date date, Request request, Response response) {
                if (date == null) {
                    return;
                }
                handler.removeCallbacks(tick);
                baseMillis = date.getTime();
                baseElapsed = SystemClock.elapsedRealtime();
                setTime(baseMillis);
                handler.postDelayed(tick, TICK);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    static void setTime(long millis) {
        systemTimeMillis = millis;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        systemTimeSecond = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60
                + calendar.get(Calendar.SECOND);
    }
}
