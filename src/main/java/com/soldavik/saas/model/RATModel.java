/*
 * Fetches three pieces of home data for an OnRATListener: CRM basic info for a data period, AdCpp
 * data and time periods. The CRM request uses a cache mode where callbacks can come from the cache
 * or the network, marked by isFromCache. Both kinds of callback update per-call state, a
 * RATCompletedFlag and one shared RATHomeResponse, before the flag's checks decide whether the
 * listener is told. The other two requests report only responses and put an empty bean in place of
 * a null one.
 */
package com.soldavik.saas.model;

import androidx.fragment.app.Fragment;

import com.base.IMvpBaseModel;
import com.braretec.callback.JsonCallback;
import com.soldavik.saas.bean.AdCppBean;
import com.soldavik.saas.bean.RATBean;
import com.soldavik.saas.bean.RATCompletedFlag;
import com.soldavik.saas.bean.RATHomeResponse;
import com.soldavik.saas.bean.TimePeriodsBean;
import com.soldavik.saas.contract.RATContract;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.cache.CacheMode;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RATModel implements IMvpBaseModel {

    private Fragment mContext;

    public RATModel(Fragment context) {
        this.mContext = context;
    }

    /**
     * 获取CRM基础信息，请求失败时读取缓存
     */
    public void loadRATData(final Fragment context, final RATContract.OnRATListener listener,String dataPeriod) {
        // Created per call, so each loadRATData tracks its own cache and network arrivals; what
        // counts as completed is decided inside RATCompletedFlag.
        RATCompletedFlag flag = new RATCompletedFlag();
        // Accumulates the result across callbacks; a callback without data leaves any bean stored
        // earlier in place.
        RATHomeResponse homeResponse=new RATHomeResponse();
        OkHttpUtils.get("https://merchant-api.example/api/v1/sjapp/home/getCrmBasicInfo")
                .params("dataPeriod", dataPeriod)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<RATBean>() {
                    @Override
                    public void onResponse(boolean isFromCache, final RATBean RATResponse, Request request, Response response) {
                        // The source of this callback is recorded first so that the completion
                        // checks below take it into account.
                        if (isFromCache) {
                            flag.setratCacheFlag(true);
                        } else {
                            flag.setratFlag(true);
                        }
                        if (RATResponse != null && RATResponse.getData() != null) {
                            homeResponse.setRatBean(RATResponse);
                        }
                        // Each branch notifies and then calls the matching set method on the flag;
                        // the two checks are separate ifs, so one callback can notify twice if
                        // both pass.
                        if (flag.isCacheCompleted()) {
                            listener.onRATSuccess(homeResponse);
                            flag.setCacheCompleted();
                        }
                        if (flag.isNetCompleted()) {
                            listener.onRATSuccess(homeResponse);
                            flag.setNetCompleted();
                        }

                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                        // An error marks its source the same way a response does; the listener
                        // then gets onRATSuccess only when a completion check passes and
                        // homeResponse reports data from an earlier callback.
                        if (isFromCache) {
                            flag.setratCacheFlag(true);
                        } else {
                            flag.setratFlag(true);
                        }
                        // One error sends either success or "网络异常", once.
                        if (flag.isCacheCompleted()&&homeResponse.isHaveData()) {
                            listener.onRATSuccess(homeResponse);
                            flag.setCacheCompleted();
                        }else if (flag.isNetCompleted()&&homeResponse.isHaveData()) {
                            listener.onRATSuccess(homeResponse);
                            flag.setNetCompleted();
                        }else{
                            listener.onError("网络异常");
                        }
                    }
                });
    }

    public void getAdCppData(final Fragment context, final RATContract.OnRATListener listener){
        OkHttpUtils.get("https://merchant-api.example/api/v1/sjapp/home/getAdCpp")
                .execute(new JsonCallback<AdCppBean>() {
                    @Override
                    public void onResponse(boolean isFromCache, AdCppBean adCppBean, Request request, Response response) {
                        // A null bean is replaced by an empty AdCppBean, so onAdCppSuccess from
                        // here never receives null.
                        if (adCppBean!=null){
                            listener.onAdCppSuccess(adCppBean);
                        }else{
                            listener.onAdCppSuccess(new AdCppBean());
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // Only JsonCallback's own handling runs here; no listener method is called
                        // on error.
                        super.onError(isFromCache, call, response, e);
                    }
                });

    }


    public void getTimePeriods(final Fragment context, final RATContract.OnRATListener listener){
        OkHttpUtils.get("https://merchant-api.example/api/v1/sjapp/home/timeperiods")
                .execute(new JsonCallback<TimePeriodsBean>() {
                    @Override
                    public void onResponse(boolean isFromCache, TimePeriodsBean timePeriodsBean, Request request, Response response) {
                        // Same null substitution as getAdCppData, with an empty TimePeriodsBean.
                        if (timePeriodsBean!=null){
                            listener.onTimePeriodsSuccess(timePeriodsBean);
                        }else{
                            listener.onTimePeriodsSuccess(new TimePeriodsBean());
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                    }
                });

    }
}
