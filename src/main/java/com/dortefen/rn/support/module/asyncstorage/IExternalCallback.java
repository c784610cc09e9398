package com.dortefen.rn.support.module.asyncstorage;

/**
 * AsyncStorageExternal 的结果：是否成功、取到的值、失败原因
 */
public interface IExternalCallback {
    void onResult(boolean success, String[] result, String errorMsg);
}
