/*
 * Shows a pull-to-refresh list of grow-up items for one city. Each refresh requests the list with
 * the current cityId. processResponse parses the JSON by hand, and processGrowUpData turns
 * merchantStory and merchantSchool entries into beans appended to the list the adapter shows. The
 * city id and name are read from GrowUpSpUtils in initData, filled or replaced from UserUtils in
 * onResume, and written back in onPause. Sticky EventBus events either refresh the list at once or
 * set a flag that the next onResume consumes.
 */
package com.soldavik.fragment.growup;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.braretec.callback.JsonCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldavik.R;
import com.soldavik.adapter.growup.GrowUpAdapter;
import com.soldavik.bean.growup.BaseGrowUpBean;
import com.soldavik.bean.growup.MerchantSchoolBean;
import com.soldavik.bean.growup.MerchantStoryBean;
import com.soldavik.hychat.ui.fragment.BaseChatFragment;
import com.soldavik.sp.GrowUpSpUtils;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.UserUtils;
import com.utils.eventbus.RefreshGrowUpEvent;
import com.utils.eventbus.ShouldRefreshGrowUpEvent;
import com.utils.maidian.WMDAUtils;
import com.view.xrecyclerview.YRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于显示最新的信息片段
 */

public class NewestFragment extends BaseChatFragment {

    /**
     * The adapter is given this same list object: getData clears it and processGrowUpData appends
     * to it before notifyDataSetChanged, so the field must keep pointing at that object.
     */
    private List<BaseGrowUpBean> growUpBeanList = new ArrayList<>();
    private GrowUpAdapter growUpAdapter;
    /**
     * True until the first onResume that has an activity; that resume only fills empty city
     * values, and each later resume overwrites them from UserUtils.
     */
    private boolean isFirstIn = true;
    private String cityId;
    private String cityName;
    /**
     * Set by ShouldRefreshGrowUpEvent and used up once by the next onResume.
     */
    private boolean shouldRefresh;
    private boolean isChooseCityClicked;
    private YRecyclerView mRvGrowUp;

    @Override
    protected void setContentView() {
        layoutResID = R.layout.fragment_newest;
    }

