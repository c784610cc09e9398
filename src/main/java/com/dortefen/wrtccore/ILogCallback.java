package com.dortefen.wrtccore;

/**
 * Receives the media engine's log lines; level follows the android.util.Log priorities (2 verbose
 * to 6 error).
 */
public interface ILogCallback {

    void onLogCallBack(int level, String tag, String msg);
}
