// Stand-in for the newer Umeng push API (not in the umeng push 6.0.1 that the registry serves):
// the register callback, which 6.0.1's PushAgent.register takes as IUmengRegisterCallback.
package com.umeng.message.api;

import com.umeng.message.IUmengRegisterCallback;

public interface UPushRegisterCallback extends IUmengRegisterCallback {
}
