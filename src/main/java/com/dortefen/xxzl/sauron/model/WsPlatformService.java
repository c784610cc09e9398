/*
 * Forwards platform token and logging calls to a plugin class loaded by name through
 * ClassUtil.getPluginClass under the "FingerPrintPlugin" plugin name. Each call loads the class,
 * builds a new instance with its no-argument constructor and invokes one method reflectively. A
 * missing class or a reflection failure becomes a ServiceDisabledException, but the outer catch of
 * Throwable discards it. As a result, init and setConsoleLogEnable fail silently, and the getters
 * return an empty string.
 */
package com.dortefen.xxzl.sauron.model;

import android.content.Context;

import com.dortefen.xxzl.sauron.ServiceDisabledException;
import com.dortefen.xxzl.sauron.util.AppInfo;
import com.dortefen.xxzl.sauron.util.ClassUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WsPlatformService
    extends ServiceBase
    implements IWsPlatformService {

  /**
   * Plugin name handed to ClassUtil with the class name on every call.
   */
  private static final String PluginName = "FingerPrintPlugin";

  @Override
  public void init(String appKey) {
    try {
      Class<?> aClass = ClassUtil.getPluginClass("com.dortefen.xxzl.backupgrabplugin.WSPCaptcha",PluginName);
      if (aClass == null) {
        throw new ServiceDisabledException(LogEnum.CLASSERROR.getMessage(), LogEnum.CLASSERROR.getCode());
      }
      try {
        Object instance = aClass.getConstructor().newInstance();
        Method method = aClass.getMethod("init", Context.class);
        method.invoke(instance,AppInfo.getContext());
      } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException |
               InstantiationException e) {
        throw new ServiceDisabledException(e.getMessage(), LogEnum.ERROR.getCode());
      }
    } catch (Throwable ignored) {
    }
  }

  @Override
  public String getWSPTokenKey(String appKey) {
    String result = "";
    try {
      Class<?> aClass = ClassUtil.getPluginClass("com.dortefen.xxzl.backupgrabplugin.WSPCaptcha",PluginName);
      if (aClass == null) {
        throw new ServiceDisabledException(LogEnum.CLASSERROR.getMessage(), LogEnum.CLASSERROR.getCode());
      }
      try {
        Object instance = aClass.getConstructor().newInstance();
        Method method = aClass.getMethod("getWSPTokenKey");
        Object invoke = method.invoke(instance);
        result = (String)invoke;
      } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException |
               InstantiationException e) {
        throw new ServiceDisabledException(e.getMessage(), LogEnum.ERROR.getCode());
      }
    } catch (Throwable ignored) {
    }
    return result;

  }

  @Override
  public String getWSPTokenValue(String appKey, String businessName) {
    String result = "";
    try {
      Class<?> aClass = ClassUtil.getPluginClass("com.dortefen.xxzl.backupgrabplugin.WSPCaptcha",PluginName);
      if (aClass == null) {
        throw new ServiceDisabledException(LogEnum.CLASSERROR.getMessage(), LogEnum.CLASSERROR.getCode());
      }
      try {
        Object instance = aClass.getConstructor().newInstance();
        Method method = aClass.getMethod("getWSPTokenValue",String.class);
        Object invoke = method.invoke(instance,businessName);
        result = (String)invoke;
      } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException |
               InstantiationException e) {
        throw new ServiceDisabledException(e.getMessage(), LogEnum.ERROR.getCode());
      }
    } catch (Throwable ignored){
    }
    return result;
  }

  @Override
  public void setConsoleLogEnable(String appKey, boolean showLog) {

    try {
      Class<?> aClass = ClassUtil.getPluginClass("com.dortefen.xxzl.backupgrabplugin.WSPCaptcha",PluginName);
      if (aClass == null) {
        throw new ServiceDisabledException(LogEnum.CLASSERROR.getMessage(), LogEnum.CLASSERROR.getCode());
      }
      try {
        Object instance = aClass.getConstructor().newInstance();
        Method method = aClass.getMethod("setConsoleLogEnable",boolean.class);
        method.invoke(instance,showLog);
      } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException |
               InstantiationException e) {
        throw new ServiceDisabledException(e.getMessage(), LogEnum.ERROR.getCode());
      }
    } catch (Throwable ignored){
    }

  }

  @Override
  public String getVersion() {
    return "1.3.0.3";
  }
}
