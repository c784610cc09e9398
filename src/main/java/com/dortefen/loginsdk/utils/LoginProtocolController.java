/*
 * Fills a TextView with an agreement prompt whose parts can be clicked, based on extras in a
 * Bundle. parseCompact checks the cases in order: a single login_protocol string wins, then a list
 * of protocol names for registration, then a login flag that falls back to global settings. Any
 * tipsType other than LOGIN_TIPS, GATEWAY_TIPS included, takes the register prompt resource in the
 * first case. initProtocol appends one clickable span that opens an activity by class name.
 * initProtocols replaces the text with the joined names and links each name to a URL opened
 * through LoginClient.
 */
package com.dortefen.loginsdk.utils;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.login.WubaSetting;
import com.dortefen.wmda.autobury.WmdaAgent;

@Keep
public class LoginProtocolController {

    public static int LOGIN_TIPS = 1;
    public static int REGISTER_TIPS = 2;
    /**
     * 运营商一键登录页：协议数据为空时协议区仍然显示（运营商协议）
     */
    public static int GATEWAY_TIPS = 3;

    public void parseCompact(Bundle bundle, TextView textView, int tipsType) {
        if (bundle != null) {

            String[] userProtocols = bundle.getStringArray("com.dortefen:loginsdk:user_protocols");
            String loginProtocol = bundle.getString("com.dortefen:loginsdk:login_protocol");
            // A non-empty login_protocol takes priority, so the names array and the show flag are
            // ignored whenever it is set.
            if (!TextUtils.isEmpty(loginProtocol)) {
                String protocolText = bundle.getString("com.dortefen:loginsdk:login_protocol_text");
                int protocolTextRes;
                if (tipsType == LOGIN_TIPS) {
                    protocolTextRes = R.string.loginsdk_login_protocol;
                } else {
                    protocolTextRes = R.string.loginsdk_register_protocol;
                }
                String promptText = textView.getContext().getString(protocolTextRes, protocolText);
                new LoginProtocolController().initProtocol(textView, loginProtocol, promptText);
            } else if (tipsType == REGISTER_TIPS && userProtocols != null && userProtocols.length > 0) {
                String[] protocolUrls = bundle.getStringArray("com.dortefen:loginsdk:user_protocols_link");
                new LoginProtocolController().initProtocols(textView, userProtocols, protocolUrls);
            } else if (tipsType == LOGIN_TIPS && bundle.getBoolean("com.dortefen:loginsdk:is_show_login_protocol", false)) {
                // If the global login protocol was never set, nothing is shown and the view keeps
                // its current visibility.
                if (WubaSetting.hasSetLoginProtocol()) {
                    String promptText = textView.getContext().getString(R.string.loginsdk_login_protocol, WubaSetting.LOGIN_PROTOCOL_TEXT);
                    new LoginProtocolController().initProtocol(textView, WubaSetting.LOGIN_PROTOCOL_PAGE, promptText);
                }
            }
        }
    }

    /**
     * Appends rather than replacing, so calling it twice on the same view repeats the prompt.
     */
    private void initProtocol(TextView textView, final String protocol, String promptText) {
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);

            SpannableString spannableString = new SpannableString(promptText);
            spannableString.setSpan(new ClickableSpan() {
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    Intent intent = new Intent();
                    // protocol is used as a class name inside the app's own package. If no
                    // matching activity is declared, startActivity throws
                    // ActivityNotFoundException.
                    intent.setClassName(textView.getContext().getPackageName(), protocol);
                    textView.getContext().startActivity(intent);
                }

                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(textView.getContext().getResources().getColor(R.color.loginsdk_account_newlogin_edittext));
                }
            }, 15, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // A transparent highlight stops the link from flashing a background color when it is
            // pressed.
            textView.setHighlightColor(Color.TRANSPARENT);
            textView.append(spannableString);
            // Without LinkMovementMethod the TextView does not deliver taps to
            // ClickableSpan.onClick.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void initProtocols(TextView textView, String[] userProtocols, String[] protocolUrls) {
        // protocolUrls must be at least as long as userProtocols, or the loop below throws
        // ArrayIndexOutOfBoundsException.
        if (textView == null || userProtocols == null || protocolUrls == null) {
            return;
        }
        textView.setVisibility(View.VISIBLE);

        // With names ["A","B"] the text becomes "注册表示已同意A和B". The 7-character prefix puts "A" at
        // index 7 and "B" at index 9.
        StringBuilder stringBuilder = new StringBuilder("注册表示已同意");
        for (int i = 0, size = userProtocols.length; i < size; i++) {
            String protocolName = userProtocols[i];
            if (i != 0) {
                stringBuilder.append("和");
            }
            stringBuilder.append(protocolName);
        }

        SpannableString spannableString = new SpannableString(stringBuilder.toString());

        for (int i = 0, size = userProtocols.length; i < size; i++) {
            String protocolUrl = protocolUrls[i];
            String protocolName = userProtocols[i];
            // A name with an empty URL stays in the text but gets no link.
            if (!TextUtils.isEmpty(protocolUrl)) {
                LinkSpan span = new LinkSpan(protocolName, protocolUrl);
                // indexOf finds the first occurrence, so a name that also appears earlier in the
                // text gets its span at that earlier position.
                int start = stringBuilder.indexOf(protocolName);
                spannableString.setSpan(span, start, start + protocolName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableString);
        // LinkSpan does not override updateDrawState, so the link color set here and the default
        // underline style its text.
        textView.setLinkTextColor(textView.getContext().getResources().getColor(R.color.loginsdk_account_newlogin_edittext));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static class LinkSpan extends ClickableSpan {

        private String protocolName;
        private String linkUrl;

        public LinkSpan(String protocolName, String linkUrl) {
            this.protocolName = protocolName;
            this.linkUrl = linkUrl;
        }

        @Override
        public void onClick(View widget) {
            WmdaAgent.onViewClick(widget);
            // Clicking does not start the page directly. It builds a Request with operate code 22
            // and the URL as the jump target, then hands it to LoginClient.launch.
            Request.Builder builder = new Request.Builder()
                    .setOperate(22)
                    .setJumpLoginUrl(linkUrl);
            LoginClient.launch(widget.getContext(), builder.create());
        }
    }
}
