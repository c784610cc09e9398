/*
 * Builds a MeetingSDKConfig step by step. newBuilder seeds the room ID, and chained setters record
 * the room code, host code, auto-join flag and optional custom config classes. Each setter returns
 * the same builder instance. Config classes are stored only by name, so passing null clears a
 * choice made earlier. build() checks the room ID and copies every field into a new
 * MeetingSDKConfig.
 */
package com.dortefen.lbg.meeting.api

import com.dortefen.lbg.meeting.api.config.MeetingConfig
import com.dortefen.lbg.meeting.api.config.MeetingFloatConfig
import com.dortefen.lbg.meeting.api.config.MeetingJoinConfig
import com.dortefen.lbg.meeting.api.config.MeetingNotStartConfig
import com.dortefen.lbg.meeting.api.config.MemberListConfig
import com.dortefen.lbg.meeting.api.config.MemberListMoreConfig
import com.dortefen.lbg.meeting.api.config.PermissionConfig

import kotlin.jvm.JvmStatic

/**
 * MeetingSDKConfig Builder
 */
open class MeetingSDKConfigBuilder {
    companion object {
        /**
         * 初始化Builder，传入会议房间Id
         * @param roomId 会议房间Id
         */
        @JvmStatic
        fun newBuilder(roomId: String): MeetingSDKConfigBuilder {
            // newBuilder does not validate: a blank roomId is accepted here and only rejected when
            // build() runs.
            val builder = MeetingSDKConfigBuilder()
            builder.roomID = roomId

            return builder
        }
    }

    private var roomID: String? = null
    private var roomCode: String? = null
    private var hostCode: String? = null
    private var autoJoin = false

    /**
     * 具体配置类的类名
     */
    private var joinConfig: String? = null
    private var permissionConfig: String? = null
    private var meetingConfig: String? = null
    private var notStartConfig: String? = null
    private var memberListConfig: String? = null
    private var memberListMoreConfig: String? = null
    private var meetingFloatConfig: String? = null


    /**
     * This overwrites the ID given to newBuilder. Only the value held when build() is called is
     * checked and used.
     */
    fun setRoomId(roomId: String): MeetingSDKConfigBuilder {
        roomID = roomId
        return this
    }

    /**
     * 设置进房的房号
     */
    fun setRoomCode(roomCode: String?): MeetingSDKConfigBuilder {
        this.roomCode = roomCode
        return this
    }

    /**
     * 设置host密码
     */
    fun setHostCode(hostCode: String?): MeetingSDKConfigBuilder {
        this.hostCode = hostCode
        return this
    }

    /**
     * 是否自动入会
     */
    fun setAutoJoin(autoJoin: Boolean): MeetingSDKConfigBuilder {
        this.autoJoin = autoJoin
        return this
    }

    /**
     * 设置自定义的MeetingJoinConfig
     * @param joinConfig 实现了MeetingJoinConfig接口的Class
     */
    fun setMeetingJoinConfig(joinConfig: Class<out MeetingJoinConfig>?): MeetingSDKConfigBuilder {
        // Class.name is the binary name, so a nested class Outer.Inner is stored as "Outer$Inner".
        // The other config setters below convert their Class arguments in the same way.
        this.joinConfig = if (joinConfig == null) null else joinConfig.name
        return this
    }

    /**
     * 设置自定义的PermissionConfig
     * @param permissionConfig 实现了PermissionConfig接口的Class
     */
    fun setPermissionConfig(permissionConfig: Class<out PermissionConfig?>?): MeetingSDKConfigBuilder {
        this.permissionConfig = if (permissionConfig == null) null else permissionConfig.name
        return this
    }

    /**
     * 设置自定义的MeetingConfig
     * @param meetingConfig 实现了MeetingConfig接口的Class
     */
    fun setMeetingConfig(meetingConfig: Class<out MeetingConfig?>?): MeetingSDKConfigBuilder {
        this.meetingConfig = if (meetingConfig == null) null else meetingConfig.name
        return this
    }

    /**
     * 设置自定义的NotStartConfig
     * @param notStartConfig 实现了MeetingNotStartConfig接口的Class
     */
    fun setMeetingNotStartConfig(notStartConfig: Class<out MeetingNotStartConfig?>?): MeetingSDKConfigBuilder {
        this.notStartConfig = if (notStartConfig == null) null else notStartConfig.name
        return this
    }

    /**
     * 设置自定义MemberListMoreConfig
     * @param memberListMoreConfig 实现了MemberListMoreConfig接口的Class
     */
    fun setMemberListMoreConfig(memberListMoreConfig: Class<out MemberListMoreConfig?>?): MeetingSDKConfigBuilder {
        this.memberListMoreConfig = if (memberListMoreConfig == null) null else memberListMoreConfig.name
        return this
    }

    /**
     * 设置自定义MemberListConfig
     * @param memberListConfig 实现了MemberListConfig接口的Class
     */
    fun setMemberListConfig(memberListConfig: Class<out MemberListConfig?>?): MeetingSDKConfigBuilder {
        this.memberListConfig = if (memberListConfig == null) null else memberListConfig.name
        return this
    }


    /**
     * 设置自定义MeetingFloatConfig
     */
    fun setMeetingFloatConfig(meetingFloatConfig: Class<out MeetingFloatConfig?>?): MeetingSDKConfigBuilder {
        this.meetingFloatConfig = if (meetingFloatConfig == null) null else meetingFloatConfig.name
        return this
    }


    /**
     * 创建MeetingSDKConfig
     */
    fun build(): MeetingSDKConfig {
        // isNullOrBlank rejects null, "" and whitespace-only IDs such as "  ". Because no
        // MeetingSDKConfig is created first, a failed build leaves nothing half-filled.
        if (roomID.isNullOrBlank()) {
            throw IllegalArgumentException("roomId id can not empty")
        }
        // Each call creates a new config, so building twice gives two independent objects. Setter
        // calls made after a build do not change configs already returned.
        val config = MeetingSDKConfig()
        config.roomID = roomID
        config.roomCode = roomCode
        config.hostCode = hostCode
        config.autoJoin = autoJoin

        // All class-name fields are copied unchanged; null means no custom class was chosen for
        // that slot.
        config.joinConfig = joinConfig
        config.meetingConfig = meetingConfig
        config.notStartConfig = notStartConfig
        config.memberListConfig = memberListConfig
        config.memberListMoreConfig = memberListMoreConfig
        config.permissionConfig = permissionConfig

        config.meetingFloatConfig = meetingFloatConfig

        return config
    }
}
