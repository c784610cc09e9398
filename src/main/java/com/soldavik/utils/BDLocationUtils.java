/*
 * Configures and starts a high-accuracy location client as soon as an instance is built. Results
 * arrive in MyLocationListener, which writes accepted fixes to the static latitude and longitude
 * fields that all instances share. submitLocation and neverCome are called only from that
 * listener, and once the listener stops the client, the instance takes no further fixes.
 */
package com.soldavik.utils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.braretec.bean.TempResponse;
import com.braretec.callback.JsonCallback;
import com.ixmetro.LibraryDistribute;
import com.okhttputils.OkHttpUtils;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.dortefen.loginsdk.external.LoginClient;

import okhttp3.Request;
import okhttp3.Response;

/***
 * 百度定位
 */
public class BDLocationUtils {
    private Context context;
    /**
     * -361 lies outside every valid latitude and longitude, so it marks that no fix has been
     * stored yet.
     */
    public static double latitude = -361;
    public static double longitude = -361;

    /**
     * 百度定位服务的客户端
     */
    private LocationClient mLocaClient = null;
    /**
     * 定位监听器
     */
    private BDLocationListener mLocationListener = new MyLocationListener();

    public BDLocationUtils(Context context) {
        this.context = context;
        if (mLocaClient == null) {
            mLocaClient = new LocationClient(context);
        }
        mLocaClient.registerLocationListener(mLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度
        option.setCoorType("bd09ll");
        // Asks for a new result every 1000 ms; results keep coming until the listener stops the
        // client.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setNeedDeviceDirect(true);
        mLocaClient.setLocOption(option);
        mLocaClient.start();
    }

    /**
     * Sends the coordinates as string query parameters in a GET request; the response body is not
     * read.
     */
    private void submitLocation(double longitude, double latitude) {
        OkHttpUtils.get("https://api.example/app/fwscope/local").params("longitude", longitude + "")
                .params("latitude", latitude + "").execute(new JsonCallback<TempResponse>() {
            @Override
            public void onResponse(boolean isFromCache, TempResponse responseBody, Request request, Response response) {
            }
        });
    }

    /**
     * True when the user id, the user validity check or the login ticket is missing; the fix is
     * then stored locally but not sent.
     */
    private boolean neverCome() {
        return TextUtils.isEmpty(UserUtils.getUserId(context)) || !UserUtils.isValidate(context) ||
                TextUtils.isEmpty(LoginClient.getTicket(LibraryDistribute
                        .getDistribute().getApplication(), ".58.com", "PPU"));
    }

    /**
     * 定位结果监听：记录经纬度，已登录时上报，然后停止定位。
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                ToastUtils.showToast("定位失败");
                return;
            }
            int locType = location.getLocType();
            // Only GPS, network and offline results are accepted; any other result type returns
            // early and the client keeps scanning.
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation) {
                return;
            }
            try {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                if (!neverCome()) {
                    submitLocation(location.getLongitude(), location.getLatitude());
                }
                // A null or failed result returns before this point, so the client keeps running and retries
                // on the next scan.
                mLocaClient.unRegisterLocationListener(mLocationListener); // 注销掉监听
                mLocaClient.stop(); // 停止定位服务
            } catch (Exception e) {
                ToastUtils.showToast("百度地图初始化失败");
            }
        }
    }
}
