/*
 * Fetches IM version information through IMVersionModelImpl and passes the response's data field
 * to the view, which the base class holds through a soft reference.
 */
package com.soldavik.hychat.presenter;

import com.braretec.callback.JsonCallback;
import com.soldavik.hychat.contract.IMVersionContract;
import com.soldavik.hychat.entity.IMVersionResponseEntity;
import com.soldavik.hychat.model.impl.IMVersionModelImpl;

import okhttp3.Request;
import okhttp3.Response;

public class IMVersionPresenter extends MvpPresenterImpl<IMVersionContract.IView> implements IMVersionContract.IPresenter {

    private IMVersionContract.IModel model;

    public IMVersionPresenter(IMVersionContract.IView view) {
        super(view);
        model = new IMVersionModelImpl();
    }

    @Override
    public void getIMVersion() {
        model.getIMVersion(new JsonCallback<IMVersionResponseEntity>() {
            @Override
            public void onResponse(boolean isFromCache, IMVersionResponseEntity imVersionResponseEntity, Request request, Response response) {
                // The result is dropped without notice unless the soft-referenced view is still
                // alive and both the parsed entity and its data field are non-null; no error
                // callback is overridden here.
                if(null != mView && null != mView.get() && null != imVersionResponseEntity && null != imVersionResponseEntity.data){
                    mView.get().onGetIMVersionResult(imVersionResponseEntity.data);
                }
            }
        });
    }
}
