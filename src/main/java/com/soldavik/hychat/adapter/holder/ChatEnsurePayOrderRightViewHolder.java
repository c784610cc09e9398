/*
 * Binds a payment-order card message into a chat row on the right side, showing only the current
 * user's avatar. setData casts the wrapped message to EnsurePayOrderIMMessage, fills the title,
 * state, order id and content list, and adds one outlined button per entry through
 * generateTextView. A tap on a button runs one of two paths. dealTelLogic collects a phone number
 * in CallPhoneDialog, posts it and dials the number returned. dealJumpPageLogic opens a web page
 * in CommonHybridActicity. WMDAUtils logs the show and click events, using one parameter map per
 * bind.
 */
package com.soldavik.hychat.adapter.holder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braretec.callback.JsonCallback;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.bean.card.EnsurePayCardButtonTextBean;
import com.soldavik.bean.card.IMPhomeDataBean;
import com.soldavik.hychat.adapter.TelInvitationServiceInfoAdapter;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.extend.EnsurePayOrderIMMessage;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.ui.dialog.CallPhoneDialog;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.model.HttpParams;
import com.utils.DpPxUtil;
import com.utils.UserUtils;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The holder is reused across messages by RecyclerView, so setData rewrites every bound view
 * instead of relying on state from the constructor.
 */
