/*
 * Coordinates log writing through a native-backed LogProtocol. Each line is formatted with level,
 * time, tag and thread, then handed to the protocol unless a periodic disk check has disabled
 * writing. ensureProtocol creates the protocol lazily and, in the main process, queues old-file
 * cleanup on a single background thread. init asks the server whether logging stays enabled and
 * which categories to upload. A remote downgrade is stored in shared preferences so later inits
 * skip the request and disable the protocol. Most public methods first call isReady, which fails
 * until AppInfo.init has set the context.
 */
package com.dortefen.wblog.log;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.dortefen.wblog.WLog;
import com.dortefen.wblog.WLogConfig;
import com.dortefen.wblog.net.LogReporter;
import com.dortefen.wblog.net.LogUrls;
import com.dortefen.wblog.user.UserDataStore;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogManager {
    private final static String tag = LogReporter.class.getSimpleName();
    /**
     * Core size 0, max 1 and an unbounded queue: tasks run one at a time in submission order, and
     * the thread ends after 10 s idle.
     */
    private static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private LogProtocol protocol;
    private WLogConfig config;
    private long lastCleanTime = 0;//上次检测磁盘空间的时间
    /**
     * Keeps the last check's result between disk checks.
     */
    private boolean canWrite = true;
    public void postTask(Runnable task) {
        executor.execute(task);
    }

    public LogManager() {
    }

    public void init() {
        if (!isReady()) return;
        // fetchConfig stores "1.0.7" here when the server reports a downgrade. On a match, the
        // protocol is created disabled, without native init or a network call.
        String enable = AppInfo.getSharedData("wlog_enbale_version");
        if(!TextUtils.isEmpty(enable) && enable.equals("1.0.7")){
            protocol = new WLogProtocol();
            protocol.setFunctionEnabled(false);
        } else{
            ensureProtocol();
            fetchConfig();
        }
    }

    /**
     * Must run before the protocol exists, since ensureProtocol reads the debug flag from config
     * only once.
     */
    public void configure(WLogConfig config) {
        this.config = config;
        init();
    }

    public void write(String msg, int type, String tag, boolean masterLog) {


        final String line = formatLine(type, tag, msg);
        if (!isReady()) {

            return;
        }
        ensureProtocol();
        long now = System.currentTimeMillis();
        // Runs at most once per 300000 ms. When free space is under 104857600 bytes or the log
        // directory holds more, canWrite becomes false and this call returns before
        // setWriteEnabled. Later calls within the window pass false to the protocol.
        if (lastCleanTime == 0 || (now - lastCleanTime) > (1000 * 60 * 5)) {
            //5分钟检测一次，磁盘是否小于
            lastCleanTime = now;
            // Reset on each check so writing resumes once space is available again.
            canWrite = true;
            long left = DateUtils.getAvailableSpace(protocol.getLogDir());
            LogUtils.logDebug(LogManager.tag,"内部存储空间剩余空间大小： " + (left / 1024f / 1024f) + "M");
            // -1 means StatFs failed, so the free-space limit is skipped and only the directory
            // size is checked.
            if (left != -1 && left < (1024 * 1024 * 100)) {
                //磁盘小于100M,停止写入，
                canWrite = false;
                return;
            }

            File file = new File(protocol.getLogDir());
            long fileLength = getDirSize(file);
            LogUtils.logDebug(LogManager.tag,"缓存文件下总数据大小: " + (fileLength / 1024f / 1024f) + "M");
            if (file.exists() && fileLength > (1024 * 1024 * 100)) {
                //缓存100M 停止写入
                canWrite = false;
                return;
            }
        }
        // The flag is pushed to the protocol on every write, not only when it changes.
        protocol.setWriteEnabled(canWrite);
        if (canWrite) {
            String date = DateUtils.formatDate(now);
            protocol.write(line, date, type, masterLog);
        }
    }

    /**
     * A false value also stops native calls from every WLogProtocol instance, because that class
     * clears its static loaded flag.
     */
    private void notifyEnable(boolean enable) {
        if (!isReady()) {
            return;
        }
        ensureProtocol();
        protocol.setFunctionEnabled(enable);
        LogUtils.logDebug(tag,"====notify c====enable===" + enable);
    }

    public void flush() {
        if (isReady()) {
            ensureProtocol();
            protocol.flush();
        }
    }

    /**
     * Flushes first so buffered lines are on disk before the paths are listed. The listener runs
     * synchronously on the caller's thread and is not called at all when not ready. It receives
     * null when the native library is not loaded. uploadFiles passes a category as startTime.
     */
    public void getLogPaths(String logName, int startTime, final OnGetPathListener listener) {
        if (!isReady()) {
            return;
        }
        ensureProtocol();
        protocol.flush();
        String[] logPaths = protocol.getLogPaths(logName, startTime);
        if (listener != null) {
            listener.onGetFilePath(logPaths);
            LogUtils.logDebug(tag,logPaths != null ? Arrays.toString(logPaths) : " empty ");
        }
    }


    /**
     * In a non-main process, the ids go out as a JSON array under "WLOG_INFO" in a broadcast
     * limited to this package. Empty ids and ids of 100 or more characters are dropped. The main
     * process refreshes them through UserDataStore directly.
     */
    public void dispatchLogs(String... logUserIds) {
        if(logUserIds == null || logUserIds.length == 0){
            return;
        }
        if(!AppInfo.isMainProcess()){
            LogUtils.logDebug(tag,"=====子进程====");
            Intent intent = new Intent("com.dortefen.wblog.testOne");
            intent.setPackage(AppInfo.packageName);
            JSONArray jsonArray = new JSONArray();
            for(String logUserId : logUserIds){
                if(!TextUtils.isEmpty(logUserId) && logUserId.length() < 100){
                    jsonArray.put(logUserId);
                }
            }
            String joinKeys = jsonArray.toString();
            intent.putExtra("WLOG_INFO", joinKeys);
            AppInfo.appContext.sendBroadcast(intent);
            return;
        }
        if(!isReady()){
            return;
        }
        UserDataStore store =new UserDataStore(this);
        store.refreshUserIds(logUserIds);
    }

    /**
     * Synchronized so concurrent callers create a single protocol. Callers run isReady first, so
     * config is non-null here. The native side gets the current yyyyMMdd date as log name and a
     * max size of 10485760 bytes.
     */
    private synchronized void ensureProtocol() {
        if (protocol == null) {
            protocol = new WLogProtocol();
            protocol.setDebugEnabled(config.mDebugLogEnable);
            // Captured at creation and used as the reference time for the 30-day age check in
            // cleanup.
            final long timeStamp = System.currentTimeMillis();
            String date = DateUtils.formatDate(timeStamp);
            protocol.init(date, 10 * 1024 * 1024,  "0123456789012345", "0123456789012345");
            if(AppInfo.isMainProcess()){
                postTask(new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(protocol.getLogDir());
                        deleteOldFiles(file, timeStamp);
                    }
                });
            }

        }
    }
    /**
     * A missing downgrade value, or "1", keeps logging enabled; any other value disables it and
     * stores the marker read by init. In the main process, "categorys" maps numeric keys to arrays
     * of strings, and the text before the first colon names a log to upload. For example,
     * {"3":["app:x"]} uploads log "app" as category 3. A non-numeric key fails per entry, while a
     * non-array value aborts the remaining keys through the outer catch.
     */
    private void fetchConfig(){
        LogReporter.reportSdkInfo(LogUrls.checkMarkUrl(false), new WLog.LogCallback() {
            @Override
            public void onLog(int code, String msg) {
                try{
                    if(code == 0){
                        JSONObject result = new JSONObject(msg);
                        String open = result.optString("downgrade");
                        boolean enable = !TextUtils.isEmpty(open) ? open.equals("1") : true; //默认为开
                        notifyEnable(enable);
                        if(!enable) {
                            AppInfo.putSharedData("wlog_enbale_version", "1.0.7");
                        }
                        if(AppInfo.isMainProcess()){
                            JSONObject categorys = result.optJSONObject("categorys");
                            if (categorys != null) {
                                Iterator<String> iterator = categorys.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    JSONArray array = categorys.getJSONArray(key);
                                    if (array != null) {
                                        int size = array.length();
                                        if (size > 0) {
                                            for (int i = 0; i < size; i++) {
                                                String value = array.getString(i);
                                                String[] split = value.split(":");
                                                if (split != null && split.length > 1) {
                                                    try {
                                                        int category = Integer.parseInt(key);
                                                        uploadFiles(category, split[0]);
                                                    } catch (Exception e) {
                                                        LogUtils.logDebug(tag,e.getMessage());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Only paths that exist are sent. If none exist, the report is still sent with an empty file
     * array.
     */
    public void uploadFiles(final int category,final String logName){
        getLogPaths(logName, category, new OnGetPathListener() {
            @Override
            public void onGetFilePath(String[] filePaths) {
                if(filePaths != null && filePaths.length >= 1){
                    List<File> uploadFiles = new ArrayList<>();
                    for(String filePath: filePaths){
                        File file = new File(filePath);
                        if(file.exists()) {
                            uploadFiles.add(file);
                        }
                    }
                    LogReporter.uploadLogFiles(LogUrls.uploadLogUrl(false), category, logName, uploadFiles.toArray(new File[]{}));
                }
            }
        });
    }


    /**
     * Walks the tree recursively. Any file whose name contains ".xlog" is deleted regardless of
     * age. A file named with exactly eight digits is parsed as yyyyMMdd and deleted when it is
     * more than 2592000000 ms (30 days) older than timestamp. Unparseable names give time 0 and
     * are kept.
     */
    private void deleteOldFiles(File file, long timestamp) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isFile()) {
            String fileName = file.getName();
            if (fileName.contains(".xlog")) {
                LogUtils.logDebug(tag,"delete " + fileName);
                file.delete();
            }
            if (fileName.matches("\\d{8}")) {
                long time = 0;
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                Date date = null;
                try {
                    date = dateFormat.parse(fileName);
                } catch (ParseException e) {
                }
                if (date != null) {
                    time = date.getTime();
                }
                LogUtils.logDebug(tag,"fileName " + fileName + "  time " + time);

                if (time != 0 && timestamp - time > 30 * 24 * 3600 * 1000L) {
                    file.delete();
                }
            }
        } else {
            // Listing errors are logged, and that directory is then skipped.
            File[] childFiles = null;
            try {
                String name = file.getName();
                LogUtils.logDebug(tag,"list Directory " + name);
                        if (file.isDirectory() && file.length() > 0) {
                            childFiles = file.listFiles();
                        }
            } catch (Throwable e) {
                LogUtils.logDebug(tag,""+e.getMessage());
            }
            if (childFiles != null) {
                for (File childFile : childFiles) {
                    deleteOldFiles(childFile, timestamp);
                }
            }
        }

    }

    /**
     * Produces "[level][time][tag][thread]msg", where the thread part is "m" on the main looper
     * and the numeric thread id otherwise, for example "[3][...][Net][m]done".
     */
    private String formatLine(int type, String tag, String msg) {
        String time = DateUtils.formatNow();
        String threadId="";
        if (Looper.myLooper() == Looper.getMainLooper()) {
          threadId ="m";
        } else {
            threadId=Thread.currentThread().getId()+"";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("[").append(type).append("]")
                .append("[").append(time).append("]")
                .append("[").append(tag).append("]")
                .append("[").append(threadId).append("]")
                .append(msg);
        return builder.toString();
    }

    /**
     * Sums file lengths recursively. A directory that cannot be listed contributes 0.
     */
    private long getDirSize(File dir) {
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * Ready only after AppInfo.init has set the context. A default config is also filled in here
     * so ensureProtocol can read its debug flag.
     */
    private boolean isReady() {
        if (AppInfo.appContext == null) {
            return false;
        }
        if (config == null) {
            config = new WLogConfig.Builder().build();
        }

        return true;
    }
}
