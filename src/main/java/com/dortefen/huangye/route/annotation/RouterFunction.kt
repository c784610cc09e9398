package com.dortefen.huangye.route.annotation

/**
 * 功能路由注解
 * 注解在方法上
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RouterFunction(val key: String)
