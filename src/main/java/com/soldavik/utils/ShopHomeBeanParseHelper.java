/*
 * Wraps each home-page section's data in a ShopPageTypeBean tagged with a fixed name and integer
 * type, so the page can treat all sections as one typed list. Each method builds a fresh wrapper,
 * except the banner method, which can fill an existing one. The name and type pair is what
 * identifies a section, so the two must change together.
 */
package com.soldavik.utils;

import com.soldavik.bean.shop.DataDisclosureBean;
import com.soldavik.bean.shop.HintCardDataResponse;
import com.soldavik.bean.shop.HintCardResponse;
import com.soldavik.bean.shop.HomeAiCustomerServiceData;
import com.soldavik.bean.shop.HomeComplaintManagementData;
import com.soldavik.bean.shop.HomeGrowthCenterData;
import com.soldavik.bean.shop.HomeMyShopData;
import com.soldavik.bean.shop.HomeReserveListData;
import com.soldavik.bean.shop.ShopBannerListBean;
import com.soldavik.bean.shop.ShopPageBannerScoreDataBean;
import com.soldavik.bean.shop.ShopPageTypeBean;

import java.util.List;

/**
 * 功能：首页的数据处理
 */

public class ShopHomeBeanParseHelper {

    /**
     * hintCard
     */
    public ShopPageTypeBean<HintCardDataResponse> getHintCardListTypeBean(HintCardResponse hintCardResponse) {
        ShopPageTypeBean<HintCardDataResponse> data = new ShopPageTypeBean<>();
        data.setName("hintcard");
        data.setType(8);
        // Stores only the inner data, so a null hintCardResponse throws a NullPointerException
        // here.
        data.setData(hintCardResponse.getData());
        return data;
    }

    /**
     * bannner
     */
    public ShopPageTypeBean<ShopPageBannerScoreDataBean> getShopPageBannerTypeBean(List<ShopBannerListBean> response, ShopPageTypeBean<ShopPageBannerScoreDataBean> data) {
        // A null wrapper is created anew. A given wrapper is filled in place and returned, so the
        // caller's instance changes too.
        if (data == null) {
            data = new ShopPageTypeBean<>();
        }
        // Reusing the existing bean keeps whatever else it already holds and replaces only the
        // small-banner list, which may itself be null.
        ShopPageBannerScoreDataBean dataBean = data.getData();
        if (dataBean == null) {
            dataBean = new ShopPageBannerScoreDataBean();
        }
        dataBean.setBannerSmallList(response);
        // 组装成ShopPageTypeBean
        data.setName("banners");
        // Name and type are overwritten on each call, so a reused wrapper always ends up as
        // banners with type 7.
        data.setType(7);
        data.setData(dataBean);
        return data;
    }

    /**
     * 数据说明
     */
    public ShopPageTypeBean<DataDisclosureBean> getDataDisclosureTypeBean(DataDisclosureBean dataBean) {
        // Unlike the banner method, there is no null check here: a null dataBean is stored as is.
        ShopPageTypeBean<DataDisclosureBean> data = new ShopPageTypeBean<>();
        data.setName("dataDisclosure");
        data.setType(9);
        data.setData(dataBean);
        return data;
    }

    /**
     * 我的店铺
     */
    public ShopPageTypeBean<HomeMyShopData> getHomeMyShopTypeBean(HomeMyShopData dataBean) {
        ShopPageTypeBean<HomeMyShopData> data = new ShopPageTypeBean<>();
        data.setName("myShop");
        data.setType(5);
        data.setData(dataBean);
        return data;
    }

    /**
     * 投诉管理
     */
    public ShopPageTypeBean<HomeComplaintManagementData> getHomeComplaintManagementTypeBean(HomeComplaintManagementData dataBean) {
        ShopPageTypeBean<HomeComplaintManagementData> data = new ShopPageTypeBean<>();
        data.setName("complaintManagement");
        data.setType(6);
        data.setData(dataBean);
        return data;
    }

    /**
     * AI客服
     */
    public ShopPageTypeBean<HomeAiCustomerServiceData> getHomeAiCustomerServiceTypeBean(HomeAiCustomerServiceData dataBean) {
        ShopPageTypeBean<HomeAiCustomerServiceData> data = new ShopPageTypeBean<>();
        data.setName("aiCustomerService");
        data.setType(1);
        data.setData(dataBean);
        return data;
    }

    /**
     * 成长中心
     */
    public ShopPageTypeBean<HomeGrowthCenterData> getHomeTypeGrowthCenterTypeBean(HomeGrowthCenterData dataBean) {
        ShopPageTypeBean<HomeGrowthCenterData> data = new ShopPageTypeBean<>();
        data.setName("growthCenter");
        data.setType(2);
        data.setData(dataBean);
        return data;
    }

    /**
     * 多人直播
     */
    public ShopPageTypeBean<HomeReserveListData> getHomeReserveListTypeBean(HomeReserveListData list) {
        // Tagged multiLiveCard with type 3 while carrying HomeReserveListData.
        ShopPageTypeBean<HomeReserveListData> data = new ShopPageTypeBean<>();
        data.setName("multiLiveCard");
        data.setType(3);
        data.setData(list);
        return data;
    }

}
