/*
 * Keeps one process-wide copy of the meeting SDK configuration and turns the class-name strings it
 * carries into live implementation objects. copyFromConfig caches the first non-null config it
 * gets. A plain MeetingSDKConfig is first converted through a Gson round trip. Later calls return
 * that same instance until resetInnerConfig clears it. Page configs are built by reflection on
 * demand, chosen by the presenter's contract type. createPageConfig or getPageConfig builds and
 * binds one, and destroyPageConfig calls onPageDestroy and drops it, so the next call builds a
 * fresh one. The implementation fields are transient, so Gson skips them and they are rebuilt
 * lazily.
 */
package com.dortefen.lbg.meeting.lib

import android.content.Context
import com.dortefen.lbg.meeting.api.MeetingSDKConfig
import com.dortefen.lbg.meeting.api.config.MeetingConfig
import com.dortefen.lbg.meeting.api.config.MeetingFloatConfig
import com.dortefen.lbg.meeting.api.config.MeetingJoinConfig
import com.dortefen.lbg.meeting.api.config.MeetingNotStartConfig
import com.dortefen.lbg.meeting.api.config.MemberListConfig
import com.dortefen.lbg.meeting.api.config.MemberListMoreConfig
import com.dortefen.lbg.meeting.api.config.PageBaseConfig
import com.dortefen.lbg.meeting.api.config.PermissionConfig
import com.dortefen.lbg.meeting.api.contract.MeetingContract
import com.dortefen.lbg.meeting.api.contract.MeetingJoinContract
import com.dortefen.lbg.meeting.api.contract.MeetingNotStartContract
import com.dortefen.lbg.meeting.api.contract.MemberListContract
import com.dortefen.lbg.meeting.api.contract.MemberListMoreContract
import com.dortefen.lbg.meeting.api.view.IView
import com.dortefen.lbg.meeting.lib.json.GsonUtil
import com.dortefen.lbg.meeting.lib.mvp.presenter.IPresenter

/**
 * 描述：对外配置的复制类
 */
class SDKInnerConfig : MeetingSDKConfig() {

    companion object {
        /**
         * The cached instance; it is only assigned while it is null, so it changes again only
         * after resetInnerConfig.
         */
        private var inConfig: SDKInnerConfig? = null
        @JvmStatic
        fun copyFromConfig(config: MeetingSDKConfig?): SDKInnerConfig? {
            // Once a config is cached the argument is ignored, even a different one, so callers
            // must call resetInnerConfig before switching to another config.
            if (inConfig != null) {
                return inConfig
            }
            if (config == null) {
                return null
            }
            // An SDKInnerConfig argument is cached as it is; any other MeetingSDKConfig is
            // serialized to JSON and parsed back as SDKInnerConfig, so only fields Gson serializes
            // carry over.
            val innerConfig = if (config is SDKInnerConfig) {
                config
            } else {
                var json = GsonUtil.getInstance().GsonToString(config)
                GsonUtil.getInstance()
                        .GsonToBean(json, SDKInnerConfig::class.java)
            }
            // setInnerConfig stores the new object only while nothing is cached and returns
            // whatever is cached.
            return setInnerConfig(innerConfig)!!
        }

        fun getInnerConfig(): SDKInnerConfig? {
            return inConfig
        }

        /**
         * A null argument or an existing cache leaves inConfig untouched; the return value is the
         * cached instance, which is null if nothing was ever stored.
         */
        private fun setInnerConfig(config: SDKInnerConfig?): SDKInnerConfig? {
            if (config != null && inConfig == null) {
                inConfig = config
            }
            return inConfig
        }

        fun resetInnerConfig() {
            inConfig = null
        }

        //对比sdk 配置对象和房间roomID是否相同
        @JvmStatic
        fun isSame(outConfig: SDKInnerConfig?): Boolean =
                outConfig != null && inConfig != null && outConfig.roomID != null && inConfig?.roomID != null
                        && outConfig.roomID.equals(inConfig?.roomID)
    }

