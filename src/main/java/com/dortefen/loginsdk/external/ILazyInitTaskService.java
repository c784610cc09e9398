package com.dortefen.loginsdk.external;

/**
 * 懒加载任务：接入方加入的任务在 SDK 初始化的必需步骤之后执行
 */
public interface ILazyInitTaskService {

    void addLazyTask(Runnable task);

    void runAllLazyTask();
}
