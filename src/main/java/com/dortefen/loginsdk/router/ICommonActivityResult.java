/*
 * Takes activity results a host forwards: requestCode, resultCode and data.
 */
package com.dortefen.loginsdk.router;

import android.content.Intent;

/**
 * Activity事件接口
 */
public interface ICommonActivityResult {

    void onActivityResult(int requestCode, int resultCode, Intent data);

}
