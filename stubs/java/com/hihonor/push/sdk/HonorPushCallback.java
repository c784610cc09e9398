// Stand-in for the Honor Push SDK (not served by a registry): result callback of HonorPushClient.
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int code, String msg);
}
