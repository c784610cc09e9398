/*
 * Starts a Baidu location request as soon as it is built, using the same high-accuracy, bd09ll,
 * 1000 ms, address and GPS settings. On the first non-null fix it reads longitude and latitude and
 * then unregisters its listener and stops the client.
 */
package com.soldavik.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.utils.ToastUtils;

public class LocationUtils {

    private Context context;
    private LocationClient mLocaClient = null;

    public LocationUtils(Context context) {
        this.context = context;
        // The field starts out null, so every new instance creates its own LocationClient here.
        if (mLocaClient == null) {
            mLocaClient = new LocationClient(context);
        }
        // 注册监听函数
        mLocaClient.registerLocationListener(mLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
        option.setScanSpan(1000);// 设置发起定位请求的间隔时间为1000ms
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setOpenGps(true);// 打开GPS
        mLocaClient.setLocOption(option);
        mLocaClient.start();
    }


    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix shows a toast and returns without stopping, so the client keeps running.
            if (bdLocation == null) {
                ToastUtils.showToast("定位失败");
                return;
            }
            try {
                double longitude = bdLocation.getLongitude();
                double latitude = bdLocation.getLatitude();
                // Stopping only happens on this path; if reading the fix throws, the catch shows a
                // toast and the client stays started.
                mLocaClient.unRegisterLocationListener(mLocationListener);
                mLocaClient.stop();
            } catch (Exception e) {
                ToastUtils.showToast("百度地图初始化失败");
            }
        }
    }

    private BDLocationListener mLocationListener = new MyLocationListener();


}
