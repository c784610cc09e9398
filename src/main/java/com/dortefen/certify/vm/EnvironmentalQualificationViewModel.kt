/*
 * Holds screen state for the qualification and business environment page. The target page and the
 * return parameters are exposed as read-only LiveData fed by postValue. The preview fields are
 * plain vars that the screen reads directly.
 */
package com.dortefen.certify.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 资质经营环境页
 *
 */
class EnvironmentalQualificationViewModel : ViewModel() {

    //上一级页面类型，响应按钮跳转的目标页面
    private val _pageJumps = MutableLiveData<String>()
    val pageJumps: LiveData<String>
        get() = _pageJumps
    fun setPageJumps(page: String) {
        // postValue is safe to call off the main thread. If several posts land before the main
        // thread runs, observers see only the last one.
        _pageJumps.postValue(page)
    }

    //返回参数
    private val _returnParameter = MutableLiveData<ReturnParameter>()
    val returnParameter: LiveData<ReturnParameter>
        get() = _returnParameter
    fun setReturnParameter(returnParameter: ReturnParameter) {
        _returnParameter.postValue(returnParameter)
    }

    /**
     * This var and the preview fields below are not observable, so changing them does not notify
     * the screen.
     */
    var photoClick: String = ""

    //页面预览类型
    var previewType: String = ""

    //预览地址
    var previewUrl: String = ""

    //预览地址名称
    var previewUrlName: String = ""


    /**
     * 返回参数：数据类型、预览地址、提交数据
     **/
    data class ReturnParameter(
        val dataType: String,
        val previewUrl: String,
        val submitData: String
    )
}
