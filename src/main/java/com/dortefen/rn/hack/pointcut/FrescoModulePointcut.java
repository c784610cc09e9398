/*
 * Answers an intercepted Fresco cache-clear check by logging and returning false every time.
 */
package com.dortefen.rn.hack.pointcut;

import com.dortefen.rn.common.log.WubaRNLogger;
import com.dortefen.rn.supportor.pointcuts.IFrescoModuleAspect;

/**
 * 阻断react-native对Fresco内存缓存的清除
 */
public class FrescoModulePointcut implements IFrescoModuleAspect {
    @Override
    public boolean clearCache() {
        WubaRNLogger.d("react native not clear fresco memory cache");
        return false;
    }
}
