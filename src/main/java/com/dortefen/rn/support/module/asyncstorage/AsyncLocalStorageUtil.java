package com.dortefen.rn.support.module.asyncstorage;

/**
 * 拼接按key查询的SQL条件
 */
final class AsyncLocalStorageUtil {

    private AsyncLocalStorageUtil() {
    }

    /**
     * "key IN (?, ?, ...)" with one placeholder per key.
     */
    static String buildKeySelection(int selectionCount) {
        StringBuilder builder = new StringBuilder(DatabaseSupplier.KEY_COLUMN).append(" IN (");
        for (int i = 0; i < selectionCount; i++) {
            builder.append(i == 0 ? "?" : ", ?");
        }
        return builder.append(')').toString();
    }
}
