/*
 * Wraps each intercepted native module method invocation so that a failure never propagates. The
 * throwable goes to the manager's exception handler, may be reported to BeiDou and is logged with
 * the call's details, and null is returned in place of a result. The target is read by reflection
 * for its private mModuleWrapper, mMethod and mArguments fields, along with the wrapper's
 * mClassName. The latest fragment known to WubaRNManager supplies the handler's context and, for
 * JS exceptions, has back navigation re-enabled.
 */
package com.dortefen.rn.hack.pointcut;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.JavaMethodWrapper;
import com.facebook.react.bridge.JavaModuleWrapper;
import com.facebook.react.common.JavascriptException;
import com.dortefen.rn.IWubaRNTrigger;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;
import com.dortefen.rn.beidou.BeiDouCollectRequest;
import com.dortefen.rn.beidou.BeiDouUtils;
import com.dortefen.rn.common.RNCommonFragment;
import com.dortefen.rn.common.bean.BeiDouBean;
import com.dortefen.rn.supportor.pointcuts.INativeModuleMethodInvokePointcut;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * NativeModule方法调用切面，捕获并上报调用异常
 */
public class ModuleMethodInvokePointcut implements INativeModuleMethodInvokePointcut {

    /**
     * These markers are matched against the lowercased message of a JavascriptException to choose
     * which JS failures get reported.
     */
    private static final String EXCEPTION_BATCHED_BRIDGE = "batchedbridge";
    private static final String EXCEPTION_APP_REGISTRY = "appregistry";

    @Override
    public Object pointcut(ProceedingJoinPoint joinPoint) {
        Object result = null;
        Object target = joinPoint.getTarget();
        try {
            result = joinPoint.proceed();
        } catch (Throwable throwable) {
            // Anything thrown while handling or reporting is swallowed, so the logging and the
            // null return still happen.
            try {
                // The context is null when no latest fragment is registered.
                WubaRNManager.getInstance().getExceptionHandler().handleException(getContext(), throwable);
                boolean reportDouBei = false;
                if (throwable instanceof JavascriptException) {
                    setBackEnable();
                    // A null or empty message becomes "", which matches neither marker. For
                    // example, "Module AppRegistry is not a registered callable module" lowercases
                    // to contain "appregistry", so it is reported.
                    String msg = TextUtils.isEmpty(throwable.getMessage()) ? "" : throwable.getMessage().toLowerCase();
                    if (msg.contains(EXCEPTION_APP_REGISTRY) || msg.contains(EXCEPTION_BATCHED_BRIDGE)) {
                        reportDouBei = true;
                    }
                } else {
                    // Every throwable that is not a JS exception is reported.
                    reportDouBei = true;
                }
                if (reportDouBei) {
                    BeiDouCollectRequest.BeiDouException exception = new BeiDouCollectRequest.BeiDouException
                            ("bundle执行失败", throwable);
                    BeiDouUtils.reportToBeiDou(getBeiDouBean(target), exception);
                }

            } catch (Throwable t) {
            }
            // 记录出错的方法调用信息
            logInvokeInfo(true, target);
            throwable.printStackTrace();
            // The caller receives null instead of the method's result, and the exception is not
            // rethrown.
            return null;
        }
        // Successful calls are logged only for classes outside com.facebook.
        logInvokeInfo(false, target);
        return result;
    }

