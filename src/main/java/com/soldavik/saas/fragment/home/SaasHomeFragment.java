package com.soldavik.saas.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretec.callback.JsonCallback;
import com.event.SRefreshWechatRedDotEvent;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.okhttputils.OkHttpUtils;
import com.soldavik.saas.R;
import com.soldavik.saas.adapter.home.SaasHomeAdapter;
import com.soldavik.saas.json.HomeUiList;
import com.soldavik.saas.json.TypeResultDeserializer;
import com.soldavik.saas.utils.Urls;
import com.utils.eventbus.SReloadEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * SaaS 首页: the cards of the home answer, each shown by the holder of its uiType.
 */
public class SaasHomeFragment extends Fragment {

    private SaasHomeAdapter mPageAdapter;
    private View mEmptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.saas_fragment_home, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_saas_home);
        mEmptyView = rootView.findViewById(R.id.view_no_internet);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPageAdapter = new SaasHomeAdapter(getActivity());
        recyclerView.setAdapter(mPageAdapter);
        rootView.findViewById(R.id.btn_refresh_network).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestHomeData();
            }
        });
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        requestHomeData();
        return rootView;
    }

    /**
     * 请求首页卡片: data.uiCardList is read card by card by TypeResultDeserializer.
     */
    private void requestHomeData() {
        OkHttpUtils.get(Urls.APP_SAAS_HOME).execute(new JsonCallback<String>() {
            @Override
            public void onResponse(boolean isFromCache, String s, Request request, Response response) {
                if (mPageAdapter == null || TextUtils.isEmpty(s)) {
                    return;
                }
                try {
                    JsonObject data = new JsonParser().parse(s).getAsJsonObject().getAsJsonObject("data");
                    HomeUiList homeUiList = new GsonBuilder()
                            .registerTypeAdapter(HomeUiList.class, new TypeResultDeserializer())
                            .create().fromJson(data, HomeUiList.class);
                    mEmptyView.setVisibility(View.GONE);
                    mPageAdapter.adapterData(homeUiList.getUiCardList());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mPageAdapter.getItemCount() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                super.onError(isFromCache, call, response, e);
                if (mPageAdapter != null && mPageAdapter.getItemCount() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SReloadEvent event) {
        if ("home".equals(event.getTabUrl())) {
            requestHomeData();
        }
    }

    /**
     * 刷新微信未读消息红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SRefreshWechatRedDotEvent event) {
        if (mPageAdapter != null && event != null) {
            mPageAdapter.refreshWechatUnReadRedDot(event.getCount());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
