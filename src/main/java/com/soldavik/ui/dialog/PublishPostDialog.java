/*
 * Full-screen dialog that lets the user pick a category to publish in and shows the current
 * publishing city. On creation it registers with EventBus, sizes the window, builds a four-column
 * grid, spins the close icon and fetches the category list. A usable response refills the list
 * behind the adapter and wires the click handlers, while an empty or failed response shows a
 * no-network panel with retry and settings actions. City label updates arrive as PublishCityEvent
 * on the main thread until dismiss unregisters the subscription that onCreate opened.
 */
package com.soldavik.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretec.callback.DialogCallback;
import com.ixmetro.LibraryDistribute;
import com.event.PublishCityEvent;
import com.soldavik.R;
import com.soldavik.adapter.publish.PublishListAdapter;
import com.soldavik.bean.publish.PublishListBean;
import com.soldavik.bean.publish.PublishListResponse;
import com.okhttputils.OkHttpUtils;
import com.utils.DisplayUtils;
import com.utils.UserUtils;
import com.utils.ViewUtils;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;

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

public class PublishPostDialog extends AlertDialog {
    private Activity context;
    private View mBackground;
    private View mIvClose;
    private TextView mTvPublishCity;
    private View mLlChooseCity;
    private RecyclerView mRvPublishCategoryList;
    /**
     * Backing list handed to the adapter in initView; initData clears and refills this same
     * instance rather than assigning a new one, so the list the adapter was built with is the one
     * that changes. 12 is only the initial capacity.
     */
    private List<PublishListBean> mData = new ArrayList<>(12);
    private PublishListAdapter mAdapter;
    private View mNoInternet;
    private View mRefreshNetwork;
    private View mSetUpNetwork;

    /**
     * Keeps the Activity for inflation, string lookups, tracking calls and starting the city
     * picker.
     */
    public PublishPostDialog(Activity context) {
        super(context, R.style.publishDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in dismiss; onPublishCityEvent can only run between the two.
        EventBus.getDefault().register(this);
        init();
        // Sends tracking point 10453 each time the dialog is created.
        WMDAUtils.points(10453L,context);
    }

    /**
     * Order matters: initAnimation needs mIvClose, and initData needs mAdapter and mTvPublishCity,
     * all of which initView assigns.
     */
    private void init() {
        initWindowAttrs();
        initView();
        initAnimation();
        initData();
    }

    /**
     * Stretches the dialog window to match the parent in both directions so the content view sized
     * in initView can fill it.
     */
    private void initWindowAttrs() {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_publish_post, null);
        // Adds the bottom bar height to the content height only when Build.BOARD equals "davinci";
        // on every other board the extra is 0.
        int navigationHeight = "davinci".equals(Build.BOARD) ? DisplayUtils.getBottomBarHeight(context) : 0;
        // The content is sized in pixels to the window width and height, plus that extra, rather
        // than by layout rules.
        setContentView(contentView, new ViewGroup.LayoutParams(
            DisplayUtils.getWindowWidth(context),
            DisplayUtils.getWindowHeight(context) + navigationHeight));

        mBackground = contentView.findViewById(R.id.rl_publish_background);
        mIvClose = contentView.findViewById(R.id.iv_close_publish_dialog);
        mLlChooseCity = contentView.findViewById(R.id.ll_choose_publish_city);
        mTvPublishCity = contentView.findViewById(R.id.tv_publish_city);
        mRvPublishCategoryList = contentView.findViewById(R.id.rv_publish_category_list);
        mNoInternet = contentView.findViewById(R.id.view_no_internet);
        mRefreshNetwork = contentView.findViewById(R.id.btn_refresh_network);
        mSetUpNetwork = contentView.findViewById(R.id.ll_set_up_network);

        // Categories are laid out four per row.
        mRvPublishCategoryList.setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new PublishListAdapter(mData);
        mRvPublishCategoryList.setAdapter(mAdapter);
    }

