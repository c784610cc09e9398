/*
 * Java side of the native log library. Each operation forwards to a native method only when the
 * library has loaded; otherwise writes, flushes and setting changes are dropped, and getLogPaths
 * returns null. Files live in a "wlog" folder under the app's internal files directory, so
 * AppInfo.init must run before construction.
 */
package com.dortefen.wblog.log;

import android.text.TextUtils;

public class WLogProtocol implements LogProtocol{
    private String logDir;

    /**
     * Static, so it is shared by all instances. setFunctionEnabled(false) also clears it, after
     * which no instance makes native calls again in this process.
     */
    private static boolean loaded = false;
    static {
        try {
            System.loadLibrary("wblog");
            loaded = true;
        } catch (Throwable e) {
            e.printStackTrace();
            loaded = false;
        }
    }
    public WLogProtocol() {
        logDir = AppInfo.appContext.getFilesDir().getAbsolutePath()+"/wlog";//wlog文件存放目录

    };

    @Override
    public void init(String logName, int maxSize, String aesKey, String aesIv) {
        if (loaded)
         cInit(logDir, logName, maxSize, aesKey, aesIv);

    }

    /**
     * With connect true, the line goes to the single-process native writer. Otherwise the process
     * name is passed so the native side can separate processes.
     */
    @Override
    public void write(String line, String date, int level, boolean connect) {
        if (loaded) {
            if (connect) {
                cWrite(line, date, level);
            } else {
                String process = AppInfo.getProcessName();
                try {
                    // Re-decodes the default-charset bytes as UTF-8. A null name throws here, is
                    // caught, and then becomes "unknown" below.
                    process = new String(process.getBytes(), "utf-8");
                } catch (Exception e) {
                    LogUtils.logDebug("WLogProtocol", process + " utf-8 error " + e.toString());
                }

                if (TextUtils.isEmpty(process)) {
                    process = "unknown";
                }
                cWrite_multi(line, date, level, process);
            }
        }


    }

    @Override
    public void flush() {
       if (loaded)
        cFlush();

    }

    @Override
    public String[] getLogPaths(String logName, int startTime) {
       if (loaded) {
           String[] sets;
           sets = getCWLogPaths(logName, startTime);
           return sets;
       }
        return null;
    }

    @Override
    public void setWriteEnabled(boolean enable) {
       if (loaded)
        cSetWriteEnable(enable);
    }

    @Override
    public void setFunctionEnabled(boolean enable) {
        // The disable flag reaches native code first, then loaded is cleared, so no native call
        // follows.
        if (loaded) {
            cSetFunctionEnable(enable);
            if (!enable) {
                loaded = false;
            }
        }
    }

    @Override
    public String getLogDir() {
        return logDir;
    }

    @Override
    public void setDebugEnabled(boolean enable) {
        if (loaded)
        cDebugEnable(enable);
    }

    //native method
    private native int cInit(String filePath, String logName, int maxSize, String aesKey, String aesIV);

    private native void cDebugEnable(boolean enable);

    private native void cFlush();

    private native void cWrite(String line, String printStatus, int logLevel);

    private native void cWrite_multi(String line, String printStatus, int logLevel, String logName);

    private native void cSetWriteEnable(boolean enable);

    private native void cSetFunctionEnable(boolean enable);

    private native String getCWLogPath(String logName, int startTime);

    private native String[] getCWLogPaths(String logName, int startTime);
}
