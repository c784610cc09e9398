package com.dortefen.wsplatformsdk.network

/**
 * 反爬服务地址：取自设置 "wsp.server.url"（系统属性），以 "/" 结尾，接口路径直接拼在其后
 */
object WSPRequestConfig {

    @JvmStatic
    fun getServerEnvi(): String {
        val url = System.getProperty("wsp.server.url", "https://antibot.example/")
        return if (url.endsWith("/")) url else "$url/"
    }
}
