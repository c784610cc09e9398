package com.dortefen.loginsdk.thread;

/**
 * 可取消的任务。cancel 之后 run 仍会被调用，任务自己通过 isCancel 判断是否继续
 */
public abstract class CancellableTask implements Runnable {

    private final String name;

    private volatile boolean cancel;

    public CancellableTask() {
        this("CancellableTask");
    }

    public CancellableTask(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void cancel() {
        cancel = true;
    }

    public boolean isCancel() {
        return cancel;
    }
}
