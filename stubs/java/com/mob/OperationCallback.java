// Stand-in for the MobTech SDK (not served by a registry): result callback.
package com.mob;

public interface OperationCallback<T> {
    void onComplete(T result);

    void onFailure(Throwable throwable);
}
