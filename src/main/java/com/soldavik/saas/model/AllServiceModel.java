/*
 * Loads the full list of home tools and submits the chosen tool ids, reporting each outcome
 * through the Listener. Both requests go through OkHttpUtils with a DialogCallback bound to the
 * activity. Each callback branch (response, transport error or business error) ends in one
 * listener call: loadDataSuccess or loadDataFailed for the load, and submitSuccess or submitFailed
 * for the submit.
 */
package com.soldavik.saas.model;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.base.IMvpBaseModel;
import com.braretec.callback.DialogCallback;
import com.soldavik.saas.bean.tools.AllServiceResponse;
import com.soldavik.saas.bean.tools.CommonBean;
import com.soldavik.saas.bean.tools.SubmitResponse;
import com.peltavan.RouterCommonBean;
import com.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class AllServiceModel implements IMvpBaseModel {

    /**
     * The load pair answers getServiceData and the submit pair answers submitEditData.
     */
    public interface Listener {
        void loadDataSuccess(AllServiceResponse data);

        void loadDataFailed();

        void submitSuccess();

        void submitFailed();
    }

    private Activity activity;

    public AllServiceModel(Activity activity) {
        this.activity = activity;
    }

    public void getServiceData(final Listener listener) {
        OkHttpUtils.get("https://merchant-api.example/api/v1/sjapp/home/tools/getall")
                .execute(new DialogCallback<AllServiceResponse>(activity) {
                    @Override
                    public void onResponse(boolean isFromCache, final AllServiceResponse shopResponse, Request request, Response response) {
                        Log.i("AllServiceActivity", JSON.toJSONString(shopResponse));
                        // Success needs both a parsed response and a non-null data field, so a
                        // response without data counts as a failed load.
                        if (shopResponse!=null&&shopResponse.getData()!=null){
                            listener.loadDataSuccess(shopResponse);
                        }else{
                            listener.loadDataFailed();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        Log.i("AllServiceActivity", "getServiceData:onError");
                        listener.loadDataFailed();
                    }

                    @Override
                    public void onBusinessError(String call) {
                        Log.i("AllServiceActivity", "getServiceData:onBusinessError");
                        listener.loadDataFailed();
                    }
                });
    }

    /**
     * Sends the ids from commonBean's list as one comma-joined query parameter; a null bean or a
     * null or empty list sends the parameter with no ids.
     */
    public void submitEditData(final Listener listener, CommonBean commonBean) {
        String uri= "https://merchant-api.example/api/v1/sjapp/home/tools/custom";
        String strIdList="";
        if (commonBean!=null&&commonBean.getList()!=null&&commonBean.getList().size()>0){
            for (RouterCommonBean bean : commonBean.getList()) {
                // Each id is followed by a comma, so ids 3 and 7 build "3,7," with a trailing
                // comma.
                strIdList=strIdList+bean.getId()+",";
            }
        }
        OkHttpUtils.get(uri)
                .params("idListStr",strIdList)
                .execute(new DialogCallback<SubmitResponse>(activity) {
                    @Override
                    public void onResponse(boolean isFromCache, final SubmitResponse shopResponse, Request request, Response response) {
                        Log.i("AllServiceActivity","submitEditData:"+JSON.toJSONString(shopResponse));
                        // Unlike the load, only a non-null response is checked here, and its
                        // contents play no part in choosing submitSuccess.
                        if (shopResponse!=null){
                            listener.submitSuccess();
                        }else{
                            listener.submitFailed();
                        }
                    }
                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        Log.i("AllServiceActivity","submitEditData:onError");
                        listener.submitFailed();
                    }

                    @Override
                    public void onBusinessError(String call) {
                        Log.i("AllServiceActivity","submitEditData:onBusinessError");
                        listener.submitFailed();
                    }
                });
    }

}
