/*
 * Shows a system tip in the chat list, with an optional time label above it. On the first bind of
 * a message, a SpannableStringBuilder text has each Format span turned into color, bold and click
 * spans. The result is cached on the message's spannableString and reused on later binds. A tap on
 * a span is routed by its action code: it opens a hybrid page with the url (plus an appeal or
 * report JSON for some codes), starts certification with an auth code taken from the extend JSON,
 * or logs an event and calls sendBusinessCollect, which sends a GET and toasts a negative reply
 * status.
 */
package com.soldavik.hychat.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.common.gmacs.msg.data.IMTipMsg;
import com.common.gmacs.msg.format.Format;
import com.braretec.callback.JsonCallback;
import com.ixmetro.LibraryDistribute;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.entity.ChatAppealEntity;
import com.soldavik.hychat.entity.ChatReportEntity;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.ui.widget.LinkMovementClickMethod;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.hychat.util.ChatVMUtils;
import com.soldavik.hychat.util.ToastUtil;
import com.utils.LogUtils;
import com.okhttputils.OkHttpUtils;
import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;
import com.utils.StringUtil;
import com.utils.UserUtils;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.certify.CertifyApp;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.xxzl.common.kolkie.PermissionApplyListener;
import com.dortefen.xxzl.common.kolkie.PermissionApplyResultCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Binds one MessageInfo per setData call; the click spans built here keep a reference to this
 * holder and read mIMMessage when tapped.
 */
public class ChatSystemTipViewHolder extends BaseViewHolder<MessageInfo> {

    /**
     * Set on every setData; the 1003 and 1004 click handlers read the chat partner's user id from
     * it at tap time.
     */
    private IMMessageWrapper mIMMessage;
    @BindView(R.id.tv_system_tip)
    TextView tvSystemTip;
    @BindView(R.id.time)
    TextView time;

