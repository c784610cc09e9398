/*
 * Declares the view, presenter and model roles for loading a service account's bottom button
 * config by a string id. The model callback is typed to ServiceAccountShortCutConfigData. The view
 * instead receives an auto-reply flag and a list of item beans already split out. Failure is
 * reported through a separate callback that carries only a message.
 */
package com.soldavik.hychat.contract;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.hychat.entity.serviceaccount.ServiceAccountShortCutConfigData;
import com.soldavik.hychat.entity.serviceaccount.ServiceAccountShortCutConfigItemBean;
import com.okhttputils.callback.AbsCallback;

import java.util.List;

/**
 * 服务账号底部按钮
 */

public interface ServiceAccountShortCutConfigContract {
    interface IView extends IMvpBaseView {
        /**
         * 获取底部按钮配置成功
         * @param autoReply 自动回复
         * @param response 底部按钮
         */
        void onGetShortCutConfigSuccess(boolean autoReply, List<ServiceAccountShortCutConfigItemBean> response);

        /**
         * 获取底部按钮配置失败
         * @param message 失败提示
         */
        void onGetShortCutConfigFailed(String message);
    }

    interface  IPresenter extends IMvpBasePresenter{
        void getShortCutConfig(String serviceAccountId);
    }
    interface IModel {
        void getShortCutConfig(String serviceAccountId, AbsCallback<ServiceAccountShortCutConfigData> callback);
    }
}
