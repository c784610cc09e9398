/*
 * Gathers the home screen's card data into one serializable response: several typed card beans
 * plus a raw shop owner response string. The only logic is isHaveData, which looks solely at that
 * string. A response whose card beans are filled but whose string is null still reports no data.
 * Java serialization of an instance also needs every non-null card bean to be serializable.
 */
package com.soldavik.saas.bean;

import java.io.Serializable;

public class SHomeResponse implements Serializable {

    private BDStatisticsCardItemsBean bDStatisticsCardItems;
    private BDTodoOrderCardTodoListBean bDTodoOrderCardTodoList;
    private OrderRemindCardItemsBean orderRemindCardItems;
    private SMTodoOrderCardTodoListBean sMTodoOrderCardTodoList;
    private SMStatisticsCardItemsBean sMStatisticsCardItems;
    private SMStatisticItemCardBean sMStatisticItemCard;
    private SMOrderRemindCardBean sMOrderRemindCardBean; //超时四个订单口径
    /**
     * Raw string, read through two getters; whether it is null alone decides isHaveData.
     */
    private String shopOwnerResponse;

    /**
     * Returns true for any non-null value, whatever its content, because only the null check is
     * made.
     */
    public boolean isHaveData()
    {
        if (null!=shopOwnerResponse)
            return true;
        else
            return false;
    }
   /**
    * Reads the same field as getShopOwnerResponse, so both names return the identical reference.
    */
   public String getShopResponse() {
        return shopOwnerResponse;
    }

    public String getShopOwnerResponse() {
        return shopOwnerResponse;
    }

    public SMStatisticItemCardBean getsMStatisticItemCard() {
        return this.sMStatisticItemCard;
    }

    public void setsMStatisticItemCard(SMStatisticItemCardBean sMStatisticItemCard) {
        this.sMStatisticItemCard = sMStatisticItemCard;
    }

    public SMStatisticsCardItemsBean getsMStatisticsCardItems() {
        return sMStatisticsCardItems;
    }

    public void setsMStatisticsCardItems(SMStatisticsCardItemsBean sMStatisticsCardItems) {
        this.sMStatisticsCardItems = sMStatisticsCardItems;
    }

    public SMTodoOrderCardTodoListBean getsMTodoOrderCardTodoList() {
        return sMTodoOrderCardTodoList;
    }

    public void setsMTodoOrderCardTodoList(SMTodoOrderCardTodoListBean sMTodoOrderCardTodoList) {
        this.sMTodoOrderCardTodoList = sMTodoOrderCardTodoList;
    }

    public BDStatisticsCardItemsBean getbDStatisticsCardItems() {
        return bDStatisticsCardItems;
    }

    public void setbDStatisticsCardItems(BDStatisticsCardItemsBean bDStatisticsCardItems) {
        this.bDStatisticsCardItems = bDStatisticsCardItems;
    }

    public BDTodoOrderCardTodoListBean getbDTodoOrderCardTodoList() {
        return bDTodoOrderCardTodoList;
    }

    public void setbDTodoOrderCardTodoList(BDTodoOrderCardTodoListBean bDTodoOrderCardTodoList) {
        this.bDTodoOrderCardTodoList = bDTodoOrderCardTodoList;
    }

    public OrderRemindCardItemsBean getOrderRemindCardItems() {
        return this.orderRemindCardItems;
    }

    public void setOrderRemindCardItems(OrderRemindCardItemsBean orderRemindCardItems) {
        this.orderRemindCardItems = orderRemindCardItems;
    }

    /**
     * Sets the string that isHaveData checks; passing null makes isHaveData return false again.
     */
    public void setShopOwnerResponse(String shopOwnerResponse) {
        this.shopOwnerResponse = shopOwnerResponse;
    }

    /**
     * 超时四个订单口径
     */
    public SMOrderRemindCardBean getsMOrderRemindCardBean() {
        return sMOrderRemindCardBean;
    }

    public void setsMOrderRemindCardBean(SMOrderRemindCardBean sMOrderRemindCardBean) {
        this.sMOrderRemindCardBean = sMOrderRemindCardBean;
    }
}
