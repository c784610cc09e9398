/*
 * One city entry with its display names, its ID, and a type that defaults to 0.
 */
package com.dortefen.lbg.bean

data class CityNameBean(
    val localName: String, val listName: String,
    val dispLocalId: String, val type: Int = 0
)
