/*
 * Stand-in for the beauty SDK's registration of its face-beauty engine ("WBBeautyManager"), a native
 * renderer that can't run here. It registers no engine, so WBBeautyRenderer finds none, reports 4355
 * and hands each frame on unchanged.
 */
package com.zenvelor.wbbeauty;

public class WBBeautyGeneratorRegister {

    public static void register() {
    }
}
