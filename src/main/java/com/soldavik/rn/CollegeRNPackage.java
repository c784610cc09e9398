package com.soldavik.rn;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers the native module of the school's RN pages (CollegeRNModule: an article tapped in JS opens
 * the native detail page).
 */
public class CollegeRNPackage implements ReactPackage {

    private Context context;

    public CollegeRNPackage(Context context) {
        this.context = context;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.<NativeModule>singletonList(new CollegeRNModule(reactContext, context));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
