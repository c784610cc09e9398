/*
 * Builder-style settings for an SPRequest: storage name, default "hash_migration_sp", and
 * multi-process mode, default true. The process id is captured once at construction.
 */
package com.dortefen.rx.storage.module.sp;

import android.text.TextUtils;

public class SPRequestConfig {

    public String name = "hash_migration_sp";
    public boolean multiProcess = true;
    private int pid = -1;

    public SPRequestConfig() {
        pid = android.os.Process.myPid();
    }

    /**
     * Null or empty names are ignored, keeping the previous name, so chained calls are safe.
     */
    public SPRequestConfig setCustomName(String name) {
        if (!TextUtils.isEmpty(name)) {
            this.name = name;
        }
        return this;
    }

    /**
     * A null SPName argument throws NullPointerException.
     */
    public SPRequestConfig setName(SPName SPName) {
        if (!TextUtils.isEmpty(SPName.getName())) {
            this.name = SPName.getName();
        }
        return this;
    }

    public SPRequestConfig setMultiProcess(boolean multiProcess) {
        this.multiProcess = multiProcess;
        return this;
    }

    public int pid() {
        return pid;
    }
}
