package com.soldavik.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ValidUtilsTest {

    @Test
    public void tokenIsHashedWithTheSaltBeforeAndAfter() {
        // SHA-1(SHA-1(salt + token) + salt), as lower-case hex
        assertEquals("4928aab0464d38b44d046ab8f35ce069f9f11fdd", ValidUtils.encodeToken("abc123"));
        assertEquals(40, ValidUtils.encodeToken("").length());
    }

    @Test
    public void hexKeepsTheLeadingZeroOfEachByte() {
        assertEquals("000fa0ff", ValidUtils.byte2hex(new byte[]{0x00, 0x0f, (byte) 0xa0, (byte) 0xff}));
    }
}
