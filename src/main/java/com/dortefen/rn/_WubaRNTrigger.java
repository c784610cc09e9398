/*
 * Binds a host Fragment to a React Native page. The constructor reads the fragment's WubaRNVector
 * annotation to find the ID of the view that will hold React root views, creates an
 * RNCommonPresenter, and, when the fragment implements IWubaRNVector, initializes that presenter
 * with the fragment's protocol. Fragment lifecycle callbacks are then forwarded to the presenter
 * and, in debug mode, to a separate WubaRN instance built by loadDebug, with page events emitted
 * to JavaScript on both. Release loading goes through the presenter's cache load and hot update,
 * and each load path gets its root view from createReactRootView, which resolves the container
 * lazily. onDestroy unmounts the root views, destroys the presenter and unregisters the fragment.
 */
package com.dortefen.rn;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dortefen.rn.annotation.ReactRootViewContainer;
import com.dortefen.rn.annotation.WubaRNVector;
import com.dortefen.rn.common.IPresenter;
import com.dortefen.rn.common.RNCommonFragment;
import com.dortefen.rn.common.RNCommonPresenter;
import com.dortefen.rn.common.bean.BeiDouBean;
import com.dortefen.rn.common.bean.RNCommonBean;
import com.dortefen.rn.common.log.WubaRNLogger;
import com.dortefen.rn.common.vector.IWubaRNVector;
import com.dortefen.rn.debug.DevHelper;
import com.dortefen.rn.strategy.PrefetchBean;
import com.dortefen.rn.switcher.RNDebugSwitcher;
import com.dortefen.rn.utils.FragmentUtils;
import com.dortefen.rn.views.FixedRNGestureHandlerEnabledRootView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import rx.Subscriber;

/**
 * 触发类，持有Fragment并将其生命周期转发给RNCommonPresenter
 */
public final class _WubaRNTrigger implements IWubaRNTrigger, IPresenter {

    /**
     * The host fragment: its attach state gates most lifecycle forwarding, and its view supplies
     * the container.
     */
    private final Fragment mFragment;
    /**
     * Non-null only when the fragment class carries WubaRNVector and a non-zero container ID was
     * found. Most methods call it without a null check and so assume the constructor got that far;
     * doHotUpdate is the only one that checks.
     */
    private RNCommonPresenter mPresenter;
    /** 需要加载ReactView的控件ID */
    private int mContainerViewGroupID;
    /** 添加新ReactView的容器 */
    private ViewGroup mContainerViewGroup;
    /** 开发模式加载的WubaRN */
    private WubaRN mDebugWubaRN;
    /**
     * Set only when the fragment implements IWubaRNVector and null otherwise, which is why the
     * debug exception callback checks it.
     */
    private IWubaRNVector iVector;
    /**
     * Protocol taken from the vector, reused by doHotUpdate to re-initialize RN and by
     * getBeiDouBean; null when the fragment is not an IWubaRNVector.
     */
    private String mProtocol;

