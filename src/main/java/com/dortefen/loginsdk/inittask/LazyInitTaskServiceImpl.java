package com.dortefen.loginsdk.inittask;

import com.dortefen.loginsdk.external.ILazyInitTaskService;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.thread.CancellableTask;
import com.dortefen.loginsdk.thread.ThreadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 懒加载任务：初始化完成前加入的任务在 runAllLazyTask 时于后台执行，之后加入的任务立即于后台执行
 */
public class LazyInitTaskServiceImpl implements ILazyInitTaskService {

    private static final String TAG = "LazyInitTask";
    private static final LazyInitTaskServiceImpl INSTANCE = new LazyInitTaskServiceImpl();

    private final List<Runnable> pending = new ArrayList<>();
    private boolean ran;

    public static LazyInitTaskServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void addLazyTask(Runnable task) {
        synchronized (this) {
            if (!ran) {
                pending.add(task);
                return;
            }
        }
        run(task);
    }

    @Override
    public void runAllLazyTask() {
        List<Runnable> tasks;
        synchronized (this) {
            ran = true;
            tasks = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : tasks) {
            run(task);
        }
    }

    private static void run(final Runnable task) {
        ThreadHelper.runTask(new CancellableTask(TAG) {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable e) {
                    LOGGER.d(TAG, "run:", e);
                }
            }
        });
    }
}
