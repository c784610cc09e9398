/*
 * Fetches the remote risk configuration through FingerPrintUploader.query on the ThreadUtils
 * scheduler, parses the JSON reply and saves each setting into ConfigInfoPreferences. The two
 * entry points share the same parsing. scheduleFirstFetch runs fetchAndApply, which also starts
 * RiskTaskScheduler once the settings are saved, and scheduleDelayedFetch runs fetchConfig, which
 * only saves them. Both pass the reply to applyTouchConfig after the plain fields are stored. The
 * class is a lazily created singleton with no state beyond that instance.
 */
package com.dortefen.xxzl.fingerprint.net;

import android.content.Context;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.fingerprint.BbidSource;
import com.dortefen.xxzl.fingerprint.codec.Base64Encoder;
import com.dortefen.xxzl.fingerprint.local.ConfigInfoPreferences;
import com.dortefen.xxzl.fingerprint.utils.Logger;
import com.dortefen.xxzl.fingerprint.utils.ThreadUtils;
import env.check.GroupCtrlChecker;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RiskConfigLoader {


    /**
     * Volatile, so the double-checked locking in getInstance does not publish a partly built
     * object to another thread.
     */
    private static volatile RiskConfigLoader instance;

    private RiskConfigLoader() {
        // 私有构造函数
    }

    public static RiskConfigLoader getInstance() {
        if (instance == null) {
            synchronized (RiskConfigLoader.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new RiskConfigLoader();
                }
            }
        }
        return instance;
    }

    /**
     * A null context makes this a no-op. Otherwise fetchAndApply runs on the shared scheduler with
     * no delay, so the call returns before any network work. The returned future is dropped, so
     * the empty string and any exception thrown from the task go unobserved here.
     */
    public void scheduleFirstFetch(Context context, BbidSource bbidSource) {
        if (context == null) {
            return;
        }
        ThreadUtils.getInstance().getScheduler().schedule(new Callable<String>() {
            @Override
            public String call() throws Exception {
                fetchAndApply(context, bbidSource);
                return "";
            }
        }, 0, TimeUnit.MICROSECONDS);
    }

    /**
     * 延迟 200 微秒后拉取配置
     */
    public void scheduleDelayedFetch(Context context, BbidSource bbidSource) {
        // Same null guard and scheduling as scheduleFirstFetch, but the task is fetchConfig, so
        // this path saves settings without starting RiskTaskScheduler.
        if (context == null) {
            return;
        }
        ThreadUtils.getInstance().getScheduler().schedule(new Callable<String>() {
            @Override
            public String call() throws Exception {
                fetchConfig(context, bbidSource);
                return "";
            }
        }, 200, TimeUnit.MICROSECONDS);
    }


    /**
     * Queries the server. The callback that carries headers parses and stores every setting and
     * then starts RiskTaskScheduler.
     */
    private void fetchAndApply(Context context, BbidSource bbidSource) {
        FingerPrintUploader.getInstance(context).query(new ResponseCallback() {
            @Override
            public void onResult(String res, ConcurrentHashMap<String, String> headers, ResultCode resultCode) {


                // Starts from an empty object so a reply that fails to parse still falls through,
                // with every opt value at its default: 0 for the numbers and an empty blacklist.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject = new JSONObject(res);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logger.log("" + res);

                // opt reads do not throw on a missing key; e.g. a reply of {"stime":5} yields
                // stime 5 and 0 for every other numeric setting.
                long stime = jsonObject.optLong("stime", 0);
                long forcereport = jsonObject.optLong("forcereport", 0);
                long tperiod = jsonObject.optLong("tperiod", 0);
                long bperiod = jsonObject.optLong("bperiod", 0);
                long isusing = jsonObject.optLong("isusing", 0);
                Logger.log("isusing:" + isusing);
                long screenShot = jsonObject.optLong("screenShot", 0);
                String blacklist = jsonObject.optString("blacklist", "");
                String clickMonitorApp = null;
                String changeRomApp = null;
                int leakIntervalTime = 0;

                // These reads share one try block. If riskPackage or clickMonitorApp is missing,
                // nothing after it is read, so changeRomApp stays null and leakIntervalTime stays
                // 0. A missing changeRomApp keeps clickMonitorApp but still skips
                // leakIntervalTime. Failures are swallowed without logging.
                try {
                    clickMonitorApp = jsonObject.getJSONObject("riskPackage").getString("clickMonitorApp");
                    changeRomApp = jsonObject.getJSONObject("riskPackage").getString("changeRomApp");
                    leakIntervalTime = jsonObject.getInt("leakIntervalTime");
                    Logger.log("clickMonitorApp:" + clickMonitorApp);
                } catch (JSONException e) {
                }

                // A new GroupCtrlChecker receives the groupControl object. When that key is absent
                // the exception is printed and the saves below still run.
                GroupCtrlChecker groupCtrlChecker = new GroupCtrlChecker(context);
                try {
                    groupCtrlChecker.applyConfig(jsonObject.getJSONObject("groupControl"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logger.log("screen:" + screenShot);


                // 更新存储
                ConfigInfoPreferences.setScreenShot(context,screenShot);
                // All plain settings are written once parsing is done. A field missing from the
                // reply overwrites the stored value with its default instead of keeping the old
                // one.
                ConfigInfoPreferences.setStime(context, stime);
                ConfigInfoPreferences.setForcereport(context, forcereport);
                ConfigInfoPreferences.setTperiod( context, tperiod);
                ConfigInfoPreferences.setBperiod(context, bperiod);
                ConfigInfoPreferences.setUsing(context, isusing);
                ConfigInfoPreferences.setBlacklist(context, blacklist);
                // String concatenation turns a null clickMonitorApp into the text "null" before
                // UTF-8 and Base64 encoding, so a missing value is stored as the encoding of that
                // text.
                ConfigInfoPreferences.setClickMonitorApp(context, Base64Encoder.encode((clickMonitorApp + "").getBytes(StandardCharsets.UTF_8)));
                // Passed as read, which may be null when riskPackage was incomplete.
                ConfigInfoPreferences.setChangeRomApp(context, changeRomApp);
                ConfigInfoPreferences.setLeakIntervalTime(context, leakIntervalTime);

                // Runs after the saves above. If it throws, those values are already stored but
                // RiskTaskScheduler is not started for this reply.
                applyTouchConfig(context, jsonObject);


                // Started only on this path, after every setting, touch values included, has been
                // saved.
                RiskTaskScheduler.getInstance().start(context, bbidSource);

            }

            @Override
            public void onResult(String response, ResultCode resultCode) {
                // The overload without headers is handed, together with this callback, to
                // JniLib1755051718.cV with the constant 80.
                JniLib1755051718.cV(this, response, resultCode, 80);
            }
        });
    }


    // 只拉取并保存配置，不启动任务调度
    private void fetchConfig(Context context, BbidSource bbidSource) {
        // Same query and parsing as fetchAndApply, except that it never starts the scheduler and
        // its short overload passes the constant 82 to cV. Here leakIntervalTime is saved before
        // the two riskPackage values.
        FingerPrintUploader.getInstance(context).query(new ResponseCallback() {
            @Override
            public void onResult(String res, ConcurrentHashMap<String, String> headers, ResultCode resultCode) {


                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject = new JSONObject(res);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logger.log("" + res);

                long stime = jsonObject.optLong("stime", 0);
                long forcereport = jsonObject.optLong("forcereport", 0);
                long tperiod = jsonObject.optLong("tperiod", 0);
                long bperiod = jsonObject.optLong("bperiod", 0);
                long isusing = jsonObject.optLong("isusing", 0);
                long screenShot = jsonObject.optLong("screenShot", 0);
                Logger.log("screen:" + screenShot);
                String blacklist = jsonObject.optString("blacklist", "");
                String clickMonitorApp = null;
                String changeRomApp = null;
                int leakIntervalTime = 0;

                try {
                    clickMonitorApp = jsonObject.getJSONObject("riskPackage").getString("clickMonitorApp");
                    changeRomApp = jsonObject.getJSONObject("riskPackage").getString("changeRomApp");
                    leakIntervalTime = jsonObject.getInt("leakIntervalTime");
                    Logger.log("clickMonitorApp:" + clickMonitorApp);
                } catch (JSONException e) {
                }

                GroupCtrlChecker groupCtrlChecker = new GroupCtrlChecker(context);
                try {
                    groupCtrlChecker.applyConfig(jsonObject.getJSONObject("groupControl"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // 更新存储
                ConfigInfoPreferences.setScreenShot(context,screenShot);
                ConfigInfoPreferences.setStime(context, stime);
                ConfigInfoPreferences.setForcereport(context, forcereport);
                ConfigInfoPreferences.setTperiod( context, tperiod);
                ConfigInfoPreferences.setBperiod(context, bperiod);
                ConfigInfoPreferences.setUsing(context, isusing);
                ConfigInfoPreferences.setBlacklist(context, blacklist);
                ConfigInfoPreferences.setLeakIntervalTime(context, leakIntervalTime);
                ConfigInfoPreferences.setClickMonitorApp(context, Base64Encoder.encode((clickMonitorApp + "").getBytes(StandardCharsets.UTF_8)));
                ConfigInfoPreferences.setChangeRomApp(context, changeRomApp);

                applyTouchConfig(context, jsonObject);

            }

            @Override
            public void onResult(String response, ResultCode resultCode) {
                JniLib1755051718.cV(this, response, resultCode, 82);
            }
        });
    }


    /**
     * Reads the touchEvent block and saves enable, bufferSize and the min/max pairs for pressure,
     * size and speed. Each array needs at least two numbers, with index 0 as the minimum and index
     * 1 as the maximum; e.g. pressure [0.1, 0.9] stores 0.1 and 0.9. Without a touchEvent key
     * nothing is saved and earlier touch values remain.
     */
    private void applyTouchConfig(Context context, JSONObject riskConfig) {
        try {
            if (riskConfig != null && riskConfig.has("touchEvent")) {
                JSONObject touchEventConfig = riskConfig.getJSONObject("touchEvent");

                if (touchEventConfig != null) {
                    // getBoolean, getJSONArray and getInt throw on a missing key, so every field
                    // must be present. All parsing finishes before the first save, so a bad block
                    // stores none of the touch values.
                    boolean enable = touchEventConfig.getBoolean("enable");

                    // 解析 pressure
                    JSONArray pressure = touchEventConfig.getJSONArray("pressure");
                    double pressureMin = 0, pressureMax = 0;
                    if (pressure != null) {
                        // An array with only one element throws here, on index 1.
                        pressureMin = pressure.getDouble(0);
                        pressureMax = pressure.getDouble(1);
                    }

                    // 解析 size
                    JSONArray size = touchEventConfig.getJSONArray("size");
                    double sizeMin = 0, sizeMax = 0;
                    if (size != null) {
                        sizeMin = size.getDouble(0);
                        sizeMax = size.getDouble(1);
                    }

                    // 解析 speed
                    JSONArray speed = touchEventConfig.getJSONArray("speed");
                    double speedMin = 0, speedMax = 0;
                    if (speed != null) {
                        speedMin = speed.getDouble(0);
                        speedMax = speed.getDouble(1);
                    }

                    // 解析 bufferSize
                    int bufferSize = touchEventConfig.getInt("bufferSize");

                    // 存储到 SharedPreferences
                    ConfigInfoPreferences.setTouchEnable(context, enable);
                    ConfigInfoPreferences.setTouchBufferSize(context, bufferSize);
                    ConfigInfoPreferences.setPressureMin(context, pressureMin);
                    ConfigInfoPreferences.setPressureMax(context, pressureMax);
                    ConfigInfoPreferences.setSizeMin(context, sizeMin);
                    ConfigInfoPreferences.setSizeMax(context, sizeMax);
                    ConfigInfoPreferences.setSpeedMin(context, speedMin);
                    ConfigInfoPreferences.setSpeedMax(context, speedMax);

                }
            }
        } catch (JSONException e) {
            // Any JSON failure is rethrown unchecked. This ends the calling callback before
            // anything after applyTouchConfig runs.
            throw new RuntimeException(e);
        }

    }

}
