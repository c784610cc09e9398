/*
 * Contract requiring each implementing module to expose a string type tag.
 */
package com.soldavik.bean.shop

interface IShopTrialModule {
    val type: String
}
