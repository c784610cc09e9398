/*
 * Sits in ShopTrialHttpResponse.result and carries the nullable ShopTrialData payload.
 */
package com.soldavik.bean.shop

data class ShopTrialResult(
    val data: ShopTrialData?
)
