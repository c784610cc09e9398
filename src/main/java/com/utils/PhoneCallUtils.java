package com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.braretec.callback.JsonCallback;
import com.okhttputils.OkHttpUtils;
import com.peltavan.PhoneCallNumber;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 打电话：打开系统拨号盘并填好号码，号码为空时不打开；requestAndCall 先向服务端要客户的 400 号码再拨
 */
public class PhoneCallUtils {

    public static void call(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 按客户 id 取客户的 400 号码（customer/400phoneToken），取到后拨打 */
    public static void requestAndCall(final Activity activity, String customerId) {
        OkHttpUtils.get(Urls.APP_CUSTOMER_PHONE_TOKEN)
                .params("id", customerId)
                .execute(new JsonCallback<PhoneCallNumber>() {
                    @Override
                    public void onResponse(boolean isFromCache, PhoneCallNumber number, Request request, Response response) {
                        if (number != null && number.data != null && !TextUtils.isEmpty(number.data.data)) {
                            call(activity, number.data.data);
                        }
                    }
                });
    }
}
