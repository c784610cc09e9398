/*
 * Wraps the throwable given to the intercepted call in ReactContextHandleException and passes it
 * to WubaRNManager.handleException, without proceeding the join point.
 */
package com.dortefen.rn.hack.pointcut;

import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.supportor.pointcuts.IRNExceptionInvokePointcut;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * react-native 异常
 */
public class RNExceptionPointcut implements IRNExceptionInvokePointcut {
    @Override
    public void pointcut(ProceedingJoinPoint joinPoint, Throwable e) {
        WubaRNManager.getInstance().handleException(new ReactContextHandleException(e));
    }

    /**
     * The original throwable is kept as the cause, so handlers can tell this path apart by type
     * and still reach the source.
     */
    public static class ReactContextHandleException extends Throwable {
        private static final long serialVersionUID = -5784133751524610420L;

        public ReactContextHandleException(Throwable throwable) {
            super(throwable);
        }
    }
}