    public ChatSystemTipViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_system_tip);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(MessageInfo data) {
        mIMMessage = data.getImMessageWrapper();
        // The cast assumes this holder is only used for tip messages; any other message type
        // throws ClassCastException here.
        IMTipMsg msg = (IMTipMsg) mIMMessage.getmIMMessage();

        String label = ChatUtils.getChatTime(data);
        // An empty label hides the time row entirely instead of leaving a blank line.
        time.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        time.setText(label);

        // Spans are built once per message and cached on it; without this null check each rebind
        // would add another set of color, bold and click spans to the same builder. When mText is
        // already a SpannableStringBuilder it becomes the cache object itself, so
        // extractRichFormat edits the message text in place. Any other text is copied as plain
        // text with no rich format.
        if (msg.spannableString == null) {
            if (msg.mText instanceof SpannableStringBuilder) {
                msg.spannableString = (SpannableStringBuilder) msg.mText;
                extractRichFormat(msg.spannableString);
            } else
                msg.spannableString = new SpannableStringBuilder(msg.mText);
        }
        // Without a link movement method the TextView does not pass taps to ClickableSpan.onClick.
        tvSystemTip.setMovementMethod(LinkMovementClickMethod.getInstance());
        tvSystemTip.setText(msg.spannableString);
    }

    /**
     * For each Format span, adds a foreground color, an optional bold style and a click handler
     * over the same start and end range.
     */
    private void extractRichFormat(final Spannable spannableString) {
        int start = 0;
        int end = spannableString.length();
        // getSpans gives an empty array when there are no Format spans, so the loop runs zero
        // times and the text is left unchanged.
        Format[] formats = spannableString.getSpans(start, end, Format.class);
        if (formats == null) {
            return;
        }
        final int formatSize = formats.length;
        for (int index = 0; index < formatSize; index++) {
            final Format format = formats[index];
            Log.v("extractRichFormat", format.toString());
            int formatStart = spannableString.getSpanStart(format);
            int formatEnd = spannableString.getSpanEnd(format);
            try {
                // The color is stored without '#', so for example "FF5500" becomes "#FF5500". A
                // value parseColor rejects, including a null color that turns into "#null", is
                // only logged, and bold and click are still applied.
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#" + format.color));
                spannableString.setSpan(foregroundColorSpan, formatStart, formatEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException e) {
                Log.w("extractRichFormat", "invalid color: " + format.color);
            }
            if (format.isBold) {
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, formatStart, formatEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // This point is logged while the spans are built, and the cache in setData limits that
            // to the first bind of the message. The click handler for the same code logs a second,
            // separate point.
            switch (format.actionCode) {
                case "huangye_10003":
                    Map<String, String> logParams = new HashMap<>();
                    logParams.put("cate_id", "");
                    logParams.put("info_id", "");
                    WMDAUtils.points(10185, itemView.getContext(), logParams);
                    break;
            }
            // The click span covers exactly the styled range. Turning off the underline keeps the
            // link looking like the Format color rather than a default link.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // 去掉下划线
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View arg0) {
                    LogUtils.v("IMTipMsgView", "format.actionCode = " + format.actionCode
                            + ", format.url = " + format.url
                            + ", format.extend = " + format.extend
                            + ", format.linkText = " + format.linkText
                    );
                    try {
                        // Every handled code shares this intent with the link text as the page
                        // title and the title bar shown. Only 1001, 1003 and 1004 actually start
                        // it.
                        Intent intent = new Intent(itemView.getContext(), CommonHybridActicity.class);
                        intent.putExtra("title", format.linkText);
                        intent.putExtra("isTitleBarShow", "true");
                        // Unhandled action codes (including "1002") do nothing
                        switch (format.actionCode) {
                            case "1001": {
                                intent.putExtra("url", format.url + (TextUtils.isEmpty("") ? "" : "?bizjson=" + ""));
                                itemView.getContext().startActivity(intent);
                            }
                            break;
                            // Appeal: the current user is both userid and appealerid, and the chat
                            // partner is the object. The Gson JSON is added after "?bizjson=", for
                            // example url "u" plus JSON j gives "u?bizjson=j".
                            case "1003": {
                                Gson gson = new Gson();
                                ChatAppealEntity chatAppealEntity = new ChatAppealEntity();
                                chatAppealEntity.setSceneid("97");
                                chatAppealEntity.setUserid(UserUtils.getUserId(LibraryDistribute.getDistribute().getApplication()));
                                chatAppealEntity.setAppealerid(UserUtils.getUserId(LibraryDistribute.getDistribute().getApplication()));
                                chatAppealEntity.setAppealobjid(mIMMessage.getMessage().getTalkOtherUserInfo().mUserId);
                                chatAppealEntity.setAppealobjtype("2");
                                chatAppealEntity.setAppealtermsource("3");
                                chatAppealEntity.setAppealsource("9");
                                String chatAppealEntityJson = gson.toJson(chatAppealEntity);

                                intent.putExtra("url", format.url + (TextUtils.isEmpty(chatAppealEntityJson) ? "" : "?bizjson=" + chatAppealEntityJson));
                                itemView.getContext().startActivity(intent);
                            }
                            break;
                            // Report: the chat partner's id fills both accusedid and accusedobjid.
                            // The JSON is added to the url the same way as in the appeal case.
                            case "1004": {
                                Gson gson = new Gson();
                                ChatReportEntity chatReportEntity = new ChatReportEntity();
                                chatReportEntity.setSceneid("94");
                                chatReportEntity.setUserid(UserUtils.getUserId(LibraryDistribute.getDistribute().getApplication()));
                                chatReportEntity.setVoterid(UserUtils.getUserId(LibraryDistribute.getDistribute().getApplication()));
                                chatReportEntity.setAccusedid(mIMMessage.getMessage().getTalkOtherUserInfo().mUserId);
                                chatReportEntity.setAccusedobjid(mIMMessage.getMessage().getTalkOtherUserInfo().mUserId);
                                chatReportEntity.setAccusedobjtype("2");
                                chatReportEntity.setVotetermsource("3");
                                chatReportEntity.setVotesource("9");
                                chatReportEntity.setAccusedsource("2");
                                String chatReportEntityJson = gson.toJson(chatReportEntity);

                                intent.putExtra("url", format.url + (TextUtils.isEmpty(chatReportEntityJson) ? "" : "?bizjson=" + chatReportEntityJson));
                                itemView.getContext().startActivity(intent);
                            }
                            break;
                            // Certification runs only when extend is non-empty JSON with a
                            // non-empty auth_code. Malformed JSON throws, and the catch below
                            // absorbs it. The SDK is set up with the login user id and ticket
                            // before startCertify, and the item's context must be an Activity or
                            // the cast fails.
                            case "1005": {
                                if (!TextUtils.isEmpty(format.extend)) {
                                    JSONObject jsonObject = JSONObject.parseObject(format.extend);
                                    if (jsonObject.containsKey("auth_code")) {
                                        String authCode = jsonObject.getString("auth_code");
                                        if (!TextUtils.isEmpty(authCode)) {
                                            String ticket = LoginClient.getTicket(itemView.getContext(), ".platform.example", "PPU");

                                            CertifyApp.getInstance().config("YOUR_CERTIFY_APP_ID", LoginClient.getUserID(itemView.getContext()), ticket);
                                            // Bridges the SDK's permission requests to
                                            // HyPermissionManager: all granted reports true, and
                                            // not all granted reports false.
                                            CertifyApp.setPermissionApply(new PermissionApplyListener() {
                                                @Override
                                                public void permissionApply(Context context, String[] permissions, final PermissionApplyResultCallback permissionApplyResultCallback) {
                                                    HyPermissionManager.requestPermission((Activity) context, permissions, new HyPermissionRequestCallback() {
                                                        @Override
                                                        public void onAllPermissionGranted() {
                                                            permissionApplyResultCallback.permissionApplyResult(true);
                                                        }

                                                        @Override
                                                        public void onAllPermissionNotGranted() {
                                                            permissionApplyResultCallback.permissionApplyResult(false);
                                                        }
                                                    });
                                                }
                                            });
                                            CertifyApp.startCertify((Activity) itemView.getContext(), authCode, "https://authcenter.platform.example/authcenter/update", null);
                                        }
                                    }
                                }

                            }
                            break;
                            // Only a non-empty url triggers the click point and the collect
                            // request; otherwise the tap is just logged.
                            case "huangye_10003":
                                if (!TextUtils.isEmpty(format.url)) {
                                    Map<String, String> logParams = new HashMap<>();
                                    logParams.put("cate_id", "");
                                    logParams.put("info_id", "");
                                    WMDAUtils.points(10186, itemView.getContext(), logParams);
                                    sendBusinessCollect(format.url);
                                } else {
                                    Log.d("ChatSystemTipViewHolder", "onClick: format url is empty");
                                }
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.v("IMTipMsgView", "ClassNotFoundException"
                                + e.getMessage()
                        );
                    }

                }
            };
            spannableString
                    .setSpan(clickableSpan, formatStart, formatEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    // Logs the event and calls the given url; a negative status in the reply shows its message as a toast
    private void sendBusinessCollect(String url) {
        // GTID is the user id with the current millis appended, for example user "42" at millis
        // 1000 gives "421000". The timestamp entry reads the clock a second time, so the two
        // values can differ slightly.
        Map<String, String> mWmdaParams = new HashMap<>(4);
        mWmdaParams.put("GTID", UserUtils.getUserId(getContext()) + System.currentTimeMillis());
        mWmdaParams.put("abVersion", "");
        mWmdaParams.put("timestamp", "" + System.currentTimeMillis());
        WMDAUtils.points(7783, getContext(), mWmdaParams);

        // The recipient and info id come from the shared ChatVMUtils state, so they reflect
        // whichever chat last set it, not the message itself.
        OkHttpUtils.get(url)
                .params("bUserId", UserUtils.getUserId(HyApplicationContext.getApplication()))
                .params("cUserId", ChatVMUtils.INSTANCE.getSendToUserId())
                .params("infoId", ChatVMUtils.INSTANCE.getInfoId())
                .execute(new JsonCallback<String>() {

                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {
                        // The reply is read as result.data.status; an empty body or a missing
                        // result or data object ends quietly. optInt gives 0 for an absent status,
                        // so only an explicit negative status with a non-empty msg shows a toast.
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                            org.json.JSONObject object = jsonObject.optJSONObject("result");
                            if (object == null) {
                                return;
                            }
                            org.json.JSONObject dataObject = object.optJSONObject("data");
                            if (dataObject == null) {
                                return;
                            }
                            int status = dataObject.optInt("status");
                            if (status < 0) {
                                String msg = dataObject.optString("msg", "");

                                if (StringUtil.isNotEmpty(msg)) {
                                    ToastUtil.showToast(msg);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

}