public class ChatEnsurePayOrderRightViewHolder extends BaseViewHolder<MessageInfo> {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.right_head)
    NetworkImageView rightHead;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rv_contentList)
    RecyclerView rvContentList;
    @BindView(R.id.content_item)
    RelativeLayout rlContentItem;
    @BindView(R.id.ll_button_container)
    LinearLayout llButtonContainer;
    /**
     * A fresh wrapper around the bound message on each setData call, through which the card fields
     * are read.
     */
    private IMMessageWrapper mImMessage;

    /**
     * Inflates the right-side card layout and then binds the annotated views; this order matters
     * because itemView is created by super.
     */
    public ChatEnsurePayOrderRightViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_chat_ensure_pay_order_right);
        ButterKnife.bind(this, this.itemView);
    }

    /**
     * Called for each bind and rebind, so it resets text, visibility, the content adapter and the
     * button children for the current message.
     */
    @Override
    public void setData(final MessageInfo data) {
        mImMessage = new IMMessageWrapper( data.getImMessageWrapper().getmIMMessage());
        String chatTime = ChatUtils.getChatTime(data);
        // When the chat time is empty the label is hidden instead of showing a blank row.
        this.time.setVisibility(TextUtils.isEmpty( chatTime ) ?View.GONE:View.VISIBLE);
        this.time.setText(chatTime);
        // Only the avatar is set on this side; no name view is bound.
        ChatUtils.initRightUser(rightHead);

        // The cast assumes the message is an EnsurePayOrderIMMessage and throws ClassCastException
        // for any other type.
        EnsurePayOrderIMMessage payOrderIMMessage = (EnsurePayOrderIMMessage) mImMessage.getmIMMessage();
        // This map, with card_type added, feeds the card show event, each button show event and
        // every click listener created below.
        Map<String, String> param = WMDAUtils.getParamMap(getContext(),payOrderIMMessage.logParams);
        param.put("card_type", "danbaozhifu_card");
        // Because the flag is stored on the MessageInfo, the card show event is logged once per
        // message no matter how often it is rebound.
        if(!data.isShow){
            data.isShow = true;
            WMDAUtils.points(7809L, getContext(),param);
        }
        int cardWidth = DpPxUtil.dip2px(itemView.getContext(), 252);

        // Fixes the card root at 252dp wide; without existing layout params the inflated width is
        // kept.
        RelativeLayout.LayoutParams rootParams = (RelativeLayout.LayoutParams) rlContentItem.getLayoutParams();
        if (rootParams != null) {
            rootParams.width = cardWidth;
            rlContentItem.setLayoutParams(rootParams);
        }

        // Empty or null fields are shown as empty text so stale values from a recycled holder are
        // overwritten.
        tvOrderTitle.setText(TextUtils.isEmpty(payOrderIMMessage.title) ? "" : payOrderIMMessage.title);
        tvOrderState.setText(TextUtils.isEmpty(payOrderIMMessage.stateText) ? "" : payOrderIMMessage.stateText);
        tvOrderId.setText(!TextUtils.isEmpty(payOrderIMMessage.orderId) ? payOrderIMMessage.orderId : "");

        // With content, a new layout manager and adapter are attached; without it, the adapter is
        // set to null so earlier rows are cleared.
        if (payOrderIMMessage.content != null) {
            rvContentList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            TelInvitationServiceInfoAdapter contentAdapter = new TelInvitationServiceInfoAdapter(itemView.getContext(), payOrderIMMessage.content);
            rvContentList.setAdapter(contentAdapter);
        } else {
            rvContentList.setAdapter(null);
        }

        // Buttons are rebuilt from scratch: old children are removed before adding, and with no
        // buttons the container is hidden.
        if (payOrderIMMessage.buttons != null && payOrderIMMessage.buttons.size() > 0) {
            llButtonContainer.setVisibility(View.VISIBLE);
            llButtonContainer.removeAllViews();
            for (int i = 0; i < payOrderIMMessage.buttons.size(); i++) {
                EnsurePayCardButtonTextBean buttonTextBean = payOrderIMMessage.buttons.get(i);
                // The show event is logged once per button bean; of the three show keys only the
                // first present counts, and its value has to be an Integer for the cast.
                if (!buttonTextBean.isShow) {
                    buttonTextBean.isShow = true;
                    if (buttonTextBean.logParams != null) {
                        if (buttonTextBean.logParams.containsKey("BCardTelShow")) {
                            WMDAUtils.points(((Integer) buttonTextBean.logParams.get("BCardTelShow")).intValue(), getContext(), param);
                        } else if (buttonTextBean.logParams.containsKey("BCardAcceptShow")) {
                            WMDAUtils.points(((Integer) buttonTextBean.logParams.get("BCardAcceptShow")).intValue(), getContext(), param);
                        } else if (buttonTextBean.logParams.containsKey("BCardRefuseShow")) {
                            WMDAUtils.points(((Integer) buttonTextBean.logParams.get("BCardRefuseShow")).intValue(), getContext(), param);
                        }
                    }
                }

                // Each listener holds the buttonTextBean and param of its own loop pass.
                final TextView textView = generateTextView(payOrderIMMessage, i, buttonTextBean);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        // tel runs only with a url and reqParams; list and jump both require
                        // webUrl and open the same web page; other types do nothing except the
                        // click log.
                        if ("tel".equals(buttonTextBean.type)) {
                            if (!TextUtils.isEmpty(buttonTextBean.url) && buttonTextBean.reqParams != null) {
                                dealTelLogic(buttonTextBean);
                            }
                        } else if ("list".equals(buttonTextBean.type)) {
                            if (!TextUtils.isEmpty(buttonTextBean.webUrl)) {
                                delJumpListLogic(buttonTextBean);
                            }
                        } else if ("jump".equals(buttonTextBean.type)) {
                            if (!TextUtils.isEmpty(buttonTextBean.webUrl)) {
                                dealJumpPageLogic(buttonTextBean);
                            }
                        }
                        // Click logging happens after routing, even when no action ran, and uses
                        // the first click key found in the same key order as the show events.
                        if (buttonTextBean.logParams != null) {
                            if (buttonTextBean.logParams.containsKey("BCardTelClick")) {
                                WMDAUtils.points(((Integer) buttonTextBean.logParams.get("BCardTelClick")).intValue(), getContext(), param);
                            } else if (buttonTextBean.logParams.containsKey("BCardAcceptClick")) {
                                WMDAUtils.points(((Integer) buttonTextBean.logParams.get("BCardAcceptClick")).intValue(), getContext(), param);
                            } else if (buttonTextBean.logParams.containsKey("BCardRefuseClick")) {
                                WMDAUtils.points(((Integer) buttonTextBean.logParams.get("BCardRefuseClick")).intValue(), getContext(), param);
                            }
                        }
                    }
                });
                llButtonContainer.addView(textView);
            }
        } else {
            llButtonContainer.setVisibility(View.GONE);
            llButtonContainer.removeAllViews();
        }
    }

    /**
     * Creates a rounded outlined button with 10dp by 7dp padding and 13sp text;
     * buttonTextBean.color colors both text and border and must parse with Color.parseColor, which
     * throws IllegalArgumentException otherwise.
     */
    private TextView generateTextView(EnsurePayOrderIMMessage payOrderIMMessage, int i, EnsurePayCardButtonTextBean buttonTextBean) {
        TextView textView = new TextView(itemView.getContext());
        textView.setText(buttonTextBean.text);
        int paddingH = DpPxUtil.dip2px(itemView.getContext(), 10);
        int paddingV = DpPxUtil.dip2px(itemView.getContext(), 7);
        textView.setPadding(paddingH, paddingV, paddingH, paddingV);
        textView.setTextSize(13);
        textView.setTextColor(Color.parseColor(buttonTextBean.color));
        // The 5dp right margin goes on every button except the last; for two buttons only index 0
        // gets it.
        if (i != payOrderIMMessage.buttons.size() - 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = DpPxUtil.dip2px(itemView.getContext(), 5);
            params.rightMargin = margin;
            textView.setLayoutParams(params);
        }

        GradientDrawable gradientDrawable = new GradientDrawable();
        // Border width 1 is in pixels, so it does not scale with density, while the 14dp radius
        // below does.
        gradientDrawable.setStroke(1, Color.parseColor(buttonTextBean.color));
        int radius = DpPxUtil.dip2px(itemView.getContext(), 14);
        gradientDrawable.setCornerRadius(radius);
        textView.setBackground(gradientDrawable);

        return textView;
    }

    //跳转内部网页
    private void dealJumpPageLogic(EnsurePayCardButtonTextBean buttonTextBean) {
        // Launches the hybrid web page for webUrl with title bar and close button visible and a
        // blank title.
        Map<String, Object> startActivityParams = new HashMap<>(4);
        startActivityParams.put("url", buttonTextBean.webUrl);
        startActivityParams.put("isTitleBarShow", "true");
        startActivityParams.put("isTitleCloseShow", "true");
        startActivityParams.put("title", "");
        Intent intent = CommonHybridActicity.newIntent(itemView.getContext(), startActivityParams);
        itemView.getContext().startActivity(intent);
    }

    //跳转列表页，同样打开内部网页
    private void delJumpListLogic(EnsurePayCardButtonTextBean buttonTextBean) {
        dealJumpPageLogic(buttonTextBean);
    }

    //处理小号拨打电话逻辑
    private void dealTelLogic(EnsurePayCardButtonTextBean buttonTextBean) {
        // Prefilled with the user's phone from UserUtils; the dialog returns the number to send on
        // confirm.
        CallPhoneDialog dialog = new CallPhoneDialog(itemView.getContext(), UserUtils.getUmcPhone(itemView.getContext()));
        dialog.setOnDialogClickListener(new CallPhoneDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure(String usePhone) {
                // The dialog is dismissed before the request is prepared.
                dialog.dismiss();

                HttpParams httpParams = new HttpParams();
                // Each parameter value is converted with String.valueOf, so the number 3 becomes 3
                // and a null value becomes the text null.
                for (Map.Entry<String, Object> m : buttonTextBean.reqParams.entrySet()) {
                    httpParams.put(m.getKey(), String.valueOf(m.getValue()));
                }
                // Added after the copied parameters, holding the number confirmed in the dialog.
                httpParams.put("bPhone", usePhone);

                // Sent asynchronously; only onResponse is overridden.
                OkHttpUtils.post(buttonTextBean.url)
                        .params(httpParams)
                        .execute(new JsonCallback<IMPhomeDataBean>() {
                            @Override
                            public void onResponse(boolean isFromCache, IMPhomeDataBean result, Request request, Response response) {
                                //请求成功, 获取小号成功
                                if (result == null || result.data == null || TextUtils.isEmpty(result.data.phone)) {
                                    // Without a body, data object or non-empty phone there is
                                    // nothing to dial.
                                    return;
                                }
                                //拨打小号
                                Intent intent = new Intent();
                                // The dialer opens with the number filled in and the user still
                                // has to start the call, so no call permission is required.
                                intent.setAction(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + result.data.phone));
                                // Starts the dialer only if some app resolves the tel: intent;
                                // otherwise nothing happens instead of an
                                // ActivityNotFoundException.
                                if (intent.resolveActivity(itemView.getContext().getPackageManager()) != null) {
                                    itemView.getContext().startActivity(intent);
                                }
                            }
                        });
            }

            @Override
            public void onDialogClickCancel() {
                // Cancelling just closes the dialog without any request.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
