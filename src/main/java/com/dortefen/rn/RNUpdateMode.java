/*
 * String values naming the bundle update modes, with a Mode annotation kept only in source.
 */
package com.dortefen.rn;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class RNUpdateMode {

    public static final String SYNC = "sync";// 阻塞
    public static final String ASYNC = "async";// 框架默认
    public static final String PRELOAD = "preload";// 优先方式

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }
}
