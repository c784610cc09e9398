/*
 * Names the business segment of a route; CORE maps to "core".
 */
package com.soldavik.router

enum class RouterBusinessEnum(var business: String) {
    CORE(HRouterConstant.HROUTER_NATIVE_BUSINESS_CORE)
}
