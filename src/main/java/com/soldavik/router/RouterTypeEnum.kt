package com.soldavik.router

/**
 * Values for the type segment of router paths: a page or a function.
 */
enum class RouterTypeEnum(var type: String) {
    PAGE(HRouterConstant.HROUTER_TYPE_PAGE),
    FUNC(HRouterConstant.HROUTER_TYPE_FUNCTION)
}
