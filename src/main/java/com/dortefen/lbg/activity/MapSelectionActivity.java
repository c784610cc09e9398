/*
 * Lets the user pick a place on a Baidu map and hands it back to the caller as a JSON result.
 * startIntent stores a static copy of the config and passes the city name. initView then builds
 * the map, geocoder, POI search and listeners, and initData normalises the city and starts
 * location. Each route to a coordinate (a network location fix, a POI city search, a search-screen
 * result or a map drag) ends in animateReverse or reverseGeoCode, and the reverse-geocode callback
 * fills poiList and the list adapter. Tapping a row packs that PoiInfo into a BackToRnBean, sets
 * it as the result and finishes. Coordinates, city, keyword and selectAddress are shared fields
 * that callbacks write and later searches read.
 */
package com.dortefen.lbg.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;
import com.dortefen.lbg.R;
import com.dortefen.lbg.adapter.ShopLocationAdapter;
import com.dortefen.lbg.base.BaseMvpActivity;
import com.dortefen.lbg.base.LBGMapCoreSDK;
import com.dortefen.lbg.base.MapCoreSDKConfig;
import com.dortefen.lbg.base.SDKInnerConfig;
import com.dortefen.lbg.bean.BackToRnBean;
import com.dortefen.lbg.listener.OnActivityFinishResultListener;
import com.dortefen.lbg.listener.OnPermissionsCheckListener;
import com.dortefen.lbg.mvp.contract.MeetingContract;
import com.dortefen.lbg.mvp.presenter.MapSelectionPresenter;
import com.dortefen.lbg.utils.LocService;
import com.dortefen.lbg.meeting.lib.utils.PermissionUtils;
import com.dortefen.lbg.sdk.common.util.ToastUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class MapSelectionActivity extends BaseMvpActivity<MapSelectionPresenter> implements View.OnClickListener, MeetingContract.View{


    /**
     * Static so startIntent can fill it before the activity exists; checkPermission reads it
     * later. If the activity is launched without startIntent it stays null, and checkPermission
     * then returns without asking for permissions.
     */
    private static SDKInnerConfig mapCoreSDKConfig;
    private static final String DEFAULT_CITY_NAME = "北京市";

    /**
     * Only the city name travels in the intent, and initData reads it back. The rest of the config
     * is copied into the static field rather than into the intent.
     */
    public static Intent startIntent(Context context, MapCoreSDKConfig config) {
        mapCoreSDKConfig = SDKInnerConfig.copyFromConfig(config);
        final Intent intent = new Intent(context, MapSelectionActivity.class);
        intent.putExtra("cityName", mapCoreSDKConfig.getCityName());
        return intent;
    }


    private MapView mMapView;
    private ShopLocationAdapter adapter;
    private ListView rv_address_nearby ;
    private BaiduMap mBaiduMap;
    private RelativeLayout rl_map_view;
    private TextView tv_search;
    /**
     * Stays null until onMapLoaded runs; the touch listener projects this screen point to get the
     * coordinate under the map's centre.
     */
    private Point mCenterPoint = null;
    private MapSelectionActivity mContext;
    private GeoCoder geoCoder = null;
    private LocService locService;
    /**
     * Together with mLongtitude this holds the latest chosen coordinate. Network fixes, the first
     * POI search hit, search-screen results and successful reverse-geocode results all overwrite
     * it.
     */
    private double mLantitude; // 纬度
    private double mLongtitude;
    private ImageView iv_location;
    private ImageView iv_back;
    private List<PoiInfo> poiList;
    /**
     * mCityName and mKeyWord feed searchAddress. They are replaced by the intent city in initData,
     * by the located city and street address on a network fix, and by non-empty values from the
     * search screen.
     */
    private String mCityName = DEFAULT_CITY_NAME;//北京
    private String mKeyWord = "市政府";
    /**
     * Starts at 0 and is set on every location callback. onClick re-locates only when it holds a
     * network-type fix, so the locate button has no effect until one such fix has arrived.
     */
    private int mLocType = 0;

    @Override
    protected MapSelectionPresenter createPresenter() {
        return new MapSelectionPresenter();
    }



    /**
     * Passed to PermissionUtils and to the config's permission implementation in checkPermission.
     */
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };


    @Override
    protected int getLayoutId() {
        return R.layout.lbg_map_core_activity_shop_location;
    }



    @Override
    protected void initView() {
        mContext = this;
        rl_map_view = findViewById(R.id.rl_map_view);
        tv_search = findViewById(R.id.tv_search);
        iv_back = findViewById(R.id.iv_back);
        iv_location = findViewById(R.id.iv_location);
        rv_address_nearby = findViewById(R.id.rv_address_nearby);
        initMapView();
        initBaiduMap();
        initPoiSearch();
        initListener();
    }


    private void initMapView() {
        // The MapView is built in code so these options can be applied, then added to rl_map_view
        // filling it.
        BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
        // 不显示地图缩放控件（按钮控制栏）
        baiduMapOptions.zoomControlsEnabled(false);
        //不显示比例尺
        baiduMapOptions.scaleControlEnabled(false);
        //不允许手势旋转
        baiduMapOptions.rotateGesturesEnabled(false);
        mMapView = new MapView(mContext, baiduMapOptions);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rl_map_view.addView(mMapView, params);
    }



    private void initBaiduMap() {
        // Starts at zoom level 17 with the location layer off; recentring happens later through
        // animateMapStatus.
        mBaiduMap = mMapView.getMap();
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//普通图
        mBaiduMap.setMapStatus(
                MapStatusUpdateFactory.zoomTo(17));//缩放至17级
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {

            @Override
            public void onMapLoaded() {

                // Computed after the map has loaded so the view has its laid-out size; for a
                // 1080×1920 view the point is (540, 960), and the map's target is pinned to that
                // screen point.
                mCenterPoint = new Point();
                mCenterPoint.x = mMapView.getWidth() / 2;
                mCenterPoint.y = mMapView.getHeight() / 2;
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newMapStatus(new MapStatus.Builder()
                                .targetScreen(mCenterPoint).build());

                mBaiduMap.setMapStatus(u);
            }
        });
        // One GeoCoder is kept for the activity's life; all reverseGeoCode results arrive at
        // geoCoderResultListener.
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        geoCoder.setOnGetGeoCodeResultListener(geoCoderResultListener);
    }

    private PoiSearch mPoiSearch;



    /**
     * Only searchInCity is issued in this activity (from searchAddress), and the first POI of its
     * result drives the map.
     */
    private void initPoiSearch() {
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance();
        }
        // 创建poi检索监听者
        OnGetPoiSearchResultListener poiSearchResultListener = new OnGetPoiSearchResultListener() {
            //获取POI检索结果，包括searchInCity, searchNearby, searchInBound返回的搜索结果
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A null or not-found result only shows a toast. Other non-success error codes
                // fall through both checks and are ignored.
                if (null == poiResult || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    ToastUtils.showToast("没有该位置");
                    return;
                }
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    poiResult.getAllAddr();
                    List<PoiInfo> poiList = poiResult.getAllPoi();

                    // Only the first POI is used. Its location recentres the map and starts a
                    // reverse geocode, and that geocode is what fills the nearby list.
                    if (poiList != null && poiList.get(0) != null) {
                        PoiInfo poiInfo = poiList.get(0);
                        Log.e("dev getAddress == ", poiInfo.toString());

                        if (poiInfo.location != null) {
                            mLantitude = poiInfo.location.latitude;
                            mLongtitude = poiInfo.location.longitude;
                            animateReverse(mLantitude, mLongtitude);
                        }
                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {
                // Detail results are only logged; nothing here updates the map or the list.
                Log.e("dev detailResult == ", poiDetailResult.getPoiDetailInfoList().toString());


            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }

        };
        // 设置poi检索监听者
        mPoiSearch.setOnGetPoiSearchResultListener(poiSearchResultListener);
    }

    /**
     * 定位SDK监听函数
     */
    private final BDAbstractLocationListener mLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A network-type fix stores coordinates, city and street address, shows the location
            // data and recentres the map. The service is then stopped, so one initLocation yields
            // one used fix.
            if (null != location && mMapView != null) {
                mLocType = location.getLocType();
                if (mLocType == BDLocation.TypeNetWorkLocation) {
                    try {
                        mLantitude = location.getLatitude();
                        mLongtitude = location.getLongitude();
                        mCityName = location.getCity();
                        mKeyWord = location.getAddress().address;
                        MyLocationData locationData = new MyLocationData.Builder()
                                .direction(location.getDirection())// 此处设置开发者获取到的方向信息，顺时针0-360
                                .accuracy(location.getRadius())//填写locData.accuracy;
                                .latitude(location.getLatitude())
                                .longitude(location.getLongitude()).build();
                        mBaiduMap.setMyLocationData(locationData);
                        animateReverse(mLantitude, mLongtitude);
                        locService.unregisterListener(mLocationListener); //注销掉监听
                        locService.stop(); //停止定位服务
                    } catch (Exception e) {
                        ToastUtils.showToast("百度地图初始化失败");
                        try {
                            mContext.onBackPressed();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    // The service keeps running in this branch, so each further callback that is
                    // not a network fix starts another city keyword search with the current
                    // mCityName and mKeyWord.
                    searchAddress(mCityName, mKeyWord);
                }

                Log.e("dev onReceiveLocation ", location.getLocType() + "");
            } else {
                ToastUtils.showToast("定位失败");
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            super.onConnectHotSpotMessage(s, i);
        }

        /**
         * 定位错误信息回调函数；定位SDK会通过此函数回调定位错误的信息
         */
        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            // Diagnostics are only written to the log. They change no field and stop no service.
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            if (locType == 67) {
                if (diagnosticType == 3) {
                    Log.e("onLocDiagnosticMessage", "定位失败，请您检查您的网络状态");
                }
            } else if (locType == 62) { // 62 定位失败，
                if (diagnosticType == 4) {
                    Log.e("onLocDiagnosticMessage", "定位失败，无法获取任何有效定位依据");
                } else if (diagnosticType == 5) {
                    Log.e("onLocDiagnosticMessage", "定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                } else if (diagnosticType == 6) {
                    Log.e("onLocDiagnosticMessage", "定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                } else if (diagnosticType == 7) {
                    Log.e("onLocDiagnosticMessage", "定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                } else if (diagnosticType == 9) {
                    Log.e("onLocDiagnosticMessage", "定位失败，无法获取任何有效定位依据");
                }
            } else if (locType == 167) {//167 定位失败
                if (diagnosticType == 8) {
                    Log.e("onLocDiagnosticMessage", "定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                }
            }
        }
    };

    OnGetGeoCoderResultListener geoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            // 正向地理编码结果不使用
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // A successful result with places replaces poiList and the adapter together, so list
            // positions always index this list.
            if (reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                Log.e("reverseGeoCodeResult", reverseGeoCodeResult.toString());
                // The geocoded location replaces the stored coordinate, so the next search or pick
                // starts from the reverse-geocoded point.
                mLantitude = reverseGeoCodeResult.getLocation().latitude;
                mLongtitude = reverseGeoCodeResult.getLocation().longitude;
                List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                if (null != poiList && !poiList.isEmpty()) {
                    if (null != reverseGeoCodeResult.getAddressDetail()) {
                        // Province and district from the address detail are copied onto every POI,
                        // because the item click reads province and area from each PoiInfo into
                        // the returned bean.
                        for (PoiInfo poiInfo : poiList) {
                            poiInfo.setProvince(reverseGeoCodeResult.getAddressDetail().province);
                            poiInfo.setArea(reverseGeoCodeResult.getAddressDetail().district);
                        }
                    }

                    //UI显示搜索到的地址
                    if (selectAddress != null) {
                        // A place chosen on the search screen is put at position 0 and cleared. It
                        // therefore appears once, at the top of the first successful non-empty
                        // result after it was chosen.
                        poiList.add(0, selectAddress);
                        selectAddress = null;
                    }
                    MapSelectionActivity.this.poiList = poiList;
                    adapter = new ShopLocationAdapter(mContext, poiList);
                    rv_address_nearby.setAdapter(adapter);
                }
            }

        }


    };

    //根据经纬度去获取地址
    private void animateReverse(double lantitude, double longtitude) {
        // Starts the camera animation and the reverse geocode together. The list therefore
        // reflects the requested coordinate, not wherever the animation ends.
        LatLng ll = new LatLng(lantitude, longtitude);
        animateMapStatus(ll);
        reverseGeoCode(ll);
    }

    public void initListener() {
        tv_search.setOnClickListener(this);
        iv_location.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        rv_address_nearby.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The click is passed to WmdaAgent before any handling, including when the list is
                // empty.
                WmdaAgent.onItemClick(adapterView, view, position, l);
                if (poiList == null) {
                    return;
                }

                PoiInfo poiInfo = poiList.get(position);
                BackToRnBean backToRnBean = new BackToRnBean();
                BackToRnBean.DataDTO data = new BackToRnBean.DataDTO();


                if (poiInfo != null) {
                    String province = poiInfo.province;
                    String city = poiInfo.city;
                    String district = poiInfo.area;
                    String address = poiInfo.address;
                    String name = poiInfo.name;
                    String uid = poiInfo.uid;
                    Log.e("dev onItemClick = ", poiInfo.toString());
                    data.setProvince(province);
                    data.setCity(city);
                    data.setDistrict(district);
                    data.setAddress(address);
                    data.setName(name);
                    data.setUid(uid);
                    // The returned coordinate comes from the tapped POI, not from mLantitude and
                    // mLongtitude.
                    data.setLatitude(poiInfo.location.latitude);
                    data.setLongitude(poiInfo.location.longitude);

                    // Code 0 marks success. The bean is serialised with Gson and sent back under
                    // the "backToRnBean" extra with RESULT_OK, after which the activity closes.
                    backToRnBean.setCode(0);
                    backToRnBean.setMsg("成功");
                    backToRnBean.setData(data);

                    Intent intent = new Intent();
                    intent.putExtra("backToRnBean", new Gson().toJson(backToRnBean));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    backToRnBean.setCode(-1);
                    backToRnBean.setMsg("解析错误，请稍后再试～");
                }


            }
        });

        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {

                // Only a finger lift counts, so a drag produces one reverse geocode when it ends
                // rather than one per move event.
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    if (mContext.isFinishing()) {
                        return;
                    }
                    try {
                        // The coordinate under the screen centre is captured at lift time. The 500
                        // ms delay applies only to the geocode request, and reverseGeoCode skips
                        // the request if the screen is finishing by then.
                        final LatLng currentLatLng = mBaiduMap
                                .getProjection().fromScreenLocation(
                                        mCenterPoint);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                reverseGeoCode(currentLatLng);
                            }
                        }, 500);
                    } catch (Exception e) {
                        Log.e("BaiduLocation", "onTouch: baiduLocation exception");
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // The locate button restarts location only after a network fix has been seen; the search
        // label opens the search screen; the back arrow closes without setting a result.
        if (v.getId() == R.id.iv_location) {
            if (mLocType == BDLocation.TypeNetWorkLocation) {
                initLocation();
            }
        } else if (v.getId() == R.id.tv_search) {
            selectAddress();
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void initData() {

        // A missing or empty extra keeps the default city. Otherwise a trailing "市" is added when
        // absent, so "上海" becomes "上海市" and "北京市" is left as is.
        String cityName = getIntent().getStringExtra("cityName");
        if (!TextUtils.isEmpty(cityName)) {
            if (!cityName.endsWith("市")) {
                cityName = cityName + "市";
            }
            mCityName = cityName;
        }

        Log.e("dev =mCityName= ", mCityName);

        // Location starts before the permission check. If permissions are missing and a checker is
        // configured, a grant restarts location and a denial falls back to a city keyword search.
        initLocation();



        checkPermission();
    }


    private void initLocation() {
        // Stops and detaches any previous service before replacing it, so only one listener
        // registration is ever live on the service held in locService.
        if (locService != null) {
            locService.unregisterListener(mLocationListener);
            locService.stop();
        }
        locService = new LocService(mContext);
        locService.registerListener(mLocationListener);
        locService.setLocationOption(locService.getDefaultLocationClientOption());
        locService.start();
    }

    /**
     * 反向地理编码
     */
    private void reverseGeoCode(LatLng ll) {
        // Skips the request once the activity is finishing, so no result is requested for a screen
        // that is closing.
        if (mContext.isFinishing()) {
            return;
        }

        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
    }

    /**
     * 移动到制定位置
     *
     * @param ll
     */
    private void animateMapStatus(LatLng ll) {
        // Removes everything drawn on the map before panning to the new point.
        mBaiduMap.clear();
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        mBaiduMap.animateMapStatus(u);
    }


    private void checkPermission() {
        // When both permissions are already granted this does nothing more, because initData has
        // already started location.
        boolean isPermissionsGranted = PermissionUtils.isPermissionsGranted(this, permissions);
        if (!isPermissionsGranted) {
            // Without a config or a permission implementation no request is made and no fallback
            // search runs.
            if (mapCoreSDKConfig == null || mapCoreSDKConfig.getMapCorePermissionConfigImpl() == null) {
                return;
            }
            mapCoreSDKConfig.getMapCorePermissionConfigImpl().checkPermissions(MapSelectionActivity.this, permissions, new OnPermissionsCheckListener() {
                @Override
                public void onPermissionsDenied() {
                    Log.e("dev == ", "onPermissionsDenied");

                    searchAddress(mCityName, mKeyWord);
                }

                @Override
                public void onPermissionsGrant() {
                    Log.e("dev == ", "onPermissionsGrant");
                    initLocation();
                }
            });
        }


    }

    /**
     * Pending search-screen pick, built in onSelectAddressResult and consumed by the next
     * successful reverse-geocode result.
     */
    PoiInfo selectAddress;

    private void selectAddress() {
        // Opens the search screen scoped to the current city, or to the default when the city is
        // empty. A cancel changes nothing.
        LBGMapCoreSDK.startLocationSearch(this, TextUtils.isEmpty(mCityName) ? DEFAULT_CITY_NAME : mCityName, new OnActivityFinishResultListener() {
            @Override
            public void onResultOK(Intent data) {
                onSelectAddressResult(data);
            }

            @Override
            public void onResultCancel() {

            }
        });
    }

    private void onSelectAddressResult(Intent data) {
        if (data != null) {
            data.getExtras();
            // Missing coordinate extras default to -1 for both latitude and longitude, and those
            // values are then used as the coordinate.
            mLantitude = data.getDoubleExtra("latitude", -1d);
            mLongtitude = data.getDoubleExtra("longitude", -1d);
            String cityName = data.getStringExtra("city");
            String keyWord = data.getStringExtra("address");
            // Only non-empty city and address values replace the current search city and keyword.
            if (!cityName.isEmpty()) {
                mCityName = cityName;
            }
            if (!keyWord.isEmpty()) {
                mKeyWord = keyWord;
            }


            //UI显示搜索到的地址
            selectAddress = new PoiInfo();

            selectAddress.setProvince(data.getStringExtra("province"));
            selectAddress.setCity(data.getStringExtra("city"));
            selectAddress.setArea(data.getStringExtra("area"));
            selectAddress.setAddress(data.getStringExtra("address"));
            selectAddress.setName(data.getStringExtra("name"));
            selectAddress.setUid(data.getStringExtra("uid"));
            selectAddress.setLocation(new LatLng(mLantitude, mLongtitude));


            animateReverse(mLantitude, mLongtitude);
        }

        Log.e("dev onResultOK = ", mCityName + " // " + mKeyWord);
    }

    /**
     * 城市内搜索
     */
    private void searchAddress(String cityName, String keyWord) {
        // Empty inputs fall back: with an empty city and keyword this searches "北京市" for "市政府".
        // The result arrives in onGetPoiResult.
        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
        poiCitySearchOption.city(TextUtils.isEmpty(cityName) ? DEFAULT_CITY_NAME : cityName);
        poiCitySearchOption.keyword(TextUtils.isEmpty(keyWord) ? "市政府" : keyWord);
        mPoiSearch.searchInCity(poiCitySearchOption);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity's resume and pause events passed on to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the geocoder, the location service, the POI search and the map view, in that
        // order, after the base class teardown.
        if (null != geoCoder) {
            geoCoder.destroy();
        }
        // Only the most recent LocService is stopped here, because each initLocation call stops the
        // one it replaces.
        locService.unregisterListener(mLocationListener); //注销掉监听
        locService.stop(); //停止定位服务
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        mMapView.onDestroy();
    }



}
