/*
 * Groups the sections of one page response: a credit section, a help section, a welfare section, a
 * ranking section, and three sections of the same MyModuleBean type for business, orders and shop.
 * Each getter returns the object its setter stored, with no copying or defaults, so any section
 * may be null and callers must check before reading into it.
 */
package com.soldavik.bean.my;

import java.io.Serializable;

public class MyResponseBean  implements Serializable {
    /**
     * The class implements Serializable, but Java serialization of an instance succeeds only if
     * the runtime type of every non-null field is serializable too.
     */
    private MyCreditBean creditMap;
    private MyHelpBean myHelp;
    private WelfareBean welfare;
    /**
     * myBussiness, myOrder and myShop share one type, so a value meant for one can be stored in
     * another without a compile error; only the accessor name tells them apart.
     */
    private MyModuleBean myBussiness;
    private RankingBean ranking;
    private MyModuleBean myOrder;
    private MyModuleBean myShop;
    public MyModuleBean getMyOrder() {
        return myOrder;
    }

    public void setMyOrder(MyModuleBean myOrder) {
        this.myOrder = myOrder;
    }

    public MyModuleBean getMyShop() {
        return myShop;
    }

    public void setMyShop(MyModuleBean myShop) {
        this.myShop = myShop;
    }

    public RankingBean getRanking() {
        return ranking;
    }

    public void setRanking(RankingBean ranking) {
        this.ranking = ranking;
    }


    public MyCreditBean getCreditMap() {
        return creditMap;
    }

    public void setCreditMap(MyCreditBean creditMap) {
        this.creditMap = creditMap;
    }

    public MyHelpBean getMyHelp() {
        return myHelp;
    }

    public void setMyHelp(MyHelpBean myHelp) {
        this.myHelp = myHelp;
    }

    public WelfareBean getWelfare() {
        return welfare;
    }

    public void setWelfare(WelfareBean welfare) {
        this.welfare = welfare;
    }


    public MyModuleBean getMyBussiness() {
        return myBussiness;
    }

    public void setMyBussiness(MyModuleBean myBussiness) {
        this.myBussiness = myBussiness;
    }

}
