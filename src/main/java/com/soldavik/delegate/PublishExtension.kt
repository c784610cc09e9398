/*
 * Runs doFun on the bean's data when the bean and its data are non-null, otherwise runs
 * defaultFun, then dismisses the dialog after either branch.
 */
package com.soldavik.delegate

import com.soldavik.bean.growup.AuthPublishBean
import com.soldavik.ui.dialog.PublishPostDialog

/**
 * 打开发布页面
 */
fun PublishPostDialog.openPageByPublishUrl(publishUrlBean: AuthPublishBean?,
                                           defaultFun:()->Unit,doFun:AuthPublishBean.AuthPublishData.() -> Unit){
    if (publishUrlBean != null) {
        publishUrlBean.data?.run { doFun.invoke(this) } ?: defaultFun()
    } else {
        defaultFun()
    }
    dismiss()
}
