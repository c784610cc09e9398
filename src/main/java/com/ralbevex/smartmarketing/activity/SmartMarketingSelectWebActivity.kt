/*
 * Receives a JS callback from its hybrid page. When the launching intent carries a non-empty
 * tabList, it forwards that list with the FACE and NAME extras to SmartMarketingHomeActivity and
 * closes itself. onJsCall ignores its bean.
 */
package com.ralbevex.smartmarketing.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.peltavan.BusinessDataBean
import com.utils.webview.SmartMarketingJsParseCallBack
import com.view.base.BaseHybridActivity

/**
 * web承载页面
 *
 */
class SmartMarketingSelectWebActivity : BaseHybridActivity(), SmartMarketingJsParseCallBack {


    override fun onJsCall(jsOpMetaBean: BusinessDataBean?) {
    }

    override fun onSmartMarketingJSCall() {
        // bundle is the incoming intent, and the local intent below shadows the activity's intent
        // property.
        val bundle = intent
        val intent = Intent(this, SmartMarketingHomeActivity::class.java)
        val datas = bundle.getParcelableArrayListExtra<Parcelable>("tabList")
        // With a null or empty tabList nothing is started and this page stays open.
        if (datas != null && datas.size != 0) {
            intent.putParcelableArrayListExtra("tabList", datas)
            intent.putExtra(SmartMarketingHomeActivity.FACE, bundle.getStringExtra(SmartMarketingHomeActivity.FACE))
            intent.putExtra(SmartMarketingHomeActivity.NAME, bundle.getStringExtra(SmartMarketingHomeActivity.NAME))
            startActivity(intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
