package com.soldavik.ui.businessdialog;

import com.soldavik.bean.shop.BusinessInfoTypeBean;

// 业务类型选择回调的接口
public interface OnBusinessTypeSelectedListener {

    // 用户选择后的回调
    void onTypeSelected(BusinessInfoTypeBean city, BusinessInfoTypeBean county, BusinessInfoTypeBean street);

}
