/*
 * Wraps an optional GrabOrderRedNumBean in a data field that may be null.
 */
package com.peltavan

data class GrabOrderRedNumData(
    val data: GrabOrderRedNumBean?
)
