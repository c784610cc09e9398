package com.soldavik.ui.businessdialog;

import com.soldavik.bean.shop.BusinessInfoTypeBean;

// 地址选择回调的接口
public interface OnAddressSelectedListener {

    // 用户选择后的回调
    void onAddressSelected(BusinessInfoTypeBean city, BusinessInfoTypeBean county, BusinessInfoTypeBean street);

}
