/*
 * Runs the intercepted show-error call and then, in debug mode, reads the private mRedBoxHandler
 * field out of the target DevSupportManagerImpl by reflection. It calls that handler's
 * handleRedbox on the UI thread with fixed arguments. Any throwable from the original call is
 * logged and swallowed, so the handler is notified even when showing the error failed.
 */
package com.dortefen.rn.hack.pointcut;

import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.devsupport.DevSupportManagerImpl;
import com.facebook.react.devsupport.RedBoxHandler;
import com.dortefen.rn.common.log.WubaRNLogger;
import com.dortefen.rn.supportor.pointcuts.IDevSupportManagerShowErrorPointcut;
import com.dortefen.rn.switcher.RNDebugSwitcher;

import java.lang.reflect.Field;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * debug模式下，react-native 显示错误后，通知RedBoxHandler
 */
public class DevSupportManagerShowErrorPointcut implements IDevSupportManagerShowErrorPointcut {
    @Override
    public void showNewError(final ProceedingJoinPoint joinPoint) {
        try {
            joinPoint.proceed();
        } catch (Throwable e) {
            WubaRNLogger.d("DevSupportManagerShowErrorPointcut", e);
        }

        // Outside debug mode only the original call runs.
        if (!RNDebugSwitcher.getInstance().isDebug()) {
            return;
        }
        final Object redBoxHandlerObj = joinPoint.getTarget();
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A missing or unreadable field yields null, and then nothing is notified.
                RedBoxHandler redBoxHandler = (RedBoxHandler) getFieldValue(redBoxHandlerObj, "mRedBoxHandler");
                if (redBoxHandler != null) {
                    redBoxHandler.handleRedbox("0x00", null, null);
                }
            }
        });
    }

    /**
     * Looks the field up on DevSupportManagerImpl itself, so the target must be an instance of it.
     * Only the two reflective checked exceptions are caught, and both end in null.
     */
    private static Object getFieldValue(Object obj, String fieldName) {
        try {
            Field redBoxHandler = DevSupportManagerImpl.class.getDeclaredField(fieldName);
            redBoxHandler.setAccessible(true);
            return redBoxHandler.get(obj);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
