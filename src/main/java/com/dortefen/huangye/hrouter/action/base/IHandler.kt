/*
 * Base type for route handlers, each receiving one HRouterEvent per dispatch.
 */
package com.dortefen.huangye.hrouter.action.base

abstract class IHandler {
    abstract fun call(routerEvent: HRouterEvent)

}
