/*
 * Presenter that passes gold ingot list and claim requests from its view to GoldIngotModelImpl and
 * reports each result back through the view's success or failure callbacks. The view is reached
 * through mView.get(), which is checked again inside each callback because the view may be gone by
 * the time the response arrives. A successful claim also posts a GoldIngotEvent on the default
 * EventBus so that other subscribers can react.
 */
package com.soldavik.presenter.welfare;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.braretec.callback.DialogCallback;
import com.braretec.callback.JsonCallback;
import com.soldavik.bean.welfare.GetGoldIngotResponse;
import com.soldavik.bean.welfare.GoldIngotListResponse;
import com.soldavik.contract.welfare.GoldIngotContract;
import com.soldavik.hychat.presenter.MvpPresenterImpl;
import com.soldavik.model.welfare.GoldIngotModelImpl;
import com.utils.eventbus.GoldIngotEvent;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class GoldIngotPresenter extends MvpPresenterImpl<GoldIngotContract.IView> implements GoldIngotContract.IPresenter {

    private GoldIngotContract.IModel model;

    public GoldIngotPresenter(GoldIngotContract.IView view) {
        super(view);
        model = new GoldIngotModelImpl();
    }


    @Override
    public void getGoldIngotList() {

        // Uses a plain JsonCallback with no progress dialog, so this request needs no Activity. A
        // null response is reported as a failure.
        model.getGoldIngotList(new JsonCallback<GoldIngotListResponse>() {
            @Override
            public void onResponse(boolean b, GoldIngotListResponse goldIngotListResponse, Request request, Response response) {

                if (mView == null || mView.get() == null) return;

                if (goldIngotListResponse != null) {
                    mView.get().onGetGoldIngotListSuccess(goldIngotListResponse);
                } else {
                    mView.get().onGetGoldIngotListFailed("获取失败");
                }
            }
        });
    }

    @Override
    public void getGoldIngot(String signId) {

        if (mView == null || mView.get() == null) return;

        Activity activity;
        GoldIngotContract.IView iView = mView.get();

        // The claim callback needs an Activity. It comes from the fragment's host or from the view
        // itself, and any other kind of view drops the claim without calling back.
        if (iView instanceof Fragment) {
            activity = ((Fragment) iView).getActivity();
        } else if (iView instanceof Activity) {
            activity = (Activity) iView;
        } else {
            return;
        }

        model.getGoldIngot(signId, new DialogCallback<GetGoldIngotResponse>(activity) {
            @Override
            public void onResponse(boolean b, GetGoldIngotResponse getGoldIngotResponse, Request request, Response response) {

                if (mView == null || mView.get() == null) return;

                if (getGoldIngotResponse != null) {
                    mView.get().onGetGoldIngotSuccess(getGoldIngotResponse);
                    // The event is posted only after the view has handled the success.
                    EventBus.getDefault().post(new GoldIngotEvent());
                } else {
                    mView.get().onGetGoldIngotFailed("领取失败");
                }
            }
        });
    }
}
