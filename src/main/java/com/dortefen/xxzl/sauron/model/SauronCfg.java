/*
 * Fetches a remote configuration, checks and decrypts it, and keeps an authorization code and a
 * per-ability list that isSdkEnable reads to allow or refuse each ability. init sends a request
 * describing the device, the app and four bundled abilities with their versions. A null response
 * falls back to networkError, which reads a cache file. A response is accepted when one header
 * equals the Base64 SHA-256 of another; its body is then decrypted and parsed by networkSucceed.
 * The static gAuthCode and the instance list are written only by those two helpers, so isSdkEnable
 * gives its permissive default until init has set them.
 */
package com.dortefen.xxzl.sauron.model;

import android.os.Build;
import android.util.Base64;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dortefen.xxzl.sauron.ServiceDisabledException;
import com.dortefen.xxzl.sauron.proto.CfgReqProto;
import com.dortefen.xxzl.sauron.proto.CfgRspProto;
import com.dortefen.xxzl.sauron.proto.LogBodyProto;
import com.dortefen.xxzl.sauron.util.AesUtil;
import com.dortefen.xxzl.sauron.util.AppInfo;
import com.dortefen.xxzl.sauron.util.FileUtils;
import com.dortefen.xxzl.sauron.util.ThreadPoolUtil;
import com.dortefen.xxzl.sauron.util.WLogUtil;
import com.dortefen.xxzl.xznet.XZResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SauronCfg {

    /**
     * Starts at -1, meaning no configuration has been loaded. 0 means the service answered
     * normally, and any other value makes isSdkEnable throw for every ability.
     */
    private static volatile int gAuthCode = -1;
    /**
     * Replaced as a whole by the parsed response list, and only when the code is 0; isSdkEnable
     * searches it by ability key.
     */
    private List<CfgRspProto.CfgRsp.SdkCfg> sdkEnableList = new ArrayList<>();
    private static volatile SauronCfg _instance = null;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads from both creating
     * one.
     */
    public static SauronCfg getInstance() {
        if (_instance == null) {
            synchronized (SauronCfg.class) {
                if (_instance == null) {
                    _instance = new SauronCfg();
                }
            }
        }
        return _instance;
    }

    /**
     * Returns true or throws, never false. With gAuthCode 0 and an entry whose abilityKey is
     * "sauronBoxsec" and whose authCode is "4400", isSdkEnable("sauronBoxsec") throws, while an
     * ability absent from the list falls through and returns true.
     */
    public boolean isSdkEnable(String ability) throws ServiceDisabledException {
        //网络连接异常 且没有缓存
        if(gAuthCode == -1){
            WLogUtil.LogI("网络连接异常并无缓存" + gAuthCode +" " +ability);
            return true;
        }
        // 服务端返回异常
        if (gAuthCode != 0){
            WLogUtil.LogI("服务返回异常" + gAuthCode +" " +ability+ " "+sdkEnableList.toString());
            throw new ServiceDisabledException(ability + "服务无效，原因：" + gAuthCode, String.valueOf(gAuthCode));
        }
        if (gAuthCode == 0){
            if(sdkEnableList!=null && sdkEnableList.size()>0 ){
                for (CfgRspProto.CfgRsp.SdkCfg sdkCfg : sdkEnableList) {
                    if (ability.equals(sdkCfg.getAbilityKey())) {
                        if(sdkCfg.getAuthCode().equals("4400")){
                            WLogUtil.LogI(ability + "服务无效，原因 " + sdkCfg.getAuthCode()+" "+sdkEnableList);
                            throw new ServiceDisabledException(ability + "服务无效，原因 " + sdkCfg.getAuthCode(), sdkCfg.getAuthCode());
                        }
                        return true;
                    }
                }
            }
        }
        // Reached when the code is 0 but no entry matched the ability; the miss is logged and the
        // ability is still allowed.
        if(sdkEnableList!=null){
            WLogUtil.LogI(ability + "请求的服务不存在 "+ sdkEnableList);
        }else {
            WLogUtil.LogI("sdkEnableList为空");
        }

        return true;
    }

    /**
     * A null appKey is sent as an empty string. When either signature header is missing, the
     * method returns without changing gAuthCode or the list.
     */
    public void init(String appKey) {
        if (appKey == null) {
            appKey = "";
        }
        // 拉取配置
        XZResponse xzResponse = NetConn.getSauronCfg(CfgReqProto.CfgReq.newBuilder()
                .setAppId(appKey)
                .setDevModel(Build.MODEL)
                .setOsType("2")
                .setOsVersion(String.valueOf(Build.VERSION.SDK_INT))
                .setAppVersion(AppInfo.getVersion())
                .setSauronVersion("1.0.60")
                .addSdkInfoList(CfgReqProto.CfgReq.SdkInfo.newBuilder().setAbilityKey("sauronFp").setAbilityVersion(Constants.getFingerPrintVersion()))
                .addSdkInfoList(CfgReqProto.CfgReq.SdkInfo.newBuilder().setAbilityKey("sauronNetsec").setAbilityVersion("2.2.15.1"))
                .addSdkInfoList(CfgReqProto.CfgReq.SdkInfo.newBuilder().setAbilityKey("sauronBoxsec").setAbilityVersion("4.0.8"))
                .addSdkInfoList(CfgReqProto.CfgReq.SdkInfo.newBuilder().setAbilityKey("sauronWSPlatformsec").setAbilityVersion("1.3.0.3"))
                .setPkgName(AppInfo.getPkgName())
                .build());

        WLogUtil.LogI("拉取配置结束");
        /* 校验 */
        if (xzResponse == null) {
            // 网络连接异常，读取配置缓存
            WLogUtil.LogI("拉配置失败，网络错误");
            // No response at all: the cached configuration, if present, sets the state instead.
            networkError();
            return;
        }

        String header = xzResponse.header("xlasic");
        String header2 = xzResponse.header("xznwpqm");
        if (header != null && header2 != null) {
            // 签名验证
            try {
                // The signature is SHA-256 over the UTF-8 bytes of the first header,
                // Base64-encoded without line breaks, and the second header must match it exactly.
                // A mismatch returns before anything is decrypted or stored.
                String base64Sign = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(header.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
                if (!header2.equals(base64Sign)) {
                    WLogUtil.LogI("拉取配置验签失败 " + header2 +"  "+base64Sign);
                    return;
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            byte[] decryptedCfg = null;
            try {
                // The first header must be at least 32 characters long: characters 0 to 15 and 16
                // to 31 are passed as the two string parameters of the AES decryption.
                decryptedCfg = AesUtil.decrypt(xzResponse.body().bytes(),
                        header.substring(0, 16),
                        header.substring(16, 32));
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (decryptedCfg == null) {
                WLogUtil.LogI("解密配置失败");
                return;
            }
            // 解析配置，存放于缓存
            networkSucceed(decryptedCfg); // 网络连接成功，解析配置
        }
    }

    /**
     * A non-"0" code is stored when it is non-empty and is not cached; an empty code changes
     * nothing. Code "0" sets gAuthCode to 0, replaces the list and writes the decrypted protobuf
     * to the cache path that networkError reads.
     */
    private void networkSucceed(byte[] protobufCfg) {
        String path = AppInfo.getFilesDir().getPath() + "/.Sauron";
        try {
            // 判断服务是否正常
            CfgRspProto.CfgRsp parsedCfg = CfgRspProto.CfgRsp.parseFrom(protobufCfg);
                if (!parsedCfg.getCode().equals("0")) {
                    if (!parsedCfg.getCode().equals("")) {
                        gAuthCode = Integer.parseInt(parsedCfg.getCode());
                    }
                    WLogUtil.LogI("拉取配置失败，服务端返回异常： " + parsedCfg.getCode());
                }else {
                    WLogUtil.LogI("拉取配置成功，保存到磁盘");
                    gAuthCode = Integer.parseInt(parsedCfg.getCode());
                    if(gAuthCode == 0){
                        if(parsedCfg.getSdkcfglistCount()>= 0){
                            sdkEnableList = parsedCfg.getSdkcfglistList();
                        }
                    }
                    FileUtils.writeBytes(protobufCfg, path);
                }
        } catch (InvalidProtocolBufferException e) {
            WLogUtil.LogI("配置初始化失败，格式错误");
            e.printStackTrace();
        }
    }

    /**
     * Without a cache file the state is untouched, so gAuthCode stays -1 on a first run and
     * isSdkEnable allows everything. A cached non-zero code makes isSdkEnable throw even while
     * offline.
     */
    private void networkError() {
        String path = AppInfo.getFilesDir().getPath() + "/.Sauron";

        if (!FileUtils.exist(path)){
            WLogUtil.LogI("没有缓存文件，使用默认配置");
            return;
        }
        try {
            CfgRspProto.CfgRsp parsedCfg = CfgRspProto.CfgRsp.parseFrom(FileUtils.readToBytes(path));
            // 判断服务是否正常
            if(!parsedCfg.getCode().equals("") ){
                gAuthCode = Integer.parseInt(parsedCfg.getCode());
                if(gAuthCode == 0){
                    if(parsedCfg.getSdkcfglistCount()>= 0){
                        sdkEnableList = parsedCfg.getSdkcfglistList();
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            WLogUtil.LogI("读取缓存文件配置失败，格式错误");
            e.printStackTrace();
        }
    }

    /**
     * Runs on the shared thread pool. It copies the base log body and sets a fresh session id, a
     * 32-character UUID with its dashes removed, before reporting asynchronously.
     */
    private void logStatistics() {
        // AppKey统计
        ThreadPoolUtil.getInstance().getExecutorService().execute(() -> {
            LogBodyProto.LogBody.SauronLog.Builder baseLogBody = LogBodyProto.LogBody.SauronLog.newBuilder(LogReporter.getInstance().getBaseLogBody());
            String sessionId = UUID.randomUUID().toString().replace("-", "");
            baseLogBody.setSessionId(sessionId)
                    .setApiName("appkey日志统计")
                    .setAbilityName("appkey日志统计")
                    .setAppId(AppInfo.getAppKey())
                    .setErrMsg("appkey日志统计")
                    .setUserId(AppInfo.getEncUserId())
                    .setStartTime(String.valueOf(System.currentTimeMillis()));
            LogReporter.getInstance().reportAsync(baseLogBody);
        });
    }
}
