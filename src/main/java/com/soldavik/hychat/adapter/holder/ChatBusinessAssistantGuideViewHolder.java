/*
 * Renders a guide card with a title, a description and up to two buttons, and reports analytics
 * points through WMDAUtils. The exposure point is sent once per message, and each button tap sends
 * its own point. The left button opens its http action in a hybrid web activity. The right button
 * sends a GET to its action and shows a toast when the JSON reply reports a negative status.
 * getParamMap supplies the same three analytics parameters to every point.
 */
package com.soldavik.hychat.adapter.holder;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braretec.callback.JsonCallback;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.extend.BusinessAssistantGuideIMMessage;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.hychat.util.ToastUtil;
import com.okhttputils.OkHttpUtils;
import com.utils.StringUtil;
import com.utils.UserUtils;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 商机收集助手引导
 */
public class ChatBusinessAssistantGuideViewHolder extends BaseViewHolder<MessageInfo> {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_business_guide_title)
    TextView tvBusinessGuideTitle;  // 标题
    @BindView(R.id.tv_business_guide_desc)
    TextView tvBusinessGuideDesc;   // 描述
    @BindView(R.id.tv_business_guide_left)
    TextView tvBusinessGuideLeft;   // 左边链接按钮
    @BindView(R.id.tv_business_guide_right)
    TextView tvBusinessGuideRight;  // 右边按钮

    private IMMessageWrapper mIMMessage;

    public ChatBusinessAssistantGuideViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_business_assistant_guide);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo mData) {
        // The isShow flag lives on the MessageInfo, not on the holder, so rebinding the same
        // message after scrolling does not report exposure again, while each new message reports
        // once.
        if (!mData.isShow) {
            mData.isShow = true;
            Map<String, String> param = getParamMap();
            WMDAUtils.points(7785L, getContext(), param);
        }
        String chatTime = ChatUtils.getChatTime(mData);
        time.setVisibility(!TextUtils.isEmpty(chatTime) ? View.VISIBLE : View.GONE);
        time.setText(chatTime);
        mIMMessage = mData.getImMessageWrapper();
        final BusinessAssistantGuideIMMessage guideIMMessage = (BusinessAssistantGuideIMMessage) mIMMessage.getmIMMessage();
        // With no guide message, only the time row is updated and the rest of the card is left
        // unchanged.
        if (guideIMMessage == null) {
            return;
        }
        // An empty title or description leaves the text the view already had.
        if (!TextUtils.isEmpty(guideIMMessage.title)) {
            tvBusinessGuideTitle.setText(guideIMMessage.title);
        }

        if (!TextUtils.isEmpty(guideIMMessage.desc)) {
            tvBusinessGuideDesc.setText(guideIMMessage.desc);
        }

        // Clears any listener from an earlier binding before deciding on a new one, so a recycled
        // card whose button has no usable action does not keep the previous message's click
        // target.
        tvBusinessGuideLeft.setOnClickListener(null);
        // The button is filled only when text and color are both present. The color must be a
        // string Color.parseColor accepts, for example "#FF552E".
        if (guideIMMessage.buttonLeft != null
                && !TextUtils.isEmpty(guideIMMessage.buttonLeft.text) && !TextUtils.isEmpty(guideIMMessage.buttonLeft.color)) {
            tvBusinessGuideLeft.setText(guideIMMessage.buttonLeft.text);
            tvBusinessGuideLeft.setTextColor(Color.parseColor(guideIMMessage.buttonLeft.color));
            // The action must start with "http" (which also covers "https"). Otherwise the button
            // shows its text but has no click handler.
            if(!TextUtils.isEmpty(guideIMMessage.buttonLeft.action) && guideIMMessage.buttonLeft.action.startsWith("http")){
                tvBusinessGuideLeft.setOnClickListener(view -> {
                    // Opens the action URL in the hybrid web activity under a fixed page title.
                    Intent intent = CommonHybridActicity.newIntent(itemView.getContext(), "商机收集助手介绍", guideIMMessage.buttonLeft.action);
                    itemView.getContext().startActivity(intent);
                    Map<String, String> param = getParamMap();
                    WMDAUtils.points(7786L, getContext(), param);
                });
            }
        }

        tvBusinessGuideRight.setOnClickListener(null);
        if (guideIMMessage.buttonRight != null
                && !TextUtils.isEmpty(guideIMMessage.buttonRight.text) && !TextUtils.isEmpty(guideIMMessage.buttonRight.color)) {
            tvBusinessGuideRight.setText(guideIMMessage.buttonRight.text);
            tvBusinessGuideRight.setTextColor(Color.parseColor(guideIMMessage.buttonRight.color));
            if(!TextUtils.isEmpty(guideIMMessage.buttonRight.action) && guideIMMessage.buttonRight.action.startsWith("http")){
                tvBusinessGuideRight.setOnClickListener(view -> {
                    // Sends a GET to the action URL and handles the reply asynchronously in
                    // onResponse.
                    OkHttpUtils.get(guideIMMessage.buttonRight.action)
                            .execute(new JsonCallback<String>() {
                                @Override
                                public void onResponse(boolean isFromCache, String str, Request request, Response response) {
                                    // Expects a reply shaped like
                                    // {"result":{"data":{"status":n,"msg":"..."}}}. An empty body,
                                    // or a missing result or data object, returns silently.
                                    if (TextUtils.isEmpty(str)) {
                                        return;
                                    }

                                    try {
                                        JSONObject jsonObject = new JSONObject(str);
                                        JSONObject result = jsonObject.optJSONObject("result");

                                        if(result == null){
                                            return;
                                        }

                                        JSONObject data = result.optJSONObject("data");

                                        if(data == null){
                                            return;
                                        }

                                        // optInt returns 0 when status is absent, so only an
                                        // explicit negative value such as -1 with msg "x" shows
                                        // the toast "x". A status of 0 or more shows nothing.
                                        int status = data.optInt("status");
                                        if (status < 0){
                                            String msg = data.optString("msg", "");
                                            if(StringUtil.isNotEmpty(msg)){
                                                ToastUtil.showToast(msg);
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Malformed JSON is only printed and is not reported to
                                        // the user.
                                        e.printStackTrace();
                                    }
                                }
                            });
                    // The tap is recorded as soon as the request is started, before any reply
                    // arrives and whatever the outcome.
                    Map<String, String> param = getParamMap();
                    WMDAUtils.points(7787L, getContext(), param);
                });
            }
        }
    }

    /**
     * Builds fresh analytics parameters for each point. GTID is the user id string followed by the
     * current milliseconds, so user 123 at 5000 ms gives "1235000".
     */
    private Map<String, String> getParamMap() {
        Map<String, String> params = new HashMap<>(4);
        // The two System.currentTimeMillis calls are separate, so the GTID suffix and the
        // timestamp value can differ.
        params.put("GTID", String.valueOf(UserUtils.getUserId(getContext())) + System.currentTimeMillis());// 生成规则“gtid = userId+timestamp”
        params.put("abVersion", "");
        params.put("timestamp", System.currentTimeMillis() + "");
        return params;
    }
}
