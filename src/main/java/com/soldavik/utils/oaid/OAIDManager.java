/*
 * Gets the device OAID through MdidSdkHelper and caches it in memory and in OAIDSPUtils
 * preferences. getOAID checks memory first, then preferences, and otherwise asks the server for an
 * expected certificate MD5 and download URL, falling back to the values saved in UserUtils if that
 * call fails. initOAID then uses the first certificate whose MD5 matches: the bundled asset, then
 * a cached file, and otherwise it downloads the file and checks it again after saving. A matching
 * PEM is passed to getOaidFromSDK, which initializes the SDK on a pool thread, saves the OAID and
 * reports it to mCallback. mCertMd5, mFileDownloadUrl and mCallback are written by initOAID and
 * read later by the download and SDK steps on other threads, so initOAID must run first, and each
 * new call replaces them.
 */
package com.soldavik.utils.oaid;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.cache.ThreadPoolManager;
import com.common.gmacs.utils.CloseUtil;
import com.braretec.callback.JsonCallback;
import com.ixmetro.LibraryDistribute;
import com.soldavik.bean.oaid.OaidConfigBean;
import com.soldavik.utils.TaskUtil;
import com.okhttputils.OkHttpUtils;
import com.utils.MD5Utils;
import com.utils.SystemLog;
import com.utils.UserUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * oaid 获取类
 */

public class OAIDManager {

    public static String TAG = "OAIDManager";

    /**
     * Bundled certificate, checked first; if its MD5 matches the server value, no download is
     * needed.
     */
    public static final String ASSET_FILE_NAME_CERT = "com.soldavik.cert.pem";

    /**
     * Name of the downloaded copy inside the cache directory; getLocalCertFilePath builds the full
     * path.
     */
    private static final String SAVE_CERT_FILE_NAME = "soldavik.pem";

    /**
     * In-memory OAID. It is filled only from preferences in getOAID, never from the SDK result, so
     * after a fresh SDK fetch the next getOAID call reads it back from preferences.
     */
    private String mOAID;

    /**
     * Expected certificate MD5 from the latest initOAID call; onLoadFileSuccess compares the
     * downloaded file against it on the download thread.
     */
    private String mCertMd5;

    /**
     * Download URL from the latest initOAID call, read later by the background download task.
     */
    private String mFileDownloadUrl;

    private final Context mContext;

    /**
     * Set to true when a download reaches end of stream. Reset to false when each download starts.
     */
    private boolean mDownloadFinish = false;

    /**
     * Callback from the latest initOAID call. A newer request replaces it, so only the most recent
     * caller receives the SDK result.
     */
    private OnOAIDCallback mCallback;

    /**
     * Double-checked locking singleton. volatile stops another thread from seeing a half-built
     * instance.
     */
    public volatile static OAIDManager sInstance;


    public static OAIDManager getInstance() {
        if (sInstance == null) {
            synchronized (OAIDManager.class) {
                if (sInstance == null) {
                    sInstance = new OAIDManager();
                }
            }
        }
        return sInstance;
    }

    private OAIDManager() {
        // The native library is loaded once, when the singleton is created, which happens before
        // any MdidSdkHelper call made by this class.
        System.loadLibrary("msaoaidsec");
        // Uses the application context, so the singleton keeps no Activity alive.
        mContext = LibraryDistribute.getDistribute().getApplication();
    }

    public interface OnOAIDCallback {
        void onOAIDReceived(String oaid);
    }

