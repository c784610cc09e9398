// Stand-in for the WeCom (WeChat Work) open SDK, which no registry serves: the API object that the
// share code registers and sends messages through. The WeCom app is not on this machine.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPI {

    boolean registerApp(String schema);

    boolean isWWAppInstalled();

    boolean sendMessage(BaseMessage message);

    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);
}
