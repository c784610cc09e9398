/*
 * Requests pre-publish data for a shop dynamic post from one endpoint and acts on the result in
 * one of two ways, depending on the constructor used. Built with a Context and a source tag, it
 * opens ShopDynamicPrePubActivity through callBackExtra. Built with a list view, it hands the data
 * to that view and shows errors there. Each constructor sets only its own fields, so the callbacks
 * that read mContext or mView work only for the matching construction.
 */
package com.soldavik.presenter.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.soldavik.activity.shop.ShopDynamicPrePubActivity;
import com.soldavik.bean.DynamicPublishResponse;
import com.soldavik.contract.shop.ShopDynamicListContract;
import com.soldavik.contract.shop.ShopDynamicPrePubContract;
import com.soldavik.model.shop.ShopDynamicPrePubModel;
import com.utils.ToastUtils;

public class ShopDynamicPrePubPresenter implements ShopDynamicPrePubContract.Presenter {

    private ShopDynamicPrePubContract.Model mModel;
    private ShopDynamicListContract.View mView;
    private Context mContext;
    private String mFrom;

    public void callDynamicPrePub() {
        String url = "https://api.merchant.example/app/shop/dynamic/befpub";
        mModel.loadPrePubData(url, mFrom);
    }

    public ShopDynamicPrePubPresenter(Context context, String from) {
        mContext = context;
        mFrom = from;
        // The context must be an Activity or this cast fails; mView stays null in this mode.
        mModel = new ShopDynamicPrePubModel((Activity) mContext, this, from);
    }

    public ShopDynamicPrePubPresenter(ShopDynamicListContract.View mView) {
        this.mView = mView;
        // The view object itself must be an Activity; mContext stays null, and the source tag sent
        // with the request is empty.
        mModel = new ShopDynamicPrePubModel((Activity) mView, this, "");
    }

    @Override
    public void callBackToast(String data) {
        ToastUtils.showToast(data);
        if (mModel != null) {
            // Releases the model after showing the message, the same release that clear()
            // performs.
            mModel = null;
        }
    }

    @Override
    public void callBackExtra(DynamicPublishResponse data) {
        Intent intent = new Intent(mContext, ShopDynamicPrePubActivity.class);
        intent.putExtra("prepubdata", data.getData());
        mContext.startActivity(intent);
    }

    @Override
    public void onJudgePrePubLimit(String errMsg) {
        mView.showToast(errMsg);
    }

    @Override
    public void onPrePubDataSuccess(DynamicPublishResponse dynamicPublishResponse) {
        if (dynamicPublishResponse == null) {
            return;
        }

        if (dynamicPublishResponse.getData() != null) {
            mView.gotoShopDynamicPrePub(dynamicPublishResponse.getData());
        }
    }

    @Override
    public void onPrePubDataError(String errMsg) {
        mView.showToast(errMsg);
    }

    @Override
    public void getShopDynamicPrePubData() {
        String url = "https://api.merchant.example/app/shop/dynamic/befpub";
        mModel.loadPrePubData(url, "");
    }

    @Override
    public void clear() {
        if (mModel != null) {
            mModel = null;
        }
    }

}
