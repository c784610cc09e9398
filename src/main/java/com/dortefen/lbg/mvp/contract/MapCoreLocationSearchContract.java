/*
 * MVP contract for place search: the presenter passes a keyword, city ID and page number to the
 * model, which returns a Baidu map PoiResult by callback for the view's success or failure
 * handler.
 */
package com.dortefen.lbg.mvp.contract;

import com.baidu.mapapi.search.poi.PoiResult;
import com.dortefen.lbg.base.IConfig;
import com.dortefen.lbg.base.IModel;
import com.dortefen.lbg.base.IView;
import com.dortefen.lbg.listener.ICallback;

public interface MapCoreLocationSearchContract {
    interface Model extends IModel {
        void searchLocation(String keyword, String cityID, int pageNum, ICallback<PoiResult> callback);
    }


    interface View extends IView {

        void onLocationSearchSuccess(PoiResult sugResult);

        void onLocationSearchFailure(String msg);
    }

    interface Presenter extends IConfig {
        void searchLocation( String keyword, String cityID,int pageNum);
    }

}
