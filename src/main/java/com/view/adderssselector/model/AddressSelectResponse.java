package com.view.adderssselector.model;

import java.util.List;

/**
 * 地址选择接口的返回：data 为这一级的地址列表
 */
public class AddressSelectResponse {

    private List<AddressBean> data;

    public List<AddressBean> getData() {
        return data;
    }

    public void setData(List<AddressBean> data) {
        this.data = data;
    }
}
