/*
 * Holds the SDK initialisation parameters. Context, app ID and user ID are fixed when newConfig
 * calls the private constructor. All other values are set through chained setters that return the
 * same instance. The init block rejects a blank app ID or user ID, so any SettingConfig that
 * exists has both. LBGVideoMeetingSDK.init reads every field.
 */
package com.dortefen.lbg.meeting.api

import android.content.Context

import kotlin.jvm.JvmStatic

/**
 * SDK初始化相关参数
 */
class SettingConfig private constructor(val context: Context, val appID: String, val userID: String) {
    companion object {
        /**
         * 初始化配置，需要传入app id和业务方的userId
         */
        @JvmStatic
        fun newConfig(context: Context, appID: String, userID: String): SettingConfig {
            // newConfig is the only way to create an instance, so the ID checks in the init block
            // always run here. Blank IDs therefore throw from this call.
            return SettingConfig(context, appID, userID)
        }
    }

    /**
     * The property setters are private, so outside code can change these values only through the
     * chained set methods.
     */
    var userName: String? = null
        private set
    var cateID: String? = null
        private set
    var clientName: String? = null
        private set
    /**
     * If setEnvironment is never called, this stays FORMAL_ENVIRONMENT. Its ordinal is the value
     * that LBGVideoMeetingSDK.init passes on.
     */
    var environment: Environment = Environment.FORMAL_ENVIRONMENT
        private set
    var appBIZ: String? = null
        private set
    var ppu: String? = null
        private set
    var isDirectEmployment: String? = null
        private set
    var clientVersion: String? = null
        private set
    var source: String? = null
        private set
    var enterSource: String? = null
        private set

    /**
     * 业务方用户账号名称
     */
    fun setUserName(userName: String?): SettingConfig {
        this.userName = userName
        return this
    }


    /**
     * 设置cate id，用于指定业务线
     */
    fun setCateID(cateID: String?): SettingConfig {
        this.cateID = cateID
        return this
    }

    /**
     * 设置clientName，用于标识调用方
     */
    fun setClientName(clientName: String?): SettingConfig {
        this.clientName = clientName
        return this
    }

    /**
     * 设置sdk当前使用的环境
     */
    fun setEnvironment(environment: Environment): SettingConfig {
        this.environment = environment
        return this
    }

    /**
     * app业务标识参数
     */
    fun setAppBIZ(appBIZ: String?): SettingConfig {
        this.appBIZ = appBIZ
        return this
    }

    fun setPpu(ppu: String?): SettingConfig {
        this.ppu = ppu
        return this
    }

    fun setIsDirectEmployment(isDirectEmployment: String?): SettingConfig {
        this.isDirectEmployment = isDirectEmployment
        return this
    }

    /**
     * 设置client版本信息
     */
    fun setClientVersion(clientVersion: String?): SettingConfig {
        this.clientVersion = clientVersion
        return this
    }

    /**
     * 渠道source
     */
    fun setSource(source: String?): SettingConfig {
        this.source = source
        return this
    }

    /**
     * enterSource
     */
    fun setEnterSource(enterSource: String?): SettingConfig {
        this.enterSource = enterSource
        return this
    }

    /**
     * The parameters are non-null types, so in practice only empty or whitespace-only IDs such as
     * "" or " " reach these throws.
     */
    init {
        if (appID.isNullOrBlank()) {
            throw IllegalArgumentException("app id can not empty")
        }
        if (userID.isNullOrBlank()) {
            throw IllegalArgumentException("userId id can not empty")
        }
    }
}
