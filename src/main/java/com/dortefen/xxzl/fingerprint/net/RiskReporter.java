/*
 * Runs a set of hook and debugging probes from DetectionProbe and uploads a protobuf report when
 * any probe result contains "1". handleEvent stores the context and check id in the singleton.
 * runDetection then guards itself with the shared RiskCheckState.checking flag, so only one run
 * proceeds at a time. Any probe can be switched off by its name in the blacklist saved in
 * ConfigInfoPreferences, which is reloaded on each run. When nothing is found the flag is cleared
 * here; when a report is sent, this class leaves it set.
 */
package com.dortefen.xxzl.fingerprint.net;

import android.content.Context;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.fingerprint.FingerPrintSDK;
import com.dortefen.xxzl.fingerprint.local.ConfigInfoPreferences;
import com.dortefen.xxzl.fingerprint.proto.AndroidDeviceProto;
import com.dortefen.xxzl.fingerprint.utils.Logger;
import env.security.core.probe.DetectionProbe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class RiskReporter {


    /**
     * Set by handleEvent and used to look up the bbid when the report is built.
     */
    private Context mContext;


    /**
     * Check id from the latest handleEvent call, written into the report.
     */
    private String mCheckId;

    private static volatile RiskReporter instance;

    /**
     * Static, and replaced by a fresh list on each loadBlacklist call, so it holds the names from
     * the most recent run.
     */
    private static List<String> list;//黑名单

    private RiskReporter() {

    }

    public static RiskReporter getInstance() {
        if (instance == null) {
            synchronized (RiskReporter.class) {
                if (instance == null) {
                    instance = new RiskReporter();
                }
            }
        }
        return instance;
    }

    // 加载黑名单
    private void loadBlacklist(Context context) {
        // A null preference leaves the list empty. Text that is not a JSON array is logged and
        // also leaves it empty, so every probe runs. Entries are read as strings; e.g.
        // ["tcpPort","hookApp"] skips those two probes.
        list = new ArrayList<>();
        String blacklist = ConfigInfoPreferences.getBlacklist(context);
        if (blacklist != null){
            try {
                JSONArray jsonarray = new JSONArray(blacklist);
                for (int i = 0; i < jsonarray.length(); i++) {
                    list.add(jsonarray.optString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Matching is exact and case-sensitive. A null list or a null name counts as not blacklisted.
     * The loop keeps going after a hit, which changes only the time taken, not the result.
     */
    private static boolean isNotBlacklisted(String str, List<String> list) {
        boolean result = true;
        if (list != null && str != null) {
            for (String item : list) {
                if (str.equals(item)) {
                    result = false;
                }
            }
        }

        return result;
    }

    /**
     * 原子性地设置状态为“检测中”，执行各项检测。
     * 如果任何一个检测项表明有风险，则构建报告并上报；
     * 否则将状态重置为“未检测”，以便下次触发。
     */
    private void runDetection(Context context) {


        if (context == null) {
            return;
        }

        // 1. 原子性地设置状态为“检测中”，有且只有一个任务能抢到执行的机会
        if (RiskCheckState.checking.compareAndSet(false, true)) {
            
            loadBlacklist(context);
            // Riru Loader
            String riruloader = "";
            // Each probe below follows this pattern. Its result starts as an empty string, which
            // counts as no risk, and the probe is called only when its name is not blacklisted.
            if (isNotBlacklisted("riruloader", list)) {
                riruloader = DetectionProbe.getRiruloader();
                Logger.log("riruloader:" + riruloader);
            }

            // Hook So 特征
            String hookSoKeyWord = "";
            if (isNotBlacklisted("hookSoKeyWord", list)) {
                hookSoKeyWord = DetectionProbe.getHookSoKeyWord();
                Logger.log("hookSoKeyWord:" + hookSoKeyWord);
            }

            // Hook file 特征
            String hookFileKeyWord = "";
            if (isNotBlacklisted("hookFileKeyWord", list)) {
                hookFileKeyWord = DetectionProbe.getHookFileKeyWord();
                Logger.log("hookFileKeyWord:" + hookFileKeyWord);
            }

            // Hook App 特征
            String hookApp = "";
            if (isNotBlacklisted("hookApp", list)) {
                hookApp = DetectionProbe.getHookApp();
                Logger.log("hookApp:" + hookApp);
            }

            // Hook Native注入特征
            String hookSoInject = "";
            if (isNotBlacklisted("hookSoInject", list)) {
                hookSoInject = DetectionProbe.getHookSoInject();
                Logger.log("hookSoInject:" + hookSoInject);
            }

            // xpose注入特征
            String xposeInject = "";
            if (isNotBlacklisted("xposeInject", list)) {
                xposeInject = DetectionProbe.getXposeInject();
                Logger.log("xposeInject:" + xposeInject);
            }

            // 扫描 tracerPid
            String hasTracerPid = "";
            if (isNotBlacklisted("hasTracerPid", list)) {
                hasTracerPid = DetectionProbe.getTracerPid();
                Logger.log("hasTracerPid:" + hasTracerPid);
            }

            // tcp 端口
            String tcpPort = "";
            if (isNotBlacklisted("tcpPort", list)) {
                tcpPort = DetectionProbe.getTcpPort();
                Logger.log("tcpPort:" + tcpPort);
            }

            // zygote
            String zygote = "";
            if (isNotBlacklisted("", list)) {
                zygote = DetectionProbe.getZygote();
                Logger.log("" + zygote);
            }

            String debuggerConnecte = "";
            if (isNotBlacklisted("debuggerConnecte", list)) {
                debuggerConnecte = DetectionProbe.getDebuggerConnected();
                Logger.log("debuggerConnecte:" + debuggerConnecte);
            }

            // A result counts as risky if it contains the character 1 anywhere, e.g. "0,1" or
            // "10". Empty results from skipped probes never match.
            if (riruloader.contains("1") || hookSoKeyWord.contains("1") || hookFileKeyWord.contains("1")
                    || hookApp.contains("1") || hookSoInject.contains("1") || xposeInject.contains("1")
                    || hasTracerPid.contains("1") || tcpPort.contains("1") || zygote.contains("1")
                    || debuggerConnecte.contains("1")) {

                // mCheckId and mContext are read from the singleton fields that handleEvent set.
                // Generated protobuf string setters reject null, so the check id and the bbid must
                // be non-null here.
                AndroidDeviceProto.DeviceInfoReqBody bodyBuilder = AndroidDeviceProto.DeviceInfoReqBody.newBuilder()
                        .setCheckId(mCheckId)
                        .setBbid(FingerPrintSDK.getInstance().getBBid(mContext))
                        .setCurrentTime(System.currentTimeMillis() + "")
                        .setRiruloader(riruloader)
                        .setHookSoKeyWord(hookSoKeyWord)
                        .setHookFileKeyWord(hookFileKeyWord)
                        .setHookApp(hookApp)
                        .setHookSoInject(hookSoInject)
                        .setXposeInject(xposeInject)
                        .setHasTracerPid(hasTracerPid)
                        .setTcpPort(tcpPort)
                        .setZygote(zygote)
                        .setUserId(FingerPrintSDK.mUid)
                        .setDebuggerConnecte(debuggerConnecte)
                        .build();


                Logger.log("" + FingerPrintSDK.mUid);
                byte[] riskContent = bodyBuilder.toByteArray();
                // Both upload callbacks hand their arguments to JniLib1755051718.cV, with the
                // constant 73 or 72. This method does not clear RiskCheckState.checking on this
                // path.
                FingerPrintUploader.getInstance(context).upload(riskContent, new ResponseCallback() {
                    @Override
                    public void onResult(String response,ConcurrentHashMap<String, String> headers, ResultCode resultCode) {
                        JniLib1755051718.cV(this, response, headers, resultCode, 73);
                    }

                    @Override
                    public void onResult(String response, ResultCode resultCode) {
                        JniLib1755051718.cV(this, response, resultCode, 72);
                    }
                });
            } else {
                // 未检测到风险时将状态重置为“未检测”，以便下一次触发。
                RiskCheckState.checking.set(false);
                Logger.log("未检测到风险");
            }

        }
    }

    /**
     * 分发检测。
     */
    private void dispatchCheck(Context context) {
        // Calls straight through on the caller's thread, so every probe runs synchronously inside
        // handleEvent.
        runDetection(context);
    }

    /**
     * 记录上下文和 checkId 后触发检测。
     */
    public void handleEvent(Context context, String checkId) {
        // Both fields are written before detection starts because runDetection reads them when it
        // builds the report. A call that loses the checking race still overwrites them.
        this.mContext = context;
        this.mCheckId = checkId;
        dispatchCheck(this.mContext);
    }

}
