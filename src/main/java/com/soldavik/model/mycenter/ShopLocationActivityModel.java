/*
 * Lets the user pick a shop's location on a Baidu map and returns the chosen address and
 * coordinates to the calling activity. The owning activity must call initWholeView (views, map
 * view, map controller) before initData, initTitleBar and initListener, because those use the
 * views and map it sets up. Data moves through three paths that all end in the shared fields
 * mCity, mAddress, mName, mLantitude and mLongtitude: reverse geocoding of the map centre or the
 * starting point, a one-shot device location fix, and a keyword POI search in the current city.
 * The nearby list, its header and its click handling are rebuilt each time a geocode or search
 * succeeds. showDialog reads the shared fields and sends them back in the activity result, and
 * destroyView releases the map and search objects.
 */
package com.soldavik.model.mycenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.soldavik.R;
import com.soldavik.activity.mycenter.ShopLocationActivity;
import com.soldavik.adapter.ShopLocationAdapter;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.ui.dialog.CommonLocationDialog;
import com.soldavik.utils.MapUtils;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseModel;
import com.view.commonview.CommonDialog;
import com.view.commonview.TitleBar;
import com.view.loadview.ShapeLoadingDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;

/**
 * Not an Activity itself: it holds the owning ShopLocationActivity and does all view lookups, map
 * work and result delivery through it.
 */
public class ShopLocationActivityModel extends BaseModel {
    private ShopLocationActivity context;
    private MapView mMapView;
    /**
     * Screen pixel at the centre of the map view, set once the map has loaded; touch handling
     * projects it to a coordinate to find what sits under the fixed centre marker.
     */
    private Point mCenterPoint = null;
    private BaiduMap mBaiduMap;
    private PoiSearch mPoiSearch;
    private ListView rv_address_nearby;
    private ShopLocationAdapter adapter;
    /**
     * Points of interest shown in the list, replaced by each successful reverse geocode or city
     * search.
     */
    private List<PoiInfo> poiList;
    private TitleBar shop_location_title_bar;
    private TextView tv_shop_info_save;
    private RelativeLayout rl_mapView;
    private ImageView iv_marker;
    private ImageView iv_location;
    private EditText et_shop_search;
    private ImageView iv_search_icon;
    private ImageView iv_shop_search_delete;
    /**
     * Header row shown above the nearby list with the address of the geocoded point; it exists
     * only while the list shows reverse geocode results, and its presence shifts list positions by
     * one.
     */
    private View header_view;
    private TextView header_shop_location;
    private ImageView header_icon_select;
    /**
     * Loading dialog shown from initView until the first successful reverse geocode result
     * dismisses it.
     */
    private ShapeLoadingDialog shapeLoadingDialog;
    private CommonLocationDialog mLocationDialog;
    private LocationClient mLocaClient = null;
    /**
     * One listener instance is kept so it can be unregistered from the same LocationClient it was
     * registered on.
     */
    private BDLocationListener mLocationListener = new MyLocationListener();
    /**
     * Last keyword read from the search box when a search was triggered.
     */
    String searchAddress;
    /**
     * Name of the last POI tapped in the list; showDialog falls back to it when mAddress is empty.
     */
    private String mName;
    private String mCity;
    private String mAddress;
    /**
     * mCity, mAddress, mLantitude and mLongtitude describe the location currently selected; each
     * geocode result, location fix and list tap overwrites them, and showDialog sends them back.
     */
    private double mLantitude;
    private double mLongtitude;
    /**
     * Starting coordinates parsed from the launching intent; showDialog measures how far the
     * current selection is from them.
     */
    private double currLantitude;
    private double currLongtitude;
    /**
     * Created lazily and shared by reverseGeoCode and reverseGeoCodeForSearch; each of them
     * installs its own result listener on it before sending a request.
     */
    private GeoCoder geoCoder = null;

    public ShopLocationActivityModel(ShopLocationActivity context) {
        this.context = context;
    }

    /**
     * The order matters: initView finds rl_mapView before initMapView adds the map to it, and
     * initBaiduMap needs the MapView that initMapView creates.
     */
    public void initWholeView() {
        initView();
        initMapView();
        initBaiduMap();
    }

