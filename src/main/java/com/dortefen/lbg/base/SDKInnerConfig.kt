/*
 * Holds one process-wide internal copy of the caller's config. copyFromConfig fills it once, and
 * later calls return that same copy until resetInnerConfig clears it. The permission
 * implementation is created lazily from the stored class name.
 */
package com.dortefen.lbg.base

import com.dortefen.lbg.config.MapCorePermissionConfig
import com.dortefen.lbg.json.GsonUtil

/**
 * desc   : 内部使用的配置文件
 */
class SDKInnerConfig : MapCoreSDKConfig() {

    companion object {
        private var inConfig:SDKInnerConfig?=null
        fun getInnerConfig(): SDKInnerConfig? = inConfig

        @JvmStatic
        fun copyFromConfig(config: MapCoreSDKConfig?): SDKInnerConfig? {
            // Once a copy is stored, the argument is ignored, even if it differs.
            if (inConfig != null)
                return inConfig!!

            if (config == null)
                return null

            return setInnerConfig(
                if (config is SDKInnerConfig) {
                    config
                } else {
                    // A plain config is turned into an SDKInnerConfig by a JSON round trip, which
                    // carries over permissionConfig and cityName.
                    val json = GsonUtil.getInstance().GsonToString(config)
                    GsonUtil.getInstance().GsonToBean(json, SDKInnerConfig::class.java)
                }
            )!!
        }

        private fun setInnerConfig(config: SDKInnerConfig?):SDKInnerConfig? {
            if (config != null && inConfig == null) {
                inConfig = config
            }
            return inConfig
        }

        fun resetInnerConfig() {
            inConfig = null
        }
    }

    /**
     * Marked transient so the created instance is left out of Java serialization, and Gson also
     * skips transient fields by default.
     */
    @Transient
    var mapCorePermissionConfigImpl: MapCorePermissionConfig ?=null
        get() {
            if (field == null && !permissionConfig.isNullOrBlank()) {
                // The instance is created on the first read. If creation fails, the field stays
                // null and creation is tried again on the next read.
                field = getImpl(permissionConfig) as MapCorePermissionConfig?
            }
            return field
        }
        private set

    private fun getImpl(cla: String?): Any? {
        try {
            if (!cla.isNullOrBlank()) {
                // The class needs a no-argument constructor; any failure is printed and gives
                // null.
                return Class.forName(cla).newInstance()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
