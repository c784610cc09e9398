/*
 * Keeps one shared Context in a static field; callers must set it before other utilities read it.
 */
package com.telnetor.sdk.utils;

import android.content.Context;

public class AppContext{

    private static Context appContext;

    public static Context getAppContext(){
        return appContext ;
    }


    public static  void setAppContext(Context context){
        appContext = context;
    }

    public static void clearAppContext(){
        appContext = null;
    }

  
}
