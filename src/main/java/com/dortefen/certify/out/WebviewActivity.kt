/*
 * Opens a full-screen web page taken from the "url" extra under an optional "title" header, with
 * JavaScript and DOM storage on. File access and password saving are off. A back icon logs the
 * click with WmdaAgent and closes the page.
 */
package com.dortefen.certify.out

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dortefen.certify.databinding.ActivityWebviewBinding
import com.dortefen.wmda.autobury.WmdaAgent

class WebviewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWebviewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        val wvBannedUrl = binding.wvBannedUrl
        val ivWebChallBack = binding.ivWebChallBack
        val tvWebTitle = binding.tvWebTitle
        val intent = getIntent()
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        // With no title extra, the header keeps whatever text the layout gives it.
        if (title != null) {
            tvWebTitle.text = title
        }
        val webSettings = wvBannedUrl.getSettings()
        //设置js支持 false为禁用
        webSettings.javaScriptEnabled = true
        //设置时候允许访问文件
        webSettings.allowFileAccess = false
        //设置是否启用密码存储。
        webSettings.savePassword = false
        //开启Dom 缓存
        webSettings.domStorageEnabled = true
        // A missing URL leaves the WebView blank, with no error shown.
        if (url != null) {
            wvBannedUrl.loadUrl(url) //加载链接
        }
        // The click is reported to WmdaAgent before finish, so the analytics call still gets the
        // view while the activity is alive.
        ivWebChallBack.setOnClickListener(View.OnClickListener { clickedView ->
            WmdaAgent.onViewClick(clickedView)
            finish()
        }) //退出当前页面
    }
}
