/*
 * Maps each phone record kind to its list type string: MISSED_CALL gives "1" and RECORD_LIST gives
 * "0".
 */
package com.soldavik.enums.customer

enum class PhoneRecord {
    MISSED_CALL, RECORD_LIST;

    val listType: String
        get() {
            // The when is exhaustive, so adding a constant requires a new branch here.
            return when (this) {
                MISSED_CALL   -> {
                    "1"
                }
                RECORD_LIST   -> {
                    "0"
                }
            }
        }
}
