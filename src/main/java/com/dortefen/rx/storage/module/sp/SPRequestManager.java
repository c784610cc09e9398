package com.dortefen.rx.storage.module.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortefen.rx.storage.StorageLogger;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 按存储名缓存SPRequest；把应用私有的SharedPreferences迁移到MMKV
 */
public class SPRequestManager {

    private static final String XML_SUFFIX = ".xml";

    private static volatile SPRequestManager instance;

    private final Map<String, SPRequest> requests = new HashMap<>();

    private SPRequestManager() {
    }

    public static SPRequestManager getInstance() {
        if (instance == null) {
            synchronized (SPRequestManager.class) {
                if (instance == null) {
                    instance = new SPRequestManager();
                }
            }
        }
        return instance;
    }

    public synchronized SPRequest getRequest(Context context, SPRequestConfig config) {
        SPRequest request = requests.get(config.name);
        if (request == null) {
            request = new SPRequest(context, config.name, config.multiProcess);
            requests.put(config.name, request);
        }
        return request;
    }

    /**
     * shared_prefs目录下的每个SP导入同名的MMKV，导入后清空原SP
     */
    public void migratePrivateSP2MMKV(Context context) {
        File dir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String fileName = file.getName();
            if (!fileName.endsWith(XML_SUFFIX)) {
                continue;
            }
            String name = fileName.substring(0, fileName.length() - XML_SUFFIX.length());
            SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            int count = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE).importFromSharedPreferences(sp);
            sp.edit().clear().commit();
            StorageLogger.d("SharedPreference:migrate " + name + " to MMKV, count = " + count);
        }
    }
}
