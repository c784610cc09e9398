package com.dortefen.lbg.post.selector.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 选图库页面基类：设置布局后依次初始化视图、监听和数据
 */
abstract class LbgImgSelectLibBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(initLayoutId())
        initView()
        initListener()
        initData()
    }

    abstract fun initLayoutId(): Int

    abstract fun initView()

    abstract fun initListener()

    abstract fun initData()
}
