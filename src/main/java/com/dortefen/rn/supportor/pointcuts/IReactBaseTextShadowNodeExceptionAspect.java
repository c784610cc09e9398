/*
 * Callback given each Throwable that ReactBaseTextShadowNodeExceptionAspect catches from
 * buildSpannedFromTextCSSNode.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.IBasePointcut;

public interface IReactBaseTextShadowNodeExceptionAspect extends IBasePointcut {
    public void handleException(Throwable throwable);
}
