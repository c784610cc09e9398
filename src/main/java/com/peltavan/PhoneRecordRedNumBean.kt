/*
 * Holds one mutable integer count, with data-class equality, hashing and copying.
 */
package com.peltavan

data class PhoneRecordRedNumBean(
    var count: Int
)
