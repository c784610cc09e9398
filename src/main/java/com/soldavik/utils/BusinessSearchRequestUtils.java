/*
 * Runs the composite search request and opens the full-results screen for one module.
 * searchRequest sends the key and module type plus any extra parameters and passes the result list
 * to the caller's SearchCallback. jumpCheckAll starts BusinessSearchCheckAllActivity with the same
 * two values as extras.
 */
package com.soldavik.utils;

import android.app.Activity;
import android.content.Intent;

import com.braretec.callback.DialogCallback;
import com.soldavik.activity.BusinessSearchCheckAllActivity;
import com.soldavik.bean.BusinessSearchBean;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.model.HttpParams;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class BusinessSearchRequestUtils {

    public static void searchRequest(final Activity mContext, String mSearchKey, String moduleType,
                                     HttpParams params, final SearchCallback searchCallback) {
        OkHttpUtils.get("https://api.example/app/composite/search")
                .params("searchKey", mSearchKey)
                .params("searchType", moduleType)
                .params(params)
                .execute(new DialogCallback<BusinessSearchBean>(mContext) {
                    @Override
                    public void onResponse(boolean isFromCache, BusinessSearchBean searchBean, Request request, Response response) {
                        // The callback runs only when both the bean and its data list are
                        // non-null; otherwise nothing is reported to the caller.
                        if (searchBean != null) {
                            List<BusinessSearchBean.Data> data = searchBean.getData();
                            if (data != null) {
                                searchCallback.handleSearchResult(data);
                            }
                        }
                    }
                });
    }

    public static void jumpCheckAll(Activity mContext, String typeName, String mSearchKey) {
        Intent intent = new Intent(mContext, BusinessSearchCheckAllActivity.class);
        // typeName goes under moduleType, the same value searchRequest sends as searchType.
        intent.putExtra("moduleType", typeName);
        intent.putExtra("searchKey", mSearchKey);
        mContext.startActivity(intent);
    }


    public interface SearchCallback {
        void handleSearchResult(List<BusinessSearchBean.Data> data);
    }
}
