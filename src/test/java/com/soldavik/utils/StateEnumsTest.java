package com.soldavik.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateEnumsTest {

    @Test
    public void searchModuleTypesMapToTheirListViewTypes() {
        assertEquals(BusinessSearchItemTypeEnum.TYPE_BOC, BusinessSearchItemTypeEnum.getIdByName("boc"));
        assertEquals(BusinessSearchItemTypeEnum.TYPE_CALL, BusinessSearchItemTypeEnum.getIdByName("call"));
        assertEquals(BusinessSearchItemTypeEnum.TYPE_TRACE, BusinessSearchItemTypeEnum.getIdByName("trace"));
        // unknown, differently cased or missing module types fall to 0
        assertEquals(0, BusinessSearchItemTypeEnum.getIdByName("Call"));
        assertEquals(0, BusinessSearchItemTypeEnum.getIdByName(""));
        assertEquals(0, BusinessSearchItemTypeEnum.getIdByName(null));
    }

    @Test
    public void couponAndExchangeStatesMapByCodeAndUnknownCodesGiveNull() {
        assertEquals(CouponStateEnum.TAKED, CouponStateEnum.getEnumByState(2));
        assertEquals(CouponStateEnum.OUT_OF_DATE, CouponStateEnum.getEnumByState(3));
        assertNull(CouponStateEnum.getEnumByState(0));
        assertEquals(ExchangeStateEnum.NO_REMAIN, ExchangeStateEnum.getEnumByState(4));
        assertEquals(ExchangeStateEnum.DONE, ExchangeStateEnum.getEnumByState(2));
        assertNull(ExchangeStateEnum.getEnumByState(5));
    }
}