    /**
     * Finds the views in the activity layout, inflates the list header separately, and shows the
     * loading dialog while the first address is resolved.
     */
    private void initView() {
        shop_location_title_bar = context.findViewById(R.id.shop_location_title_bar);
        rl_mapView = context.findViewById(R.id.rl_mapView);
        iv_marker = context.findViewById(R.id.iv_marker);
        iv_location = context.findViewById(R.id.iv_location);
        et_shop_search = context.findViewById(R.id.et_shop_search);
        iv_search_icon = context.findViewById(R.id.iv_search_icon);
        iv_shop_search_delete = context.findViewById(R.id.iv_shop_search_delete);
        rv_address_nearby = context.findViewById(R.id.rv_address_nearby);
        LayoutInflater viewInflator = LayoutInflater.from(context);
        // Inflated with no parent because it is attached later through addHeaderView, not placed
        // in the layout.
        header_view = viewInflator.inflate(R.layout.header_shop_location, null);
        header_shop_location = header_view.findViewById(R.id.header_shop_location);
        header_icon_select = header_view.findViewById(R.id.header_icon_select);
        tv_shop_info_save = context.findViewById(R.id.tv_shop_info_save);

        // Reuses an existing dialog so a second call does not leave an earlier one showing.
        if (shapeLoadingDialog == null) {
            shapeLoadingDialog = new ShapeLoadingDialog(context);
        }
        shapeLoadingDialog.show();
    }

    /**
     * The MapView is built in code rather than in XML so these options apply, then it is stretched
     * to fill rl_mapView.
     */
    private void initMapView() {
        BaiduMapOptions options = new BaiduMapOptions();
        options.zoomControlsEnabled(false);//不显示缩放控件
        options.scaleControlEnabled(true);//显示比例尺
        mMapView = new MapView(context, options);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rl_mapView.addView(mMapView, layoutParams);
    }

