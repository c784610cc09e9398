/*
 * Keeps a presenter's link to its page view and model, and can wrap the view so that each view
 * call also reaches a page-level configuration view. attachView (or replaceTouchView) stores the
 * unwrapped view. realAttachView then builds a dynamic proxy when the SDK config supplies a config
 * view, stores the result for getView, and creates the model through createModel if none exists.
 * setSDKConfig may run before or after attachView: it registers the page with the config and
 * re-runs the wrap on the stored real view. detachView drops the model and the page config, and
 * drops the view unless the float window is showing.
 */
package com.dortefen.lbg.meeting.lib.mvp.presenter;

import android.content.Context;

import com.dortefen.lbg.meeting.api.MeetingSDKConfig;
import com.dortefen.lbg.meeting.api.contract.MeetingContract;
import com.dortefen.lbg.meeting.api.contract.MeetingJoinContract;
import com.dortefen.lbg.meeting.api.contract.MeetingNotStartContract;
import com.dortefen.lbg.meeting.api.contract.MemberListContract;
import com.dortefen.lbg.meeting.api.contract.MemberListMoreContract;
import com.dortefen.lbg.meeting.api.view.IConfig;
import com.dortefen.lbg.meeting.api.view.IView;
import com.dortefen.lbg.meeting.lib.SDKInnerConfig;
import com.dortefen.lbg.meeting.lib.floatwindow.FloatCacheContainer;
import com.dortefen.lbg.base.IModel;
import com.dortefen.wblog.WLog;

import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

/**
 * presenter 统一管理View层引用
 */

public abstract class BasePresenter<T extends IView, K extends IModel> implements IPresenter<T>, IConfig {

    /**
     * View that getView returns: the proxy when a config view exists, otherwise the real view. It
     * is cleared by detachView, and as a SoftReference it can also be cleared by the system under
     * memory pressure.
     */
    private SoftReference<T> weakReference;
    /**
     * Unwrapped view, kept so setSDKConfig can rebuild the proxy from the real view instead of
     * wrapping an existing proxy again.
     */
    private SoftReference<T> realViewReference;

    /**
     * Created by realAttachView only while null and set to null by detachView, so a later attach
     * gets a fresh model.
     */
    protected K mModel;

    /**
     * Holds only an SDKInnerConfig; null until setSDKConfig accepts one, and null again after
     * detachView.
     */
    protected SDKInnerConfig sdkConfig;

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void attachView(T view) {
        realViewReference = new SoftReference(view);
        realAttachView(view);
    }

    /**
     * Runs the same steps as attachView, so the new view replaces the old one while an existing
     * model is kept.
     */
    public void replaceTouchView(T view) {
        realViewReference = new SoftReference(view);
        realAttachView(view);
    }

    private void realAttachView(T view) {
        if (sdkConfig != null) {
            IView configView = sdkConfig.getConfigView(this);
            if (configView != null) {

                // If the config view is the same object as view, getProxyView returns it
                // unwrapped, so calls are not delivered twice to one object.
                view = getProxyView(view, (T) configView);
            }
        }

        weakReference = new SoftReference(view);
        if(mModel == null){
            mModel = createModel();
        }
    }

    // 代理view：调用同时分发给真实view和配置层实现
    private T getProxyView(final T view, final T configImpl) {

        if (view == null) {
            return null;
        }
        if (view == configImpl) {
            return view;
        }

        try {
            Class[] interfaceClass = new Class[5];
            interfaceClass[0] = MeetingContract.View.class;
            interfaceClass[1] = MeetingJoinContract.View.class;
            interfaceClass[2] = MeetingNotStartContract.View.class;
            interfaceClass[3] = MemberListContract.View.class;
            interfaceClass[4] = MemberListMoreContract.View.class;


            ArrayList<Class> interfaceList = new ArrayList();
            Class configLayer = configImpl.getClass();
            // Keeps only the contract View interfaces that the config view's class implements, so
            // the proxy exposes no contract method the config view lacks.
            for (int i = 0; i < 5; i++) {
                Class c = interfaceClass[i];

                if (c.isAssignableFrom(configLayer)) {
                    interfaceList.add(c);
                }
            }
            // One extra slot holds IView. For example, a config view implementing only
            // MemberListContract.View gives {MemberListContract.View, IView}.
            Class[] interfaceArr = new Class[interfaceList.size() + 1];
            interfaceList.toArray(interfaceArr);
            interfaceArr[interfaceList.size()] = IView.class;

            ClassLoader classLoader = view.getClass().getClassLoader();
            T proxyViewImpl = (T) Proxy.newProxyInstance(classLoader, interfaceArr, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

                    method.setAccessible(true);
                    // The real view is called first, and its return value is what the caller gets;
                    // the config view's return value is ignored.
                    Object result = method.invoke(view, args);

                    try {
                        // Errors from the config view are logged and swallowed so they cannot undo
                        // or block the real view's call that already ran.
                        method.invoke(configImpl, args);
                    } catch (Exception e) {
                        WLog.e("configImpl eorror", e.toString());
                    }


                    return result;
                }
            });

            return proxyViewImpl;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // If building the proxy throws, the unwrapped view is used and the config view receives no
        // calls.
        return view;
    }

    @Override
    public void detachView() {
        //如果view已绑定 并且 悬浮窗显示中，就不清空引用，保证上个页面逻辑继续更新
        if (isViewAttach() && !FloatCacheContainer.getInstance().isFloatWindowShow()) {
            weakReference.clear();//主动释放view
            weakReference = null;
        }
        // The model and page config are released even when the view reference is kept for the
        // floating window.
        if (mModel != null) {
            mModel = null;
        }
        if(sdkConfig != null){
            sdkConfig.destroyPageConfig(this);
            sdkConfig = null;
        }

    }

    @Override
    public boolean isViewAttach() {
        return weakReference != null && weakReference.get() != null;
    }

    protected T getView() {
        return weakReference.get();
    }

    protected abstract K createModel();

    protected void showLoading() {
        if (isViewAttach()) {
            getView().showLoading();
        }
    }

    protected void dismissLoading() {
        if (isViewAttach()) {
            getView().dismissLoading();
        }
    }



    public void setSDKConfig(MeetingSDKConfig config, Context context){
        // Any other MeetingSDKConfig is ignored, and an earlier config, if any, stays in place.
        if(!(config instanceof SDKInnerConfig)){
            return ;
        }
        sdkConfig = (SDKInnerConfig) config;
        sdkConfig.createPageConfig(this, context);

        // Re-wrap an already attached view so it picks up this config's view; if no view is
        // attached yet, attachView does the wrap later.
        if(realViewReference != null && realViewReference.get() != null){
            realAttachView(realViewReference.get());
        }
    }

    @Override
    public MeetingSDKConfig getMeetingSdkConfig(){

        return sdkConfig;
    }


}
