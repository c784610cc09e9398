package com.dortefen.commoncode.network.rx;

import android.content.Context;

import com.dortefen.commoncode.network.rx.engine.RxHttpEngine;
import com.dortefen.commoncode.network.rx.engine.okhttp.OkHttpHandler;
import com.dortefen.commoncode.network.toolbox.ICommonHeader;

/**
 * 构建 RxHttpEngine；公共 Header 设置到共用的 OkHttpHandler 上
 */
public class RxHttpEngineBuilder {

    private final Context mContext;
    private ICommonHeader mCommonHeader;

    public RxHttpEngineBuilder(Context context) {
        mContext = context.getApplicationContext();
    }

    public RxHttpEngineBuilder setCommonHeader(ICommonHeader commonHeader) {
        mCommonHeader = commonHeader;
        return this;
    }

    public RxHttpEngine build() {
        OkHttpHandler handler = OkHttpHandler.getInstance();
        if (mCommonHeader != null) {
            handler.setCommonHeader(mCommonHeader);
        }
        return new RxHttpEngine(handler);
    }
}
