/*
 * Fulfils the model side of GoldIngotContract with two HTTP GET requests. Neither method parses or
 * stores anything: each response goes straight to the callback the caller passes in. One request
 * takes no parameters and yields a GoldIngotListResponse.
 */
package com.soldavik.model.welfare;

import com.soldavik.bean.welfare.GetGoldIngotResponse;
import com.soldavik.bean.welfare.GoldIngotListResponse;
import com.soldavik.contract.welfare.GoldIngotContract;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.callback.AbsCallback;

public class GoldIngotModelImpl implements GoldIngotContract.IModel {
    @Override
    public void getGoldIngotList(AbsCallback<GoldIngotListResponse> callback){
        OkHttpUtils.get("https://api.merchant.example/app/score/needobtainlist").execute(callback);
    }

    @Override
    public void getGoldIngot(String score,AbsCallback<GetGoldIngotResponse> callback){
        // The score string is sent unchanged as the "score" query parameter, and the reply arrives
        // as a GetGoldIngotResponse.
        OkHttpUtils.get("https://api.merchant.example/app/score/lingtongbao").params("score", score).execute(callback);
    }

}
