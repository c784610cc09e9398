// Stand-in for the WeCom open SDK (not served by any registry): the callback of a sent message.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {

    void handleResp(BaseMessage message);
}
