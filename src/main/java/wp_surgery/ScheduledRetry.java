package wp_surgery;

import com.dortefen.wbpush.PLog;

/**
 * 一次重试：等待当前次数对应的间隔后执行任务，期间已成功则放弃
 */
public final class ScheduledRetry implements Runnable {
    private final RetryScheduler scheduler;

    public ScheduledRetry(RetryScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        int attempt = scheduler.attempt;
        if (scheduler.succeeded || attempt >= scheduler.maxAttempts) {
            return;
        }
        scheduler.attempt = attempt + 1;
        try {
            Thread.sleep(scheduler.delays[attempt]);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        if (!scheduler.succeeded) {
            PLog.d("RetryScheduler", "retry " + scheduler.attempt);
            scheduler.task.run();
        }
    }
}
