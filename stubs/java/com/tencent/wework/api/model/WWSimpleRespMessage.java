// Stand-in for the WeCom open SDK (not served by any registry): the reply the WeCom app sends back.
package com.tencent.wework.api.model;

public class WWSimpleRespMessage extends BaseMessage {
}
