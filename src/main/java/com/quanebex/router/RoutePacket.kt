package com.quanebex.router

/**
 * 一次路由跳转的数据：跳转协议（url）与 startActivityForResult 用的 requestCode
 */
class RoutePacket(val protocol: String) {
    var requestCode: Int = -1
}
