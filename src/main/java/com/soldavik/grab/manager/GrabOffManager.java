/*
 * Fetches refund popup data over HTTP and, when the response carries a refund number, an amount
 * and a link, starts a configured activity with them as extras. It is a lazily created singleton.
 * init must supply the Application and the activity class name before a response arrives, because
 * the launch uses both. One flag allows a single popup at a time: a launch or attachView raises
 * it, and only disposeView lowers it.
 */
package com.soldavik.grab.manager;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.braretec.callback.JsonCallback;
import com.soldavik.bean.RefundPopupBean;
import com.okhttputils.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

public class GrabOffManager {

    private static GrabOffManager sInstance;
    private Application mApp;
    private String mGrabOffViewClassName;
    private boolean isGrabDialogShow = false;


    public static GrabOffManager getInstance(){
        if (sInstance == null){
            synchronized (GrabOffManager.class){
                if (sInstance == null){
                    sInstance = new GrabOffManager();
                }
            }
        }
        return sInstance;
    }

    public void init(Application application,String className){
        mApp = application;
        this.mGrabOffViewClassName = className;
    }


    public void grabOffData(){
        OkHttpUtils.get("https://api.example/hyclue/refund/popup")
                .execute(new JsonCallback<RefundPopupBean>() {
            @Override
            public void onResponse(boolean isFromCache, RefundPopupBean refundPopupBean, Request request, Response response) {
                // A null body or null data ends the callback with no effect.
                if (refundPopupBean != null && refundPopupBean.getData() != null) {
                    RefundPopupBean.DataDTO data = refundPopupBean.getData();
                    // Each field is turned into an empty string when missing, so the check below
                    // treats null and empty alike. A popup needs all three fields.
                    String refundNum = "";
                    if (!TextUtils.isEmpty(data.getRefundNum())) {
                        refundNum = data.getRefundNum();
                    }
                    String money = "";
                    if (!TextUtils.isEmpty(data.getMoney())) {
                        money = data.getMoney();
                    }
                    String linkUrl = "";
                    if (!TextUtils.isEmpty(data.getLinkUrl())) {
                        linkUrl = data.getLinkUrl();
                    }
                    if (!TextUtils.isEmpty(refundNum) && !TextUtils.isEmpty(money)&& !TextUtils.isEmpty(linkUrl)) {
                        notifyGrabOffActivity(refundNum,money,linkUrl);
                    }
                }

            }
        });
    }

    private void notifyGrabOffActivity(String refundNum,String money,String linkUrl) {
        // While a popup is launched or attached, newer refund data is dropped, not queued.
        if (!isGrabDialogShow) {
            try {
                isGrabDialogShow = true;
                Class<?> mClass = Class.forName(mGrabOffViewClassName);
                Intent intent = new Intent(mApp, mClass);
                intent.putExtra("refundNum",refundNum);
                intent.putExtra("money",money);
                intent.putExtra("linkUrl",linkUrl);
                // Needed because the start comes from an Application context rather than an
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mApp.startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public void attachView() {
        isGrabDialogShow = true;
    }

    /**
     * Lowering the flag lets the next grabOffData response open a popup again.
     */
    public void disposeView() {
        isGrabDialogShow = false;
    }
}
