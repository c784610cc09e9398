/*
 * Fetches a list of reminder cards from the server and shows them as stacked cards inside views of
 * one Activity. init binds the Activity, registers a lifecycle callback that drops every view
 * reference when that Activity is destroyed, finds the views and starts the first request;
 * onTabSwitch repeats the request. Each response rebuilds the cards. Closing a card removes it
 * locally and reports its id to the server, and the card's button routes its jumpUrl through
 * HRouter. mParent doubles as an alive flag: callbacks that find it null do nothing.
 */
package com.soldavik.saas.utils;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braretec.callback.JsonCallback;
import com.common.gmacs.utils.SimpleActivityLifecycleCallbacks;
import com.soldavik.saas.R;
import com.soldavik.saas.bean.home.HomeDialogItemData;
import com.soldavik.saas.bean.home.HomeDialogResult;
import com.okhttputils.OkHttpUtils;
import com.utils.DpPxUtil;
import com.utils.maidian.WMDAUtils;
import com.dortefen.huangye.hrouter.HRouter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows reminder cards on the home screen. A single instance keeps the last Activity passed to
 * init until that Activity is destroyed.
 */
public class SHomeDialogHelper {
    /**
     * Set by init and cleared when that Activity is destroyed; cards are inflated and routes are
     * started with it.
     */
    private Activity mContext;
    /**
     * Holds the last non-empty list from the server; it survives Activity destruction and is
     * replaced by each successful response.
     */
    private List<HomeDialogItemData> mData;

    /**
     * Null after destroy, and every network callback checks it before touching any view.
     */
    private View mParent;
    private View mBackground;
    private LinearLayout mContainer;

    private SHomeDialogHelper() {
    }

