package com.dortefen.rn.supportor.pointcuts;

import com.dortefen.rn.supportor.pointcuts.base.IBasePointcut;

/**
 * FrescoModule销毁时是否清理缓存
 */
public interface IFrescoModuleAspect extends IBasePointcut {
    boolean clearCache();
}
