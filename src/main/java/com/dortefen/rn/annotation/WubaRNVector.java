package com.dortefen.rn.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记承载RN页面的Fragment；containerId为放ReactRootView的容器id，为0时由@ReactRootViewContainer方法给出
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WubaRNVector {
    int containerId() default 0;
}
