package com.dortefen.rn.supportor;

import com.dortefen.rn.supportor.pointcuts.base.PointcutSpec;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 切面的注册中心：各切面通过它取到接入方注册的pointcut实现
 */
public class WubaRNSupportor {

    public interface PointcutsRegistry {
        List<PointcutSpec> getPointcuts();
    }

    private static final WubaRNSupportor INSTANCE = new WubaRNSupportor();

    private final Map<Class<?>, PointcutSpec> mSpecs = new ConcurrentHashMap<>();

    public static WubaRNSupportor get() {
        return INSTANCE;
    }

    public void regist(PointcutsRegistry registry) {
        List<PointcutSpec> specs = registry == null ? null : registry.getPointcuts();
        if (specs == null) {
            return;
        }
        for (PointcutSpec spec : specs) {
            mSpecs.put(spec.getPointcutClass(), spec);
        }
    }

    /**
     * Each call asks the provider again, so a provider that builds a new object gives a new one.
     */
    public Object getPointcut(Class<?> pointcutClass) {
        PointcutSpec spec = mSpecs.get(pointcutClass);
        return spec == null ? null : spec.getProvider().get();
    }
}