    /**
     * Builds a line such as "com.x.Mod invoke 『 open ([a, 1]) 』" from the class name, the method
     * name and the arguments through Arrays.deepToString, and prefixes it with "error invoke: " on
     * failure. Failed calls are always logged, but successful ones only when the class name is
     * non-empty and does not start with "com.facebook". Any reflective failure, such as a missing
     * field or a null wrapper, is written to the log as a throwable instead.
     */
    private void logInvokeInfo(boolean error, Object methodInvokerObject) {
        try {
            // getDeclaredField sees only the fields declared on the target's own runtime class,
            // not inherited ones.
            Field moduleWrapperField = methodInvokerObject.getClass().getDeclaredField("mModuleWrapper");
            moduleWrapperField.setAccessible(true);
            Object moduleWrapper = moduleWrapperField.get(methodInvokerObject);
            Field fieldClassName = moduleWrapper.getClass().getDeclaredField("mClassName");
            fieldClassName.setAccessible(true);
            String className = (String) fieldClassName.get(moduleWrapper);
            if (error || (!TextUtils.isEmpty(className) && !className.startsWith("com.facebook"))) {
                Field methodField = methodInvokerObject.getClass().getDeclaredField("mMethod");
                methodField.setAccessible(true);
                Method method = (Method) methodField.get(methodInvokerObject);
                String methodName = method.getName();

                Field methodArgumentsField = methodInvokerObject.getClass().getDeclaredField("mArguments");
                methodArgumentsField.setAccessible(true);
                Object[] arguments = (Object[]) methodArgumentsField.get(methodInvokerObject);
                StringBuilder argsStringBuilder = new StringBuilder();
                argsStringBuilder.append(className).append(" invoke 『 ").append(methodName).append(" (");
                argsStringBuilder.append(Arrays.deepToString(arguments));
                argsStringBuilder.append(") 』");
                String invokeMethodStr = argsStringBuilder.toString();
                if (error) {
                    invokeMethodStr = "error invoke: " + invokeMethodStr;
                }
                WubaRNManager.getInstance().writeLog(ModuleMethodInvokePointcut.class, "ModuleMethodInvoke()", invokeMethodStr);
            }
        } catch (Throwable throwable) {
            WubaRNManager.getInstance().writeLog(ModuleMethodInvokePointcut.class, throwable);
        }
    }

    private Fragment getLatestFragment() {
        // -1 means no fragment id is recorded.
        int latestId = WubaRNManager.getInstance().getLatestFragmentId();
        if (latestId != -1) {
            return WubaRNManager.getInstance().getFragment(latestId);
        }
        return null;
    }

    private Context getContext() {
        Fragment fragment = getLatestFragment();
        if (fragment != null) {
            return fragment.getContext();
        }
        return null;
    }

    /**
     * Only an RNCommonFragment has back navigation re-enabled, and any other fragment, or none, is
     * left alone.
     */
    private void setBackEnable() {
        Fragment fragment = getLatestFragment();
        if (fragment instanceof RNCommonFragment) {
            ((RNCommonFragment) fragment).setBackEnable();
        }
    }

    /**
     * 获取JavaMethodWrapper所属WubaReactContextBaseJavaModule对应页面的北斗信息
     */
    private BeiDouBean getBeiDouBean(Object methodInvoker) {
        // Follows the target to mModuleWrapper, then JavaModuleWrapper.getModule, then the page
        // trigger. Any break in that chain or any reflective failure falls through to the generic
        // bean.
        if (methodInvoker instanceof JavaMethodWrapper) {
            try {
                Field moduleWrapperField = methodInvoker.getClass().getDeclaredField("mModuleWrapper");
                moduleWrapperField.setAccessible(true);
                Object moduleWrapper = moduleWrapperField.get(methodInvoker);
                if (moduleWrapper instanceof JavaModuleWrapper) {
                    BaseJavaModule baseJavaModule = ((JavaModuleWrapper) moduleWrapper).getModule();
                    if (baseJavaModule instanceof WubaReactContextBaseJavaModule) {
                        IWubaRNTrigger pageRNTrigger = ((WubaReactContextBaseJavaModule) baseJavaModule)
                                .getPageRNTrigger();
                        if (pageRNTrigger != null) {
                            return pageRNTrigger.getBeiDouBean();
                        }
                    }
                }
            } catch (Throwable throwable) {

            }
        }
        return new BeiDouBean("NativeModule崩溃");
    }
}
