/*
 * Runs a screen where a shop's service location is picked on a map. initView builds the map and
 * widgets, and initData then either shows an address passed in the launching intent or asks for a
 * device location fix. Each fix, map drag or search result goes through a shared reverse geocoder,
 * which fills a list of nearby points below a header row. The chosen point is held in mLantitude,
 * mLongtitude and mAddress and is rewritten by these paths; the confirm dialog sends it to the
 * server and returns the address to the caller. initView must run before initData, and destroyView
 * releases the geocoder, the location client and the map.
 */
package com.soldavik.model.mycenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.braretec.bean.TempResponse;
import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.mycenter.ServiceLocationActivity;
import com.soldavik.activity.mycenter.ServiceSearchActivity;
import com.soldavik.adapter.ShopLocationAdapter;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.ui.dialog.CommonEditDialog;
import com.soldavik.utils.BDLocationUtils;
import com.soldavik.utils.MapUtils;
import com.okhttputils.OkHttpUtils;
import com.utils.ToastUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseModel;
import com.view.commonview.CommonDialog;
import com.view.loadview.ShapeLoadingDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the screen's views and its selection state for one ServiceLocationActivity; the activity
 * forwards its lifecycle and result calls to initView, initData, onActivityResult and destroyView.
 */
public class ServiceLocationModel extends BaseModel {
    private ServiceLocationActivity context;
    private ImageView iv_back;
    private ImageView iv_search_location, iv_center_marker,iv_manual_location;
    private Button bt_confirm_location;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private LocationClient mLocaClient = null;
    /**
     * Screen point at the centre of the map view, set once the map has loaded; the touch handler
     * turns it into the coordinate under the centre marker.
     */
    private Point mCenterPoint = null;
    private RelativeLayout mp_mapView;
    private GeoCoder geoCoder = null;
    private View header_view;
    private ListView rv_location_nearby;
    /**
     * Nearby points from the latest successful reverse geocode, shown in the list below the header
     * row.
     */
    private ArrayList<PoiInfo> poiList;
    private CommonEditDialog mAlertDialog;
    private TextView header_location_name;
    private ImageView header_location_select;
    private ShapeLoadingDialog shapeLoadingDialog;
    /**
     * City from the latest fix or geocode, passed to the search screen; it stays null until one
     * arrives.
     */
    private String mCity;
    private String mAddress;
    /**
     * Coordinates of the currently chosen point, written by a location fix, a geocode result, a
     * list tap or a search result, and read when confirming and submitting.
     */
    private double mLantitude;
    private double mLongtitude;
    /**
     * Name of the last tapped nearby point; the confirm dialog shows it only when mAddress is
     * empty.
     */
    private String mName;
    /**
     * Request code for the search screen, matched again in onActivityResult.
     */
    private int requestSearchCode = 110;
    private BDLocationListener mLocationListener = new MyLocationListener();
    private ShopLocationAdapter adapter;
    /**
     * True when the launching intent carried an address; a location fix then only records the
     * device position and leaves the shown address alone.
     */
    private boolean isOnlyShow;
    /**
     * Set by the locate button so that a fix re-centres the map even in show-only mode.
     */
    private boolean isManualLocation;

    public ServiceLocationModel(ServiceLocationActivity context) {
        this.context = context;
    }

