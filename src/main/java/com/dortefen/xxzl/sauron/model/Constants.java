package com.dortefen.xxzl.sauron.model;

import com.dortefen.xxzl.sauron.BuildConfig;

public class Constants {
    public static String getFingerPrintVersion() {
        return BuildConfig.Finger_Print_Version;
    }
}
