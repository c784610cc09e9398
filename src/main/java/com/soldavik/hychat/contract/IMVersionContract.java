/*
 * Declares the view, presenter and model roles for fetching the IM component version with no
 * inputs. The model callback is typed to the whole response entity, while the view receives only
 * the nested IMVersionEntity. The response must therefore be unwrapped before the view is called.
 */
package com.soldavik.hychat.contract;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.hychat.entity.IMVersionResponseEntity;
import com.okhttputils.callback.AbsCallback;

/**
 * 组件版本信息界面交互接口
 */

public interface IMVersionContract {
    interface IView extends IMvpBaseView {
        /**
         * 获取IM组件版本成功
         * @param versionEntity IM组件版本信息
         */
        void onGetIMVersionResult(IMVersionResponseEntity.IMVersionEntity versionEntity);
    }

    interface IPresenter extends IMvpBasePresenter {
        void getIMVersion();
    }

    interface IModel {
        void getIMVersion(AbsCallback<IMVersionResponseEntity> callback);
    }
}