    /**
     * Must run before initData, which reads iv_center_marker and mBaiduMap set here.
     */
    public void initView() {
        //返回按钮
        iv_back = (ImageView) context.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.LOG_FUWZ_DT_HT);
                context.onBackPressed();
            }
        });
        //右上角搜索按钮
        iv_search_location = (ImageView) context.findViewById(R.id.iv_search_location);
        iv_search_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.LOG_FUWZ_DT_SS);
                Intent intent = new Intent();
                intent.setClass(context, ServiceSearchActivity.class);
                intent.putExtra("service_city",mCity);
                context.startActivityForResult(intent, requestSearchCode);
            }
        });
        //底部确认按钮
        bt_confirm_location = (Button) context.findViewById(R.id.bt_confirm_location);
        bt_confirm_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.LOG_FUWZ_DT_QD);
                showAlertDialog();
            }
        });
        //地图中心标记Marker
        iv_center_marker = (ImageView) context.findViewById(R.id.iv_center_marker);
        //手动定位按钮
        iv_manual_location = (ImageView) context.findViewById(R.id.iv_manual_location);

        // The loading dialog stays up until a reverse geocode succeeds or destroyView runs.
        if (shapeLoadingDialog == null) {
            shapeLoadingDialog = new ShapeLoadingDialog(context);
        }
        shapeLoadingDialog.show();
        //列表头部View
        header_view = LayoutInflater.from(context).inflate(R.layout.header_service_location, null);
        //头部列表地址
        header_location_name = (TextView) header_view.findViewById(R.id.header_location_name);
        //头部列表item点击按钮
        header_location_select = (ImageView) header_view.findViewById(R.id.header_location_select);
        //底部列表
        rv_location_nearby = (ListView) context.findViewById(R.id.rv_location_nearby);
        //添加列表头部
        rv_location_nearby.addHeaderView(header_view);

        // The map view is built in code and added to this container at full size, so it only
        // exists after this method has run.
        mp_mapView = (RelativeLayout) context.findViewById(R.id.mp_mapView);
        BaiduMapOptions options = new BaiduMapOptions();
        //缩放控件
        options.zoomControlsEnabled(false);
        //比例尺
        options.scaleControlEnabled(true);
        //创建地图
        mMapView = new MapView(context, options);
        // MATCH_PARENT in both directions makes the map fill the container, so the centre point
        // computed on load is the container's centre.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mp_mapView.addView(mMapView, params);
        //获取百度地图
        mBaiduMap = mMapView.getMap();
        //百度地图图层
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置地图缩放的级别
        MapStatusUpdate mapStatusUpdate2 = MapStatusUpdateFactory.zoomTo(17f);
        // Starts at zoom level 17 before any location is known.
        mBaiduMap.setMapStatus(mapStatusUpdate2);
        // View size is only known once the map has loaded, so the centre point is computed here
        // and not earlier.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // 屏幕中心点，x坐标
                mCenterPoint = new Point();
                mCenterPoint.x = mMapView.getWidth() / 2;
                // 屏幕中心点，y坐标
                mCenterPoint.y = mMapView.getHeight() / 2;
                // targetScreen pins the map's target to the view centre, which lines up the map
                // target with the fixed centre marker.
                MapStatusUpdate status = MapStatusUpdateFactory
                        .newMapStatus(new MapStatus.Builder()
                                .targetScreen(mCenterPoint).build());
                mBaiduMap.setMapStatus(status);
            }
        });
        // Each tap rebuilds the location client through initLocation, and the flag lets the next
        // fix move the map.
        iv_manual_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                isManualLocation = true;
                LogUmengAgent.ins().log(LogUmengEnum.LOG_FUWZ_DT_DW);
                initLocation();
            }
        });
    }

    public void initData() {
        getData();
    }

    /**
     * With an address extra the screen opens in show-only mode and expects service_latitude and
     * service_longitude as decimal strings; without one it starts from the device location.
     */
    private void getData() {
        String address, latitude, longitude;
        Intent intent = context.getIntent();
        address = intent.getStringExtra("service_address");
        latitude = intent.getStringExtra("service_latitude");
        longitude = intent.getStringExtra("service_longitude");
        if (TextUtils.isEmpty(address)) {
            isOnlyShow = false;
            isManualLocation = false;
        } else {
            isOnlyShow = true;
            isManualLocation = false;
        }
        if (isOnlyShow) {
            // The centre marker is made visible in both branches.
            iv_center_marker.setVisibility(View.VISIBLE);
            // Clears earlier overlays so that only the passed point carries a marker.
            mBaiduMap.clear();
            LatLng p1 = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.service_map_marker);
            OverlayOptions option = new MarkerOptions().position(p1).icon(bitmap).zIndex(5);
            mBaiduMap.addOverlay(option);
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(p1);
            mBaiduMap.animateMapStatus(u);
            // Geocodes the passed point for its nearby list but keeps the passed address text
            // rather than the geocoded one.
            reverseGeoCodeForSearch(p1,address);
            // Still asks for a fix, which in show-only mode only records the device position for
            // the distance check in the confirm dialog.
            initLocation();
        } else {
            iv_center_marker.setVisibility(View.VISIBLE);
            initLocation();
        }
        // Set after the initial branch, so dragging the map re-picks the point in both modes.
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    // Action value 1 is MotionEvent.ACTION_UP, so the lookup runs once per gesture
                    // when the finger lifts, not on every move.
                    case 1:
                        //当地图手势触摸事件放开后的回调
                        if (context.isFinishing()) return;
                        // Reads the coordinate under the screen centre at release time; the final
                        // final local lets the delayed task use it.
                        final LatLng currentLatLng = mBaiduMap.getProjection()
                                .fromScreenLocation(mCenterPoint);
                        Handler handler = new Handler();
                        // The geocode runs 500 ms after release, using the coordinate read at
                        // release and not the position the map reaches after the delay.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                reverseGeoCode(currentLatLng);
                            }
                        }, 500);
                        break;
                }
            }
        });
        // Every status callback is empty; point selection relies on the touch listener above.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                //地图状态改变开始
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                //地图状态改变开始，带移动原因
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                //地图状态改变中
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                //地图状态改变结束
            }
        });
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        /**
         * 定位请求参数
         */
        if (mLocaClient != null) {
            // Unregisters and stops any earlier client before replacing it, so only one client
            // delivers fixes to the shared listener.
            mLocaClient.unRegisterLocationListener(mLocationListener);
            mLocaClient.stop();
        }
        // Built on the application context and not the activity, so the client does not hold the
        // activity.
        mLocaClient = new LocationClient(HyApplicationContext.getApplication());
        mLocaClient.registerLocationListener(mLocationListener); // 注册监听函数
        LocationClientOption option = new LocationClientOption();
        //设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型：bd09ll 百度经纬度坐标
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(1000);
        //需要地址信息
        option.setIsNeedAddress(true);
        //使用gps
        option.setOpenGps(true);
        //需要位置描述信息
        option.setIsNeedLocationDescribe(true);
        //需要周边POI列表
        option.setIsNeedLocationPoiList(true);
        //需要设备方向结果
        option.setNeedDeviceDirect(true);
        // Options must be set before start() for them to apply to this client.
        mLocaClient.setLocOption(option);
        mLocaClient.start();
    }

    /**
     * Asks the user to confirm or edit the chosen address before it is submitted.
     */
    private void showAlertDialog() {
        // Any dialog still showing is dismissed before a new one replaces the field.
        if (mAlertDialog != null) {
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
        }
        mAlertDialog = new CommonEditDialog(context);
        mAlertDialog.setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setTitle("店铺位置");
        mAlertDialog.setBtnCancelText("取消");
        // Falls back to the tapped point's name when no address text is known.
        if (TextUtils.isEmpty(mAddress)){
            mAlertDialog.editContent(mName);
        }else {
            mAlertDialog.editContent(mAddress);
        }

        // The warning shows only when a device fix exists, meaning the local coordinates are not
        // both zero, and compare reports the distance from the device to the chosen point as above
        // 6 by integer part.
        if ((localLantitude != 0 || localLongtitude != 0)
                && compare(MapUtils.getDistance(localLantitude, localLongtitude, mLantitude, mLongtitude))) {
            mAlertDialog.setAlertVisible(true);
        } else {
            mAlertDialog.setAlertVisible(false);
        }
        // Both buttons dismiss the dialog, since it cannot be cancelled by touch or back.
        mAlertDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                mAlertDialog.dismiss();
                new BDLocationUtils(context.getApplicationContext());
                // The edited dialog text is what gets submitted and returned, not mAddress itself.
                submitLocation(mAlertDialog.getContent());
                Intent intent = new Intent();
                intent.putExtra("service_address", mAlertDialog.getContent());
                // The caller receives the confirmed address under service_address with RESULT_OK,
                // and the screen then closes.
                context.setResult(Activity.RESULT_OK, intent);
                context.onBackPressed();
                LogUmengAgent.ins().log(LogUmengEnum.LOG_FUWZ_QR_QD);
            }

            @Override
            public void onDialogClickCancel() {
                mAlertDialog.dismiss();
                LogUmengAgent.ins().log(LogUmengEnum.LOG_FUWZ_QR_QX);
                LogUmengAgent.ins().log(LogUmengEnum.LOG_FUWZ_WZQR_XGWZ);
            }
        });
        mAlertDialog.show();
    }

    /**
     * Uses reflection to set the mShowing field declared on the dialog's superclass to false; any
     * exception is printed and swallowed.
     */
    private void keepDialogOpen(Dialog dialog) {

        try {
            Field field = dialog.getClass()
                    .getSuperclass().getDeclaredField(
                            "mShowing");
            field.setAccessible(true);
            // 将mShowing变量设为false，表示对话框已关闭
            field.set(dialog, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses reflection to set the superclass's mShowing field to true; any exception is printed and
     * swallowed.
     */
    private void closeDialog(Dialog dialog) {
        try {
            Field field = dialog.getClass()
                    .getSuperclass().getDeclaredField(
                            "mShowing");
            field.setAccessible(true);
            // 将mShowing变量设为true，表示对话框已经打开
            field.set(dialog, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only handles a successful return from the search screen; missing coordinate extras read as
     * 0.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == requestSearchCode && resultCode == Activity.RESULT_OK) {
            iv_center_marker.setVisibility(View.VISIBLE);
            String address = data.getStringExtra("service_address");
            mLantitude = data.getDoubleExtra("service_latitude", 0);
            mLongtitude = data.getDoubleExtra("service_longitude", 0);
            LatLng latLng = new LatLng(mLantitude,mLongtitude);
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
            mBaiduMap.animateMapStatus(u);
            // Geocodes the returned point for its city and nearby list while keeping the address
            // text chosen on the search screen.
            reverseGeoCodeForSearch(latLng,address);
        }
    }

    /**
     * Sends the address and current coordinates as query parameters through a DialogCallback bound
     * to the activity; the coordinates become strings by concatenation, so 31.2 is sent as "31.2".
     */
    private void submitLocation(String address) {
        OkHttpUtils.get("https://merchant.example/app/fwscope/shoplocal")
                .params("shopLocal", address)
                .params("latitude", mLantitude + "")
                .params("longitude", mLongtitude + "")
                .execute(new DialogCallback<TempResponse>(context) {
                    @Override
                    public void onResponse(boolean isFromCache, TempResponse tempResponse, Request request, Response response) {

                    }
                });
    }

    /**
     * Shared result handler for map drags and device fixes; the search path installs its own
     * handler in place of this one on the same geocoder.
     */
    OnGetGeoCoderResultListener geoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            if (geoCodeResult != null) {
                if (geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {

                }
            }
        }

        // Failed or empty results are ignored, leaving the previous selection and the loading
        // dialog unchanged.
        @Override
        public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult reverseGeoCodeResult) {
            if (null == reverseGeoCodeResult || reverseGeoCodeResult.error != SearchResult
                    .ERRORNO.NO_ERROR) {
                return;
            }
            // On success the geocoded address and location replace the current selection.
            mCity = reverseGeoCodeResult.getAddressDetail().city;
            mAddress = reverseGeoCodeResult.getAddress();
            mLantitude = reverseGeoCodeResult.getLocation().latitude;
            mLongtitude = reverseGeoCodeResult.getLocation().longitude;

            header_location_name.setText(mAddress);
            header_location_select.setVisibility(View.VISIBLE);
            if (shapeLoadingDialog != null) {
                shapeLoadingDialog.dismiss();
            }
            poiList = (ArrayList<PoiInfo>) reverseGeoCodeResult.getPoiList();
            // An empty or null list keeps the previous adapter, so the list may still show points
            // from an earlier lookup.
            if (poiList != null && poiList.size() > 0) {
                adapter = new ShopLocationAdapter(context, poiList);
                rv_location_nearby.setAdapter(adapter);
            }
            // Reinstalled on every result so that tapping the header restores this result's
            // address and location.
            rv_location_nearby.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    WmdaAgent.onItemClick(parent, view, position, id);
                   LatLng latLng;
                    // Position 0 is the header row, so list items sit one place later than adapter
                    // items; tapping position 3 reads adapter item 2.
                    if (position>0){
                        PoiInfo poiInfo = (PoiInfo) adapter.getItem(position-1);
                        mName = poiInfo.name;
                        mAddress = poiInfo.address;
                        mLantitude = poiInfo.location.latitude;
                        mLongtitude = poiInfo.location.longitude;
                        header_location_select.setVisibility(View.GONE);
                        String uid = poiInfo.uid;
                        List<String> arrayList = adapter.getCheckedList();
                        // Keeps a single checked entry: a new uid replaces the list, and tapping
                        // the already checked point leaves it as it is.
                        if (!arrayList.contains(uid)) {
                            arrayList.clear();
                            arrayList.add(uid);
                        }
                        adapter.setCheckedList(arrayList);
                        adapter.notifyDataSetChanged();
                        // Only a tapped nearby point gets a marker; the header branch clears
                        // overlays and leaves the centre marker alone.
                        mBaiduMap.clear();
                        latLng = new LatLng(mLantitude, mLongtitude);
                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.service_map_marker);
                        OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap).zIndex(5);
                        mBaiduMap.addOverlay(option);
                    }else {
                        // The header restores the geocoded centre address and unchecks all nearby
                        // points.
                        mBaiduMap.clear();
                        header_location_select.setVisibility(View.VISIBLE);
                        mAddress = reverseGeoCodeResult.getAddress();
                        mLantitude = reverseGeoCodeResult.getLocation().latitude;
                        mLongtitude = reverseGeoCodeResult.getLocation().longitude;
                        List<String> arrayList = adapter.getCheckedList();
                        arrayList.clear();
                        adapter.setCheckedList(arrayList);
                        adapter.notifyDataSetChanged();
                        latLng = new LatLng(mLantitude, mLongtitude);
                    }
                    // Both branches end by moving the map to the chosen point.
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
                    mBaiduMap.animateMapStatus(u);
                }
            });
        }
    };

    /**
     * Skipped while the activity is finishing, because the result would update views that are
     * going away.
     */
    private void reverseGeoCode(LatLng ptCenter) {
        if (context.isFinishing()) return;
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        // Listener is set again on each call because reverseGeoCodeForSearch may have replaced it
        // on the shared geocoder; it must be set before the request goes out.
        geoCoder.setOnGetGeoCodeResultListener(geoCoderResultListener);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(ptCenter));
    }

    /**
     * Like reverseGeoCode, but the selection keeps the supplied point and address text and takes
     * only the city and nearby points from the result.
     */
    private void reverseGeoCodeForSearch(final LatLng mptCenter,final String mAddressFromSearch) {
        if (context.isFinishing()) return;
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (geoCodeResult != null) {
                    if (geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {

                    }
                }
            }
            @Override
            public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult reverseGeoCodeResult) {
                if (null == reverseGeoCodeResult || reverseGeoCodeResult.error != SearchResult
                        .ERRORNO.NO_ERROR) {
                    return;
                }
                mCity = reverseGeoCodeResult.getAddressDetail().city;
                // The supplied address and point win over the geocoded ones, so a search result's
                // label is kept.
                mAddress = mAddressFromSearch;
                mLantitude = mptCenter.latitude;
                mLongtitude = mptCenter.longitude;

                header_location_name.setText(mAddress);
                header_location_select.setVisibility(View.VISIBLE);
                if (shapeLoadingDialog != null) {
                    shapeLoadingDialog.dismiss();
                }
                poiList = (ArrayList<PoiInfo>) reverseGeoCodeResult.getPoiList();
                if (poiList != null && poiList.size() > 0) {
                    adapter = new ShopLocationAdapter(context, poiList);
                    rv_location_nearby.setAdapter(adapter);
                }
                // Same list handling as the shared listener, except that the header row restores
                // the supplied address and point.
                rv_location_nearby.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        WmdaAgent.onItemClick(parent, view, position, id);
                        LatLng latLng;
                        // Position 0 is the header row, so the adapter index is one less than the
                        // list position.
                        if (position>0){
                            PoiInfo poiInfo = (PoiInfo) adapter.getItem(position-1);
                            mName = poiInfo.name;
                            mAddress = poiInfo.address;
                            mLantitude = poiInfo.location.latitude;
                            mLongtitude = poiInfo.location.longitude;
                            header_location_select.setVisibility(View.GONE);
                            String uid = poiInfo.uid;
                            List<String> arrayList = adapter.getCheckedList();
                            // A new uid replaces the checked list; tapping the point that is
                            // already checked changes nothing.
                            if (!arrayList.contains(uid)) {
                                arrayList.clear();
                                arrayList.add(uid);
                            }
                            adapter.setCheckedList(arrayList);
                            adapter.notifyDataSetChanged();
                            mBaiduMap.clear();
                            latLng = new LatLng(mLantitude, mLongtitude);
                            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.service_map_marker);
                            OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap).zIndex(5);
                            mBaiduMap.addOverlay(option);
                        }else {
                            mBaiduMap.clear();
                            header_location_select.setVisibility(View.VISIBLE);
                            mAddress = mAddressFromSearch;
                            mLantitude = mptCenter.latitude;
                            mLongtitude = mptCenter.longitude;
                            List<String> arrayList = adapter.getCheckedList();
                            arrayList.clear();
                            adapter.setCheckedList(arrayList);
                            adapter.notifyDataSetChanged();
                            latLng = new LatLng(mLantitude, mLongtitude);
                        }
                        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
                        mBaiduMap.animateMapStatus(u);
                    }
                });
            }
        });
        // Sent only after the listener above is installed, so this request's result reaches it.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(mptCenter));
    }

    /**
     * Stops the geocoder and location client first, then the location layer and the map view, then
     * dismisses both dialogs; mBaiduMap and mMapView must already have been set up by initView.
     */
    public void destroyView() {
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (mLocaClient != null) {
            mLocaClient.stop();
        }
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        //销毁地图
        mMapView.onDestroy();
        //关闭对话框
        if (mAlertDialog != null) {
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
        }
        if (shapeLoadingDialog != null) {
            shapeLoadingDialog.dismiss();
        }
    }

    /**
     * Truncates the value toward zero before comparing, so 6.9 gives 6 and false, while 7.2 gives
     * 7 and true.
     */
    public static boolean compare(double a) {
        int abs = (int) a;
        if (abs > 6) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Device position from the latest fix; both stay 0 until a fix arrives, which the confirm
     * dialog treats as no fix.
     */
    private double localLantitude ;//当前位置纬度
    private double localLongtitude ;//当前位置经度

    /**
     * 实现实位回调监听
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix or a missing map view shows a failure toast and leaves the client
            // running.
            if (bdLocation == null ||  mMapView == null) {
                ToastUtils.showToast("定位失败");
                return;
            }
            try {
                // In show-only mode without the locate button only the device position is kept, so
                // the passed address and marker stay as they are.
                if (isOnlyShow && !isManualLocation){//带地址过来的只记录本地经纬度
                   localLantitude = bdLocation.getLatitude();
                   localLongtitude = bdLocation.getLongitude();
                }else {
                    //获取本地经纬度
                   localLantitude = bdLocation.getLatitude();
                   localLongtitude = bdLocation.getLongitude();

                    // Otherwise the fix becomes the current selection until the reverse geocode
                    // below replaces it.
                    mCity = bdLocation.getCity();
                    mAddress = bdLocation.getAddrStr();
                    mLantitude = bdLocation.getLatitude();
                    mLongtitude = bdLocation.getLongitude();
                    //构造定位数据
                    MyLocationData locData = new MyLocationData.Builder()
                            .direction(bdLocation.getDirection())//设置定位数据的方向信息
                            .accuracy(bdLocation.getRadius())//设置定位数据的精度信息，单位：米
                            .latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude())
                            .build();
                    //设置定位数据
                    mBaiduMap.setMyLocationData(locData);
                    //配置定位图层显示方式，使用默认图标
                    MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,true, null);
                    //设置定位图层配置信息，只有先允许定位图层后设置定位图层配置信息才会生效，参见 setMyLocationEnabled(boolean)
                    mBaiduMap.setMyLocationConfigeration(configuration);
                    //将获取到的经纬度转换成经纬度对象
                    LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    //设置地图显示的状态信息
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
                    //显示地图设置的状态信息
                    mBaiduMap.animateMapStatus(u);
                    // Turns the fix into an address and nearby list through the shared listener,
                    // which also dismisses the loading dialog.
                    reverseGeoCode(latLng);
                }
                //关闭定位
               mLocaClient.unRegisterLocationListener(mLocationListener);
               // Unregistering and stopping here makes the one-second scan span deliver a single
               // fix.
               mLocaClient.stop();
            } catch (Exception e) {
                // Any failure while applying the fix shows a toast and closes the screen; an error
                // during closing is only printed.
                ToastUtils.showToast("百度地图初始化失败");
                try {
                    context.onBackPressed();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                return;
            }
        }
    }
}
