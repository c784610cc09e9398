/*
 * Exposes uploadPicture and uploadConfig to JavaScript; each shows a long Toast, using the module
 * context, that embeds the received array or map as text. Neither onUploadComplete nor onError is
 * called.
 */
package com.dortefen.wbrn.module;

import android.widget.Toast;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;

public class RCTWBLOCOUploadDataManager extends WubaReactContextBaseJavaModule {

    public RCTWBLOCOUploadDataManager(ReactApplicationContextWrapper context) {
        super(context);
    }


    @ReactMethod
    public void uploadPicture(final ReadableArray data,
                              final Callback onUploadComplete,
                              final Callback onError) {

        //TODO 上传图片待实现，目前只显示toast
        Toast.makeText(getContext(), "上传wos uploadPicture待实现:传入内容:" + data, Toast.LENGTH_LONG).show();
    }


    @ReactMethod
    public void uploadConfig(ReadableMap config) {
        //TODO 上传wos config待实现，目前只显示toast
        Toast.makeText(getContext(), "上传wos config待实现:传入内容:" + config, Toast.LENGTH_LONG).show();
    }


}
