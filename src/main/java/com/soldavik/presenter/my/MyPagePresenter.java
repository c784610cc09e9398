/*
 * Relays the "my" page load: getMyData asks the model built in the constructor to load, passing
 * this presenter as the listener. The model's success callback refreshes the view with the
 * response, and its failure callback refreshes it with null, so the view must handle a null page.
 * asyncLoadMyData does nothing.
 */
package com.soldavik.presenter.my;

import com.soldavik.bean.my.MyHomeResponse;
import com.soldavik.contract.my.MyPageContract;
import com.soldavik.fragment.my.MyFragment;
import com.soldavik.model.my.MyPageModel;

public class MyPagePresenter implements MyPageContract.Presenter, MyPageModel.MyListener{

    private MyFragment mContext;
    private MyPageModel mModel;
    private MyPageContract.View mView;

    public MyPagePresenter(MyFragment context, MyPageContract.View view){
        this.mContext = context;
        this.mView = view;
        mModel = new MyPageModel(mContext);
    }

    @Override
    public void asyncLoadMyData() {
    }

    @Override
    public void getMyData() {
        mModel.loadMyPageData(this);
    }

    @Override
    public void loadDataSuccess(MyHomeResponse myHomeResponse) {
        mView.freshMyPage(myHomeResponse);
    }

    @Override
    public void loadDatafailed() {
        mView.freshMyPage(null);
    }
}
