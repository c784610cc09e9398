/*
 * Async request for the full city list: the URL comes from NetworkUtils, Gson parses the body into
 * AllCityListBean, and the result code and message are read back from that bean.
 */
package com.dortefen.lbg.request;

import com.dortefen.lbg.bean.AllCityListBean;
import com.dortefen.lbg.json.GsonUtil;
import com.dortefen.lbg.network.BaseRequestAsyncService;
import com.dortefen.lbg.utils.NetworkUtils;

public class AllCityListRequest extends BaseRequestAsyncService<AllCityListBean> {
    @Override
    protected int getCode(AllCityListBean response) {
        return response.getCode();
    }

    @Override
    protected String getMsg(AllCityListBean response) {
        return response.getMsg();
    }

    @Override
    protected String createUrl() {
        return NetworkUtils.getAllCityList();
    }

    @Override
    protected AllCityListBean parseJson(String json) {
        return GsonUtil.getInstance().GsonToBean(json, AllCityListBean.class);
    }
}
