/*
 * Receives an activity result split into the OK case, which comes with its data Intent, and the
 * cancel case.
 */
package com.dortefen.lbg.listener;

import android.content.Intent;

public interface OnActivityFinishResultListener {

    void onResultOK(Intent data);

    void onResultCancel();
}