    private void initAnimation() {
        // Turns the close icon from 45 to 90 degrees about its own centre over 800 ms, playing
        // once.
        RotateAnimation rotateAnimation = new RotateAnimation(45, 90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(800L);
        rotateAnimation.setRepeatCount(0);
        mIvClose.setAnimation(rotateAnimation);
        rotateAnimation.start();
    }

    /**
     * Refreshes the city label first, then requests the category list; errorVisible also uses this
     * as the retry action, so each retry repeats the request and resets the label.
     */
    private void initData() {
        setPublishCityName();
        OkHttpUtils.get("https://api.platform.example/app/publish/publishAuth")
            .execute(new DialogCallback<PublishListResponse>(context) {
                @Override
                public void onResponse(boolean isFromCache, PublishListResponse bean, Request request, Response response) {
                    // A missing body, data object or list is handled exactly like a network error.
                    if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
                        errorVisible();
                    } else {
                        successVisible();
                        // Click handlers for the background, close icon and city picker are
                        // attached only here, after a successful load, and attached again on every
                        // later success.
                        initListener();
                        if (mData == null || mAdapter == null) {
                            return;
                        }
                        // Replaces the contents in place: a retry that returns 8 items after an
                        // earlier load of 12 leaves exactly 8 in mData.
                        mData.clear();
                        mData.addAll(bean.getData().getList());
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                    errorVisible();
                }
            });
    }

    /**
     * Hides the no-network panel and shows the city row and the grid; errorVisible does the
     * reverse.
     */
    private void successVisible() {
        ViewUtils.updateViewVisibility(false, mNoInternet);
        ViewUtils.updateViewVisibility(true, mLlChooseCity, mRvPublishCategoryList);
    }

    /**
     * Besides swapping visibility, it attaches the error-panel actions each time an error is
     * shown: retry reruns initData, tapping the panel closes the dialog, and the settings action
     * closes it and opens the Flutter page whose URL LibraryDistribute resolves for
     * "FLUTTER_SETUP_NETWORK".
     */
    private void errorVisible() {
        ViewUtils.updateViewVisibility(true, mNoInternet);
        ViewUtils.updateViewVisibility(false, mLlChooseCity, mRvPublishCategoryList);
        if (mRefreshNetwork != null) {
            mRefreshNetwork.setOnClickListener(view -> initData());
        }
        if (mNoInternet != null) {
            mNoInternet.setOnClickListener(view -> dismiss());
        }
        if (mSetUpNetwork != null) {
            mSetUpNetwork.setOnClickListener(view -> {
                dismiss();
                LibraryDistribute.getDistribute().gotoFlutterPage(context, LibraryDistribute.getDistribute().getFlutterUrl(context, "FLUTTER_SETUP_NETWORK"), null);
            });
        }
    }

    private void initListener() {
        if (mBackground == null) {
            return;
        }
        // An empty listener makes the background clickable, so taps on it are consumed there and
        // do nothing.
        mBackground.setOnClickListener(view -> {
            // intentionally empty
        });
        // Closing through the icon also sends tracking point 10456.
        mIvClose.setOnClickListener(view -> {
            dismiss();
            WMDAUtils.points(10456L,context);
        });
        mLlChooseCity.setOnClickListener(view -> {
            if (context != null) {
                // The picker URL carries the current user id as a query parameter, and the same
                // URL is attached under "url" to tracking point 10455.
                String switchCityUrl = "https://route.platform.example/baroute/selectCity?isH5=1&userId=" + UserUtils.getUserId(context);
                context.startActivity(CommonHybridActicity.newIntent(context, "", switchCityUrl, "true"));
                Map<String, String> keyValueMap = new HashMap<>(1);
                keyValueMap.put("url", switchCityUrl);
                WMDAUtils.points(10455L,context, keyValueMap);
            }
        });
    }

    /**
     * Shows the dialog only when an Activity was supplied; any exception thrown while showing is
     * printed and swallowed, so callers never receive it.
     */
    @Override
    public void show() {
        try {
            if (context != null) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Unregisters before closing, so a PublishCityEvent posted after dismiss no longer updates
        // the label; exceptions from closing are printed and swallowed.
        EventBus.getDefault().unregister(this);
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread because the handler sets text on mTvPublishCity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishCityEvent(PublishCityEvent publishCityEvent) {
        setPublishCityName();
    }

    /**
     * Returns early until initView has found the label. It takes the saved city name, falls back
     * to the located city when the saved one is empty, and shows the choice_city string when both
     * are empty; for example, saved "" and located "" give the prompt text.
     */
    private void setPublishCityName() {
        if (mTvPublishCity == null) {
            return;
        }
        String cityName;
        if (UserUtils.getCityName(context).isEmpty()) {
            // 未选择城市时使用实时定位的城市名称
            cityName = UserUtils.getRealCityName(context);
        } else {
            cityName = UserUtils.getCityName(context);
        }
        mTvPublishCity.setText(TextUtils.isEmpty(cityName) ? context.getString(R.string.choice_city) : cityName);
    }
}
