/*
 * Holds the single process-wide listener that DynamicMiddleActivity reports to.
 */
package com.dortefen.certify.logic.dynamic

object DynamicEvenbus {
    @JvmField
    var DynamicDataCallback //对外接口对象
            : ActivityDynamicDataCallback? = null
}
