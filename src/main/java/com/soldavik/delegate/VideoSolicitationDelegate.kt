/*
 * Contract for a video entry that binds its views from a root view or an AppCompatDelegate, then
 * requests its content.
 */
package com.soldavik.delegate

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDelegate

interface  VideoSolicitationDelegate {
    fun initView(rootView: View,context: Context?)

    fun initView(appCompatDelegate: AppCompatDelegate,context: Context?)

    fun requestVideoOperationData()
}
