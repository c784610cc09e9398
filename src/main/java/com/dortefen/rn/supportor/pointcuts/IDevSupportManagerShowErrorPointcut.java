package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.IBasePointcut;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * react-native 显示错误时的处理
 */
public interface IDevSupportManagerShowErrorPointcut extends IBasePointcut {
    void showNewError(ProceedingJoinPoint joinPoint);
}
