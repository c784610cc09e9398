package com.dortefen.commoncode.network.annotation

/**
 * 标记 WBRetrofitConfig 的子类，WBRetrofitManager.createRetrofit 只接受带此注解的配置类
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class WBRetrofit
