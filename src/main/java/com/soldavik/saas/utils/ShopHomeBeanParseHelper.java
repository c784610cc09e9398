/*
 * Wraps each kind of shop home card payload in an SShopOwnerTypeBean tagged with a fixed name and
 * an integer type, so that cards backed by different data classes can sit in one list and be told
 * apart by their type. Each method builds a new wrapper on every call and sets its name, type and
 * data. No state is kept between calls. Types 1 to 3 carry names beginning with "owner" and types
 * 4 to 7 carry names beginning with "sale", so each of the seven methods has its own type number
 * and name.
 */
package com.soldavik.saas.utils;

import com.soldavik.saas.bean.BDStatisticsCardItemsBean;
import com.soldavik.saas.bean.BDTodoOrderCardTodoListBean;
import com.soldavik.saas.bean.OrderRemindCardItemsBean;
import com.soldavik.saas.bean.SMOrderRemindCardBean;
import com.soldavik.saas.bean.SMStatisticItemCardBean;
import com.soldavik.saas.bean.SMStatisticsCardItemsBean;
import com.soldavik.saas.bean.SMTodoOrderCardTodoListBean;
import com.soldavik.saas.bean.SShopOwnerTypeBean;

public class ShopHomeBeanParseHelper {

    /**
     * Type 1, "ownerHeader": the owner statistics card. Consumers that switch on the type number
     * depend on these values, so changing one means changing every place that reads it.
     */
    public SShopOwnerTypeBean<BDStatisticsCardItemsBean> getShopOwnerHeaderTypeBean(BDStatisticsCardItemsBean shopOwnerHeaderData) {
        SShopOwnerTypeBean<BDStatisticsCardItemsBean> headerType = new SShopOwnerTypeBean<BDStatisticsCardItemsBean>();
        headerType.setName("ownerHeader");
        headerType.setType(1);
        headerType.setData(shopOwnerHeaderData);
        return headerType;
    }

    /**
     * Type 2, "ownerBanner", wrapping the owner's order reminder items. The local variable is
     * named headerType here, as it is in every method, and the argument becomes the wrapper's
     * data.
     */
    public SShopOwnerTypeBean<OrderRemindCardItemsBean> getShopOwnerBannerTypeBean(OrderRemindCardItemsBean shopOwnerBannerData) {
        SShopOwnerTypeBean<OrderRemindCardItemsBean> headerType = new SShopOwnerTypeBean<OrderRemindCardItemsBean>();
        headerType.setName("ownerBanner");
        headerType.setType(2);
        headerType.setData(shopOwnerBannerData);
        return headerType;
    }

    /**
     * Type 3, "ownerBacklog", wrapping the owner's to-do order list.
     */
    public SShopOwnerTypeBean<BDTodoOrderCardTodoListBean> getShopOwnerBacklogTypeBean(BDTodoOrderCardTodoListBean shopOwnerBackLogData) {
        SShopOwnerTypeBean<BDTodoOrderCardTodoListBean> headerType = new SShopOwnerTypeBean<BDTodoOrderCardTodoListBean>();
        headerType.setName("ownerBacklog");
        headerType.setType(3);
        headerType.setData(shopOwnerBackLogData);
        return headerType;
    }

    /**
     * Type 4, "saleHeader": sale statistics. The argument is stored as data regardless of its
     * parameter name.
     */
    public SShopOwnerTypeBean<SMStatisticsCardItemsBean> getShopSaleHeaderTypeBean(SMStatisticsCardItemsBean shopOwnerBackLogData) {
        SShopOwnerTypeBean<SMStatisticsCardItemsBean> headerType = new SShopOwnerTypeBean<SMStatisticsCardItemsBean>();
        headerType.setName("saleHeader");
        headerType.setType(4);
        headerType.setData(shopOwnerBackLogData);
        return headerType;
    }

    /**
     * Type 5, "saleGrid", wrapping a single sale statistic item card rather than a list of items.
     */
    public SShopOwnerTypeBean<SMStatisticItemCardBean> getShopSaleGridTypeBean(SMStatisticItemCardBean shopOwnerBackLogData) {
        SShopOwnerTypeBean<SMStatisticItemCardBean> headerType = new SShopOwnerTypeBean<SMStatisticItemCardBean>();
        headerType.setName("saleGrid");
        headerType.setType(5);
        headerType.setData(shopOwnerBackLogData);
        return headerType;
    }

    /**
     * Type 6, "saleBanner", wrapping the sale order reminder card.
     */
    public SShopOwnerTypeBean<SMOrderRemindCardBean> getShopSaleBannerTypeBean(SMOrderRemindCardBean shopOwnerBannerData) {
        SShopOwnerTypeBean<SMOrderRemindCardBean> headerType = new SShopOwnerTypeBean<SMOrderRemindCardBean>();
        headerType.setName("saleBanner");
        headerType.setType(6);
        headerType.setData(shopOwnerBannerData);
        return headerType;
    }

    /**
     * Type 7, "saleBacklog", the highest type number, wrapping the sale to-do order list.
     */
    public SShopOwnerTypeBean<SMTodoOrderCardTodoListBean> getShopSaleBacklogTypeBean(SMTodoOrderCardTodoListBean shopOwnerBackLogData) {
        SShopOwnerTypeBean<SMTodoOrderCardTodoListBean> headerType = new SShopOwnerTypeBean<SMTodoOrderCardTodoListBean>();
        headerType.setName("saleBacklog");
        headerType.setType(7);
        headerType.setData(shopOwnerBackLogData);
        return headerType;
    }

}
