/*
 * Starts a Baidu location session as soon as it is built and delivers one fix to the caller's
 * listener. The session uses high accuracy, bd09ll coordinates, a 1000 ms request interval,
 * address lookup and GPS. The nested MyLocationListener receives the fix and picks the callback
 * form: the raw BDLocation if the caller extends LocationListener, otherwise longitude and
 * latitude as strings. After the first non-null fix it unregisters itself and stops the client, so
 * the session is one-shot.
 */
package com.soldavik.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.utils.ToastUtils;

public class LocationManager {

    private Context context;
    private LocationClient mLocaClient;

    private LatLonListener latLonListener;

    public LocationManager(Context context, LatLonListener latLonListener) {
        this.context = context;
        this.latLonListener = latLonListener;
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

    public interface LatLonListener {
        void onReceive(String lon, String lat);
    }

    /**
     * Adapter whose string callback does nothing, so subclasses only implement the BDLocation
     * form; MyLocationListener finds it with instanceof and calls that form instead.
     */
    public abstract static class LocationListener implements LatLonListener {

        public abstract void onReceive(BDLocation location);

        public void onReceive(String lon, String lat) {

        }
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix returns before the finally block, so the listener stays registered and
            // the client stays started.
            if (bdLocation == null) {
                ToastUtils.showToast("定位失败");
                return;
            }
            try {
                if (latLonListener != null) {
                    if (latLonListener instanceof LocationListener) {
                        ((LocationListener) latLonListener).onReceive(bdLocation);
                    } else {
                        // Longitude goes first to match onReceive(lon, lat); "" + double gives
                        // Double.toString text, for example 116.4 becomes "116.4".
                        latLonListener.onReceive("" + bdLocation.getLongitude(), "" + bdLocation.getLatitude());
                    }
                }
            } catch (Exception e) {
                // Any exception from the caller's callback ends up here as a toast rather than
                // escaping into the location client.
                e.printStackTrace();
                ToastUtils.showToast("百度地图初始化失败");
            } finally {
                // Runs whether the callback returned or threw, so any non-null fix ends the
                // session.
                mLocaClient.unRegisterLocationListener(this);
                mLocaClient.stop();
            }
        }
    }

    private BDLocationListener mLocationListener = new MyLocationListener();


}
