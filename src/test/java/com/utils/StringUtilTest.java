package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The price read from a fee text, and the mobile number rule.
 */
public class StringUtilTest {

    @Test
    public void thePriceIsTheFirstNumberInTheText() {
        assertEquals("12.50", StringUtil.getPriceFromString("￥12.50元"));
        assertEquals("20", StringUtil.getPriceFromString("20"));
        assertEquals("8", StringUtil.getPriceFromString("8元/条，原价10元"));
        // No number, or no text: nothing to show.
        assertEquals("", StringUtil.getPriceFromString("面议"));
        assertEquals("", StringUtil.getPriceFromString(null));
    }

    @Test
    public void aMobileNumberIsElevenDigitsStartingWithOneThenThreeToNine() {
        assertTrue(StringUtil.isMobileNO("13812345678"));
        assertTrue(StringUtil.isMobileNO("19912345678"));
        assertFalse(StringUtil.isMobileNO("12812345678"));
        assertFalse(StringUtil.isMobileNO("1381234567"));
        assertFalse(StringUtil.isMobileNO("138123456789"));
        assertFalse(StringUtil.isMobileNO("138 1234 5678"));
    }
}
