/*
 * Fluent builder for MapCoreSDKConfig. Each setter returns the same builder, and every call to
 * build creates a new config holding the current values.
 */
package com.dortefen.lbg.base

import com.dortefen.lbg.config.MapCorePermissionConfig

/**
 * desc   : 构建合理的配置类
 */
open class MapCoreSDKConfigBuilder() {

     private var permissionConfig: String?=null
     private var cityName: String?=null

    companion object {
        @JvmStatic
        fun newBuilder(): MapCoreSDKConfigBuilder {
            return MapCoreSDKConfigBuilder()
        }
    }

    fun setCityName(cityName: String?): MapCoreSDKConfigBuilder {
        this.cityName = cityName
        return this
    }

    fun setPermissionConfig(mapCorePermissionConfig: Class<out MapCorePermissionConfig>?): MapCoreSDKConfigBuilder {
        // Only the fully qualified class name is stored, so the config keeps plain strings.
        // SDKInnerConfig later creates the instance by reflection, and passing null clears the
        // setting.
        this.permissionConfig = mapCorePermissionConfig?.name
        return this
    }

    fun build(): MapCoreSDKConfig {
        return MapCoreSDKConfig().also {
            it.permissionConfig = permissionConfig
            it.cityName = cityName
        }
    }

}
