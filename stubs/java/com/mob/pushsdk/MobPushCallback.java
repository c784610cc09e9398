// Stand-in for MobPush (not served by a registry): result callback.
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T result);
}
