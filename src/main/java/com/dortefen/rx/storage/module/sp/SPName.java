package com.dortefen.rx.storage.module.sp;

/**
 * SP（MMKV）存储名
 */
public class SPName {

    private final String name;

    public SPName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
