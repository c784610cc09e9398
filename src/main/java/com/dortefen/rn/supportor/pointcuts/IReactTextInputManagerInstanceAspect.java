package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.IBasePointcut;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * ReactTextInputManager的输入过滤
 */
public interface IReactTextInputManagerInstanceAspect extends IBasePointcut {
    Object instanceCreated(ProceedingJoinPoint joinPoint) throws Throwable;

    void patchSetMaxLength(ProceedingJoinPoint joinPoint) throws Throwable;
}
