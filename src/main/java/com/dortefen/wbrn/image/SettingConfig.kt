/*
 * Answers the selector SDK's questions about the current user and app, reading each value through
 * the application object from LibraryDistribute. The user id, nickname and PPU ticket may be null
 * at the source, and each is turned into an empty string so callers always get a non-null String.
 */
package com.dortefen.wbrn.image

import android.content.Context
import android.content.SharedPreferences
import com.ixmetro.LibraryDistribute
import com.utils.AppInfoUtils
import com.utils.UserUtils
import com.dortefen.lbg.post.selector.config.IPostSelectorSettingConfig
import com.dortefen.loginsdk.external.LoginClient

class SettingConfig : IPostSelectorSettingConfig {
    override fun release() {
    }

    override fun getUserId(): String {
        val userId: String? = UserUtils.getUserId(LibraryDistribute.getDistribute().getApplication())
        return userId ?: ""
    }


    override fun getUserName(): String {
        val nickName: String? = UserUtils.getNickName(
            LibraryDistribute.getDistribute().getApplication()
        )
        return nickName ?: ""
    }

    override fun getPpu(): String {
        // Looks up the ticket named PPU under the fixed domain argument. A missing ticket yields
        // an empty string.
        val ppu: String? = LoginClient.getTicket(
            LibraryDistribute.getDistribute().getApplication(),
            ".58.com",
            "PPU"
        )
        return ppu ?: ""
    }

    override fun getAppVersion(): String {
        return AppInfoUtils.getVersionName(LibraryDistribute.getDistribute().getApplication())
    }

    override fun getSharedPreferences(context: Context, fileName: String): SharedPreferences {
        // Each fileName maps to its own preference file, opened in private mode so only this app
        // can read it.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    /**
     * Reports logged in whatever getUserId returns, including an empty id.
     */
    override fun isLogin(): Boolean {
        return true
    }

    /**
     * Keeps the interface's default value.
     */
    override val isDebug: Boolean
        get() = super.isDebug
}
