/*
 * Runs after a user has picked an industry in the new-user guide. It opens the stored guide URL in
 * a hybrid page, clears the guide flags, and reports the chosen category ids and the city code to
 * the server. The flags are cleared before the report is sent, so a later failure still stops the
 * guide from running again.
 */
package com.soldavik.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.braretec.callback.JsonCallback;
import com.idlefish.flutterboost.FlutterBoost;
import com.soldavik.bean.phone.SaveLabelResponse;
import com.okhttputils.OkHttpUtils;
import com.utils.UserUtils;
import com.view.base.CommonHybridActicity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能：处理用户选择完新手引导的逻辑
 */

public class UserGuideHelper {
    private Context mContext;

    public UserGuideHelper(Context context) {
        mContext = context;
    }

    public void detectUserGuide() {
        if (mContext == null) {
            return;
        }
        // Continues only while the industry-selected flag is set and neverCome is false.
        if (AccountUtil.neverCome() || !UserUtils.getIsSelectedIndustry(mContext)) {
            return;
        }

        try {
            if (!TextUtils.isEmpty(getUserGuideUrl())) {
                Intent intent = CommonHybridActicity.newIntent(mContext, "", getUserGuideUrl(), "true");
                mContext.startActivity(intent);
            }
            // Cleared whether or not a URL was present, so the next call returns at the check
            // above.
            UserUtils.setIsSelectedIndustry(mContext, false);
            UserUtils.setNewUserGuideFlag(mContext, "0");
            //上报已选分类id
            String userGuideCateJson = UserUtils.getUserGuideCateIdList(FlutterBoost.instance().currentActivity());
            // Expects a JSON array of objects such as [{"cateId":"12"}], which gives cateIdList
            // [12] and the request parameter "[12]".
            List<Map<String, String>> userGuideCateList = JSON.parseObject(userGuideCateJson, new TypeReference<List<Map<String, String>>>() {
            });
            List<Integer> cateIdList = new ArrayList<>(4);
            for (Map<String, String> cate : userGuideCateList) {
                // A missing or non-numeric cateId throws here; the catch below logs it, and the
                // request is then never sent.
                cateIdList.add(Integer.parseInt(cate.get("cateId")));
            }
            OkHttpUtils.get("https://app.merchant.example/app/home/save")
                    .params("cateIds", JSON.toJSONString(cateIdList))
                    .params("cityId", UserUtils.getCityCode(mContext))
                    .execute(new JsonCallback<SaveLabelResponse>() {
                        @Override
                        public void onResponse(boolean isFromCache, SaveLabelResponse response, Request request, Response response1) {
                            // Stores the profession id and city code as category and area once the
                            // server answers.
                            UserUtils.setCate(mContext, UserUtils.getProfessionId(mContext));
                            UserUtils.setArea(mContext, UserUtils.getCityCode(mContext));
                        }
                    });

        } catch (Exception e) {
            Log.e("UserGuideHelper", "detectUserGuide failed", e);
        }
    }

    private String getUserGuideUrl() {
        return UserUtils.getUserGuideUrl(mContext);
    }

}
