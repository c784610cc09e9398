/*
 * Runs a keyword place search on a map service, limited to the city passed in the launching intent
 * under "service_city", and lets the user pick one of the results. initView must run before
 * initData: initData attaches listeners to the views that initView looks up, and initView also
 * creates the PoiSearch and registers poiListener. A search goes from the confirm button or the
 * keyboard's search key to citySearch, and its reply arrives in poiListener, which fills the list.
 * Tapping a result hands its address, latitude and longitude back to the caller and closes the
 * screen. destroyView releases the PoiSearch.
 */
package com.soldavik.model.mycenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.soldavik.R;
import com.soldavik.activity.mycenter.ServiceSearchActivity;
import com.soldavik.adapter.ShopLocationAdapter;
import com.utils.ToastUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseModel;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class ServiceSearchModel extends BaseModel {

    private ServiceSearchActivity context;
    private ImageView iv_search_back;
    private ShopLocationAdapter adapter;
    /**
     * Replaced by every successful search reply and shown through a new ShopLocationAdapter each
     * time.
     */
    private List<PoiInfo> poiList;
    private ListView rv_search_location;
    private EditText et_search_content;
    private ImageView iv_delete_icon;
    private Button bt_confirm_location;
    private PoiSearch mPoiSearch;
    /**
     * city and address are set by each search trigger just before citySearch reads them.
     */
    private String city;
    private String address;

    public ServiceSearchModel(ServiceSearchActivity context) {
        this.context = context;
    }

    public void initView() {
        iv_search_back = context.findViewById(R.id.iv_search_back);
        rv_search_location = context.findViewById(R.id.rv_search_location);
        et_search_content = context.findViewById(R.id.et_search_content);
        iv_delete_icon = context.findViewById(R.id.iv_delete_icon);
        bt_confirm_location = context.findViewById(R.id.bt_confirm_location);

        //初始化
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance();
        }
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
    }

    public void initData() {

        iv_search_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                context.onBackPressed();
                LogUmengAgent.ins().log(LogUmengEnum.LOG_FUWZ_SS_HT);
            }
        });

        bt_confirm_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                hideInputSoftKey();
                // The city is reread from the intent on every search, so a missing or empty extra
                // skips the search with no toast, though the event is still logged.
                city = context.getIntent().getStringExtra("service_city");
                address = et_search_content.getText().toString();
                // An empty keyword shows a toast and no request is sent.
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast("请输入关键字");
                } else {
                    if (!TextUtils.isEmpty(city)) {
                        citySearch();
                    }
                }
                // Logged on every tap, whether or not a search was started.
                LogUmengAgent.ins().log(LogUmengEnum.LOG_FUWZ_SS_SS);
            }
        });

        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field has text, and clearing the field
                // through setText("") fires this watcher again and hides it.
                if (!TextUtils.isEmpty(s.toString())) {
                    iv_delete_icon.setVisibility(View.VISIBLE);
                } else {
                    iv_delete_icon.setVisibility(View.GONE);
                }
            }
        });

        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed with true; any other action
                // returns false so the editor keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideInputSoftKey();
                    city = context.getIntent().getStringExtra("service_city");
                    address = et_search_content.getText().toString();
                    if (TextUtils.isEmpty(address)) {
                        ToastUtils.showToast("请输入关键字");
                    } else {
                        if (!TextUtils.isEmpty(city)) {
                            citySearch();
                        }
                    }
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_FUWZ_SS_SS);
                    return true;
                }
                return false;
            }
        });

        iv_delete_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                et_search_content.setText("");
            }
        });

    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult result) {

            // A null reply or RESULT_NOT_FOUND shows a toast and leaves the current list as it is.
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                ToastUtils.showToast("没有该位置");
                return;
            }
            // Error codes other than NO_ERROR and RESULT_NOT_FOUND fall through with no feedback.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // The return value is discarded.
                result.getAllAddr();
                poiList = result.getAllPoi();
                if (poiList != null && poiList.size() > 0) {
                    adapter = new ShopLocationAdapter(context, poiList);
                    rv_search_location.setAdapter(adapter);
                } else {
                    ToastUtils.showToast("没有该位置");
                }
                // The click listener is registered again on each successful reply and replaces the
                // one from the previous search.
                rv_search_location.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        WmdaAgent.onItemClick(parent, view, position, id);
                        PoiInfo poiInfo = (PoiInfo) adapter.getItem(position);
                        String uid = poiInfo.uid;
                        // The checked list keeps at most one uid: with [A] checked, tapping B
                        // clears it to [B], while tapping A again leaves [A] unchanged.
                        List<String> checkedList = adapter.getCheckedList();
                        if (!checkedList.contains(uid)) {
                            checkedList.clear();
                            checkedList.add(uid);
                        }
                        adapter.setCheckedList(checkedList);
                        adapter.notifyDataSetChanged();
                        Intent intent = new Intent();
                        intent.putExtra("service_address", poiInfo.address);
                        // Coordinates are put as double extras, so the caller has to read them
                        // back as doubles under these keys.
                        intent.putExtra("service_latitude", poiInfo.location.latitude);
                        intent.putExtra("service_longitude", poiInfo.location.longitude);
                        // setResult comes before onBackPressed so the caller receives RESULT_OK
                        // together with these extras when the screen closes.
                        context.setResult(Activity.RESULT_OK, intent);
                        context.onBackPressed();
                    }
                });
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };


    public void hideInputSoftKey() {
        // The field is checked because it stays null until initView runs, in which case nothing is
        // hidden.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (et_search_content != null) {
            imm.hideSoftInputFromWindow(et_search_content.getWindowToken(), 0);
        }
    }

    private void citySearch() {
        PoiCitySearchOption cityOption = new PoiCitySearchOption();
        cityOption.city(city); //当前城市
        cityOption.keyword(address); //关键字
        // Asks for up to 20 results per page; no page number is set here.
        cityOption.pageCapacity(20);
        // The search runs asynchronously, and its reply is delivered to
        // poiListener.onGetPoiResult.
        mPoiSearch.searchInCity(cityOption);
    }

    public void destroyView() {
        // The guard covers a screen torn down before initView created the searcher.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
    }
}
