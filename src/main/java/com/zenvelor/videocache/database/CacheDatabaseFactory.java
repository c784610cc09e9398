package com.zenvelor.videocache.database;

import android.content.Context;

/**
 * 创建源站信息库
 */
public final class CacheDatabaseFactory {

    private CacheDatabaseFactory() {
    }

    public static CacheDatabase create(Context context) {
        return new CacheDatabase(context);
    }
}
