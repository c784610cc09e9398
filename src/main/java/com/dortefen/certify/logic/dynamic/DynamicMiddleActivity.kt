/*
 * Shows a progress screen while WBPluginLoader installs the face plugin for the device ABI, and
 * acts as the loader's InstallCallback. onCreate starts the install, download progress drives the
 * bar, and the outcome is reported through DynamicEvenbus.DynamicDataCallback, tagged with the
 * MethodName extra, before the activity closes. The codes are 0 for success, -120 for an
 * unsupported ABI, -121 for back, -122 for an install failure and -123 for a load failure. A
 * download error only shows a toast and closes the screen.
 */
package com.dortefen.certify.logic.dynamic

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dortefen.certify.CertifyApp
import com.dortefen.certify.R
import com.dortefen.certify.pluginloader.WBPluginLoader
import com.dortefen.certify.pluginloader.install.InstallCallback
import com.dortefen.certify.pluginloader.install.InstallError
import com.dortefen.certify.pluginloader.loader.LoadError
import com.dortefen.certify.widget.PluginCustomProgressBar
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class DynamicMiddleActivity : AppCompatActivity(),
    InstallCallback {
    private var progressBar: PluginCustomProgressBar? = null
    /**
     * Sent back as the type argument of every report.
     */
    private var methodName: String? = ""
    private var CUR_ABI: String? = null //当前手机CPU支持的ABI
    /**
     * True while the install is running; onInstallOK clears it, and after that onBackPressed does
     * nothing.
     */
    private var backSign = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic_middle)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) { //不是8.0 就锁定竖屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        progressBar = findViewById(R.id.pb_dynamic_middle)
        val intent = intent
        intent.getStringExtra("FaceType")
        methodName = intent.getStringExtra("MethodName")
        CUR_ABI = CertifyApp.getInstance().mABIS
        CUR_ABI?.let {
            when (it) {
                "armeabi-v7a", "arm64-v8a" -> {
                    val apkPlugin = DynamicAliFaceDispose.getApkPlugin()
                    backSign = true
                    // The return skips the unsupported-ABI report below, and the activity stays
                    // open until a loader callback finishes it.
                    WBPluginLoader.install(applicationContext, apkPlugin, this)
                    return
                }
                else -> {}
            }
        }

        //当前手机CPU的ABI不受支持时会走到这里
        if (DynamicEvenbus.DynamicDataCallback != null) {
            DynamicEvenbus.DynamicDataCallback!!.dynamicData(
                methodName,
                -120,
                "动态化初始参数失败"
            )
        }
        finish()
    }

    override fun downloadSuccess(file: File) {}
    override fun downloadError(errorMsg: String) {
        Toast.makeText(applicationContext, "下载异常：$errorMsg", Toast.LENGTH_LONG).show()
        finish()
    }

    override fun onDownloading(curr: Long, total: Long) {
        if (progressBar != null) {
            if (progressBar!!.visibility != View.VISIBLE) {
                progressBar!!.visibility = View.VISIBLE
            }
            // The download fills 0 to 90, and onLoadOK sets 100. For example, 450 of 1000 gives
            // 40.5, formatted "40.50", which becomes 40. A total of 0 gives 0.
            val progressFloat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).format(
                if (total > 0) curr.toFloat() / total * 90 else 0f //0~90的进度条
            )
            progressBar!!.progress = progressFloat.toFloat().toInt()
        }
    }

    override fun onInstallOK() {
        // From here on the back button is ignored, because onBackPressed acts only while backSign
        // is true.
        backSign = false
    }

    override fun onInstallFailed(installError: InstallError) {
        if (DynamicEvenbus.DynamicDataCallback != null) {
            DynamicEvenbus.DynamicDataCallback!!.dynamicData(
                methodName,
                -122,
                "安装失败 errorCode= " + installError.errorCode + " ,msg= " + installError.errorMsg
            )
        }
        Toast.makeText(
            applicationContext,
            "安装失败 errorCode= " + installError.errorCode + " ,msg= " + installError.errorMsg,
            Toast.LENGTH_LONG
        ).show()
        finish()
    }

    override fun onLoadOK() {
        // Posted to the UI thread before the progress bar is touched and finish is called, so the
        // loader may deliver this from any thread.
        runOnUiThread {
            progressBar?.progress = 100
            if (DynamicEvenbus.DynamicDataCallback != null) {
                DynamicEvenbus.DynamicDataCallback!!.dynamicData(methodName, 0, "动态化成功")
            }
            finish()
        }
    }

    override fun onLoadFailed(loadError: LoadError) {
        runOnUiThread {
            if (DynamicEvenbus.DynamicDataCallback != null) {
                DynamicEvenbus.DynamicDataCallback!!.dynamicData(
                    methodName, -123, "加载失败 errorCode= " +
                            loadError.errorCode + " ,msg= " + loadError.errorMsg
                )
            }
            Toast.makeText(
                applicationContext, "加载失败 errorCode= " +
                        loadError.errorCode + " ,msg= " + loadError.errorMsg, Toast.LENGTH_LONG
            ).show()
            finish()
        }
    }

    override fun onBackPressed() {
        // super is not called, so back closes the screen only through finish, and only while
        // backSign is true.
        if (backSign) {
            WBPluginLoader.sInterruptSign = true
            if (DynamicEvenbus.DynamicDataCallback != null) {
                DynamicEvenbus.DynamicDataCallback!!.dynamicData(methodName, -121, "动态化中间界面按钮返回")
            }
            finish()
        }
    }
}
