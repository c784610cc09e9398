/*
 * Carries the home page response: a raw shopOwnerResponse string plus separate card objects for
 * statistics, to-do lists, order reminders and convenient services. The string and each card are
 * set independently, and nothing here keeps them consistent with each other.
 */
package com.ralbevex.tripartitesaas.bean.home;

import java.io.Serializable;

public class TSHomeResponse implements Serializable {

    private String shopOwnerResponse;
    /**
     * This field's type is TSSMConvenientServiceCardBean, which carries the four service entries
     * (credit inquiry, credit insurance, contract, video interview) under an inherited uiType.
     */
    private TSSMConvenientServiceCardBean sMStatisticItemCard;
    private TSSMStatisticsCardItemsBean sMStatisticsCardItems;
    private TSSMManagerCardListBean sMTodoOrderCardTodoList;
    private TSBDStatisticsCardItemsBean bDStatisticsCardItems;
    private TSBDTodoOrderCardTodoListBean bDTodoOrderCardTodoList;
    private TSOrderRemindCardItemsBean orderRemindCardItems;
    private TSSMOrderRemindCardBean sMOrderRemindCardBean;

    /**
     * Reports data as present only when shopOwnerResponse is non-null; an empty string counts as
     * data, and the card fields are not checked, so a response with cards but no string returns
     * false.
     */
    public boolean isHaveData(){
        return shopOwnerResponse != null;
    }
    public void setShopOwnerResponse(String shopOwnerResponse) {
        this.shopOwnerResponse = shopOwnerResponse;
    }

    /**
     * Returns the same field as getShopOwnerResponse; both read what setShopOwnerResponse stored.
     */
    public String getShopResponse() {
        return shopOwnerResponse;
    }

    public String getShopOwnerResponse() {
        return shopOwnerResponse;
    }

    /**
     * Accessor names keep the field's lowercase first letter after get and set, as in
     * getsMStatisticItemCard and getbDStatisticsCardItems; renaming them changes the names other
     * code calls.
     */
    public TSSMConvenientServiceCardBean getsMStatisticItemCard() {
        return sMStatisticItemCard;
    }

    public void setsMStatisticItemCard(TSSMConvenientServiceCardBean sMStatisticItemCard) {
        this.sMStatisticItemCard = sMStatisticItemCard;
    }

    public TSSMStatisticsCardItemsBean getsMStatisticsCardItems() {
        return sMStatisticsCardItems;
    }

    public void setsMStatisticsCardItems(TSSMStatisticsCardItemsBean sMStatisticsCardItems) {
        this.sMStatisticsCardItems = sMStatisticsCardItems;
    }

    public TSSMManagerCardListBean getsMTodoOrderCardTodoList() {
        return sMTodoOrderCardTodoList;
    }

    public void setsMTodoOrderCardTodoList(TSSMManagerCardListBean sMTodoOrderCardTodoList) {
        this.sMTodoOrderCardTodoList = sMTodoOrderCardTodoList;
    }

    public TSBDStatisticsCardItemsBean getbDStatisticsCardItems() {
        return bDStatisticsCardItems;
    }

    public void setbDStatisticsCardItems(TSBDStatisticsCardItemsBean bDStatisticsCardItems) {
        this.bDStatisticsCardItems = bDStatisticsCardItems;
    }

    public TSBDTodoOrderCardTodoListBean getbDTodoOrderCardTodoList() {
        return bDTodoOrderCardTodoList;
    }

    public void setbDTodoOrderCardTodoList(TSBDTodoOrderCardTodoListBean bDTodoOrderCardTodoList) {
        this.bDTodoOrderCardTodoList = bDTodoOrderCardTodoList;
    }

    public TSOrderRemindCardItemsBean getOrderRemindCardItems() {
        return orderRemindCardItems;
    }

    public void setOrderRemindCardItems(TSOrderRemindCardItemsBean orderRemindCardItems) {
        this.orderRemindCardItems = orderRemindCardItems;
    }

    public TSSMOrderRemindCardBean getsMOrderRemindCardBean() {
        return sMOrderRemindCardBean;
    }

    public void setsMOrderRemindCardBean(TSSMOrderRemindCardBean sMOrderRemindCardBean) {
        this.sMOrderRemindCardBean = sMOrderRemindCardBean;
    }
}
