/*
 * Shop trial module wrapping a core data block, its type fixed to "coreData".
 */
package com.soldavik.bean.shop

data class CoreData(
    val data: CoreDataBlock
) : IShopTrialModule {
    override val type: String = "coreData"
}
