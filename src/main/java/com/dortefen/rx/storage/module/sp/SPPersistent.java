package com.dortefen.rx.storage.module.sp;

import com.dortefen.rx.storage.IPersistent;
import com.dortefen.rx.storage.KvCache;

/**
 * SP（MMKV）存储
 */
public class SPPersistent implements IPersistent {

    private final SPRequest mRequest;

    private SPPersistent(SPRequest request) {
        mRequest = request;
    }

    public static SPPersistent load(SPRequestConfig config) {
        return new SPPersistent(SPRequestManager.getInstance().getRequest(KvCache.getKvCache().getContext(), config));
    }

    @Override
    public boolean contain(String key) {
        return mRequest.contain(key);
    }

    @Override
    public boolean delete(String key) {
        return mRequest.delete(key);
    }

    @Override
    public String get(String key, String defValue) {
        return mRequest.get(key, defValue);
    }

    @Override
    public String getStorageNameByKey(String key) {
        return mRequest.mSPName;
    }

    @Override
    public boolean put(String key, String value) {
        return mRequest.put(key, value);
    }
}
