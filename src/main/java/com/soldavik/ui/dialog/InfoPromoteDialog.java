/*
 * Shows a full-width bottom sheet that loads a list of promotion tabs for one info id. Each tab
 * becomes a button that opens its link in a hybrid web page. onCreate positions the window,
 * inflates the layout with a loading view, a button container and a cancel text, and then starts
 * the request. When the response arrives, the loading view is hidden. If the response carries
 * tabs, the container is resized and filled with one 50 dp button per non-null tab. The back key,
 * an outside tap and the cancel text all close the sheet.
 */
package com.soldavik.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.bean.info.InfoPromoteBean;
import com.soldavik.bean.info.InfoPromoteItemBean;
import com.okhttputils.OkHttpUtils;
import com.utils.DpPxUtil;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class InfoPromoteDialog extends Dialog {

    private LinearLayout mButtonContainer;

    private Context mContext;
    private TextView mTvCancel;
    private FrameLayout mLoadingView;
    /**
     * Sent as the request parameter and passed on to each opened page under the key InfoId.
     */
    private String mInfoId;

    public InfoPromoteDialog(Context context, String infoId) {
        super(context, R.style.BottomDialog);
        mInfoId = infoId;
        mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowAttrs();
        initViews();
        initData();
    }

    private void initWindowAttrs() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // The window is anchored to the bottom and stretched to full width, and the animation
        // style is applied to the window itself.
        window.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    protected void initViews() {
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        mLoadingView = view.findViewById(R.id.fl_loadingView);
        mButtonContainer = view.findViewById(R.id.ll_button_container);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        setContentView(view);
        // Read after setContentView, which attaches the view, then widened to the display width in
        // pixels so the sheet spans the screen.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(params);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                dismiss();
            }
        });
    }

    private void initData() {
        OkHttpUtils.get("https://app.merchant.example/app/info/promotes")
                .params("infoId", mInfoId)
                .execute(new JsonCallback<InfoPromoteBean>() {
                    @Override
                    public void onResponse(boolean b, final InfoPromoteBean result, Request request, Response response) {
                        // The loading view is hidden whenever onResponse runs, even with a null
                        // result.
                        if (mLoadingView != null) {
                            mLoadingView.setVisibility(View.GONE);
                        }
                        // With a null result, missing data or no tabs, the container is left as
                        // inflated and nothing else changes.
                        if (mButtonContainer != null && result != null && result.getData() != null && result.getData().getInfotabs() != null && result.getData().getInfotabs().size() > 0) {
                            mButtonContainer.removeAllViews();

                            ViewGroup.LayoutParams params = mButtonContainer.getLayoutParams();
                            // The height is set for all tabs up front at 50 dp each, so three tabs
                            // give dip2px of 150 dp, matching the per-button height used below.
                            params.height = DpPxUtil.dip2px(mContext, result.getData().getInfotabs().size() * 50);
                            mButtonContainer.setLayoutParams(params);

                            // Posting defers adding the buttons to a later pass of the view's
                            // message queue, after the new layout params were set.
                            mButtonContainer.post(new Runnable() {
                                @Override
                                public void run() {
                                    for (final InfoPromoteItemBean bean : result.getData().getInfotabs()) {
                                        // Null entries are skipped, so fewer buttons than the
                                        // counted height may appear.
                                        if (bean != null) {
                                            TextView button = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_dialog_button, null);
                                            button.setText(bean.getTitle());
                                            button.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    WmdaAgent.onViewClick(v);
                                                    // The sheet closes first; then the page is started
                                                    // with the tab's title and link, the info id and
                                                    // three string flags.
                                                    dismiss();
                                                    Map<String, Object> objectMap = new HashMap<>();
                                                    objectMap.put("title", bean.getTitle());
                                                    objectMap.put("url", bean.getLink());
                                                    objectMap.put("InfoId", mInfoId);
                                                    objectMap.put("isTitleBarShow", "true");
                                                    objectMap.put("isTitleCloseShow", "true");
                                                    objectMap.put("isClearCache", "true");
                                                    mContext.startActivity(CommonHybridActicity.newIntent(mContext, objectMap));

                                                }
                                            });
                                            mButtonContainer.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                    DpPxUtil.dip2px(mContext, 50)));
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
    }

    private int getLayoutId() {
        return R.layout.dialog_bottom_promote;
    }

}
