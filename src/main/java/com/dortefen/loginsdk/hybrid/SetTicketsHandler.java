/*
 * Stores tickets sent by the H5 page. handleAction decodes each entry of the "ticket" array into a
 * CookieBean, and deliverResult saves the resulting list through UserCenter when it is not empty.
 */
package com.dortefen.loginsdk.hybrid;

import android.support.annotation.Nullable;
import android.webkit.WebView;

import com.dortefen.loginsdk.bridge.HybridReceiverRegistry;
import com.dortefen.loginsdk.model.CookieBean;
import com.dortefen.loginsdk.model.UserCenter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SetTicketsHandler implements HybridReceiverRegistry.ActionReceiver {
    @Override
    public Object handleAction(WebView webView, @Nullable JSONObject jsonParams) {
        return parseTickets(webView, jsonParams);
    }

    @Override
    public void deliverResult(WebView webView, @Nullable Object params) {
        saveTickets2(webView, (ArrayList<CookieBean>) params);
    }

    public ArrayList<CookieBean> parseTickets(WebView webView, @Nullable JSONObject jsonParams) {
        ArrayList<CookieBean> cookies = new ArrayList<>();
        // A null JSON object, a missing key or a non-array value yields an empty list, which
        // saveTickets2 then skips.
        if(jsonParams != null && jsonParams.has("ticket")){
            JSONArray array = jsonParams.optJSONArray("ticket");

            if(array != null && array.length() != 0){
                int len = array.length();
                JSONObject obj;
                CookieBean bean;
                for(int i = 0 ; i < len ; i ++){
                    // optJSONObject yields null for a non-object entry, and that null is passed to
                    // decode. A bean is added for every index, so a 3-entry array always gives 3
                    // beans.
                    obj = array.optJSONObject(i);
                    bean = new CookieBean();
                    bean.decode(obj);
                    cookies.add(bean);
                }
            }
        }
        return cookies;
    }

    public void saveTickets2(WebView webView, @Nullable ArrayList<CookieBean> cookies) {
        // Null or empty lists are not saved, so an empty ticket array makes no call to UserCenter.
        if(cookies != null && cookies.size() != 0){
            UserCenter.getUserInstance(webView.getContext()).saveTickets(webView.getContext(), cookies);
        }
    }
}
