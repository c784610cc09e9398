/*
 * Declares the view, presenter and model roles for querying a salesperson's phone state with no
 * inputs. The model callback yields a raw String, and the view also receives the state as a
 * String, not a parsed entity.
 */
package com.soldavik.hychat.contract;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.okhttputils.callback.AbsCallback;

/**
 * 查询业务员电话状态
 */

public interface PhoneAssistantStateContract {
    interface IView extends IMvpBaseView {
        void onGetPhoneAssistantStateSuccess(String state);
    }
    interface  IPresenter extends IMvpBasePresenter{
        void getPhoneAssistantState();
    }
    interface IModel {
        void getPhoneAssistantState(AbsCallback<String> callback);
    }
}
