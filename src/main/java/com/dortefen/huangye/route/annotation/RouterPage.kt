package com.dortefen.huangye.route.annotation

/**
 * 页面路由注解
 * 注解在KT类上面
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RouterPage(val key: String)
