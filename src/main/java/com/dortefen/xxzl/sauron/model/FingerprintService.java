/*
 * Bridges the fingerprint service interface to a class inside a separately loaded plugin, found by
 * class name and plugin name through ClassUtil and driven entirely by reflection. Each method does
 * the same steps: look the class up, build a fresh instance with its no-argument constructor, find
 * the plugin method by its exact parameter types, and invoke it, usually passing the application
 * Context held by AppInfo. The id getters never throw and return a fixed marker string that shows
 * which step failed. The void methods turn failures into ServiceDisabledException, which their own
 * outer catch then absorbs, with only some of them logging it.
 */
package com.dortefen.xxzl.sauron.model;

import android.app.Application;
import android.content.Context;

import com.dortefen.xxzl.pluginloader.listener.LoadFinish;
import com.dortefen.xxzl.pluginloader.loader.PluginLoadManager;
import com.dortefen.xxzl.sauron.ServiceDisabledException;
import com.dortefen.xxzl.sauron.util.AppInfo;
import com.dortefen.xxzl.sauron.util.ClassUtil;
import com.dortefen.xxzl.sauron.util.WLogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FingerprintService extends ServiceBase implements IFingerprintService, LoadFinish {

    /**
     * Passed with the class name to every lookup in this class, so changing it changes which
     * plugin all methods resolve against.
     */
    private static final String PluginName = "FingerPrintPlugin";

    @Override
    public String getVersion() {
        // The version comes from Constants, not from the plugin, so it is returned even when the
        // plugin is absent.
        return Constants.getFingerPrintVersion();
    }

    @Override
    public void init(String appName) {
        // 如果插件还没下载完毕，则注册通知
        if(!PluginLoadManager.getInstance().loadFinish && !AppInfo.getCupABI().equals("")){
            // The early return means the plugin's init is not invoked on this call; when the ABI
            // string is empty the whole check is skipped and the lookup runs at once, even if
            // loading is unfinished.
            PluginLoadManager.getInstance().setLoadFinishSign(this);
            return;
        }
        try {
            // A null class, for example when the plugin is not loaded, is turned into a CLASSERROR
            // exception instead of failing later with a NullPointerException.
            Class clazz = ClassUtil.getPluginClass("com.dortefen.xxzl.fingerprintplugin.FingerPrint", PluginName);
            if (clazz == null) {
                throw new ServiceDisabledException(LogEnum.CLASSERROR.getMessage(),
                                                   LogEnum.CLASSERROR.getCode());
            }
            try {
                // A new plugin instance is created on every call and this class keeps no reference
                // to it.
                Object instance = clazz.getConstructor().newInstance();
                // getMethod matches parameter types exactly, so the plugin must declare
                // init(Context, String, String); any other signature ends in
                // NoSuchMethodException.
                Method imeiMethod = clazz.getMethod("init", Context.class, String.class,String.class);
                imeiMethod.invoke(instance, AppInfo.getContext(),AppInfo.getAppKey(),AppInfo.getUserId());
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException |
                    InstantiationException e) {
                // Reflective failures, including an exception thrown inside the plugin and wrapped
                // in InvocationTargetException, become ServiceDisabledException with the ERROR
                // code; the outer Throwable catch then discards it, so init never reports failure
                // to its caller.
                throw new ServiceDisabledException(e.getMessage(), LogEnum.ERROR.getCode());
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Returns whatever the plugin's getXXid yields, otherwise a marker: "xxid3" when the class
     * lookup returns null, "xxid2" when the constructor or method lookup or the invocation fails,
     * and "xxid4" when anything else throws. The callTag argument is not forwarded to the plugin.
     */
    @Override
    public String getXxid(String callTag) {
        String xxid2 = "xxid2";
        String xxid3 = "xxid3";
        String xxid4 = "xxid4";
        try {
            Class clazz = ClassUtil.getPluginClass("com.dortefen.xxzl.fingerprintplugin.FingerPrint", PluginName);
            if (clazz == null) {
              return xxid3;
            }
            try {
                Object instance = clazz.getConstructor().newInstance();
                // The plugin method is spelled getXXid, with a different capitalisation from this
                // method; the lookup must use the plugin's exact name.
                Method imeiMethod = clazz.getMethod("getXXid",Context.class);
                // A null from the plugin is passed straight through; a non-String return throws
                // ClassCastException here, which escapes the inner catch and ends in the "xxid4"
                // marker.
                return (String) imeiMethod.invoke(instance,AppInfo.getContext());
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException |
                    InstantiationException e) {
                return xxid2;
            }
        } catch (Throwable e) {
        }
        return xxid4;
    }

    /**
     * Same steps and failure mapping as getXxid, with the markers "minixxid3" for a missing class,
     * "minixxid2" for a reflective failure and "minixxid4" for any other Throwable.
     */
    @Override
    public String getMinXxid(String callTag) {
        String minixxid2 = "minixxid2";
        String minixxid3 = "minixxid3";
        String minixxid4 = "minixxid4";
        try {
            Class clazz = ClassUtil.getPluginClass("com.dortefen.xxzl.fingerprintplugin.FingerPrint", PluginName);
            if (clazz == null) {
                return minixxid3;
            }
            try {
                Object instance = clazz.getConstructor().newInstance();
                Method imeiMethod = clazz.getMethod("getMinXxid",Context.class);
                return (String) imeiMethod.invoke(instance,AppInfo.getContext());
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException |
                    InstantiationException e) {
                return minixxid2;
            }
        } catch (Throwable e) {
        }
        return minixxid4;
    }

    /**
     * Same steps and failure mapping as getXxid, calling the plugin's getBBid, with the markers
     * "bbid3", "bbid2" and "bbid4".
     */
    @Override
    public String getBBid(String callTag) {
        String bbid2 = "bbid2";
        String bbid3 = "bbid3";
        String bbid4 = "bbid4";
        try {
            Class clazz = ClassUtil.getPluginClass("com.dortefen.xxzl.fingerprintplugin.FingerPrint", PluginName);
            if (clazz == null) {
                return bbid3;
            }
            try {
                Object instance = clazz.getConstructor().newInstance();
                Method imeiMethod = clazz.getMethod("getBBid",Context.class);
                return (String) imeiMethod.invoke(instance,AppInfo.getContext());
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException |
                    InstantiationException e) {
                return bbid2;
            }
        } catch (Throwable e) {
        }
        return bbid4;
    }

    /**
     * Forwards model to the plugin's setInitParam(Context, String); every failure, including the
     * ServiceDisabledException thrown inside this method, is only written to the log with its
     * text.
     */
    @Override
    public void setInitParam(String callTag, String model) {
        try {
            Class clazz = ClassUtil.getPluginClass("com.dortefen.xxzl.fingerprintplugin.FingerPrint", PluginName);
            if (clazz == null) {
                throw new ServiceDisabledException(LogEnum.CLASSERROR.getMessage(),
                                                   LogEnum.CLASSERROR.getCode());
            }
            try {
                Object instance = clazz.getConstructor().newInstance();
                Method imeiMethod = clazz.getMethod("setInitParam", Context.class, String.class);
                imeiMethod.invoke(instance, AppInfo.getContext(), model);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException |
                    InstantiationException e) {
                throw new ServiceDisabledException(e.getMessage(), LogEnum.ERROR.getCode());
            }
        } catch (Throwable e) {
            WLogUtil.LogI("setInitParam failed " + e);
        }
    }

    /**
     * The three-argument lookup selects the key and value overload in the plugin, distinct from
     * the single-model overload above.
     */
    @Override
    public void setInitParam(String callTag, String key, String value) {
        try {
            Class clazz = ClassUtil.getPluginClass("com.dortefen.xxzl.fingerprintplugin.FingerPrint", PluginName);
            if (clazz == null) {
                throw new ServiceDisabledException(LogEnum.CLASSERROR.getMessage(),
                                                   LogEnum.CLASSERROR.getCode());
            }
            try {
                Object instance = clazz.getConstructor().newInstance();
                // Parameter types must be listed in the plugin's order, Context then two Strings,
                // for getMethod to find this overload.
                Method imeiMethod = clazz.getMethod("setInitParam", Context.class,
                                                    String.class, String.class);
                imeiMethod.invoke(instance, AppInfo.getContext(), key, value);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException |
                    InstantiationException e) {
                throw new ServiceDisabledException(e.getMessage(), LogEnum.ERROR.getCode());
            }
        } catch (Throwable e) {
            WLogUtil.LogI("setInitParam failed " + e);
        }
    }

    /**
     * Unlike the other forwarding methods, this one passes callTag on to the plugin along with the
     * permissions and notice settings.
     */
    @Override
    public void checkAll(String callTag, String permissions, int noticeType, String noticeContent) {
        try {
            Class clazz = ClassUtil.getPluginClass("com.dortefen.xxzl.fingerprintplugin.FingerPrint", PluginName);
            if (clazz == null) {
                throw new ServiceDisabledException(LogEnum.CLASSERROR.getMessage(),
                                                   LogEnum.CLASSERROR.getCode());
            }
            try {
                Object instance = clazz.getConstructor().newInstance();
                // int.class is required because getMethod treats int and Integer as different
                // types; the plugin must declare a primitive int parameter.
                Method checkAllMethod = clazz.getMethod("checkAll", Context.class, String.class,
                                                        String.class, int.class, String.class);
                // The int argument is boxed for invoke and unboxed again by reflection to match
                // the primitive parameter.
                checkAllMethod.invoke(instance, AppInfo.getContext(), callTag, permissions,
                                      noticeType, noticeContent);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException |
                    InstantiationException e) {
                throw new ServiceDisabledException(e.getMessage(), LogEnum.ERROR.getCode());
            }
        } catch (Throwable e) {
            WLogUtil.LogI("checkAll failed " + e);
        }
    }

    /**
     * The callback is passed as a plain Object, so the plugin method must declare an Object
     * parameter and decide for itself what the callback is.
     */
    @Override
    public void subscribeInitComplete(Object callBack, String callTag) {
        try {
            Class clazz = ClassUtil.getPluginClass("com.dortefen.xxzl.fingerprintplugin.FingerPrint", PluginName);
            if (clazz == null) {
                throw new ServiceDisabledException(LogEnum.CLASSERROR.getMessage(),
                                                   LogEnum.CLASSERROR.getCode());
            }
            try {
                Object instance = clazz.getConstructor().newInstance();
                Method imeiMethod = clazz.getMethod("subscribeInitComplete", Object.class);
                imeiMethod.invoke(instance, callBack);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException |
                    InstantiationException e) {
                throw new ServiceDisabledException(e.getMessage(), LogEnum.ERROR.getCode());
            }
        } catch (Throwable e) {
            WLogUtil.LogI("subscribeInitComplete failed " + e);
        }
    }

    /**
     * Mirrors subscribeInitComplete, but a failure here is dropped without a log entry.
     */
    @Override
    public void unRegisterInitCallBack(Object callBack, String callTag) {
        try {
            Class clazz = ClassUtil.getPluginClass("com.dortefen.xxzl.fingerprintplugin.FingerPrint", PluginName);
            if (clazz == null) {
                throw new ServiceDisabledException(LogEnum.CLASSERROR.getMessage(),
                                                   LogEnum.CLASSERROR.getCode());
            }
            try {
                Object instance = clazz.getConstructor().newInstance();
                Method imeiMethod = clazz.getMethod("unRegisterInitCallBack", Object.class);
                imeiMethod.invoke(instance, callBack);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException |
                    InstantiationException e) {
                throw new ServiceDisabledException(e.getMessage(), LogEnum.ERROR.getCode());
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Passes the given Application rather than the AppInfo context, and the tag is not forwarded.
     */
    @Override
    public void registerFingerPrint(Application application, String tag) {
        try {
            Class clazz = ClassUtil.getPluginClass("com.dortefen.xxzl.fingerprintplugin.FingerPrint", PluginName);
            if (clazz == null) {
                throw new ServiceDisabledException(LogEnum.CLASSERROR.getMessage(),
                                                   LogEnum.CLASSERROR.getCode());
            }
            try {
                Object instance = clazz.getConstructor().newInstance();
                Method imeiMethod = clazz.getMethod("registerFingerPrint", Application.class);
                imeiMethod.invoke(instance, application);
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException |
                    InstantiationException e) {
                throw new ServiceDisabledException(e.getMessage(), LogEnum.ERROR.getCode());
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void finish() {
        try {
            Class clazz = ClassUtil.getPluginClass("com.dortefen.xxzl.fingerprintplugin.FingerPrint", PluginName);
            if (clazz == null) {
                throw new ServiceDisabledException(LogEnum.CLASSERROR.getMessage(),
                                                   LogEnum.CLASSERROR.getCode());
            }
            try {
                Object instance = clazz.getConstructor().newInstance();
                // Same lookup and argument values as init, with no check of the plugin loader's
                // state first.
                Method imeiMethod = clazz.getMethod("init", Context.class, String.class,String.class);
                imeiMethod.invoke(instance, AppInfo.getContext(),AppInfo.getAppKey(),AppInfo.getUserId());
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException |
                    InstantiationException e) {
                throw new ServiceDisabledException(e.getMessage(), LogEnum.ERROR.getCode());
            }
        } catch (Throwable e) {
        }
    }

}
