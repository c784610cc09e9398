/*
 * Loads dynamic publishing rules from the URL the caller gives, adds them to a list the presenter
 * reads through getShopDynamicRuleList, and reports the outcome through onSuccess, onEmptyData or
 * onError.
 */
package com.soldavik.model.shop;

import android.app.Activity;

import com.braretec.callback.DialogCallback;
import com.soldavik.bean.shop.ShopDynamicRuleBean;
import com.soldavik.bean.shop.ShopDynamicRuleListResponse;
import com.soldavik.contract.shop.ShopDynamicRuleContract;
import com.okhttputils.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

public class ShopDynamicRuleModel implements ShopDynamicRuleContract.Model {
    private Activity activity;
    private ShopDynamicRuleContract.Presenter presenter;

    @Override
    public ArrayList<ShopDynamicRuleBean> getShopDynamicRuleList() {
        return shopDynamicRuleList;
    }

    /**
     * Created at declaration, so it is never null; successful loads append to it, and this class
     * never clears it.
     */
    private ArrayList<ShopDynamicRuleBean> shopDynamicRuleList = new ArrayList<>();

    public ShopDynamicRuleModel(Activity activity, ShopDynamicRuleContract.Presenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void loadShopDynamicRuleData(String pathUrl) {
        // When the activity is gone no request is sent and the presenter gets no callback.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        OkHttpUtils.get(pathUrl).execute(new DialogCallback<ShopDynamicRuleListResponse>(activity) {
            @Override
            public void onResponse(boolean isFromCache, ShopDynamicRuleListResponse ruleListResponse, Request request, Response response) {
                if (ruleListResponse != null && ruleListResponse.getData() != null) {
                    // An empty rule list is reported as empty data, not as an error, and leaves
                    // the stored list unchanged.
                    if (ruleListResponse.getData().size() > 0) {
                        shopDynamicRuleList.addAll(ruleListResponse.getData());
                        presenter.onSuccess();
                    } else {
                        presenter.onEmptyData();
                    }
                } else {
                    presenter.onError("网络不给力");
                }
            }
        });
    }
}
