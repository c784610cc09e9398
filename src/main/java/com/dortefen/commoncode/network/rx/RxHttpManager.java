package com.dortefen.commoncode.network.rx;

import com.dortefen.commoncode.network.rx.engine.RxHttpEngine;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 进程内的网络引擎入口：prepareNet 只能设置一次，getHttpEngine 在设置之前调用会抛出异常
 */
public final class RxHttpManager {

    private static final AtomicReference<RxHttpEngine> sEngine = new AtomicReference<>();

    private RxHttpManager() {
    }

    public static void prepareNet(RxHttpEngine engine) {
        if (!sEngine.compareAndSet(null, engine)) {
            throw new IllegalStateException("RxHttpEngine has set.");
        }
    }

    public static RxHttpEngine getHttpEngine() {
        RxHttpEngine engine = sEngine.get();
        if (engine == null) {
            throw new RuntimeException("RxHttpEngine must be init before use.");
        }
        return engine;
    }
}
