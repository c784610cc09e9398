/*
 * Fetches the full city list with an AllCityListRequest GET and passes the outcome to an
 * ICallback. Success hands over only the parsed bean, and failure hands over the code and message.
 * A null callback drops either result without error.
 */
package com.dortefen.lbg.mvp.model;

import com.dortefen.lbg.bean.AllCityListBean;
import com.dortefen.lbg.listener.ICallback;
import com.dortefen.lbg.mvp.contract.MapCoreCitySelectContract;
import com.dortefen.lbg.network.BaseRequestAsyncService;
import com.dortefen.lbg.request.AllCityListRequest;

public class MapCoreCitySelectModel implements MapCoreCitySelectContract.Model {
    @Override
    public void requestCityList(final ICallback<AllCityListBean> callback) {
        AllCityListRequest request=new AllCityListRequest();
        request.getData(new BaseRequestAsyncService.RequestResponse<AllCityListBean>() {
            @Override
            public void onSuccess(int code, String msg, AllCityListBean cityListBean) {
                if(callback!=null){
                    callback.onSuccess(cityListBean);
                }
            }
            @Override
            public void onFail(int code, String msg) {
                if(callback!=null){
                    callback.onFail(code,msg);
                }
            }
        });
    }
}
