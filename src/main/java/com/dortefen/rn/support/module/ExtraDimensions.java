package com.dortefen.rn.support.module;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

/**
 * 向JS提供屏幕的真实尺寸与系统栏高度（单位dp），Dimensions 只给出应用可用的区域
 */
public class ExtraDimensions extends WubaReactContextBaseJavaModule {

    public ExtraDimensions(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
    }

    @Override
    public Map<String, Object> getConstants() {
        Context context = getContext();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        float density = metrics.density;
        Map<String, Object> constants = new HashMap<>();
        constants.put("REAL_WINDOW_HEIGHT", metrics.heightPixels / density);
        constants.put("REAL_WINDOW_WIDTH", metrics.widthPixels / density);
        constants.put("STATUS_BAR_HEIGHT", systemDimen(context, "status_bar_height") / density);
        constants.put("SOFT_MENU_BAR_HEIGHT", systemDimen(context, "navigation_bar_height") / density);
        return constants;
    }

    private static int systemDimen(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
