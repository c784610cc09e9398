/*
 * Presenter for place search. searchLocation passes the city, keyword and page index to the model
 * along with a callback that forwards the PoiResult or the failure message to the view. Results
 * are delivered only while isViewAttach() is true. Because the model keeps a single callback
 * field, only the callback from the latest search receives results.
 */
package com.dortefen.lbg.mvp.presenter;

import com.baidu.mapapi.search.poi.PoiResult;
import com.dortefen.lbg.base.BasePresenter;
import com.dortefen.lbg.base.MapCoreSDKConfig;
import com.dortefen.lbg.listener.ICallback;
import com.dortefen.lbg.mvp.contract.MapCoreLocationSearchContract;
import com.dortefen.lbg.mvp.model.MapCoreLocationSearchModel;

public class MapCoreLocationSearchPresenter
        extends BasePresenter<MapCoreLocationSearchContract.View, MapCoreLocationSearchContract.Model>
        implements MapCoreLocationSearchContract.Presenter {
    @Override
    public void onResume() {

    }
    @Override
    public void onPause() {

    }

    @Override
    protected MapCoreLocationSearchContract.Model createModel() {
        return new MapCoreLocationSearchModel();
    }

    @Override
    public MapCoreSDKConfig getMapCoreSdkConfig() {
        return null;
    }

    @Override
    public void searchLocation(String city, String address, int pageIndex) {
        // If the city or address is empty, the model returns without calling back, so the view
        // gets neither a success nor a failure.
        mModel.searchLocation(city, address, pageIndex, new ICallback<PoiResult>() {
            @Override
            public void onSuccess(PoiResult poiResult) {
                if(isViewAttach()){
                    getView().onLocationSearchSuccess(poiResult);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if(isViewAttach()){
                    getView().onLocationSearchFailure(msg);
                }
            }
        });
    }
}
