/*
 * Two around advices send ReactTextInputManager.instance() and its @ReactProp setMaxLength
 * executions to the handler from BaseAspect. When getPointcut() returns null, the original method
 * runs untouched. Otherwise the handler gets the join point and decides whether to proceed.
 * Exceptions from either path reach the caller.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.BaseAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ReactTextInputManagerInstanceAspect extends BaseAspect<IReactTextInputManagerInstanceAspect> {
    /**
     * 注册拦截方法：ReactTextInputManager#instance()
     * 没有 pointcut 时执行原方法，否则交给 pointcut 处理
     *
     * @throws Throwable
     */
    @Around("instance()")
    public Object afterInstanceCreated(ProceedingJoinPoint joinPoint) throws Throwable {
        IReactTextInputManagerInstanceAspect pointcut = getPointcut();
        // Whatever the handler returns becomes the result of instance(). The original runs on this
        // path only if the handler calls proceed itself.
        return pointcut == null ? joinPoint.proceed() : pointcut.instanceCreated(joinPoint);
    }

    /**
     * 注册拦截方法：ReactTextInputManager#setMaxLength()
     * 没有 pointcut 时执行原方法，否则交给 pointcut 处理
     *
     * @throws Throwable
     */
    @Around("setMaxLength()")
    public void patchSetMaxLength(ProceedingJoinPoint joinPoint) throws Throwable {
        IReactTextInputManagerInstanceAspect pointcut = getPointcut();
        if (null == pointcut) {
            joinPoint.proceed();
            return;
        }
        // The original setMaxLength does not run here unless the handler proceeds the join point.
        pointcut.patchSetMaxLength(joinPoint);
    }

    @Pointcut("execution(* com.facebook.react.views.textinput.ReactTextInputManager.instance())")
    public void instance() {
    }

    @Pointcut("execution(@com.facebook.react.uimanager.annotations.ReactProp * com.facebook.react.views.textinput.ReactTextInputManager.setMaxLength(..))")
    public void setMaxLength() {
    }
}
