package com.dortefen.xxzl.common.kolkie;

import android.content.Intent;

/**
 * 插件启动的页面返回结果时回调
 */
public interface IActivityCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
