/*
 * Implements AddressProvider by sending HTTP GET requests through OkHttpUtils to the one url given
 * at construction. The selectType parameter chooses the level: 0 with no id, 1 with cityId, or 2
 * with areaId. Each response goes to a DialogCallback typed to AddressSelectResponse. Its data
 * list is forwarded to the receiver only when both the response and the list are non-null;
 * otherwise the receiver is never called. The context is held weakly and cast to Activity whenever
 * a callback is built, so it must be an Activity.
 */
package com.view.adderssselector.districtdialog;

import android.app.Activity;
import android.content.Context;

import com.braretec.callback.DialogCallback;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.view.adderssselector.AddressProvider;
import com.view.adderssselector.model.AddressBean;
import com.view.adderssselector.model.AddressSelectResponse;

import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ShopAddressProvider implements AddressProvider {
    /**
     * Held weakly so a pending request does not keep the context alive; get() returns null once
     * the context has been collected.
     */
    private WeakReference<Context> context;
    private String mUrl;

    public ShopAddressProvider(Context context,String url) {
        this.context = new WeakReference<>(context);
        mUrl = url;
    }


    @Override
    public void provideCitiesWith(final AddressReceiver<AddressBean> addressReceiver) {
        if (context != null) {
            // Top level: selectType 0 and no parent id.
            GetRequest request = OkHttpUtils.get(mUrl)
                    .params("selectType","0");
            DialogCallback<AddressSelectResponse> dialogCallback = new DialogCallback<AddressSelectResponse>((Activity)context.get(), false) {
                @Override
                public void onResponse(boolean isFromCache, AddressSelectResponse addressSelectResponse, Request request, Response response) {
                    // A null response or null list ends here with no call to the receiver; an
                    // empty list is still forwarded.
                    if(addressSelectResponse != null && addressSelectResponse.getData() != null){
                        List<AddressBean> provinceLists = addressSelectResponse.getData();
                        addressReceiver.send(provinceLists);
                    }
                }
            };
            // Hands the request and its callback to OkHttpUtils; the receiver is reached only from
            // onResponse.
            request.execute(dialogCallback);
        }

    }

    @Override
    public void provideCountiesWith(long cityId, final AddressReceiver<AddressBean> addressReceiver) {
        if (context != null) {
            // The long cityId is sent as a decimal string, so 42 goes out as "42".
            GetRequest request = OkHttpUtils.get(mUrl)
                    .params("selectType","1")
                    .params("cityId",cityId + "");
            DialogCallback<AddressSelectResponse> dialogCallback = new DialogCallback<AddressSelectResponse>((Activity)context.get(), false) {
                @Override
                public void onResponse(boolean isFromCache, AddressSelectResponse addressSelectResponse, Request request, Response response) {
                    if(addressSelectResponse != null && addressSelectResponse.getData() != null){
                        List<AddressBean> cityLists = addressSelectResponse.getData();
                        addressReceiver.send(cityLists);
                    }

                }
            };
            request.execute(dialogCallback);
        }
    }

    @Override
    public void provideStreetsWith(long countyId, final AddressReceiver<AddressBean> addressReceiver) {
        if (context != null) {
            // The county id goes out under the parameter name areaId, with selectType 2.
            GetRequest request = OkHttpUtils.get(mUrl)
                    .params("selectType","2")
                    .params("areaId",countyId + "");
            DialogCallback<AddressSelectResponse> dialogCallback = new DialogCallback<AddressSelectResponse>((Activity)context.get(), false) {
                @Override
                public void onResponse(boolean isFromCache, AddressSelectResponse addressSelectResponse, Request request, Response response) {
                    // Same filter as the other two levels: only a non-null data list reaches the
                    // receiver.
                    if(addressSelectResponse != null && addressSelectResponse.getData() != null){
                        List<AddressBean> countyLists = addressSelectResponse.getData();
                        addressReceiver.send(countyLists);
                    }
                }
            };
            request.execute(dialogCallback);
        }
    }
}
