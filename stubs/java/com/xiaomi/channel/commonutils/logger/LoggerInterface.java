// Stand-in for the Xiaomi MiPush SDK (not served by a registry): the SDK's log sink.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String message, Throwable throwable);

    void log(String message);
}