    /**
     * The container ID comes from the annotation value or from a ReactRootViewContainer method.
     * With neither, the constructor returns early, leaving the presenter null and the dev helper
     * not started.
     */
    public _WubaRNTrigger(Fragment fragment) {
        mFragment = fragment;
        Class<?> annotatedClass = mFragment.getClass();
        WubaRNVector vector = annotatedClass.getAnnotation(WubaRNVector.class);
        if (null == vector) {
            return;
        }

        // A containerId of 0 means unset. The first method declared on the fragment's own class
        // (inherited methods are not searched) that is annotated ReactRootViewContainer is invoked
        // with no arguments, and its result is cast to Integer.
        int containerID = vector.containerId();
        if (containerID == 0) {
            try {
                for (Method method : annotatedClass.getDeclaredMethods()) {
                    ReactRootViewContainer constructorAnnotation = method.getAnnotation(ReactRootViewContainer.class);
                    if (constructorAnnotation != null) {
                        containerID = (Integer) method.invoke(mFragment);
                        break;
                    }
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
                // A reflection failure is only logged and leaves containerID at 0, so the
                // following check returns.
                WubaRNManager.getInstance().writeLog(_WubaRNTrigger.class, "_WubaRNTrigger()", e);
                e.printStackTrace();
            }
        }
        if (containerID == 0) {
            return;
        }
        mContainerViewGroupID = containerID;
        mPresenter = new RNCommonPresenter(this);

        // Without IWubaRNVector the presenter exists but is never initialized with a protocol or
        // bound, and no holder is registered.
        if (mFragment instanceof IWubaRNVector) {
            iVector = (IWubaRNVector) mFragment;
            mProtocol = iVector.getProtocol();
            mPresenter.initRN(mFragment.getContext(), mProtocol);
            mPresenter.bind(iVector);
            // An RNCommonFragment registers its fragment delegate as the holder instead of itself.
            if (mFragment instanceof RNCommonFragment) {
                mPresenter.registHolder(((RNCommonFragment) mFragment).getFragmentDelegate());
            } else {
                mPresenter.registHolder(mFragment);
            }
            WubaRNManager.getInstance().writeLog(_WubaRNTrigger.class, "_WubaRNTrigger()", "registHolder", fragment);
        }
        // Started with the application context and stopped with the same context in onDestroy.
        DevHelper.getInstance().startDevHelper(mFragment.getActivity().getApplicationContext());
    }

    @Override
    public void onStart() {
        WubaRNManager.getInstance().writeLog(_WubaRNTrigger.class, "onStart()", FragmentUtils.isAttachedActivity(mFragment), "mDebugWubaRN:" + mDebugWubaRN);
        // While detached, no events are sent; onStart emits only the will-resume event, and the
        // host resume itself happens in onResume.
        if (!FragmentUtils.isAttachedActivity(mFragment)) {
            return;
        }
        mPresenter.emitPageWillResume2JS();
        emitEventInDebug("view_will_resume", null);
    }

    @Override
    public void onResume() {
        WubaRNManager.getInstance().writeLog(_WubaRNTrigger.class, "onResume()", FragmentUtils.isAttachedActivity(mFragment), mDebugWubaRN);
        if (!FragmentUtils.isAttachedActivity(mFragment)) {
            return;
        }
        // The order is: debug instance resumed, then presenter resumed, then the resumed event
        // sent to JS.
        if (mDebugWubaRN != null) {
            mDebugWubaRN.getReactInstanceManager().onHostResume(mFragment.getActivity());
        }
        mPresenter.onResume(mFragment);
        mPresenter.emitPageResumed2JS();
        emitEventInDebug("view_resume", null);
    }

    @Override
    public void onPause() {
        WubaRNManager.getInstance().writeLog(_WubaRNTrigger.class, "onPause()", FragmentUtils.isAttachedActivity(mFragment), mDebugWubaRN);
        if (!FragmentUtils.isAttachedActivity(mFragment)) {
            return;
        }
        // The debug instance is paused before the presenter, and the will-pause event goes out
        // after both.
        if (mDebugWubaRN != null) {
            mDebugWubaRN.getReactInstanceManager().onHostPause(mFragment.getActivity());
        }
        mPresenter.onPause(mFragment);
        mPresenter.emitPageWillPause2JS();
        emitEventInDebug("view_will_pause", null);
    }

    @Override
    public void onStop() {
        WubaRNManager.getInstance().writeLog(_WubaRNTrigger.class, "onStop()", FragmentUtils.isAttachedActivity(mFragment), mDebugWubaRN);
        if (!FragmentUtils.isAttachedActivity(mFragment)) {
            return;
        }
        mPresenter.emitPagePaused2JS();
        emitEventInDebug("view_pause", null);
    }

    /**
     * This runs without the attach check. The presenter is paused before it is destroyed, and every
     * React root view in the container is unmounted.
     */
    @Override
    public void onDestroy() {
        WubaRNManager.getInstance().writeLog(_WubaRNTrigger.class, "onDestroy()");
        // The dev helper is stopped before any teardown, pairing with its start in the
        // constructor.
        DevHelper.getInstance().stopDevHelper(mFragment.getActivity().getApplicationContext());
        mPresenter.onPause(mFragment);
        if (mDebugWubaRN != null) {
            mDebugWubaRN.getReactInstanceManager().onHostDestroy(mFragment.getActivity());
        }
        if (mContainerViewGroup != null) {
            // A forward loop is fine here because children are only unmounted, not removed, so
            // indices stay stable.
            for (int i = 0; i < mContainerViewGroup.getChildCount(); i++) {
                View child = mContainerViewGroup.getChildAt(i);
                if (child instanceof ReactRootView) {
                    ((ReactRootView) child).unmountReactApplication();
                }
            }
        }

        // Clearing the cached container makes a later createReactRootView look it up again from
        // the fragment's view.
        mContainerViewGroup = null;
        mPresenter.onDestroy(mFragment);
        // Drops this fragment from WubaRNTrigger only after the presenter has been destroyed.
        WubaRNTrigger.remove(mFragment);
        if (mDebugWubaRN != null) {
            // Releases the fragment ID registered in loadDebug.
            WubaRNManager.getInstance().removeRNFragment(mDebugWubaRN.getFragmentID());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!FragmentUtils.isAttachedActivity(mFragment)) {
            return;
        }
        // The result has one receiver: the debug instance when present, otherwise the presenter.
        if (mDebugWubaRN != null) {
            mDebugWubaRN.onActivityResult(mFragment.getActivity(), requestCode, resultCode, data);
        } else {
            mPresenter.onActivityResult(mFragment.getActivity(), requestCode, resultCode, data);
        }
    }

    @Override
    public void loadRelease() {
        WubaRNManager.getInstance().writeLog(_WubaRNTrigger.class, "loadRelease()", "start load cache release bundle");
        // loadCache emits Booleans. A true value starts a hot update with a second, freshly
        // created root view; false does nothing.
        mPresenter.loadCache(createReactRootView())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {
                        WubaRNManager.getInstance().writeLog(_WubaRNTrigger.class, "load cache completed");
                        WubaRNLogger.i("Load cache completed.");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are logged only and nothing retries the load.
                        WubaRNManager.getInstance().writeLog(_WubaRNTrigger.class, "load cache error", throwable);
                        WubaRNLogger.e(throwable);
                    }

                    @Override
                    public void onNext(Boolean update) {
                        if (update) {
                            WubaRNManager.getInstance().writeLog(_WubaRNTrigger.class, "loadRelease()", "start hot update");
                            mPresenter.doHotUpdate(createReactRootView());
                        }
                    }
                });
    }

    @Override
    public void loadDebug() {
        WubaRNManager.getInstance().writeLog(_WubaRNTrigger.class, "start load debug bundle");
        if (!FragmentUtils.isAttachedActivity(mFragment)) {
            WubaRNManager.getInstance().writeLog(_WubaRNTrigger.class, "load debug bundle failed: fragment is not added");
            return;
        }
        // The root view is created before the WubaRN instance so the container is resolved, and in
        // debug mode the view is already added, before start runs.
        ReactRootView reactRootView = createReactRootView();
        mDebugWubaRN = new WubaRN(mFragment.getContext(), "index");
        // Exceptions from the debug instance are logged and then passed to the vector only if the
        // fragment implements IWubaRNVector.
        mDebugWubaRN.setExceptionCallback(new WubaRN.ExceptionCallBack() {
            @Override
            public void catchException(Exception e) {
                WubaRNManager.getInstance().writeLog(_WubaRNTrigger.class, "load debug bundle catch exception: ", Log.getStackTraceString(e));
                if (iVector != null) {
                    iVector.exception(e);
                }
            }
        });
        // The cast requires the object returned by the fragment's getContext to implement
        // DefaultHardwareBackBtnHandler; otherwise a ClassCastException is thrown here.
        mDebugWubaRN.onResume(mFragment.getActivity(), (DefaultHardwareBackBtnHandler) mFragment.getContext());
        // This registration is undone in onDestroy through removeRNFragment.
        WubaRNManager.getInstance().registFragmentByFragmentID(mDebugWubaRN.getFragmentID(), mFragment);

        mDebugWubaRN.start(reactRootView, "Wuba", null, mPresenter.getBundleid());
        // The dev helper receives the instance manager only after start has been called.
        DevHelper.getInstance().setReactInstanceManager(mDebugWubaRN.getReactInstanceManager());
    }

    @Override
    public RNCommonBean getProtocolData() {
        return mPresenter.getProtocolData();
    }

    @Override
    public BeiDouBean getBeiDouBean() {
        // Builds a new bean on every call from the presenter's current bundle id, the stored
        // protocol and the presenter's pid.
        return new BeiDouBean(mPresenter.getBundleid(), mProtocol, mPresenter.pid);
    }

    @Override
    public void emitEvent2JS(String eventName, Object params) {
        // Every event goes to the presenter. The debug instance receives every event except
        // prepare_finish_page through emitEventInDebug.
        mPresenter.emitEvent2React(eventName, params);
        if (!"prepare_finish_page".equals(eventName)) {
            emitEventInDebug(eventName, params);
        }
        // For prepare_finish_page, the back press goes to the presenter and then to the debug
        // instance. Only after the debug back press is the event sent to its React context, and it
        // is dropped if that context does not exist yet.
        if ("prepare_finish_page".equals(eventName)) {
            mPresenter.onBackPressed();
            if (mDebugWubaRN != null) {
                mDebugWubaRN.getReactInstanceManager().onBackPressed();
                ReactContext context = mDebugWubaRN.getReactInstanceManager().getCurrentReactContext();
                if (context != null) {
                    context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("prepare_finish_page", null);
                }
            }
        }
    }

    @Override
    public boolean isBundleHadLoaded() {
        return mPresenter.isBundleHadLoaded();
    }

    @Override
    public void reloadBundle() {
        if (null != mFragment) {
            Activity activity = mFragment.getActivity();
            // The reload is skipped when the activity is null, destroyed or finishing. Otherwise
            // the new root view is created on the UI thread; runOnUiThread runs it at once if
            // already on that thread.
            if (null != activity && !activity.isDestroyed() && !activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.reloadBundle(createReactRootView());
                    }
                });
            }
        }
    }


    /**
     * 执行热更新
     *
     * @param clearRnAndMta 为true且协议不为空时，先按协议重新初始化RN
     */
    @Override
    public void doHotUpdate(boolean clearRnAndMta) {
        if (!FragmentUtils.isAttachedActivity(mFragment) || mPresenter == null) {
            WubaRNManager.getInstance().writeLog(_WubaRNTrigger.class, "doHotUpdate failed: fragment is added==", FragmentUtils.isAttachedActivity(mFragment), ", mPresenter is null==", mPresenter == null);
            return;
        }
        WubaRNManager.getInstance().writeLog(_WubaRNTrigger.class, "doHotUpdate: forceRefresh=", clearRnAndMta, ", mProtocol=", mProtocol);
        // A forced refresh first re-initializes RN with the stored protocol. With an empty
        // protocol it falls through to the plain hot update.
        if (clearRnAndMta && (!TextUtils.isEmpty(mProtocol))) {
            mPresenter.initRN(mFragment.getContext(), mProtocol);
        }
        mPresenter.doHotUpdate(createReactRootView());
    }

    @Override
    public void prefetchBuz(final PrefetchBean prefetchBean, Callback callback) {
        mPresenter.prefetchBuz(prefetchBean, callback);
    }

    @Override
    public void statistics(String action, long time) {
        mPresenter.statistics(action, time);
    }

    @Override
    public boolean isDebug() {
        return RNDebugSwitcher.getInstance().isDebug();
    }


    /**
     * 注入新的 rootView
     *
     * @param rootView 新设置的rootView
     */
    @Override
    public void overloadReactRootView(ReactRootView rootView) {

        // Returns without adding the view if no container has been resolved yet or if onDestroy
        // has cleared it.
        if (null == mContainerViewGroup) {
            return;
        }
        int childCount = mContainerViewGroup.getChildCount();
        // 倒序遍历，移除子View时不会跳过或越界
        for (int i = childCount - 1; i >= 0; i--) {
            View childView = mContainerViewGroup.getChildAt(i);
            if (childView instanceof ReactRootView) {
                ((ReactRootView) childView).unmountReactApplication();
                mContainerViewGroup.removeView(childView);
            } else {
                // Non-React children are hidden rather than removed, so they survive the swap.
                childView.setVisibility(View.GONE);
            }
        }
        // The new view is added last, after every old root view has been unmounted and removed.
        mContainerViewGroup.addView(rootView);
    }

    /**
     * @return ReactRootView，null means the fragment is not attached to an activity.
     */
    private ReactRootView createReactRootView() {

        // The container is looked up before the attach check; once found, it stays cached until
        // onDestroy clears it.
        if (mContainerViewGroup == null) {
            mContainerViewGroup = mFragment.getView().findViewById(mContainerViewGroupID);
        }

        if (!FragmentUtils.isAttachedActivity(mFragment)) {
            return null;
        }
        ReactRootView rootView = new FixedRNGestureHandlerEnabledRootView(mFragment.getContext());
        // Fills the container on both axes.
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The view is added to the container here only in debug mode; otherwise it is returned
        // without being added.
        if (isDebug()) {
            mContainerViewGroup.addView(rootView);
        }
        return rootView;
    }

    private void emitEventInDebug(String eventName, Object params) {
        // Does nothing when there is no debug instance or its React context does not exist yet, so
        // events sent at those times are dropped.
        if (mDebugWubaRN != null) {
            ReactContext context = mDebugWubaRN.getReactInstanceManager().getCurrentReactContext();
            if (context != null) {
                context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
            }
        }
    }

}
