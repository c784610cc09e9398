/*
 * Lazily created singleton that builds RTC engines. createConnection returns a new AgoraEngine and
 * createTransport a new TRtcEngine on every call, passing all five arguments through unchanged.
 */
package com.zenvelor.wbrtckit.factory;

import android.content.Context;

import com.zenvelor.wbrtckit.engine.AgoraEngine;
import com.zenvelor.wbrtckit.engine2.TRtcEngine;

public class RtcFactory {

    private RtcFactory() {

    }

    private static class RtcFactoryHolder {
        /**
         * Created on the first call to getInstance, when the holder class is loaded.
         */
        private static final RtcFactory INSTANCE = new RtcFactory();
    }

    public static RtcFactory getInstance() {
        return RtcFactoryHolder.INSTANCE;
    }

    public AgoraEngine createConnection(Context ctx, String id, int ver, String key, boolean isTest) throws Exception{
        return new AgoraEngine(ctx, id, ver, key, isTest);
    }

    public TRtcEngine createTransport(Context ctx, String id, int ver, String key, boolean isTest) throws Exception{
        return new TRtcEngine(ctx, id, ver, key, isTest);
    }

}