    /**
     * Compares by identity, so destruction of any other Activity is ignored; mData is left in
     * place.
     */
    private final Application.ActivityLifecycleCallbacks mLifecycleCallbacks = new SimpleActivityLifecycleCallbacks() {
        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == mContext) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                mContext = null;
                mParent = null;
                mBackground = null;
                mContainer = null;
            }
        }
    };

    private static SHomeDialogHelper mInstance;

    /**
     * Created on the first call; the lock is taken only while no instance exists yet.
     */
    public static SHomeDialogHelper getInstance() {
        if (mInstance == null) {
            synchronized (SHomeDialogHelper.class) {
                if (mInstance == null) {
                    mInstance = new SHomeDialogHelper();
                }
            }
        }
        return mInstance;
    }

    public void init(Activity context) {
        this.mContext = context;
        // Unregistering first keeps repeated init calls from adding the same callback twice.
        context.getApplication().unregisterActivityLifecycleCallbacks(mLifecycleCallbacks);
        context.getApplication().registerActivityLifecycleCallbacks(mLifecycleCallbacks);
        // Order matters: initView needs mContext, initListener needs the mBackground found by
        // initView, and requestData needs mParent.
        initView();
        initListener();
        requestData();
    }

    private void initView() {
        // The Activity's layout must contain all three ids, because initListener and refreshUI use
        // the results without null checks.
        mParent = mContext.findViewById(R.id.rl_s_home_dialog_parent);
        mBackground = mContext.findViewById(R.id.fl_s_home_dialog_background);
        mContainer = (LinearLayout) mContext.findViewById(R.id.ll_s_home_dialog_container);
    }

    private void initListener() {
        mBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the background is only reported to analytics; it does not hide the
                // cards.
                WmdaAgent.onViewClick(v);
            }
        });
    }

    private void requestData() {
        OkHttpUtils
                .get("https://merchant.example/api/v1/sjapp/home/remindRoomList")
                .execute(new JsonCallback<HomeDialogResult>() {

                    @Override
                    public void onResponse(boolean isFromCache, HomeDialogResult dataDisclosureResponse, Request request, Response response) {
                        // A null or empty list leaves the cards and their visibility as they were;
                        // only a failed request hides them.
                        if (dataDisclosureResponse != null &&
                                dataDisclosureResponse.getData() != null &&
                                dataDisclosureResponse.getData().getList() != null &&
                                dataDisclosureResponse.getData().getList().size() > 0){
                            if (mParent != null) {
                                mParent.setVisibility(View.VISIBLE);
                                mData = dataDisclosureResponse.getData().getList();
                                refreshUI();

                                Map<String, String> params = new HashMap<>();
                                // Analytics event 10650 carries the first card's title, or "" when
                                // that entry is null.
                                params.put("tanchuang_title", mData.get(0) == null ? "" : mData.get(0).getTitle());
                                WMDAUtils.saasPoints(10650L, mContext, params);
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        if (mParent != null) {
                            mParent.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public void onTabSwitch() {
        // Each response rebuilds every card, so cards closed locally reappear if the server
        // returns them again.
        requestData();
    }

    /**
     * 关闭提示
     * @param id
     */
    private void updateCardStatue(String id) {
        // Both callbacks are empty, so the result is ignored, and the card is already gone from
        // the screen when this runs.
        OkHttpUtils
                .get("https://merchant.example/api/v1/sjapp/home/closeRoomRemind")
                .params("roomId", id)
                .execute(new JsonCallback<String>() {

                    @Override
                    public void onResponse(boolean isFromCache, String dataDisclosureResponse, Request request, Response response) {

                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {

                    }
                });
    }

    private void refreshUI() {
        if (mParent == null) {
            return;
        }
        if (mData != null && mData.size() != 0) {
            mParent.setVisibility(View.VISIBLE);
            // Clearing first keeps a repeated refresh from stacking duplicate cards.
            mContainer.removeAllViews();
            // Each listener captures its own bean and view, so closing one card removes exactly
            // that card.
            for (final HomeDialogItemData bean : mData) {
                final View view = View.inflate(mContext, R.layout.s_item_home_dialog, null);
                TextView tv_title = view.findViewById(R.id.tv_s_home_dialog_title);
                TextView tv_content = view.findViewById(R.id.tv_s_home_dialog_content);
                TextView tv_close = view.findViewById(R.id.tv_s_home_dialog_close);
                TextView tv_button = view.findViewById(R.id.tv_s_home_dialog_button);
                tv_title.setText(bean.getTitle());
                tv_content.setText(bean.getDesc());
                tv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        mContainer.removeView(view);
                        updateCardStatue(bean.getId());
                        // For example, with three cards, closing two leaves the panel shown, and
                        // closing the third hides it.
                        if (mContainer.getChildCount() == 0) {
                            mParent.setVisibility(View.GONE);
                        }

                        Map<String, String> params = new HashMap<>();
                        params.put("tanchuang_title", bean.getTitle());
                        params.put("content", "关闭");
                        // Both buttons log event 10651; only the content value, 关闭 or 了解一下, tells
                        // them apart.
                        WMDAUtils.saasPoints(10651L, mContext, params);
                    }
                });

                tv_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        dealJumpUrl(bean.getJumpUrl());

                        Map<String, String> params = new HashMap<>();
                        params.put("tanchuang_title", bean.getTitle());
                        params.put("content", "了解一下");
                        WMDAUtils.saasPoints(10651L, mContext, params);
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Adds a 10dp gap above every card, the first one included.
                params.topMargin = DpPxUtil.dip2px(mContext, 10.0F);
                mContainer.addView(view, params);
            }
        } else {
            mParent.setVisibility(View.GONE);
        }
    }

    private void dealJumpUrl(String jumpUrl) {
        // A null or empty URL does nothing; otherwise the parsed Uri goes to HRouter with the
        // bound Activity.
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        Uri uri = Uri.parse(jumpUrl);
        HRouter.Companion.getINSTANCE().transfer(mContext, uri, null, 0, null, null);
    }
}
