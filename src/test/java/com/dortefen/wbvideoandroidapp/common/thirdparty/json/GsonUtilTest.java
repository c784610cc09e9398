package com.dortefen.wbvideoandroidapp.common.thirdparty.json;

import static org.junit.Assert.assertEquals;

import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.msg_checker.bean.CheckMsgResult;

import org.junit.Test;

public class GsonUtilTest {

    /** A server reply with a null message reaches the checker as "", not null. */
    @Test
    public void nullStringsInAReplyAreReadAsEmpty() {
        CheckMsgResult result = GsonUtil.getInstance().GsonToBean("{\"code\":8006,\"message\":null}", CheckMsgResult.class);

        assertEquals(8006, result.getCode());
        assertEquals("", result.getMessage());
    }
}
