/*
 * Presenter for choosing a city: it asks the model for the city list and passes the result to the
 * view. createModel supplies the MapCoreCitySelectModel that mModel refers to. Results reach the
 * view only while isViewAttach() is true, so a detached view simply misses them. The lifecycle
 * hooks are empty, and getMapCoreSdkConfig returns null.
 */
package com.dortefen.lbg.mvp.presenter;

import com.dortefen.lbg.base.BasePresenter;
import com.dortefen.lbg.base.MapCoreSDKConfig;
import com.dortefen.lbg.bean.AllCityListBean;
import com.dortefen.lbg.listener.ICallback;
import com.dortefen.lbg.mvp.contract.MapCoreCitySelectContract;
import com.dortefen.lbg.mvp.model.MapCoreCitySelectModel;

public class MapCoreCitySelectPresenter extends BasePresenter<MapCoreCitySelectContract.View, MapCoreCitySelectContract.Model>
        implements MapCoreCitySelectContract.Presenter{

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    protected MapCoreCitySelectContract.Model createModel() {
        return new MapCoreCitySelectModel();
    }

    @Override
    public MapCoreSDKConfig getMapCoreSdkConfig() {
        return null;
    }

    @Override
    public void requestCityList() {
        mModel.requestCityList(new ICallback<AllCityListBean>() {
            @Override
            public void onSuccess(AllCityListBean cityListBean) {
                if(isViewAttach()){
                    getView().onRequestCityListSuccess(cityListBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if(isViewAttach()){
                    // Only the message reaches the view; the failure code is dropped here.
                    getView().onRequestCityListFailure(msg);
                }
            }
        });
    }
}
