/*
 * Runs the search entry screen: the user types a keyword and taps search, and results across all
 * modules appear in a list that neither pages nor refreshes. initData logs a page view and fetches
 * a search config whose tip becomes the input hint. A fixed hint is used when the tip is empty or
 * the request fails. Touches on the container or the list hide the soft keyboard. initView must
 * run before initListener and initData, since both use the views it looks up.
 */
package com.soldavik.model.business;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.activity.BusinessSearchActivity;
import com.soldavik.adapter.shangji.BusinessSearchListAdapter;
import com.soldavik.bean.BusinessSearchConfigBean;
import com.soldavik.utils.BusinessSearchRequestUtils;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.model.HttpParams;
import com.utils.ToastUtils;
import com.utils.maidian.WMDAUtils;
import com.view.base.BaseModel;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.YRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class BusinessSearchModel extends BaseModel {
    private TitleBar tbBusinessSearch;
    private YRecyclerView rvBusinessSearch;
    private EditText etSearchKeyword;
    private TextView tvSearch;
    private LinearLayout llBusinessSearchContainer;

    /**
     * 搜索关键字
     */
    private String searchKey = "";
    private BusinessSearchActivity mContext;

    /**
     * Replaced by a new instance on every search that returns, never reused between searches.
     */
    private BusinessSearchListAdapter businessSearchListAdapter;

    public BusinessSearchModel(BusinessSearchActivity context) {
        mContext = context;
    }

    public void initView() {
        llBusinessSearchContainer = (LinearLayout) mContext.findViewById(R.id.ll_business_search_container);
        tbBusinessSearch = (TitleBar) mContext.findViewById(R.id.tb_business_search);
        rvBusinessSearch = (YRecyclerView) mContext.findViewById(R.id.rv_business_search);
        etSearchKeyword = (EditText) mContext.findViewById(R.id.et_search_keyword);
        tvSearch = (TextView) mContext.findViewById(R.id.tv_search);

        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        rvBusinessSearch.setLayoutManager(ms);
        //是否开启上啦加载功能
        rvBusinessSearch.setLoadingMoreEnabled(false);
        //是否开启下啦刷新功能
        rvBusinessSearch.setPullRefreshEnabled(false);
    }

    public void initTitleBar() {
        tbBusinessSearch.setTitle("通话搜索");
        CommonTitleBarBuilder.makeCommonTitleBar(tbBusinessSearch, mContext);
    }

    public void initListener() {
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Trimmed first, so input made only of spaces counts as empty and is rejected with
                // a toast before any request or analytics event.
                searchKey = etSearchKeyword.getText().toString().trim();
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.showToast("搜索内容不能为空");
                    return;
                }

                Map<String, String> params = new HashMap<>(4);
                params.put("pagetype", "search");
                params.put("actiontype", "item_click");
                params.put("item_name", "search");
                params.put("search_text", searchKey);
                WMDAUtils.points(90081L, mContext, params);

                //点击搜索按钮
                BusinessSearchRequestUtils.searchRequest(mContext, searchKey, "all", new HttpParams(), dataList -> {
                    // Each search builds a fresh adapter from the returned list and sets it on the
                    // view, so earlier results are dropped; the keyword is passed along with the
                    // data.
                    businessSearchListAdapter = new BusinessSearchListAdapter(mContext, searchKey, dataList);

                    rvBusinessSearch.setAdapter(businessSearchListAdapter);
                });
            }
        });

        llBusinessSearchContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, which here follows the result of
                // hideSoftInputFromWindow, so a touch that closes the keyboard is not handled
                // further.
                return hideInputMethod();
            }
        });
        rvBusinessSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The same rule applies to the list, so a touch that closes the keyboard does not
                // also act on the list.
                return hideInputMethod();
            }
        });
    }

    /**
     * 点击空白区域 软键盘隐藏
     */
    private boolean hideInputMethod() {
        // getCurrentFocus() can be null when nothing has focus; the touch is then passed on.
        try {
            if (mContext != null) {
                InputMethodManager imm = (InputMethodManager) this.mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
                View focus = this.mContext.getCurrentFocus();
                if (focus == null) {
                    return false;
                }
                // A flags value of 0 requests hiding with no extra conditions.
                return imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        } catch (Exception e) {

        }
        // Reached when mContext is null or a call threw, and the touch is then consumed.
        return true;
    }

    public void initData() {
        //pv点位
        Map<String, String> params = new HashMap<>(2);
        params.put("pagetype", "search");
        params.put("actiontype", "page_enter");
        // Logged once per initData call, before the config request starts.
        WMDAUtils.points(90084L, mContext, params);

        //获取搜索配置
        OkHttpUtils.get("https://hyapp.example/app/composite/searchconfig").execute(new JsonCallback<BusinessSearchConfigBean>() {
            @Override
            public void onResponse(boolean isCache, BusinessSearchConfigBean response, Request request, Response okResponse) {
                // A missing body or data leaves the current hint untouched, unlike onError, which
                // sets the fallback hint.
                if (response == null || response.getData() == null) {
                    return;
                }

                String tip = response.getData().getSearchTip();
                if (!TextUtils.isEmpty(tip)) {
                    etSearchKeyword.setHint(tip);
                } else {
                    etSearchKeyword.setHint("请输入您要搜索的转接号码");
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // The default error handling runs first, then the same fallback hint used for an
                // empty tip is shown.
                super.onError(isFromCache, call, response, e);

                etSearchKeyword.setHint("请输入您要搜索的转接号码");
            }
        });
    }
}
