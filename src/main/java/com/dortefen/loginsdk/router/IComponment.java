/*
 * Component lifecycle: onCreate with the host activity, then attach and detach.
 */
package com.dortefen.loginsdk.router;

import android.app.Activity;

/**
 * 组件接口
 */
public interface IComponment {

    void onCreate(Activity activity);

    void attach(Object object);

    void detach();

}
