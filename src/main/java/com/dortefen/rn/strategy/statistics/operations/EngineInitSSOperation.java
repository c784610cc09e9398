/*
 * Times RN_start to RN_ready and also records the heap in use at each stamp, appending the
 * finish-minus-start difference in bytes after the bundle ID and duration.
 */
package com.dortefen.rn.strategy.statistics.operations;

import java.util.List;

/**
 * 记录RN从启动到就绪的耗时及内存占用变化
 */
public class EngineInitSSOperation extends BaseSSOperation {

    private long mStartUsedMemory;

    private long mFinishUsedMemory;

    @Override
    public String pageType() {
        return "RN";
    }

    @Override
    public String actionType() {
        return "RN_ready";
    }

    @Override
    public String startKey() {
        return "RN_start";
    }

    @Override
    public String finishKey() {
        return "RN_ready";
    }

    @Override
    public void calculateExtraData(List<String> extraDatas) {
        // Can be negative if memory was freed between the stamps, e.g. 41943040 bytes used at
        // start and 33554432 at finish gives -8388608.
        extraDatas.add("" + (mFinishUsedMemory - mStartUsedMemory));
    }

    @Override
    void operationStart() {
        super.operationStart();
        // 记录开始内存占用
        Runtime runtime = Runtime.getRuntime();
        long freeMemory = runtime.freeMemory();
        // Heap in use is this runtime's total heap minus its free heap.
        mStartUsedMemory = runtime.totalMemory() - freeMemory;
    }

    @Override
    void operationFinish() {
        super.operationFinish();
        // 记录结束内存占用
        Runtime runtime = Runtime.getRuntime();
        long freeMemory = runtime.freeMemory();
        mFinishUsedMemory = runtime.totalMemory() - freeMemory;
    }
}