    /**
     * 从磁盘中获取证书
     */
    private String getCertStringFromDisk() {
        BufferedReader reader = null;
        StringBuilder result = new StringBuilder();
        File file = new File(getLocalCertFilePath());
        SystemLog.Companion.e(TAG, file.exists()+ "文件是否存在");
        FileInputStream in;
        try {
            in = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(in));
            String tempString;
            // Each line is joined back with a trailing newline, so the text is normalized: CRLF
            // becomes LF, and a non-empty file always ends with a newline. loadPemFromAssetFile
            // builds its text the same way, so the two MD5 results can be compared.
            while ((tempString = reader.readLine()) != null) {
                result.append(tempString);
                result.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result.toString();
    }

    private void downloadFileToLocal() {

        TaskUtil.executeAsyncTask(new AsyncTask<Void, Integer, String>() {

            @Override
            protected String doInBackground(Void... params) {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                        // mFileDownloadUrl must already be set by initOAID. A null or malformed
                        // URL throws MalformedURLException and goes to the failure path.
                        URL url = new URL(mFileDownloadUrl);
                        conn = (HttpURLConnection)
                                url.openConnection();
                        conn.connect();

                        conn.getContentLength();
                        is = conn.getInputStream();

                        //在缓存目录下建一个存放文件的目录
                        File fileDir = new File(getLocalCertFileDic());
                        // Parent folders inside the cache directory are made on first use. If they
                        // cannot be made, opening the output stream throws and the failure path
                        // runs.
                        if (!fileDir.exists()) {
                            //如果不存在就建立这个文件夹
                            fileDir.mkdirs();
                        }

                        File file = new File(getLocalCertFilePath());
                        fos = new FileOutputStream(file);

                        byte[] buf = new byte[1024];
                        mDownloadFinish = false;

                        // Copies the response in 1024-byte chunks. When read returns -1 at end of
                        // stream, the flag is set and onLoadFileSuccess runs on this background
                        // thread.
                        do {
                            int len = is.read(buf);
                            if (len <= 0) {
                                //标识下载成功
                                mDownloadFinish = true;
                                onLoadFileSuccess();
                                break;
                            }
                            fos.write(buf, 0, len);
                        } while (!mDownloadFinish);
                        fos.close();
                        is.close();
                        return null;
                } catch (MalformedURLException e) {
                    onLoadFileFailure();
                    e.printStackTrace();
                } catch (IOException e) {
                    onLoadFileFailure();
                    e.printStackTrace();
                } catch (Exception e) {
                    onLoadFileFailure();
                    e.printStackTrace();
                } finally {
                    // Streams and the connection are released here on every path, including after
                    // the explicit closes on success.
                    CloseUtil.close(fos);
                    CloseUtil.close(is);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }

                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected void onPostExecute(String requestParams) {
                super.onPostExecute(requestParams);

            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }
        });

    }

    private void onLoadFileFailure() {
    }

    /**
     * Checks the new download by reading it back and comparing its MD5 with mCertMd5, and goes on
     * to the SDK only on a match. A file that does not match stays on disk until the next initOAID
     * call finds the mismatch and deletes it.
     */
    private void onLoadFileSuccess() {
        SystemLog.Companion.e(TAG, "文件下载成功");
        // 保存成功之后再次进行比较
        String fPem = getCertStringFromDisk();

        SystemLog.Companion.e(TAG, fPem.length() + "下载文件长度");
        String md5 = MD5Utils.encode(fPem);
        SystemLog.Companion.e(TAG, "MD5:"+md5);
        if (TextUtils.equals(md5, mCertMd5)) {
            SystemLog.Companion.e(TAG, "MD5相同");
            getOaidFromSDK(fPem);
        } else {
            SystemLog.Companion.e(TAG, "MD5不相同");
            onLoadFileFailure();
        }
    }

    /**
     * 获取本地文件MD5
     */
    private String getLocalFileMD5() {
        // Hashes the normalized text from getCertStringFromDisk rather than the raw file bytes, in
        // the same way as the other MD5 checks.
        SystemLog.Companion.e(TAG, "getLocalFileMD5");
        // 先拿到文件内容
        String fPem = getCertStringFromDisk();
        // 再抽取MD5
        return MD5Utils.encode(fPem);
    }

    /**
     * 从assets中获取 证书
     */
    private String loadPemFromAssetFile(Context mContext, String pemName) {
        // Returns an empty string if the asset cannot be opened or read, and the MD5 comparison in
        // initOAID then decides what happens next.
        try {
            InputStream inputStream = mContext.getAssets().open(pemName);
            BufferedReader bin = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder result = new StringBuilder();
            String line;
            while ((line = bin.readLine()) != null) {
                result.append(line).append('\n');
            }
            inputStream.close();
            bin.close();
            return result.toString();
        } catch (IOException error) {
        }
        return "";
    }

    /**
     * 获取本地文件路径
     */
    private String getLocalCertFilePath(){
        // The path is <cache dir>/merchant/temp/soldavik.pem. The system may clear the cache
        // directory, and initOAID then downloads the file again.
        String path= mContext.getCacheDir().getAbsolutePath()+ File.separator+ "merchant"+
                File.separator+"temp"+File.separator+ SAVE_CERT_FILE_NAME;
        return path;
    }

    /**
     * 获取本地文件所在文件夹路径
     */
    private String getLocalCertFileDic(){
        SystemLog.Companion.e(TAG, mContext.getCacheDir().getAbsolutePath()+ File.separator+ "merchant"+
                File.separator+"temp"+File.separator);
        String path= mContext.getCacheDir().getAbsolutePath()+ File.separator+ "merchant"+
                File.separator+"temp"+File.separator;
        return path;
    }

    /**
     * Checks only that the file exists; initOAID checks its content by MD5.
     */
    private boolean isLocalFileExist(){
        final String path = getLocalCertFilePath();
        File file = new File(path);
        return file.exists();
    }


    /**
     * Looks in memory, then preferences, then goes through the server config. On a cache hit the
     * callback runs at once on the caller's thread; otherwise it runs later from the SDK listener,
     * and it never runs if the config, download or MD5 steps fail. The callback must not be null,
     * because the cached paths call it directly.
     */
    public void getOAID(OnOAIDCallback callback) {
        SystemLog.Companion.e(TAG, "getOAID");
        if (TextUtils.isEmpty(mOAID)) {
            SystemLog.Companion.e(TAG, "从SP中获取");
            mOAID = OAIDSPUtils.getInstance().getOAID();
            if (TextUtils.isEmpty(mOAID)) {
                SystemLog.Companion.e(TAG, "sp中没有，从SDK中获取");
                getOAIDByServerConfig(callback);
            } else {
                SystemLog.Companion.e(TAG, "sp中有，直接返回");
                callback.onOAIDReceived(mOAID);
            }
        } else {
            SystemLog.Companion.e(TAG, "内存中有，直接返回");
            callback.onOAIDReceived(mOAID);
        }
    }

    /**
     * 后台接口
     */
    private void getOAIDByServerConfig(OnOAIDCallback callback) {
        SystemLog.Companion.e(TAG, "调用config接口");
        // The config reply carries the expected certificate MD5 and its download URL. A null body
        // or null data counts as a failure, just like a network error.
        OkHttpUtils.post("https://api.example/app/my/oaid")
                .execute(new JsonCallback<OaidConfigBean>() {
                    @Override
                    public void onResponse(boolean isFromCache, OaidConfigBean bean, Request request, Response response) {
                        if (bean == null || bean.getData() == null) {
                            getServerConfigFailure(callback);
                        } else {
                            SystemLog.Companion.e(TAG, "调用config接口 成功");
                            String certMd5 = bean.getData().getMd5();
                            String fileDownloadUrl = bean.getData().getUrl();
                            initOAID(callback, certMd5, fileDownloadUrl);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        SystemLog.Companion.e(TAG, "调用config接口 失败");
                        getServerConfigFailure(callback);
                    }
                });
    }

    /**
     * Falls back to the MD5 and URL saved in user settings. If either one is empty, nothing more
     * happens and the callback is never invoked.
     */
    private void getServerConfigFailure(OnOAIDCallback callback){
        SystemLog.Companion.e(TAG, "调用接口失败");
        String certMd5 = UserUtils.getUserPemMd5(mContext);
        String fileDownloadUrl = UserUtils.getUserPemUrl(mContext);
        if(!TextUtils.isEmpty(certMd5) && !TextUtils.isEmpty(fileDownloadUrl)){
            SystemLog.Companion.e(TAG, "使用 global params 中的配置");
            initOAID(callback,certMd5,fileDownloadUrl);
        }
    }

    /**
     * Saves the request state, then uses the first certificate whose MD5 equals certMd5: the
     * bundled asset, then the cached file. Otherwise it deletes any stale cached file and
     * downloads a new copy, which onLoadFileSuccess checks again. Example: the asset's hash
     * differs but the cached file's hash matches, so the cached PEM goes straight to the SDK with
     * no network call.
     */
    private void initOAID(OnOAIDCallback callback, String certMd5, String fileDownloadUrl) {
        SystemLog.Companion.e(TAG, "initOAID");
        mCallback = callback;
        mCertMd5 = certMd5;
        mFileDownloadUrl = fileDownloadUrl;
        SystemLog.Companion.e(TAG, "先拿apk中比较");
        String pem = loadPemFromAssetFile(mContext, ASSET_FILE_NAME_CERT);
        String pemMD5 = MD5Utils.encode(pem);
        if (TextUtils.equals(certMd5, pemMD5)) {
            SystemLog.Companion.e(TAG, "apk证书可用");
            getOaidFromSDK(pem);
        } else {
            SystemLog.Companion.e(TAG, "apk证书不可用");
            if (isLocalFileExist()) {//如果本地文件存在
                String localMD5 = getLocalFileMD5();//本地文件md5
                if (TextUtils.equals(localMD5, certMd5)) {
                    //相同
                    SystemLog.Companion.e(TAG, "有本地文件，并且MD5相同");
                    getOaidFromSDK(getCertStringFromDisk());
                } else {
                    File localFile = new File(getLocalCertFilePath());
                    SystemLog.Companion.e(TAG, "有本地文件，但是MD5不相同");
                    if (localFile.exists()) {
                        localFile.delete();
                    }
                    SystemLog.Companion.e(TAG, "开始下载文件");
                    downloadFileToLocal();
                }
            } else {
                //下载文件，然后比较MD5
                SystemLog.Companion.e(TAG, "没有本地文件");
                downloadFileToLocal();
            }
        }
    }

    /**
     * Runs certificate and SDK setup on the thread pool. InitCert's result and InitSdk's return
     * code are only logged, so the outcome is known only through the listener.
     */
    private void getOaidFromSDK(final String pem) {
        ThreadPoolManager.newInstance().addExecuteTask(new Runnable() {
            @Override
            public void run() {
                SystemLog.Companion.e(TAG, "getOaidFromSDK");
                boolean certInit = MdidSdkHelper.InitCert(mContext, pem);
                SystemLog.Companion.e(TAG, "证书初始化：" + certInit);
                SystemLog.Companion.e(TAG, "getOaidFromSDK 111111");
                Log.e("lc", Thread.currentThread().getName());
                int code = MdidSdkHelper.InitSdk(mContext, true, true, false, false,
                        new IIdentifierListener() {
                            @Override
                            public void onSupport(IdSupplier supplier) {
                                // A null supplier ends the flow with only a log line and no
                                // callback.
                                if (supplier != null) {
                                    SystemLog.Companion.e(TAG, "idSupplier not null");
                                    String oaid = supplier.getOAID();
                                    // The OAID is saved before the callback so that later getOAID
                                    // calls find it in preferences. The callback runs on whatever
                                    // thread the SDK uses for onSupport.
                                    OAIDSPUtils.getInstance().setOAID(oaid);
                                    if (mCallback != null) {
                                        mCallback.onOAIDReceived(oaid);
                                    }
                                } else {
                                    SystemLog.Companion.e(TAG, "idSupplier is null");
                                }
                            }
                        });
                SystemLog.Companion.e(TAG, "getOaidFromSDK 111111     " + code);
            }
        });
    }
}
