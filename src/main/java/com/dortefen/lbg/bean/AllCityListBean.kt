/*
 * Response model for a city list: a message, a numeric code, and cities grouped by letter.
 */
package com.dortefen.lbg.bean

data class AllCityListBean(
    val msg: String,
    val code: Int,
    val data: List<LetterCityListBean>
)
