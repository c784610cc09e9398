package com.utils.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.braretec.callback.JsonCallback;
import com.okhttputils.OkHttpUtils;
import com.peltavan.BellCountBean;
import com.utils.Urls;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 未读消息数（消息铃铛的角标）
 */
public class MessageNetworkUtils {

    public interface MessageNotReadCountListener {
        void onResponse(boolean isFromCache, BellCountBean response, Request request, Response response1);
    }

    /** 向服务端取未读消息数 */
    public static void getMsgNotReadCount(Context context, final MessageNotReadCountListener listener) {
        OkHttpUtils.get(Urls.MESSAGE_NOT_READ_COUNT)
                .tag(context)
                .execute(new JsonCallback<BellCountBean>() {
                    @Override
                    public void onResponse(boolean isFromCache, BellCountBean bellCountBean, Request request, Response response) {
                        if (listener != null) {
                            listener.onResponse(isFromCache, bellCountBean, request, response);
                        }
                    }
                });
    }

    /** 取未读数显示在角标上：大于 0 时显示（超过 99 显示 99+），否则隐藏 */
    public static void commonGetMsgNotReadCount(Context context, final TextView countView) {
        getMsgNotReadCount(context, new MessageNotReadCountListener() {
            @Override
            public void onResponse(boolean isFromCache, BellCountBean response, Request request, Response response1) {
                int count = response != null && response.data != null ? response.data.count : 0;
                if (count > 0) {
                    countView.setText(count > 99 ? "99+" : String.valueOf(count));
                    countView.setVisibility(View.VISIBLE);
                } else {
                    countView.setVisibility(View.GONE);
                }
            }
        });
    }
}
