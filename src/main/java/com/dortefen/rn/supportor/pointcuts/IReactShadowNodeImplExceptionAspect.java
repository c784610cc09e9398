/*
 * Contract for a handler that is given a caught Throwable to process.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.IBasePointcut;

public interface IReactShadowNodeImplExceptionAspect extends IBasePointcut {
    public void handleException(Throwable throwable);
}
