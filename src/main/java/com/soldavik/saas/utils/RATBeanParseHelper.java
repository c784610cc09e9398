/*
 * Wraps one UiCardListDTO card into an SShopOwnerTypeBean tagged with a fixed name and a numeric
 * type. Each of the five methods builds a new bean and stores the given card as its data. The
 * methods differ only in their tag: banner 1, function 2, operate 3, customer 4, housekeeper 5. A
 * null card is passed to setData as is. No two methods share a type number.
 */
package com.soldavik.saas.utils;

import com.soldavik.saas.bean.RATBean;
import com.soldavik.saas.bean.SShopOwnerTypeBean;

public class RATBeanParseHelper {
    /**
     * 轮播图数据
     */
    public SShopOwnerTypeBean<RATBean.DataDTO.UiCardListDTO> getRATBannerTypeBean(RATBean.DataDTO.UiCardListDTO bannerData) {
        SShopOwnerTypeBean<RATBean.DataDTO.UiCardListDTO> bannerTypeBean = new SShopOwnerTypeBean<>();
        bannerTypeBean.setName("RATBanner");
        bannerTypeBean.setType(1);
        bannerTypeBean.setData(bannerData);
        return bannerTypeBean;
    }

    /**
     * This method uses type 4, while operate below uses 3, so the numbers do not follow the method
     * order.
     */
    public SShopOwnerTypeBean<RATBean.DataDTO.UiCardListDTO> getRATCustomerTypeBean(RATBean.DataDTO.UiCardListDTO customerData) {
        SShopOwnerTypeBean<RATBean.DataDTO.UiCardListDTO> customerBean = new SShopOwnerTypeBean<>();
        customerBean.setName("RATCustomer");
        customerBean.setType(4);
        customerBean.setData(customerData);
        return customerBean;
    }

    public SShopOwnerTypeBean<RATBean.DataDTO.UiCardListDTO> getRATOperateTypeBean(RATBean.DataDTO.UiCardListDTO operateData) {
        SShopOwnerTypeBean<RATBean.DataDTO.UiCardListDTO> operateBean = new SShopOwnerTypeBean<>();
        operateBean.setName("RATOperate");
        operateBean.setType(3);
        operateBean.setData(operateData);
        return operateBean;
    }

    public SShopOwnerTypeBean<RATBean.DataDTO.UiCardListDTO> getRATFuncTypeBean(RATBean.DataDTO.UiCardListDTO funcData) {
        SShopOwnerTypeBean<RATBean.DataDTO.UiCardListDTO> funcBean = new SShopOwnerTypeBean<>();
        funcBean.setName("RATFunc");
        funcBean.setType(2);
        funcBean.setData(funcData);
        return funcBean;
    }

    public SShopOwnerTypeBean<RATBean.DataDTO.UiCardListDTO> getRATHousekeeperTypeBean(RATBean.DataDTO.UiCardListDTO housekeepData) {
        SShopOwnerTypeBean<RATBean.DataDTO.UiCardListDTO> housekeepBean = new SShopOwnerTypeBean<>();
        housekeepBean.setName("RATHousekeeper");
        housekeepBean.setType(5);
        housekeepBean.setData(housekeepData);
        return housekeepBean;
    }
}
