package com.soldavik.hychat.threadpool;

/**
 * 线程池的接口
 */
public interface ThreadPool<Job extends Runnable> {
    //添加一个执行任务（Job 需实现 Runnable）
    void execute(Job job);

    //关闭线程池中的所有线程
    void shutdown();

    //增加执行任务的线程数
    void addWorkers(int num);

    //移除执行任务的线程
    void removeWorker(int num);

    //返回任务数量
    int getJobSize();


}
