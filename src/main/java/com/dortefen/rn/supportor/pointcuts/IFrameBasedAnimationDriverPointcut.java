/*
 * Callback given each Throwable that FrameBasedAnimationDriverAspect catches from stepAnimation.
 */
package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.IBasePointcut;

public interface IFrameBasedAnimationDriverPointcut extends IBasePointcut{
    public void handleException(Throwable throwable);
}
