/*
 * Fetches the navigation-bar configuration and caches it as a JSON string in preferences.
 * getInstance() lazily creates one shared manager with double-checked locking. init() issues the
 * GET, and its callback stores the re-serialized NaviBarBean only when the bean and its data are
 * non-null, so a failed or empty response leaves the stored list in place.
 */
package com.soldavik.application;

import com.braretec.callback.JsonCallback;
import com.google.gson.Gson;
import com.soldavik.sp.AppPrefersUtil;
import com.peltavan.NaviBarBean;
import com.okhttputils.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

public class TopNavigationConfigManager {

    private static TopNavigationConfigManager instance;

    public static TopNavigationConfigManager getInstance() {

        if(instance==null){

            synchronized (TopNavigationConfigManager.class){

                if(instance==null){

                    instance = new TopNavigationConfigManager();
                }
            }

        }

        return instance;
    }

    public void init(){

        String navi_url = "https://app.example/app/global/more";

        OkHttpUtils.get(navi_url)
                .execute(new JsonCallback<NaviBarBean>() {
                    @Override
                    public void onResponse(boolean b, NaviBarBean naviBarBean, Request request, Response response) {

                        if(naviBarBean!=null && naviBarBean.getData() != null){

                            Gson gson = new Gson();
                            // Gson writes the bean back to text, so whatever reads the setNaviList
                            // value must parse Gson output.
                            String naviConfigStr = gson.toJson(naviBarBean);

                            AppPrefersUtil.getInstance().setNaviList(naviConfigStr);
                        }

                    }

                });
    }
}