    /**
     * Sets the map type and zoom, then registers a load callback, because the view has no width or
     * height until the map has been laid out and loaded.
     */
    private void initBaiduMap() {
        // 获取地图控制器
        mBaiduMap = mMapView.getMap();
        // 设置地图模式
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 设置地图缩放级别为17级
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // 地图加载完成之后，设置显示中心点的图片位置
                mCenterPoint = new Point();
                //显示中心点的图片位置设置在地图中心
                mCenterPoint.x = mMapView.getWidth() / 2;
                mCenterPoint.y = mMapView.getHeight() / 2;
                // Makes the map treat the view's middle pixel as its focus point, so the
                // coordinate under mCenterPoint is the one the fixed marker points at.
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().targetScreen(mCenterPoint).build());
                mBaiduMap.setMapStatus(mapStatusUpdate);
            }
        });
    }

    /**
     * Sets up the title bar; the back arrow records a log event and then goes back without setting
     * a result.
     */
    public void initTitleBar() {
        shop_location_title_bar.setImmersive(true);
        shop_location_title_bar.setBackgroundColor(Color.WHITE);
        shop_location_title_bar.setLeftImageResource(R.mipmap.title_back);
        shop_location_title_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                LogUmengAgent.ins().log(LogUmengEnum.DPGL_BJ_DPDZ_HT);
                // Leaving through back here sets no activity result, so the caller sees no new
                // address.
                context.onBackPressed();
            }
        });
        shop_location_title_bar.setTitle("分店地址");
        shop_location_title_bar.setTitleColor(Color.BLACK);
        shop_location_title_bar.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    /**
     * Wires the locate button, the search box, the search and clear icons and the save button to
     * the rest of the class.
     */
    public void initListener() {
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                LogUmengAgent.ins().log(LogUmengEnum.DPGL_BJ_DPDZ_DQWZ);
                // Starts a fresh one-shot location fix, which recentres the map and reverse
                // geocodes the device position.
                initLocation();
            }
        });
        // Only afterTextChanged does anything: it shows the clear icon once the box holds text.
        et_shop_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                if (!TextUtils.isEmpty(temp)) {
                    iv_shop_search_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        // Lets the keyboard's search key run the same search as the search icon.
        et_shop_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                LogUmengAgent.ins().log(LogUmengEnum.DPGL_BJ_DPDZ_SS);
                // Other editor actions return false so the system keeps handling them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideInputSoftKey();
                    searchAddress = et_shop_search.getText().toString();
                    // With an empty keyword only a toast appears; with a keyword but no known city
                    // yet, nothing happens, because the POI search needs a city.
                    if (TextUtils.isEmpty(searchAddress)) {
                        ToastUtils.showToast("请输入关键字");
                    } else if (!TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(searchAddress)) {
                        searchAddress(mCity, searchAddress);
                    }
                    return true;
                }
                return false;
            }
        });
        // Same search rules as the keyboard search action: hide the keyboard, then search in mCity
        // only when both the city and the keyword are set.
        iv_search_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                hideInputSoftKey();
                searchAddress = et_shop_search.getText().toString();
                if (TextUtils.isEmpty(searchAddress)) {
                    ToastUtils.showToast("请输入关键字");
                } else if (!TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(searchAddress)) {
                    searchAddress(mCity, searchAddress);
                }
            }
        });
        // Clears the search text; the clear icon stays visible after this.
        iv_shop_search_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                et_shop_search.setText("");
            }
        });
        // Opens the confirmation dialog for the location currently held in the shared fields.
        tv_shop_info_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                LogUmengAgent.ins().log(LogUmengEnum.DPGL_BJ_DPDZ_QDDZ);
                showDialog();
            }
        });
    }

    /**
     * Hides the soft keyboard tied to the search box's window.
     */
    private void hideInputSoftKey() {
        InputMethodManager mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (et_shop_search != null) {
            mInputMethodManager.hideSoftInputFromWindow(et_shop_search.getWindowToken(), 0);
        }
    }

    /**
     * Must run after initWholeView, since getData uses mBaiduMap, iv_marker and the list views.
     */
    public void initData() {
        getData();
    }

    /**
     * Reads the shop's current address and coordinates from the launching intent, marks them on
     * the map, and starts a reverse geocode that keeps the intent's address text.
     */
    private void getData() {
        Intent intent = context.getIntent();
        String shop_address = intent.getStringExtra("shop_address");
        String shop_latitude = intent.getStringExtra("shop_latitude");
        String shop_longitude = intent.getStringExtra("shop_longitude");
        // Double.parseDouble throws on a missing or non-numeric extra, so the intent must carry
        // both coordinates as numeric strings.
        currLantitude = Double.parseDouble(shop_latitude);
        currLongtitude = Double.parseDouble(shop_longitude);
        iv_marker.setVisibility(View.VISIBLE);
        //清除所有图层
        mBaiduMap.clear();
        // Removes overlays left from before, drops a marker at the original position with zIndex
        // 5, and animates the camera there.
        LatLng latLng = new LatLng(Double.parseDouble(shop_latitude), Double.parseDouble(shop_longitude));
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.service_map_marker);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap)
                .zIndex(5);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
        //定义地图状态
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        //改变地图状态
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        //地址反查
        reverseGeoCodeForSearch(latLng, shop_address);

        // Only a finger lift counts: after the user drags the map, the coordinate under the centre
        // pixel is reverse geocoded, so the fixed centre marker chooses the location.
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // Down and move events are ignored, so one drag triggers one lookup.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (context.isFinishing()) {
                        return;
                    }
                    try {
                        // Projects the centre pixel into a map coordinate right at touch-up.
                        final LatLng baiduLocation = mBaiduMap.getProjection()
                                .fromScreenLocation(mCenterPoint);
                        // The lookup is delayed by 500 ms and uses the coordinate already
                        // captured; the reverse geocode itself is skipped if the activity is
                        // finishing by then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                reverseGeoCode(baiduLocation);
                            }
                        }, 500);
                    } catch (Exception e) {
                        // Failures here are only logged, and the previous selection is kept.
                        Log.e("BaiduLocation", "onTouch: baiduLocation exception");
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Turns on the map's own location layer and starts a new LocationClient; the listener stops it
     * after the first fix, so the 1000 ms scan interval yields one reading in practice.
     */
    private void initLocation() {
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // Unregisters and stops an earlier client first so two clients never deliver fixes to the
        // same listener.
        if (mLocaClient != null) {
            mLocaClient.unRegisterLocationListener(mLocationListener);
            mLocaClient.stop();
        }
        // Built with the application context rather than the activity.
        mLocaClient = new LocationClient(HyApplicationContext.getApplication());
        //注册定位监听
        mLocaClient.registerLocationListener(mLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll"); //设置返回的定位结果坐标系
        // Requests bd09ll coordinates so the fix matches the coordinate system the map and
        // geocoder use without conversion.
        option.setScanSpan(1000); //设置发起定位请求的间隔，单位ms
        //返回详细的地址信息
        option.setIsNeedAddress(true);
        //设置是否使用gps
        option.setOpenGps(true);
        //是否需要位置描述信息
        option.setIsNeedLocationDescribe(true);
        //是否需要周边POI信息
        option.setIsNeedLocationPoiList(true);
        option.setNeedDeviceDirect(true);
        //设置locationOption
        mLocaClient.setLocOption(option);
        //开启定位
        mLocaClient.start();
    }

    /**
     * 地理逆编码
     * 将坐标点转换成具体的地址位置
     */
    private void reverseGeoCode(final LatLng latLng) {
        // Skips the request when the activity is finishing, so no callback lands on views that are
        // being torn down.
        if (context.isFinishing()) {
            return;
        }
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        // Installs the shared listener each time, because reverseGeoCodeForSearch may have
        // replaced it with its own on the same GeoCoder.
        geoCoder.setOnGetGeoCodeResultListener(geoCoderResultListener);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    /**
     * Handles reverse geocode results for map drags and location fixes: it takes address, city and
     * coordinates from the geocoder itself and rebuilds the nearby list with its header.
     */
    OnGetGeoCoderResultListener geoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            if (geoCodeResult != null && geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult reverseGeoCodeResult) {
            // Null or failed results are ignored silently, which keeps the previous selection and,
            // before the first success, leaves the loading dialog showing.
            if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                mCity = reverseGeoCodeResult.getAddressDetail().city;
                mAddress = reverseGeoCodeResult.getAddress();
                mLantitude = reverseGeoCodeResult.getLocation().latitude;
                mLongtitude = reverseGeoCodeResult.getLocation().longitude;
                // Removing the header before adding it keeps exactly one header row, however many
                // results arrive.
                rv_address_nearby.removeHeaderView(header_view);
                rv_address_nearby.addHeaderView(header_view);
                header_shop_location.setText(mAddress);
                header_icon_select.setVisibility(View.VISIBLE);
                if (shapeLoadingDialog != null) {
                    shapeLoadingDialog.dismiss();
                }
                // The adapter is replaced only when there are POIs; an empty result keeps the old
                // list under the new header.
                poiList = reverseGeoCodeResult.getPoiList();
                if (poiList != null && poiList.size() > 0) {
                    adapter = new ShopLocationAdapter(context, poiList);
                    rv_address_nearby.setAdapter(adapter);
                }
                // The header occupies position 0, so a tap at position p > 0 reads adapter item p
                // - 1; for example, the third row (position 2) is POI index 1.
                rv_address_nearby.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        WmdaAgent.onItemClick(parent, view, position, id);
                        LatLng latLng;
                        if (position > 0) {
                            // A tapped POI becomes the selection: its name, address and
                            // coordinates go into the shared fields, and the header's check icon
                            // is hidden.
                            PoiInfo poiInfo = (PoiInfo) adapter.getItem(position - 1);
                            mName = poiInfo.name;
                            mAddress = poiInfo.address;
                            mLantitude = poiInfo.location.latitude;
                            mLongtitude = poiInfo.location.longitude;
                            header_icon_select.setVisibility(View.GONE);
                            String uid = poiInfo.uid;
                            // Keeps the adapter's selection to a single entry: unless this uid and
                            // name are both already recorded, both lists are cleared and refilled
                            // with just this POI.
                            List<String> uidList = adapter.getCheckedList();
                            List<String> nameList = adapter.getSelectedList();
                            if (!uidList.contains(uid) || !nameList.contains(mName)) {
                                uidList.clear();
                                nameList.clear();
                                uidList.add(uid);
                                nameList.add(mName);
                            }
                            adapter.setCheckedList(uidList);
                            adapter.setSelectedList(nameList);
                            adapter.notifyDataSetChanged();
                            // Replaces every overlay with a marker on the tapped POI.
                            mBaiduMap.clear();
                            latLng = new LatLng(mLantitude, mLongtitude);
                            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.service_map_marker);
                            OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap).zIndex(5);
                            mBaiduMap.addOverlay(option);
                        } else {
                            // Tapping the header goes back to the geocoded point itself: markers
                            // are cleared, the header's check icon returns, and the uid selection
                            // is emptied so no POI row shows as checked.
                            mBaiduMap.clear();
                            header_icon_select.setVisibility(View.VISIBLE);
                            mAddress = reverseGeoCodeResult.getAddress();
                            mLantitude = reverseGeoCodeResult.getLocation().latitude;
                            mLongtitude = reverseGeoCodeResult.getLocation().longitude;
                            List<String> uidList = adapter.getCheckedList();
                            uidList.clear();
                            adapter.setCheckedList(uidList);
                            adapter.notifyDataSetChanged();
                            latLng = new LatLng(mLantitude, mLongtitude);
                        }
                        // Both branches end by centring the camera on whichever point was chosen.
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
                        mBaiduMap.animateMapStatus(mapStatusUpdate);
                    }
                });
            }
        }
    };

    /**
     * 百度地图定位回调监听
     */
    public class MyLocationListener implements BDLocationListener {
        /**
         * Accepts one fix, copies its city, address and coordinates into the shared fields, draws
         * it on the location layer, recentres the map and reverse geocodes it.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix or a torn-down map only shows a failure toast; the client keeps running
            // in that case.
            if (bdLocation == null || mMapView == null) {
                ToastUtils.showToast("定位失败");
                return;
            }
            try {
                mCity = bdLocation.getCity();
                mAddress = bdLocation.getAddrStr();
                mLantitude = bdLocation.getLatitude();
                mLongtitude = bdLocation.getLongitude();
                // Direction and accuracy radius come from the fix so the location layer can draw
                // heading and error circle.
                MyLocationData locationData =
                        new MyLocationData.Builder()
                                .direction(bdLocation.getDirection())
                                .accuracy(bdLocation.getRadius())
                                .latitude(bdLocation.getLatitude())
                                .longitude(bdLocation.getLongitude())
                                .build();
                // 设置定位数据
                mBaiduMap.setMyLocationData(locationData);
                // 配置定位图层显示方式
                MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
                // NORMAL mode with a true flag and no custom icon: the layer draws the SDK's
                // default marker and direction, and does not make the camera follow.
                mBaiduMap.setMyLocationConfigeration(configuration);
                // 当前经纬度
                LatLng ll = new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude());
                // 定位的状态信息
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(mapStatusUpdate);
                // The reverse geocode overwrites mAddress and the coordinates again with the
                // geocoder's values and refills the nearby list.
                reverseGeoCode(ll);
                //注销定位回调
                mLocaClient.unRegisterLocationListener(mLocationListener);
                //关闭定位
                mLocaClient.stop();
            } catch (Exception e) {
                // Any failure while applying the fix shows a toast and leaves the page; a failure
                // while leaving is only printed.
                ToastUtils.showToast("百度地图初始化失败");
                try {
                    context.onBackPressed();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * 展示确认店铺位置弹窗
     */
    private void showDialog() {
        // Dismisses a dialog that is still showing before building a new one, so only one
        // confirmation dialog is ever on screen.
        if (mLocationDialog != null && mLocationDialog.isShowing()) {
            mLocationDialog.dismiss();
        }
        // Not cancelable by back or outside taps, so the user must choose one of the two buttons.
        mLocationDialog = new CommonLocationDialog(context);
        mLocationDialog.setCancelable(false);
        mLocationDialog.setCanceledOnTouchOutside(false);
        mLocationDialog.setTitle("店铺位置");
        mLocationDialog.setBtnCancelText("重新定位");
        mLocationDialog.setBtnSureColor(R.color.common_text_orange);
        mLocationDialog.setBtnSureText("确定地址");

        // Shows the address when there is one and otherwise the tapped POI's name, matching what a
        // confirm sends back.
        if (StringUtil.isEmpty(mAddress)) {
            mLocationDialog.setContent(mName);
        } else {
            mLocationDialog.setContent(mAddress);
        }

        //与原位置距离超过6时显示提示
        if ((int) MapUtils.getDistance(currLantitude, currLongtitude, mLantitude, mLongtitude) > 6) {
            // The distance from the intent's starting point is truncated by the int cast before
            // comparing, so 6.9 counts as 6 and keeps the alert hidden, while 7.0 shows it.
            mLocationDialog.setAlertVisible(true);
        } else {
            mLocationDialog.setAlertVisible(false);
        }
        // Confirm returns the selection to the caller; cancel, labelled as relocating, only closes
        // the dialog and leaves the selection as it is.
        mLocationDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                LogUmengAgent.ins().log(LogUmengEnum.DPGL_BJ_DPDZ_TC_QDDZ);
                mLocationDialog.dismiss();
                // The result is sent two ways with the same keys: as separate intent extras, and
                // as one HashMap under a single extra for callers that read a map.
                Intent intent = new Intent();
                HashMap<String, Object> map = new HashMap<>();
                if (StringUtil.isEmpty(mAddress)) {
                    intent.putExtra("location_address", mName);
                    map.put("location_address", mName);
                } else {
                    intent.putExtra("location_address", mAddress);
                    map.put("location_address", mAddress);
                }
                intent.putExtra("location_latitude", mLantitude);
                map.put("location_latitude", mLantitude);
                intent.putExtra("location_longitude", mLongtitude);
                map.put("location_longitude", mLongtitude);
                intent.putExtra("_flutter_result_", map);
                // The result is set before going back so the caller receives RESULT_OK with the
                // data.
                context.setResult(Activity.RESULT_OK, intent);
                context.onBackPressed();
            }

            @Override
            public void onDialogClickCancel() {
                // Closes the dialog and logs the choice; it does not start a new location fix.
                mLocationDialog.dismiss();
                LogUmengAgent.ins().log(LogUmengEnum.DPGL_BJ_DPDZ_TC_CXDW);
            }
        });
        mLocationDialog.show();
    }

    /**
     * Runs a keyword POI search within the given city, at most 20 results per page, reusing one
     * PoiSearch instance.
     */
    private void searchAddress(String city, String searchAddress) {
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance();
        }
        PoiCitySearchOption option = new PoiCitySearchOption();
        option.city(city);
        option.keyword(searchAddress);
        option.pageCapacity(20);
        mPoiSearch.searchInCity(option);
        // A new result listener is set on every call, replacing the one from an earlier search.
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A null result or RESULT_NOT_FOUND gives a toast; any other error code besides
                // NO_ERROR is ignored without a message.
                if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    ToastUtils.showToast("没有该位置");
                    return;
                }
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    poiResult.getAllAddr();
                    // Search results have no header row, so it is removed and list positions map
                    // straight to adapter indexes.
                    rv_address_nearby.removeHeaderView(header_view);
                    poiList = poiResult.getAllPoi();
                    if (poiList != null && poiList.size() > 0) {
                        adapter = new ShopLocationAdapter(context, poiList);
                        rv_address_nearby.setAdapter(adapter);
                    } else {
                        ToastUtils.showToast("没有该位置");
                    }
                    // Tapping a search hit records its name, marks it as the single selected item,
                    // and centres the map on it.
                    rv_address_nearby.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            WmdaAgent.onItemClick(parent, view, position, id);
                            // No offset is applied here, unlike the geocode list handlers, because
                            // no header sits above the search results.
                            PoiInfo poiInfo = (PoiInfo) adapter.getItem(position);
                            mName = poiInfo.name;
                            String uid = poiInfo.uid;
                            List<String> uidList = adapter.getCheckedList();
                            List<String> nameList = adapter.getSelectedList();
                            if (!uidList.contains(uid) || !nameList.contains(mName)) {
                                uidList.clear();
                                nameList.clear();
                                uidList.add(uid);
                                nameList.add(mName);
                            }
                            adapter.setCheckedList(uidList);
                            adapter.setSelectedList(nameList);
                            adapter.notifyDataSetChanged();
                            LatLng latLng = new LatLng(poiInfo.location.latitude, poiInfo.location.longitude);
                            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
                            mBaiduMap.animateMapStatus(mapStatusUpdate);
                            // The hit's own address and coordinates are passed on, so the
                            // follow-up geocode keeps them while it adds the city, the header row
                            // and the nearby POIs.
                            reverseGeoCodeForSearch(latLng, poiInfo.address);
                        }
                    });
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }
        });
    }

    /**
     * Like reverseGeoCode, but the selected address and coordinates are the ones passed in, not
     * the geocoder's; only the city and the nearby POI list come from the result.
     */
    private void reverseGeoCodeForSearch(final LatLng latLng, final String address) {
        if (context.isFinishing()) {
            return;
        }
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        // Replaces the shared GeoCoder's listener; the closure keeps latLng and address for use
        // when the result arrives.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (geoCodeResult != null && geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult reverseGeoCodeResult) {
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    mCity = reverseGeoCodeResult.getAddressDetail().city;
                    // Overrides the geocoder's address with the given text, so the header shows,
                    // for example, the address from the intent or from the search hit.
                    mAddress = address;
                    mLantitude = latLng.latitude;
                    mLongtitude = latLng.longitude;
                    // As in the shared listener, removing and re-adding the header keeps a single
                    // header row at position 0.
                    rv_address_nearby.removeHeaderView(header_view);
                    rv_address_nearby.addHeaderView(header_view);
                    header_shop_location.setText(mAddress);
                    header_icon_select.setVisibility(View.VISIBLE);
                    if (shapeLoadingDialog != null) {
                        shapeLoadingDialog.dismiss();
                    }
                    poiList = reverseGeoCodeResult.getPoiList();
                    if (poiList != null && poiList.size() > 0) {
                        adapter = new ShopLocationAdapter(context, poiList);
                        rv_address_nearby.setAdapter(adapter);
                    }
                    rv_address_nearby.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            WmdaAgent.onItemClick(parent, view, position, id);
                            LatLng lng;
                            // Same position mapping as the shared listener: position 0 is the
                            // header and p > 0 reads adapter item p - 1.
                            if (position > 0) {
                                PoiInfo poiInfo = (PoiInfo) adapter.getItem(position - 1);
                                mName = poiInfo.name;
                                mAddress = poiInfo.address;
                                mLantitude = poiInfo.location.latitude;
                                mLongtitude = poiInfo.location.longitude;
                                header_icon_select.setVisibility(View.GONE);
                                String uid = poiInfo.uid;
                                List<String> uidList = adapter.getCheckedList();
                                List<String> nameList = adapter.getSelectedList();
                                if (!uidList.contains(uid) || !nameList.contains(mName)) {
                                    uidList.clear();
                                    nameList.clear();
                                    uidList.add(uid);
                                    nameList.add(mName);
                                }
                                adapter.setCheckedList(uidList);
                                adapter.setSelectedList(nameList);
                                adapter.notifyDataSetChanged();
                                mBaiduMap.clear();
                                lng = new LatLng(mLantitude, mLongtitude);
                                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.service_map_marker);
                                OverlayOptions option = new MarkerOptions().position(lng).icon(bitmap).zIndex(5);
                                mBaiduMap.addOverlay(option);
                            } else {
                                mBaiduMap.clear();
                                header_icon_select.setVisibility(View.VISIBLE);
                                // Going back to the header restores the address and coordinates
                                // this lookup was called with, not the geocoder's values.
                                mAddress = address;
                                mLantitude = latLng.latitude;
                                mLongtitude = latLng.longitude;
                                List<String> uidList = adapter.getCheckedList();
                                uidList.clear();
                                adapter.setCheckedList(uidList);
                                adapter.notifyDataSetChanged();
                                lng = new LatLng(mLantitude, mLongtitude);
                            }
                            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(lng);
                            mBaiduMap.animateMapStatus(mapStatusUpdate);
                        }
                    });
                }
            }
        });
        // The request is sent only after the listener is in place, so its result goes to this
        // handler.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    /**
     * Call from the activity's teardown: it releases the geocoder, stops location updates, turns
     * off the location layer, destroys the map view, and closes any dialog still showing.
     */
    public void destroyView() {
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (mLocaClient != null) {
            //退出页面时停止定位
            mLocaClient.stop();
        }
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // MapView.onDestroy frees the map's resources; the map must not be used after this call.
        mMapView.onDestroy();
        if (mLocationDialog != null && mLocationDialog.isShowing()) {
            mLocationDialog.dismiss();
        }
        // The PoiSearch exists only if a search was run, so it is checked before destroy.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (shapeLoadingDialog != null) {
            shapeLoadingDialog.dismiss();
        }
    }
}