    // 按类名反射创建实例，类名为空或创建失败时返回null
    private fun getImpl(cla: String?): Any? {
        try {
            if (cla != null && cla.isNotBlank()) {
                // Class.newInstance needs an accessible no-argument constructor; callers cast the
                // result to the interface they expect.
                return Class.forName(cla).newInstance()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Transient fields are left out of the Gson round trip in copyFromConfig, so the copy starts
     * with no implementations and builds them on first use.
     */
    @Transient
    private var meetingConfigImpl: MeetingConfig? = null
    @Transient
    private var joinConfigImpl: MeetingJoinConfig? = null
    @Transient
    private var notStartConfigImpl: MeetingNotStartConfig? = null
    @Transient
    private var memberListConfigImpl: MemberListConfig? = null
    @Transient
    private var memberListMoreConfigImpl: MemberListMoreConfig? = null
    @Transient
    var permissionConfigImpl: PermissionConfig? = null
    private set
    get() {
        // Built on the first read where permissionConfig is not blank, then reused. If creation
        // fails the field stays null and is retried on every read. The cast is a plain cast, so a
        // class that does not implement PermissionConfig throws ClassCastException here.
        if (field == null) {
            if (permissionConfig.isNullOrBlank().not()) {
                field = getImpl(permissionConfig) as PermissionConfig?
            }
        }
        return field
    }

    @Transient
    var meetingFloatConfigImpl: MeetingFloatConfig? = null
        private set
        get() {
            if (field == null) {
                // Only null is checked here, so a blank name reaches getImpl and yields null. The
                // safe cast also turns an object of the wrong type into null instead of throwing.
                if (meetingFloatConfig != null) {
                    field = getImpl(meetingFloatConfig) as? MeetingFloatConfig
                }
            }
            return field
        }

    /**
     * 返回用户为对应界面配置的view，没设置则返回null
     */
    fun getConfigView(presenter: IPresenter<*>): IView? =
            getPageConfig(presenter)?.getConfigView()


    //此方法如果在会议内调用，需要传入对应的会议IPresenter
    fun getPageConfig(presenter: IPresenter<*>): PageBaseConfig<*, *>? {
        // Looks up or creates the page config without setting a context on it.
        return getPageConfig(presenter, null, false)
    }

    //在确定会议内的这个页面是否初始化的时候调用此方法，并且传入对应的会议IPresenter
    fun createPageConfig(presenter: IPresenter<*>, context: Context?) {
        // Same creation path as getPageConfig, but also passes the context to the resulting
        // config, including one that already existed.
        getPageConfig(presenter, context,false)
    }

    fun destroyPageConfig(presenter: IPresenter<*>) {
        // Destroy mode: the matching config gets onPageDestroy, the field is cleared, and the call
        // returns null.
        getPageConfig(presenter, null,true)
    }

    /**
     * The first matching branch wins, so a presenter that implements several contracts gets the
     * config of the earliest listed contract. An unknown presenter type returns null, and the
     * context step below then does nothing.
     */
    private fun getPageConfig(presenter: IPresenter<*>, context: Context? = null,isDestroy: Boolean = false): PageBaseConfig<*, *>? {
        return when (presenter) {
            is MeetingJoinContract.Presenter -> {
                // After destroy the field is null, so the returned value for this branch is null.
                if (isDestroy) {
                    joinConfigImpl?.onPageDestroy()
                    joinConfigImpl = null
                } else {
                    // The presenter is bound only when the config is created. A later call with
                    // another presenter of the same contract keeps the first one bound until
                    // destroyPageConfig runs.
                    if (joinConfigImpl == null) {
                        joinConfigImpl = getImpl(joinConfig) as MeetingJoinConfig?
                        joinConfigImpl?.setPresenter(presenter)
                    }
                }
                joinConfigImpl
            }
            is MeetingContract.Presenter -> {
                if (isDestroy) {
                    meetingConfigImpl?.onPageDestroy()
                    meetingConfigImpl = null
                } else {
                    if (meetingConfigImpl == null) {
                        meetingConfigImpl = getImpl(meetingConfig) as MeetingConfig?
                        meetingConfigImpl?.setPresenter(presenter)
                    }
                }
                meetingConfigImpl
            }
            is MeetingNotStartContract.Presenter -> {
                if (isDestroy) {
                    notStartConfigImpl?.onPageDestroy()
                    notStartConfigImpl = null
                } else {
                    if (notStartConfigImpl == null) {
                        notStartConfigImpl = getImpl(notStartConfig) as MeetingNotStartConfig?
                        notStartConfigImpl?.setPresenter(presenter)
                    }
                }
                notStartConfigImpl
            }
            is MemberListContract.Presenter -> {
                if (isDestroy) {
                    memberListConfigImpl?.onPageDestroy()
                    memberListConfigImpl = null
                } else {
                    if (memberListConfigImpl == null) {
                        // Same rule as the other branches, written with apply: setPresenter runs
                        // only if reflection produced an object.
                        memberListConfigImpl = (getImpl(memberListConfig) as MemberListConfig?)?.apply {
                            this.setPresenter(presenter)
                        }
                    }
                }
                memberListConfigImpl
            }
            is MemberListMoreContract.Presenter -> {
                if (isDestroy) {
                    memberListMoreConfigImpl?.onPageDestroy()
                    memberListMoreConfigImpl = null
                } else {
                    if (memberListMoreConfigImpl == null) {
                        memberListMoreConfigImpl =
                                (getImpl(memberListMoreConfig) as MemberListMoreConfig?)?.apply {
                                    this.setPresenter(presenter)
                                }
                    }
                }
                memberListMoreConfigImpl
            }
            else -> null
        }.apply {
            // The safe call covers a null result, for example a missing or failed class name; in
            // destroy mode the context is always null, so nothing is set.
            if (context != null) {
                this?.setContext(context)
            }
        }
    }
}
