/*
 * Reports the user's answer for the jump request identified by jumpToken to UserCenter: cancel
 * records a failure with code -1, confirm sends the token through CodeRequester and routes the
 * reply to UserCenter's success, failure or exception handler, and getProtocolContent builds the
 * agreement text with a clickable span for each protocol name.
 */
package com.dortefen.loginsdk.views;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.dortefen.loginsdk.config.AppConfig;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.external.IRegisterConfirmPresenter;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.ProtocolBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.network.CodeRequester;
import com.dortefen.loginsdk.network.RequestCallback;

import java.util.ArrayList;

public final class RegisterConfirmPresenter implements IRegisterConfirmPresenter {
    private final String jumpToken;

    private RegisterConfirmPresenter(String jumpToken) {
        this.jumpToken = jumpToken;
    }

    public static IRegisterConfirmPresenter get(String jumpToken) {
        return new RegisterConfirmPresenter(jumpToken);
    }

    @Override
    public void cancel() {
        PassportCommonBean bean = new PassportCommonBean();
        bean.setCode(-1);
        bean.setMsg("取消登录");
        UserCenter.getUserInstance().setJumpToOtherFail(bean);
    }

    @Override
    public void confirm() {
        // A reply whose isSucc is false goes to the failure handler, and an exception thrown by
        // the success handler is reported as an exception instead of escaping the callback.
        CodeRequester.confirmJumpToOther(
                this.jumpToken, new RequestCallback<PassportCommonBean>() {
                    @Override
                    public void onError(Exception e) {
                        UserCenter.getUserInstance().setJumpToOtherException(e);
                    }

                    @Override
                    public void onSuccess(PassportCommonBean bean) {
                        if (bean.isSucc()) {
                            try {
                                UserCenter.getUserInstance().setJumpToOtherSuccess(bean);
                            } catch (Exception e) {
                                UserCenter.getUserInstance().setJumpToOtherException(e);
                            }
                        } else {
                            UserCenter.getUserInstance().setJumpToOtherFail(bean);
                        }
                    }
                })
           .execute();
    }

    @Override
    public SpannableStringBuilder getProtocolContent(String refer) {
        SpannableStringBuilder content = new SpannableStringBuilder(
                AppConfig.getString("PopNewProtocol"));
        // Iterates over a copy of the configured protocols. The separator is appended before every
        // entry after the first, skipped ones included, so names A, null, B give 'A&&B'.
        ArrayList<ProtocolBean> protocolList = new ArrayList<>(LoginSettings.getProtocols());
        for (int j = 0; j < protocolList.size(); ++j) {
            if (j != 0) {
                content.append("&");
            }
            ProtocolBean bean = protocolList.get(j);
            if (bean == null || TextUtils.isEmpty(bean.protocolName)) {
                continue;
            }
            int start = content.length();
            content.append(bean.protocolName);
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended right after it,
            // such as the next '&' or the footer.
            content.setSpan(
                    new ProtocolClickableSpan(bean, refer), start, start + bean.protocolName.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        String footer = AppConfig.getString("PopNewProtocolFooter");
        if (!TextUtils.isEmpty(footer)) {
            content.append(footer);
        }
        content.append(" ");
        return content;
    }
}
