/*
 * Wraps the native DllAgent calls for signing, encryption, decryption, config switches and key
 * updates behind one shared instance, passing the static context that init stores. init must run
 * before the other methods, since each native call takes getContext(). init sets up the native
 * side once and starts a config fetch. When an update is needed it then blocks in updateSafeKeys
 * until that request completes.
 */
package com.dortefen.xxzl.security;

import android.content.Context;

import com.dortefen.xxzl.security.jni.DllAgent;
import com.dortefen.xxzl.security.log.NetLog;
import com.dortefen.xxzl.security.net.CfgUpdateRequest;
import com.dortefen.xxzl.security.net.ConfigFetcher;
import com.dortefen.xxzl.xznet.Call;
import com.dortefen.xxzl.xznet.Callback;
import com.dortefen.xxzl.xznet.XZResponse;

import java.io.IOException;

import org.json.JSONObject;

public class XzNetSecCore {
    public static XzNetSecCore INSTANCE = new XzNetSecCore();


    /**
     * This field is static and shared by every instance; it is null until init runs and is passed
     * to each native call.
     */
    public static Context context;
    public boolean safeKeysUpdated = false;

    public static Context getContext() {
        return context;
    }

    public static XzNetSecCore getInstance() {
        return INSTANCE;
    }

    public static int SIGN_LEVEL_MAX = 3;
    public static int ENC_LEVEL_MIN = 1;
    public static int ENC_LEVEL_MAX = 2;
    public static int SIGN_LEVEL_LOW = 1;
    public static int SIGN_LEVEL_MID = 2;
    public static int SWITCH_SSL = 2;

    public synchronized void init(Context context, String appKey) {
        Context localContext = context;
        XzNetSecCore.context = localContext;
        // The static flag makes native setup run only once, and a null context skips it.
        if (!DllAgent.nativeInitialized && localContext != null) {
            DllAgent.nativeInit(localContext);
            DllAgent.nativeInitialized = true;
        }
        new ConfigFetcher().fetch(new ConfigLoadCallback(this, appKey));
        // This call runs while init's lock is held; the wait inside it releases the lock until the
        // request callback runs.
        updateSafeKeys(appKey);
    }


    public final synchronized boolean needUpdate() {
        return DllAgent.needUpdate(getContext());
    }

    public XzHostNameVerifier buildHostNameVerifier(String host) {
        return new XzHostNameVerifier(host);
    }

    public boolean checkSign(String text, String sign, String sdt) {
        return DllAgent.checkSign(getContext(), text.getBytes(), sign.getBytes(), sdt, this);
    }

    public String doDec(String text, String reqFlag) {
        byte[] decrypt = doDec(text.getBytes(), reqFlag);
        // When decryption returns null, the input text is returned unchanged.
        return decrypt != null ? new String(decrypt) : text;
    }

    public byte[] doDec(byte[] textData, String reqFlag) {
        return DllAgent.parseBodyEx(getContext(), textData, reqFlag, this);
    }

    public String doEnc(String text, int level, String reqFlag) {
        // Strings are converted through the platform default charset in both directions.
        return new String(doEnc(text.getBytes(), level, reqFlag));
    }

    public byte[] doEnc(byte[] textData, int minSecurityLevel, String reqFlag) {
        return DllAgent.protectBodys2(getContext(), textData, minSecurityLevel, this, reqFlag);
    }

    public String doSign(String text, int minSecurityLevel, String reqFlag) {
        return new String(doSign(text.getBytes(), minSecurityLevel, reqFlag));
    }

    public byte[] doSign(byte[] textData, int minSecurityLevel, String reqFlag) {
        return DllAgent.doSigEx(getContext(), minSecurityLevel, textData, reqFlag, this);
    }

    public boolean switchCfg(int cfgId) {
        return DllAgent.getSwitch(getContext(), cfgId);
    }


    public boolean updateSafeKeys(final String appKey) {
        synchronized (this) {
            if (needUpdate()) {
                // The flag is reset first, so a failed request or a non-zero updateCfg result
                // makes this call return false.
                safeKeysUpdated = false;
                try {
                    new CfgUpdateRequest().send(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            NetLog.wtf("upd", "response err: " + e.getMessage(), appKey);
                            // Both callbacks wake the waiting thread, whether or not the update
                            // succeeded.
                            synchronized (XzNetSecCore.this) {
                                XzNetSecCore.this.notifyAll();
                            }
                        }

                        @Override
                        public void onResponse(Call call, XZResponse response) {
                            try {
                                String string = new String(response.body().bytes());
                                JSONObject object = new JSONObject(string);
                                String respBody = object.optString("respBody");
                                int result = DllAgent.updateCfg(getContext(), respBody, appKey);
                                // Only an updateCfg result of 0 counts as success.
                                safeKeysUpdated = result == 0;
                            } catch (Throwable throwable) {
                                NetLog.wtf("upd", "save fail. exception " + throwable.getMessage(), appKey);
                            }
                            synchronized (XzNetSecCore.this) {
                                XzNetSecCore.this.notifyAll();
                            }
                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                    NetLog.wtf("upd", "net err exception " + e.getMessage(), appKey);
                    // A failure to send returns false at once, without waiting.
                    return false;
                }
                // 等待更新请求回调结束
                try {
                    // wait releases this monitor, so a callback on another thread can enter its
                    // synchronized block only after this thread is waiting, and its notifyAll
                    // cannot be lost.
                    wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return safeKeysUpdated;
            } else {
                // When no update is needed, the call counts as a success.
                return true;
            }
        }
    }

}