    @Override
    protected void initView() {
        // Registration comes before any refresh can run, so sticky events already posted are
        // delivered as soon as it happens.
        EventBus.getDefault().register(this);
        mRvGrowUp = rootView.findViewById(R.id.rv_grow_list);
        mRvGrowUp.setLoadingListener(new YRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both a pull gesture and each mRvGrowUp.refresh() call end up here; load more is
                // turned off in initViewConfig.
                getData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void initViewConfig() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvGrowUp.setLayoutManager(manager);
        mRvGrowUp.setPullRefreshEnabled(true);
        // Loading more is off, so the list has no paging and each refresh replaces everything.
        mRvGrowUp.setLoadingMoreEnabled(false);
        mRvGrowUp.setRefreshProgressStyle(0);
        mRvGrowUp.setLoadingMoreProgressStyle(4);
    }

    @Override
    protected void initData() {
        cityId = GrowUpSpUtils.getInstance().getCityId();
        cityName = GrowUpSpUtils.getInstance().getCityName();
        growUpAdapter = new GrowUpAdapter(getContext(), growUpBeanList);
        mRvGrowUp.setAdapter(growUpAdapter);
        // The adapter is attached before this first refresh so the response of the initial request
        // has a place to show.
        mRvGrowUp.refresh();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Sticky delivery on the main thread means a refresh posted before this page existed still
     * reloads it once it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshGrowUpEvent event) {
        if (mRvGrowUp != null) {
            mRvGrowUp.refresh();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShouldRefreshGrowUpEvent event) {
        // Only stores the value; the refresh waits for onResume.
        shouldRefresh = event.shouldRefresh;
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Example: a city saved in GrowUpSpUtils is kept on the first resume and only filled
            // from UserUtils when empty; from the second resume onward the UserUtils values always
            // replace it.
            if (isFirstIn) {
                if (TextUtils.isEmpty(cityId)) {
                    cityId = UserUtils.getCityCode(activity);
                }

                if (TextUtils.isEmpty(cityName)) {
                    cityName = UserUtils.getCityName(activity);
                }
                isFirstIn = false;
            } else {
                cityId = UserUtils.getCityCode(activity);
                cityName = UserUtils.getCityName(activity);
            }
        }

        if (shouldRefresh) {
            // Cleared before refreshing so one event causes only one reload.
            shouldRefresh = false;
            if (mRvGrowUp != null) {
                mRvGrowUp.refresh();
            }
        }

        if (isChooseCityClicked) {
            mRvGrowUp.refresh();
            isChooseCityClicked = false;

            Map<String, String> params = new HashMap<>(1);
            // Reports point 10396 with the city id that onResume just settled.
            params.put("businessServiceCity", cityId);
            WMDAUtils.points(10396L, getContext(), params);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved so that the next initData, even in a new instance, starts from the last city used
        // here.
        GrowUpSpUtils.getInstance().saveCityName(cityName);
        GrowUpSpUtils.getInstance().saveCityId(cityId);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView, which runs again only after onDetach, so a
        // view that is destroyed and rebuilt keeps receiving the refresh events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 按城市获取最新的成长内容列表
     */
    private void getData() {
        // The context is captured once and passed into the callback; a detached fragment sends no
        // request.
        Context context = getContext();
        if (context == null) {
            return;
        }

        GetRequest request = OkHttpUtils.get("https://api.example/app/school/articles/newallInfo")
                .params("cityId", cityId);
        request.execute(new JsonCallback<String>() {
            @Override
            public void onResponse(boolean isFromCache, String bean, Request request, Response response) {
                if (mRvGrowUp != null) {
                    // refreshComplete runs on success and on error, before the other checks, so
                    // the spinner always stops.
                    mRvGrowUp.refreshComplete();
                }
                // An empty body returns before the list is cleared, so the items shown before stay
                // on screen.
                if (TextUtils.isEmpty(bean)) {
                    return;
                }

                // Clearing before parsing makes each refresh replace the items instead of adding
                // to them.
                if (growUpBeanList == null) {
                    growUpBeanList = new ArrayList<>();
                } else {
                    growUpBeanList.clear();
                }
                processResponse(bean, context);
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                if (mRvGrowUp != null) {
                    mRvGrowUp.refreshComplete();
                }
            }
        });
    }

    /**
     * 处理返回数据
     */
    private void processResponse(String bean, Context context) {
        // Any missing field or wrong JSON type throws and is caught here. The list then stays as
        // cleared and the adapter is notified.
        try {
            // Expected shape is result.data with url, an optional specity flag and list. Items are
            // kept when specity is true, or when url is empty and the user's open-click value is
            // "1". Example: specity false with a non-empty url leaves the cleared list empty, and
            // the adapter shows nothing.
            JsonElement jsonElement = new JsonParser().parse(bean);
            JsonObject rootElement = jsonElement.getAsJsonObject();
            JsonObject jsonObject = rootElement.get("result").getAsJsonObject();
            if (jsonObject != null) {
                JsonObject childElement = jsonObject.get("data").getAsJsonObject();
                if (childElement != null) {
                    String url = childElement.get("url").getAsString();
                    boolean showAllList = childElement.has("specity") && childElement.get("specity").getAsBoolean();
                    JsonArray jsonArray = childElement.get("list").getAsJsonArray();
                    if (showAllList) {
                        processGrowUpData(jsonArray);
                    } else if (TextUtils.isEmpty(url)) {
                        if ("1".equals(UserUtils.getUserGrowUpOpenClick(context))) {
                            processGrowUpData(jsonArray);
                        }
                    }
                    growUpAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            growUpAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 解析数据
     */
    private void processGrowUpData(JsonArray jsonArray) {
        if (jsonArray != null && jsonArray.size() > 0) {
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                // Each entry is read by itemType; a merchantStory or merchantSchool entry is
                // parsed from its own JSON text into its bean, and any other type is skipped.
                String type = jsonObject.get("itemType").getAsString();
                switch (type) {
                    case "merchantStory":
                        MerchantStoryBean storyBean = JSON.parseObject(jsonObject.toString(), MerchantStoryBean.class);
                        growUpBeanList.add(storyBean);
                        break;
                    case "merchantSchool":
                        MerchantSchoolBean schoolBean = JSON.parseObject(jsonObject.toString(), MerchantSchoolBean.class);
                        growUpBeanList.add(schoolBean);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
