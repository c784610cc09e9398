package wp_surety;

import com.dortefen.wbpush.PLog;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/**
 * 小米Push SDK的日志转到PLog
 */
public final class PushLogger implements LoggerInterface {
    @Override
    public void setTag(String tag) {
    }

    @Override
    public void log(String message, Throwable throwable) {
        PLog.d("PushService", message + throwable);
    }

    @Override
    public void log(String message) {
        PLog.d("PushService", "mi debug" + message);
    }
}
