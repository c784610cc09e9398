/*
 * Holds one mutable integer, clueSquareNum, with data-class equality and copy.
 */
package com.peltavan

data class GrabOrderRedNumBean(
    var clueSquareNum: Int
)
