package wp_surgery;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 注册失败的重试策略：按delays依次等待后执行task，最多delays.length次，成功后不再重试
 */
public final class RetryScheduler {
    public final int[] delays;
    public final Runnable task;
    public final int maxAttempts;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public volatile int attempt;
    public volatile boolean succeeded;

    public RetryScheduler(int[] delays, Runnable task) {
        this.delays = delays;
        this.task = task;
        this.maxAttempts = delays.length;
    }
}
