/*
 * Base for handlers that act on a SecondaryInfo result, reporting through a ResponseHandler with
 * an Activity at hand.
 */
package com.dortefen.loginsdk.action;

import android.app.Activity;

import com.dortefen.loginsdk.internal.ResponseHandler;
import com.dortefen.loginsdk.model.SecondaryInfo;

public abstract class ActionResultHandler {

    public ActionResultHandler(SecondaryInfo result) {}

    public abstract void handle(ResponseHandler callback, Activity activity);
}
