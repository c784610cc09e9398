package com.dortefen.certify;

import android.content.Context;
import android.util.Log;

/**
 * 认证流程的埋点：记下来源（refer）和当前页面，每个动作写入日志
 */
public class WubaAgent {

    private static final String TAG = "CertifyAgent";
    private static final WubaAgent instance = new WubaAgent();

    private Context mContext;
    private String mRefer;
    private String mPage;

    public static WubaAgent getInstance() {
        return instance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setRefer(String refer) {
        mRefer = refer;
    }

    /**
     * 记录一次动作：page 为认证项，actionType 为动作，params 为附加参数
     */
    public void onAction(String page, String actionType, String... params) {
        mPage = page;
        Log.d(TAG, "page=" + page + " action=" + actionType + " refer=" + mRefer
                + " params=" + String.join(",", params));
    }

    /**
     * 页面结束，清除当前页面
     */
    public void onPageEnd() {
        if (mPage != null) {
            Log.d(TAG, "page end " + mPage);
        }
        mPage = null;
    }
}
