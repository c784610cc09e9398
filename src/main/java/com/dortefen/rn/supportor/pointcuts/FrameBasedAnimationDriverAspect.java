/*
 * Runs FrameBasedAnimationDriver.stepAnimation under a catch-all: any Throwable it throws is
 * passed to the registered pointcut, if there is one, and then dropped.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.BaseAspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FrameBasedAnimationDriverAspect extends BaseAspect<IFrameBasedAnimationDriverPointcut> {

    @Pointcut("execution(void com.facebook.react.animated.FrameBasedAnimationDriver.stepAnimation(..))")
    public void stepAnimationException() {
    }

    @Around("stepAnimationException()")
    public Object handleException(ProceedingJoinPoint joinPoint) {

        try {
            // Passing getArgs() forwards the original arguments unchanged.
            return joinPoint.proceed(joinPoint.getArgs());
        } catch (Throwable throwable) {
            IFrameBasedAnimationDriverPointcut pointcut = getPointcut();
            if (pointcut != null) {
                pointcut.handleException(throwable);
            }
            // stepAnimation is void, so returning null loses nothing, and the exception never
            // reaches the frame caller.
            return null;
        }
    }
}
