/*
 * Wraps each kind of home card bean in a TSShopOwnerTypeBean that carries a name, a numeric type
 * and the bean itself. Each method builds a new wrapper per call and passes its argument to
 * setData unchanged, null included. Names and numbers are fixed literals, and the six methods use
 * the six type numbers 1 to 6 once each. Nothing here reads the bean's own uiType.
 */
package com.ralbevex.tripartitesaas.utils;

import com.ralbevex.tripartitesaas.bean.TSShopOwnerTypeBean;
import com.ralbevex.tripartitesaas.bean.home.TSBDStatisticsCardItemsBean;
import com.ralbevex.tripartitesaas.bean.home.TSBDTodoOrderCardTodoListBean;
import com.ralbevex.tripartitesaas.bean.home.TSOrderRemindCardItemsBean;
import com.ralbevex.tripartitesaas.bean.home.TSSMConvenientServiceCardBean;
import com.ralbevex.tripartitesaas.bean.home.TSSMManagerCardListBean;
import com.ralbevex.tripartitesaas.bean.home.TSSMStatisticsCardItemsBean;

public class TSShopHomeBeanParseHelper {
    /**
     * Name ownerHeader and type 1, for the BD statistics card.
     */
    public TSShopOwnerTypeBean<TSBDStatisticsCardItemsBean> getShopOwnerHeaderTypeBean(TSBDStatisticsCardItemsBean shopOwnerHeaderData) {
        TSShopOwnerTypeBean<TSBDStatisticsCardItemsBean> shopOwnerTypeBean = new TSShopOwnerTypeBean();
        shopOwnerTypeBean.setName("ownerHeader");
        shopOwnerTypeBean.setType(1);
        shopOwnerTypeBean.setData(shopOwnerHeaderData);
        return shopOwnerTypeBean;
    }

    /**
     * Name ownerBanner and type 2, for the order-remind card.
     */
    public TSShopOwnerTypeBean<TSOrderRemindCardItemsBean> getShopOwnerBannerTypeBean(TSOrderRemindCardItemsBean shopOwnerBannerData) {
        TSShopOwnerTypeBean<TSOrderRemindCardItemsBean> shopOwnerTypeBean = new TSShopOwnerTypeBean();
        shopOwnerTypeBean.setName("ownerBanner");
        shopOwnerTypeBean.setType(2);
        shopOwnerTypeBean.setData(shopOwnerBannerData);
        return shopOwnerTypeBean;
    }

    public TSShopOwnerTypeBean<TSBDTodoOrderCardTodoListBean> getShopOwnerBacklogTypeBean(TSBDTodoOrderCardTodoListBean shopOwnerBackLogData) {
        TSShopOwnerTypeBean<TSBDTodoOrderCardTodoListBean> shopOwnerTypeBean = new TSShopOwnerTypeBean();
        shopOwnerTypeBean.setName("ownerBacklog");
        shopOwnerTypeBean.setType(6);
        shopOwnerTypeBean.setData(shopOwnerBackLogData);
        return shopOwnerTypeBean;
    }

    /**
     * Name saleHeader and type 3, for the SM statistics card.
     */
    public TSShopOwnerTypeBean<TSSMStatisticsCardItemsBean> getShopSaleHeaderTypeBean(TSSMStatisticsCardItemsBean shopOwnerBackLogData) {
        TSShopOwnerTypeBean<TSSMStatisticsCardItemsBean> shopOwnerTypeBean = new TSShopOwnerTypeBean();
        shopOwnerTypeBean.setName("saleHeader");
        shopOwnerTypeBean.setType(3);
        shopOwnerTypeBean.setData(shopOwnerBackLogData);
        return shopOwnerTypeBean;
    }

    /**
     * Name convenientService and type 4, for the convenient-service card.
     */
    public TSShopOwnerTypeBean<TSSMConvenientServiceCardBean> getShopSaleGridTypeBean(TSSMConvenientServiceCardBean shopOwnerBackLogData) {
        TSShopOwnerTypeBean<TSSMConvenientServiceCardBean> shopOwnerTypeBean = new TSShopOwnerTypeBean();
        shopOwnerTypeBean.setName("convenientService");
        shopOwnerTypeBean.setType(4);
        shopOwnerTypeBean.setData(shopOwnerBackLogData);
        return shopOwnerTypeBean;
    }

    /**
     * Name dataManager and type 5, for the SM manager card.
     */
    public TSShopOwnerTypeBean<TSSMManagerCardListBean> getShopSaleBannerTypeBean(TSSMManagerCardListBean shopSaleBannerData) {
        TSShopOwnerTypeBean<TSSMManagerCardListBean> shopOwnerTypeBean = new TSShopOwnerTypeBean();
        shopOwnerTypeBean.setName("dataManager");
        shopOwnerTypeBean.setType(5);
        shopOwnerTypeBean.setData(shopSaleBannerData);
        return shopOwnerTypeBean;
    }
}
