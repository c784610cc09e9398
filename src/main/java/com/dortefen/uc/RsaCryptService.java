/*
 * Static facade over a native library that encrypts strings and reports a version. loadSoAndInit
 * loads the library with LoginSettings.appContext and calls native init, recording success in
 * initSuccess so later calls skip both steps; a failure is only logged and retried on the next
 * call. doEncrypt and encrypt(String) turn the text into UTF-8 bytes for native encrypt, returning
 * "" for empty input or any Throwable. getRsaVersion returns the native version or "UN_KNOW".
 */
package com.dortefen.uc;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.relinker.SoLibraryLoader;

public class RsaCryptService {

       private static final String TAG = "RsaCryptService";

       private static boolean initSuccess = false;

       /**
        *  rsa加密
        */
       public static String doEncrypt(String str) {

              // Loading happens before the empty-input check, so even an empty string triggers a
              // load attempt.
              loadSoAndInit();

              String rsaSecret = "";
              try {
                     if (TextUtils.isEmpty(str)) {
                            Log.w("Log", "待加密串是空！！");
                            return rsaSecret;
                     }

                     byte[] bytes = str.getBytes("utf-8");
                     if (bytes == null || bytes.length == 0) {
                            Log.d(TAG, "encrypt: input is null or length is 0");
                     }
                     // This resolves to the private native encrypt(byte[]), not the public
                     // encrypt(String), so there is no recursion. If loading failed, the native
                     // call throws UnsatisfiedLinkError, which the catch below turns into a ""
                     // result.
                     rsaSecret = encrypt(bytes);
                     if (TextUtils.isEmpty(rsaSecret)) {
                            Log.d(TAG, "encrypt: data is null or length is 0");
                     }
              } catch (Throwable e) {
                     Log.w(TAG, "加密串发生异常！" + e.getMessage(), e);
              }
              return rsaSecret;
       }

       /**
        *  rsa加密，同 doEncrypt
        */
       public static String encrypt(String str) {
              return doEncrypt(str);
       }

       /**
        * 预先加载so库
        */
       public static void initialize(Context context) {
              // The context argument is not used; loading reads LoginSettings.appContext instead.
              loadSoAndInit();
       }

       /**
        * 获取rsa版本号
        */
       public static String getRsaVersion() {

              try {
                     loadSoAndInit();

                     return version();
              } catch (Throwable e) {
                     e.printStackTrace();
              }
              // Any Throwable is caught, including an Error such as UnsatisfiedLinkError from the
              // native call.
              return "UN_KNOW";
       }

       /**
        * 加载so库，并进行初始化
        */
       private static void loadSoAndInit() {

              // The flag is a plain static boolean, so two threads arriving before the first
              // success can each run the load and init.
              if (!initSuccess) {
                     try {
                            SoLibraryLoader.loadLibrary(LoginSettings.appContext, "com_dortefen_uc_rsa", "2.5.5.0");
                            init(LoginSettings.appContext);
                            // Set only after both the load and native init return, so a throw from
                            // either leaves it false and the next call tries again.
                            initSuccess = true;
                     } catch (Throwable e) {
                            Log.d(TAG, "init error" , e);
                     }
              }
       }

       /**
        * These methods resolve only after the library is loaded; calling one earlier throws
        * UnsatisfiedLinkError.
        */
       private native static void init(Context context);

       private native static String encrypt(byte[] str);

       private native static String version();
}
