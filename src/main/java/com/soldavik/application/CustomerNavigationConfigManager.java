/*
 * Fetches the customer navigation configuration and caches it as a JSON string in AppPrefersUtil,
 * going through a lazily created singleton. Each init() call sends a new request. A response that
 * carries data replaces the stored value, and any other response stores an empty string.
 */
package com.soldavik.application;

import com.braretec.callback.JsonCallback;
import com.google.gson.Gson;
import com.soldavik.sp.AppPrefersUtil;
import com.peltavan.CustomerNavigationBean;
import com.okhttputils.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

public class CustomerNavigationConfigManager {

    private static CustomerNavigationConfigManager self;

    /**
     * Double-checked creation: the lock is only taken while no instance exists yet.
     */
    public static CustomerNavigationConfigManager getInstance() {
        if (self == null) {
            synchronized (CustomerNavigationConfigManager.class) {
                if (self == null) {
                    self = new CustomerNavigationConfigManager();
                }
            }
        }
        return self;
    }

    public void init() {

        OkHttpUtils.get("https://api.merchant.example/app/customer/navigation")
                .execute(new JsonCallback<CustomerNavigationBean>() {
                    @Override
                    public void onResponse(boolean isFromCache,
                                           CustomerNavigationBean response, Request request,
                                           Response response_raw) {

                        // A null response or null data stores "", so an earlier cached list does
                        // not outlive a failed or empty fetch.
                        if(response != null && response.getData() != null){
                            Gson gson = new Gson();
                            // The whole response object, not only its data, is serialized back to
                            // JSON before being stored.
                            String data = gson.toJson(response);
                            AppPrefersUtil.getInstance().setCustomerNavigationList(data);
                        }else{
                            AppPrefersUtil.getInstance().setCustomerNavigationList("");
                        }
                    }
                });

    }
}
