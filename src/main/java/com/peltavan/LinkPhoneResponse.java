package com.peltavan;

import java.io.Serializable;

public class LinkPhoneResponse implements Serializable {
    /**
     * bindId	通话绑定ID
     * msg	操作描述
     * code	状态码
     * result	固定号码
     */

    public String bindId;
    public String msg;
    /**
     * Primitive int, so if the response omits code it reads as 0.
     */
    public int code;
    public String result;
}
