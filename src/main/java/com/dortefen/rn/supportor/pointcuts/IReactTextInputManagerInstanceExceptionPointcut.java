package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.IBasePointcut;

/**
 * 只接收异常，原方法已放弃
 */
public interface IReactTextInputManagerInstanceExceptionPointcut extends IBasePointcut {
    void handleException(Throwable throwable);
}
