package location.gps;

import com.dortefen.wblog.WLog;

public class GpsLog {
    public static String TAG = "xxzl_fingerprint_GPS";

    public static void log(String message){
        if (WLog.isInit()) {
            // Messages logged before WLog is initialised are dropped.
            WLog.e(TAG, 13, message);
        }
    }
}
