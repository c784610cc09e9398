package telvato;

import android.content.Context;

/**
 * HMS通道的上下文持有者，HuaweiPushSupplier在EMUI设备上创建它，连接时用它检查HMS Core版本
 */
public final class HuaweiPushHelper {
    public final Context context;

    public HuaweiPushHelper(Context context) {
        this.context = context.getApplicationContext();
    }
}
