package com.dortefen.xxzl.ianus.fastlogin;

import android.os.Bundle;

/**
 * 取号、认证的结果，code为0表示成功，data为json串
 */
public interface IanusV2CallBack {
    void onResult(int code, String msg, String data, Bundle extend);
}
