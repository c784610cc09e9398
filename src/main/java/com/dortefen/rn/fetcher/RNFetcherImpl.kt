/*
 * Hands out WubaRN instances while keeping one spare built in advance for the next call. init
 * stores the main component name used for every later instance, unless debug mode is on. getWubaRN
 * is synchronized: it returns the cached spare, or builds one if none exists, and then builds a
 * new spare. initWubaRN and releaseWubaRN do nothing.
 */
package com.dortefen.rn.fetcher

import android.content.Context
import com.dortefen.rn.WubaRN
import com.dortefen.rn.common.log.WubaRNLogger
import com.dortefen.rn.switcher.RNDebugSwitcher

/**
 * @description: 默认的RN获取接口实现
 */
class RNFetcherImpl : IRNFetcher {

    /**
     * WubaRN实例
     */
    @Volatile
    private var mWubaRN: WubaRN? = null

    /**
     * 主页面
     */
    @Volatile
    private var mMainComponentName: String? = null


    override fun init(context: Context, mainComponentName: String) {
        WubaRNLogger.i("RNFetcher normal RN fetcher init")
        // In debug mode the name is never stored, so every instance is built with a null component
        // name.
        if (RNDebugSwitcher.getInstance().isDebug) {
            return
        }
        mMainComponentName = mainComponentName
    }

    /**
     * 获取WubaRN实例
     *
     * @return WubaRN实例
     */
    @Synchronized
    override fun getWubaRN(context: Context): WubaRN? {
        WubaRNLogger.i("RNFetcher normal RN fetcher getWubaRN")
        // Example: the first call builds two instances, returning one and caching the other. The
        // second call returns the cached one and builds a third, so each call after the first
        // builds exactly one.
        val oldRNInstance = if(mWubaRN == null) {
            createWubaRNImmediately(context)
        } else {
            mWubaRN!!
        }
        // 单例实现就是预缓存
        mWubaRN = createWubaRNImmediately(context)
        return oldRNInstance
    }

    private fun createWubaRNImmediately(context: Context): WubaRN? {
        return WubaRN(context, mMainComponentName)
    }

    /**
     * 初始化WubaRN实例
     *
     * @param context Context
     */
    override fun initWubaRN(context: Context) {}

    /**
     * 回收WubaRN实例
     */
    override fun releaseWubaRN() {}
}
