package com.telnetor.sdk.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Test
    public void keepsTheParametersOfAnOrderAndIgnoresEmptyOnes() {
        Order order = new Order();
        order.setParameter(Order.ORDER_MONEY, "12.50");
        order.setParameter(Order.PAY_TYPE, "alipay");

        order.setParameter(Order.PAY_TYPE, "");
        order.setParameter("", "ignored");
        order.setParameter(Order.OUT_TRADE_NO, null);

        assertEquals("12.50", order.getParameter(Order.ORDER_MONEY));
        assertEquals("alipay", order.getParameter(Order.PAY_TYPE));
        assertNull(order.getParameter(Order.OUT_TRADE_NO));
    }
}
