/*
 * Lists the route hosts, each holding its host string from HRouterConstant.
 */
package com.soldavik.router

enum class RouterHostEnum(var host: String) {
    Native(HRouterConstant.HROUTER_HOST_NATIVE),
    Flutter(HRouterConstant.HROUTER_HOST_FLUTTER),
    Web(HRouterConstant.HROUTER_HOST_WEB)
}
