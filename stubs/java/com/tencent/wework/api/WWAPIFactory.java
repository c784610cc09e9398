// Stand-in for the WeCom open SDK (not served by any registry). The API it makes reports WeCom as
// installed only when the package manager knows the WeCom app, and hands a message to that app by
// an intent; without the app nothing is sent.
package com.tencent.wework.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.wework.api.model.BaseMessage;

public class WWAPIFactory {

    static final String WW_PACKAGE = "com.tencent.wework";

    public static IWWAPI createWWAPI(final Context context) {
        return new IWWAPI() {
            private String schema;

            @Override
            public boolean registerApp(String schema) {
                this.schema = schema;
                return schema != null;
            }

            @Override
            public boolean isWWAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WW_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendMessage(BaseMessage message) {
                return sendMessage(message, null);
            }

            @Override
            public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
                if (message == null || schema == null || !isWWAppInstalled()) return false;
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(WW_PACKAGE);
                if (intent == null) return false;
                intent.putExtra("schema", schema);
                intent.putExtra("type", message.getClass().getSimpleName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        };
    }
}
