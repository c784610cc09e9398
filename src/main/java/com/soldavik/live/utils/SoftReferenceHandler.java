/*
 * Handler bound to the calling thread's looper that keeps its Context only through a soft
 * reference, so the Context can still be collected.
 */
package com.soldavik.live.utils;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.SoftReference;

public class SoftReferenceHandler extends Handler{

    @SuppressWarnings("rawtypes")
    private SoftReference instance;

    @SuppressWarnings("unchecked")
    public SoftReferenceHandler(Context context) {
        super();
        instance=new SoftReference(context);
    }
}
