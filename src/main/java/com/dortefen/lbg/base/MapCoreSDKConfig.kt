/*
 * Public settings a caller passes to startMapCore, holding a permission config class name and a
 * city name, both optional.
 */
package com.dortefen.lbg.base

import java.io.Serializable

/**
 * desc   : 配置文件
 */
open class MapCoreSDKConfig() : Serializable {

    var permissionConfig: String?=null
    var cityName: String?=null
}
