/*
 * Groups the CityNameBean entries that sit under one index letter.
 */
package com.dortefen.lbg.bean

data class LetterCityListBean(
    val firstLettet: String,
    val indexLocalList: List<CityNameBean>
)
