/*
 * Serializable holder for the meeting parameters that MeetingSDKConfigBuilder.build fills in.
 * Custom config classes are kept as class-name strings, not Class objects.
 */
package com.dortefen.lbg.meeting.api

import java.io.Serializable

/**
 * MeetingSDK配置
 */
open class MeetingSDKConfig : Serializable {
    var roomID: String? = null
    var roomCode: String? = null
    var hostCode: String? = null

    var autoJoin = false

    /**
     * 具体配置类的类名
     */
    var joinConfig: String? = null
    var permissionConfig: String? = null
    var meetingConfig: String? = null
    var notStartConfig: String? = null
    var memberListConfig: String? = null
    var memberListMoreConfig: String? = null
    var meetingFloatConfig: String? = null

}
