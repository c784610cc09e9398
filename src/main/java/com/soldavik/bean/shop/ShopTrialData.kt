/*
 * Holds the nullable module list carried inside ShopTrialResult's data field.
 */
package com.soldavik.bean.shop

data class ShopTrialData(
    val modules: List<IShopTrialModule>?
)
