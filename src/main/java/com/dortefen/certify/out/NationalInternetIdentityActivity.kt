/*
 * Shows a spinning loader while WAuthService runs a national network identity check built from the
 * orgID, appID, bizSeq and type extras. The callback packs the result code, description and, on
 * success, the three data strings into an intent. It returns that intent under result code 403 and
 * closes. Pressing back also returns 403, with a fixed cancel code and description.
 */
package com.dortefen.certify.out

import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.dortefen.certify.R
import com.dortefen.certify.logic.national.WAuthService
import com.dortefen.certify.logic.national.bean.WParams

/**
 * Description:国网识别中页面
 */
class NationalInternetIdentityActivity : AppCompatActivity() {
    private lateinit var imageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.certify_activity_national_internet_identity)

        imageView = findViewById(R.id.iv_national_internet_identity_loading)
        //添加加载进度条动画
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.interpolator = LinearInterpolator()
        // With a linear interpolator and infinite repeat, the loader makes one steady turn per
        // second until the activity finishes.
        rotateAnimation.duration = 1000
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.fillAfter = true
        imageView.animation = rotateAnimation

        val intent = intent
        val orgId = intent.getStringExtra("orgID")
        val appId = intent.getStringExtra("appID")
        val bizSeq = intent.getStringExtra("bizSeq")
        // If the caller omits "type", WParams receives -1.
        val type = intent.getIntExtra("type", -1)
        val wParams: WParams = WParams(orgId, appId, bizSeq, type)
        val wAuthService = WAuthService(this, wParams)
        wAuthService.getAuthResult { result ->
            val resultCode = result.resultCode
            val resultDesc = result.resultDesc
            var idCardAuthData = ""
            var certPwdData = ""
            var extrasData = ""
            // Only the success code "C0000000" fills the data fields, and null fields become "".
            // For example, a failure code returns three empty strings, so callers always get
            // non-null extras.
            if ("C0000000" == result.resultCode) {
                idCardAuthData = if (result.resultData.idCardAuthData != null) {
                    result.resultData.idCardAuthData
                } else {
                    ""
                }
                certPwdData = if (result.resultData.certPwdData != null) {
                    result.resultData.certPwdData
                } else {
                    ""
                }
                extrasData = if (result.resultData.extrasData != null) {
                    result.resultData.extrasData
                } else {
                    ""
                }
            }
            val returnIntent: Intent = Intent()
            returnIntent.putExtra("resultCode", resultCode)
            returnIntent.putExtra("resultDesc", resultDesc)
            returnIntent.putExtra("idCardAuthData", idCardAuthData)
            returnIntent.putExtra("certPwdData", certPwdData)
            returnIntent.putExtra("extrasData", extrasData)
            // Success and failure share code 403, so callers must check the "resultCode" extra to
            // tell them apart.
            setResult(403, returnIntent)
            finish()
        }
    }

    /**
     * super is not called, so back only returns the cancel result and finishes. No data extras are
     * set, and reading them gives null.
     */
    override fun onBackPressed() {
        val returnIntent: Intent = Intent()
        returnIntent.putExtra("resultCode", "22222222")
        returnIntent.putExtra("resultDesc", "用户点击返回取消")
        setResult(403, returnIntent)
        finish()
    }
}
