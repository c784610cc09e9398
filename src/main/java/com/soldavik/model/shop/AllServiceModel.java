/*
 * Fetches the full set of service entrances and saves the user's custom selection, both as GET
 * requests whose "entrances" parameter is a fastjson-serialised array of maps with a single "id"
 * key each. getServiceData builds that array from the last-used list that HomeDataSpUtil returns,
 * while submitEditData builds it from the content of the given CommonBean. Results reach the
 * caller only through the nested Listener: loading ends in loadDataSuccess or loadDataFailed, and
 * saving ends in submitSuccess or submitFailed.
 */
package com.soldavik.model.shop;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.base.IMvpBaseModel;
import com.braretec.callback.DialogCallback;
import com.soldavik.bean.service.AllServiceResponse;
import com.soldavik.bean.service.CommonBean;
import com.soldavik.bean.service.SubmitResponse;
import com.soldavik.sp.HomeDataSpUtil;
import com.peltavan.RouterCommonBean;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class AllServiceModel implements IMvpBaseModel {
    /**
     * Used to read the last-used list and handed to every DialogCallback.
     */
    private Activity activity;

    public AllServiceModel(Activity activity) {
        this.activity = activity;
    }

    //加载数据
    public void getServiceData(final Listener listener) {
        // The request lists the entrances the user used last, in stored order; for example, two
        // saved entrances give a two-element array like [{"id":...},{"id":...}].
        List<RouterCommonBean> allServiceList = HomeDataSpUtil.getInstance().getLastUseList(activity);
        String allService = "";
        // With a null or empty list the parameter is sent as an empty string rather than as an
        // empty JSON array.
        if (allServiceList != null && allServiceList.size() > 0) {
            List<Map> allMapList = new ArrayList<>();
            for (RouterCommonBean bean : allServiceList) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", bean.getId());
                allMapList.add(map);
            }
            allService = JSON.toJSONString(allMapList);
        }
        GetRequest getRequest = OkHttpUtils.get("https://api.merchant.example/app/entrance/get/allEntranceFace")
                .params("entrances", allService);
        getRequest.execute(new DialogCallback<AllServiceResponse>(activity) {
            @Override
            public void onResponse(boolean isFromCache, final AllServiceResponse shopResponse, Request request, Response response) {
                Log.i("AllServiceActivity", JSON.toJSONString(shopResponse));
                // A null response and a response without data both count as failure.
                if (shopResponse != null && shopResponse.getData() != null) {
                    // Success needs at least one tab; an empty tab list is reported through
                    // loadDataFailed, the same as a missing body.
                    if (shopResponse.getData().getTabData().size() > 0) {
                        listener.loadDataSuccess(shopResponse);
                    } else {
                        listener.loadDataFailed();
                    }
                } else {
                    listener.loadDataFailed();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                Log.i("AllServiceActivity", "getServiceData:onError");
                listener.loadDataFailed();
            }

            @Override
            public void onBusinessError(String str) {
                Log.i("AllServiceActivity", "getServiceData:onBusinessError");
                listener.loadDataFailed();
            }
        });
    }

    /**
     * Same id-array encoding as getServiceData, but taken from commonBean; a null bean or empty
     * content sends an empty "entrances" value.
     */
    public void submitEditData(final Listener listener, CommonBean commonBean) {
        String allService = "";
        if (commonBean != null && commonBean.getContent() != null && commonBean.getContent().size() > 0) {
            List<Map> allMapList = new ArrayList<>();
            for (RouterCommonBean bean : commonBean.getContent()) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", bean.getId());
                allMapList.add(map);
            }
            allService = JSON.toJSONString(allMapList);
        }
        GetRequest getRequest = OkHttpUtils.get("https://api.merchant.example/app/entrance/save/userCustomFace")
                .params("entrances", allService);
        getRequest.execute(new DialogCallback<SubmitResponse>(activity) {
            @Override
            public void onResponse(boolean isFromCache, final SubmitResponse shopResponse, Request request, Response response) {
                Log.i("AllServiceActivity", "submitEditData:" + JSON.toJSONString(shopResponse));
                // The save counts as done only when the returned data carries a non-empty id; any
                // other reply, including one with data but no id, is reported through
                // submitFailed.
                if (shopResponse != null && shopResponse.getData() != null && !TextUtils.isEmpty(shopResponse.getData().getId())) {
                    listener.submitSuccess();
                } else {
                    listener.submitFailed();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                Log.i("AllServiceActivity", "submitEditData:onError");
                listener.submitFailed();
            }

            @Override
            public void onBusinessError(String str) {
                Log.i("AllServiceActivity", "submitEditData:onBusinessError");
                listener.submitFailed();
            }
        });
    }


    /**
     * 回调接口
     */
    public interface Listener {
        /**
         * Receives only responses whose data holds a non-empty tab list.
         */
        void loadDataSuccess(AllServiceResponse response);

        void loadDataFailed();

        void submitSuccess();

        void submitFailed();
    }
}
