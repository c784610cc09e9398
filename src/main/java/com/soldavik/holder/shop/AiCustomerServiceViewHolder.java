/*
 * Binds the AI customer-service card on the shop page: a GIF portrait, a title, the text and
 * button of the first card, and an online-consultation link. Both onBindView and onRefreshView
 * pass the bean's data to refreshUI, which shows the card only when that data is present. Tapping
 * the card button first sends a submit request with the card's type, button label and text. Only
 * when that request responds does it open the card's URL, record an analytics event and post a
 * refresh event on EventBus. The window_name field is shared across binds and is read by both
 * click handlers.
 */
package com.soldavik.holder.shop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.bean.shop.HomeAiCustomerServiceData;
import com.soldavik.bean.shop.ShopPageTypeBean;
import com.soldavik.holder.BaseViewHolder;
import com.okhttputils.OkHttpUtils;
import com.utils.eventbus.ShopPageRefreshAiCustomerServiceEvent;
import com.utils.maidian.WMDAUtils;
import com.utils.router.HyPageRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AiCustomerServiceViewHolder extends BaseViewHolder {

    private Activity mContext;

    private TextView tv_ai_customer_service_title, tv_ai_customer_service_content,
            tv_ai_customer_service_btn, tv_ai_customer_service_online_consultation;
    private LinearLayout ll_ai_customer_service_btn, ll_ai_customer_service_parent;
    private ImageView iv_online_consulting_portrait;

    /**
     * Window name of the first card, sent with both click events. It is read when the click
     * happens, not at bind time. A card with an empty name leaves the previous value in place, so
     * the value can carry over from an earlier bind.
     */
    private String window_name = "";

    public AiCustomerServiceViewHolder(View itemView, Activity context) {
        super(itemView);
        this.mContext = context;
        tv_ai_customer_service_title = itemView.findViewById(R.id.tv_ai_customer_service_title);
        tv_ai_customer_service_content = itemView.findViewById(R.id.tv_ai_customer_service_content);
        tv_ai_customer_service_btn = itemView.findViewById(R.id.tv_ai_customer_service_btn);
        tv_ai_customer_service_online_consultation = itemView.findViewById(R.id.tv_ai_customer_service_online_consultation);
        ll_ai_customer_service_btn = itemView.findViewById(R.id.ll_ai_customer_service_btn);
        iv_online_consulting_portrait = itemView.findViewById(R.id.iv_online_consulting_portrait);
        ll_ai_customer_service_parent = itemView.findViewById(R.id.ll_ai_customer_service_parent);
        // The portrait is a local GIF loaded once per holder and not reloaded on later binds.
        // SOURCE caches the original data rather than resized frames.
        Glide.with(context).load(R.mipmap.img_online_consulting_portrait).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_online_consulting_portrait);
    }

    @Override
    public void onBindView(ShopPageTypeBean bean) {
        // Unlike onRefreshView, this does not check the bean itself. Callers must pass a non-null
        // bean whose data is a HomeAiCustomerServiceData or null.
        refreshUI((HomeAiCustomerServiceData) bean.getData());
    }

    @Override
    public void onRefreshView(ShopPageTypeBean bean) {
        if (bean == null) {
            return;
        }
        refreshUI((HomeAiCustomerServiceData) bean.getData());
    }

    private void refreshUI(HomeAiCustomerServiceData dataBean) {

        // Null data hides the whole card through the parent layout. Any non-null data shows it,
        // even with no cards.
        if (dataBean != null) {
            ll_ai_customer_service_parent.setVisibility(View.VISIBLE);

            // Texts are written only when non-empty, so a recycled holder keeps the text from its
            // previous bind when a field comes back empty.
            if (!TextUtils.isEmpty(dataBean.getTitle())) {
                tv_ai_customer_service_title.setText(dataBean.getTitle());
            }

            if (dataBean.getCards() != null && dataBean.getCards().size() > 0) {
                // Only the first card is used; any further entries are ignored.
                HomeAiCustomerServiceData.CardsDTO cardsDTO = dataBean.getCards().get(0);
                if (cardsDTO != null && !TextUtils.isEmpty(cardsDTO.getWindow_name())) {
                    window_name = cardsDTO.getWindow_name();
                }
                if (cardsDTO != null) {
                    if (!TextUtils.isEmpty(cardsDTO.getText())) {
                        tv_ai_customer_service_content.setText(cardsDTO.getText());
                    }
                    if (!TextUtils.isEmpty(cardsDTO.getButtonTexta())) {
                        tv_ai_customer_service_btn.setText(cardsDTO.getButtonTexta());
                    }

                    ll_ai_customer_service_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            // With no jump URL the tap is recorded by the click agent and nothing
                            // else happens; no request is sent.
                            if (!TextUtils.isEmpty(cardsDTO.getJpmUrl())) {
                                // The fixed value buttonTexta tells the server which button field
                                // was pressed, sent alongside the button's label and the card
                                // text.
                                OkHttpUtils.get("https://api.example/app/aicustomer/submit").params("type", cardsDTO.getType()).params("buttonName", cardsDTO.getButtonTexta()).params("button", "buttonTexta").params("content", cardsDTO.getText())
                                        .execute(new DialogCallback<Object>(mContext) {
                                            @Override
                                            public void onResponse(boolean isFromCache, Object t, Request request, Response response) {
                                                // Navigation, the analytics event and the refresh
                                                // event all happen only in onResponse, so they wait
                                                // until the submit request completes with a
                                                // response.
                                                HyPageRouterUtils.openPageByUrl(mContext, cardsDTO.getJpmUrl(), new HashMap());
                                                Map<String, String> map = new HashMap<>();
                                                map.put("pagetype", "main");
                                                map.put("actiontype", "top_kefu_window_click");
                                                map.put("button_name", cardsDTO.getButtonTexta());
                                                map.put("activity_name", dataBean.getActivity_name());
                                                map.put("window_name", window_name);
                                                WMDAUtils.points(2107502785L, mContext, map);
                                                // Posting the refresh event lets subscribers reload
                                                // this card after the user has acted on it.
                                                EventBus.getDefault().post(new ShopPageRefreshAiCustomerServiceEvent());
                                            }
                                        });
                            }
                        }
                    });
                }
            }

            // This listener is set on every bind with non-null data, even when the card list is
            // empty. It reads entranceUrl and window_name at tap time.
            tv_ai_customer_service_online_consultation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (!TextUtils.isEmpty(dataBean.getEntranceUrl())) {
                        HyPageRouterUtils.openPageByUrl(mContext, dataBean.getEntranceUrl(), null);
                        Map<String, String> map = new HashMap<>();
                        map.put("pagetype", "main");
                        map.put("actiontype", "top_kefu_window_click");
                        map.put("button_name", "在线咨询");
                        map.put("activity_name", dataBean.getActivity_name());
                        map.put("window_name", window_name);
                        WMDAUtils.points(2107502785L, mContext, map);
                    }
                }
            });
        } else {
            ll_ai_customer_service_parent.setVisibility(View.GONE);
        }
    }
}
