/*
 * Keeps growth-related flags and the chosen city in a BaseSharedPrefersStore named
 * "grow_up_cache_sp", reached through one shared instance. The two boolean flags are only ever
 * written as true and read with false as the default. The city name and id read back as empty
 * strings when they were never saved.
 */
package com.soldavik.sp

import android.content.Context
import com.db.sp.BaseSharedPrefersStore
import com.soldavik.hotfix.util.HyApplicationContext

class GrowUpSpUtils private constructor(context: Context) :
  BaseSharedPrefersStore(context, "grow_up_cache_sp") {

  /**
   * This class has no way to reset the flag to false.
   */
  fun saveHasReqLocationPermission() = saveBoolean(GROW_UP_LOCATION_REQUESTED, true)

  fun hasReqLocationPermission(): Boolean =
    getBoolean(GROW_UP_LOCATION_REQUESTED, false)

  fun saveCityName(cityName: String?) = saveString(GROW_UP_CITY_NAME, cityName)

  fun getCityName(): String = getString(GROW_UP_CITY_NAME, "")

  fun saveCityId(cityId: String?) = saveString(GROW_UP_CITY_ID, cityId)

  fun getCityId(): String = getString(GROW_UP_CITY_ID, "")

  fun saveHasShowRedDot() = saveBoolean(GROW_UP_RED_DOT, true)

  fun hasShowRedDot():Boolean = getBoolean(GROW_UP_RED_DOT, false)
  companion object {
    private const val GROW_UP_LOCATION_REQUESTED = "grow_up_location_requested"
    // 成长所在城市名称,默认：""
    private const val GROW_UP_CITY_NAME = "grow_up_city_name"
    // 成长所在城市id,默认：""
    private const val GROW_UP_CITY_ID = "grow_up_city_id"
    // 是否展示图标红点，默认：false
    private const val GROW_UP_RED_DOT = "grow_up_red_dot"

    @JvmStatic
    val instance = SingletonHolder.holder
  }

  private object SingletonHolder {
    /**
     * Built from the application context, so the single instance holds no Activity.
     */
    val holder = GrowUpSpUtils(HyApplicationContext.getApplication())
  }
}
