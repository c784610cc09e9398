/*
 * Holds the image selector's process-wide settings in one singleton, filled by init from an
 * IPostSelectorSdkConfig, and offers entry points that open the selector, camera and preview
 * screens or run a predict request. init copies the user fields and sub-configs out of the
 * settings object, so it must run before trackLog, the lazy adapters or the permission checks can
 * use them. Coroutine work starts in one shared main-thread scope whose SupervisorJob keeps a
 * failed child from cancelling the rest. Predict results are posted as JSON to
 * LBGPostImageSelectorSDK.predictResultLiveData, and the permission checks suspend until the
 * permissions config reports grant or denial.
 */
package com.dortefen.lbg.post.selector.config

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.dortefen.lbg.post.selector.BigImagePreViewActivity
import com.dortefen.lbg.post.selector.LBGPostImageSelectorSDK
import com.dortefen.lbg.post.selector.TakePhotosActivity
import com.dortefen.lbg.post.selector.bridge.ImageSelectorPreViewAdapter
import com.dortefen.lbg.post.selector.bridge.ImageSelectorViewAdapter
import com.dortefen.lbg.post.selector.model.LbgMediaItemSelectedItemLbg
import com.dortefen.lbg.post.selector.model.PredictResultModel
import com.dortefen.lbg.post.selector.request.PredictRequest
import com.dortefen.lbg.post.selector.select.LbgImgSelectActivity
import com.dortefen.lbg.sdk.common.config.ILogPointConfig
import com.dortefen.lbg.sdk.common.config.INetworkConfig
import com.dortefen.lbg.sdk.common.config.IPermissionsConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Suppress("UNCHECKED_CAST")
object SDKInnerConfig {

    /**
     * Each field below stays null or false until init sets it, and every init call overwrites all
     * of them, back to null where the settings object returns null.
     */
    var application: Application? = null
    var userId: String? = null
    var userName: String? = null
    var ppu: String? = null
    var appVersion: String? = null
    var isDebug: Boolean = false
    var viewConfig: IPostImageSelectorViewConfig? = null
    var permissionsConfig: IPermissionsConfig? = null
    var tracLogProcess: ILogPointConfig? = null
    var networkConfig: INetworkConfig? = null
    var iLbgUploadImgConfig: ILbgUploadImgConfig? = null
    var appConfig: IPostSelectorSdkConfig? = null
    var loadingConfig: ILbgPostImgSelectLoadingConfig? = null

    /** Built once from viewConfig on first access; stays null if viewConfig was not set by then. */
    val preViewAdapter: ImageSelectorPreViewAdapter<View, View>? by lazy { viewConfig?.buildPreViewAdapter() }

    /** Built once from viewConfig on first access; stays null if viewConfig was not set by then. */
    val viewAdapter: ImageSelectorViewAdapter<View>? by lazy { viewConfig?.buildImageViewAdapter() }

    /**
     * Merged into every trackLog event before the per-call params, so a per-call key with the same
     * name wins; init and reset empty it.
     */
    val commonLogParams = mutableMapOf<String, Any>()

    /**
     * Dispatchers.Main.immediate runs a launch body at once when already on the main thread
     * instead of posting it. SupervisorJob keeps one failed child from cancelling the scope, and
     * no code here cancels the scope itself.
     */
    private val componentScope by lazy { CoroutineScope(Dispatchers.Main.immediate + SupervisorJob()) }

    /**
     * Settings are read through getSettingConfig() once per field, so a null settings object
     * leaves userId, userName, ppu and appVersion null and isDebug false. A repeated call replaces
     * every field, but the lazy adapters keep whatever they built on first access.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun init(application: Application, settingConfig: IPostSelectorSdkConfig) {
        reset()
        appConfig = settingConfig
        this.application = application
        this.userId = settingConfig.getSettingConfig()?.getUserId()
        this.userName = settingConfig.getSettingConfig()?.getUserName()
        this.ppu = settingConfig.getSettingConfig()?.getPpu()
        this.appVersion = settingConfig.getSettingConfig()?.getAppVersion()

        this.viewConfig = settingConfig.viewConfig
        this.permissionsConfig = settingConfig.getPermissionsConfig()
        this.tracLogProcess = settingConfig.getLogPointConfig()
        this.networkConfig = settingConfig.getNetworkConfig()
        this.iLbgUploadImgConfig = settingConfig.uploadImgConfig
        this.isDebug = settingConfig.getSettingConfig()?.isDebug ?: false
        this.loadingConfig = settingConfig.ILbgLoadingConfig

        commonLogParams.clear()
    }

    internal fun reset() {
        commonLogParams.clear()
    }

    /**
     * Builds a fresh map, so neither commonLogParams nor logParams is changed. For example, common
     * {a=1, b=2} with logParams {b=3} sends {a=1, b=3}. Nothing is sent if tracLogProcess is null.
     */
    internal fun trackLog(
        context: Context,
        eventId: Long,
        pageType: String,
        actionType: String,
        logParams: Map<String, Any>
    ) {
        val map = mutableMapOf<String, Any>().apply {
            putAll(commonLogParams)
            putAll(logParams)
        }
        tracLogProcess?.onTrackLog(context, eventId, pageType, actionType, map)
    }

    /**
     * Launches in componentScope because the camera check suspends. The take-photos screen opens
     * only when camera and both storage permissions are granted; on denial nothing more happens
     * here. maxCount and hasCount are passed through unchanged.
     */
    internal fun startTakePhotos(context: Activity, maxCount: Int, hasCount: Int) {
        componentScope.launch {
            if (checkCameraPermissions(context)) {
                TakePhotosActivity.launch(context, maxCount, hasCount)
            }
        }
    }

    /**
     * Unlike the other entry points, it opens the preview at once, with no permission check and no
     * coroutine.
     */
    fun scanBigPicture(context: Activity, index: Int, imageList: List<LbgMediaItemSelectedItemLbg>) {
        BigImagePreViewActivity.launch(context, imageList, index)
    }

    /**
     * Because componentScope uses Main.immediate, a call from the main thread opens the selector
     * without waiting for the next frame.
     */
    fun startSelectImg(context: Activity, jsonObject: JSONObject) {
        componentScope.launch {
            LbgImgSelectActivity.launch(context, jsonObject)
        }
    }

    /**
     * Holds the latest predict coroutine, so a new startPredict call can cancel the previous one
     * before starting its own.
     */
    var predictJob: Job? = null

    fun startPredict(context: Activity, predictTimeout: Int, cityId: String, imgUrl: String) {
        try {
            predictJob?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        predictJob = componentScope.launch {
            // The request runs on IO. Any exception is printed and replaced, like a null response,
            // by a model with code -1 and a fixed error message, so model is never null
            // afterwards.
            val model = withContext(Dispatchers.IO) {
                var data: PredictResultModel? = null
                try {
                    data = PredictRequest(predictTimeout, cityId, imgUrl).postData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                data ?: PredictResultModel().apply {
                    code = -1
                    msg = "网络错误，请重试"
                }
            }
            // Back on the main thread the result becomes a JSON object with code and msg, plus
            // data parsed as a nested JSON object only when the data string is non-empty.
            withContext(Dispatchers.Main) {
                val jsonObject = JSONObject()
                jsonObject.put("code", model.code)
                jsonObject.put("msg", model.msg)
                if (!TextUtils.isEmpty(model.data)) {
                    jsonObject.put("data", JSONObject(model.data))
                }
                // Nothing is posted if predictResultLiveData is null; otherwise the value is set
                // directly, which is allowed because this block runs on the main thread.
                LBGPostImageSelectorSDK.predictResultLiveData?.value = jsonObject
            }
        }
    }


    /**
     * Resumes only on the first callback; a repeated grant or deny is ignored, since resuming the
     * same continuation twice throws IllegalStateException. On denial a short toast is shown
     * before resuming with false. Without a permissions config it resumes at once with whether
     * the permissions are already granted.
     */
    suspend fun checkStoragePremiss(context: Context) = suspendCoroutine<Boolean> { result ->
        if (permissionsConfig == null) {
            result.resume(listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).all { context.checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_GRANTED })
            return@suspendCoroutine
        }
        var alreadyCallBack = false
        permissionsConfig?.checkPermissions(
            context, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), object : IPermissionsConfig.OnPermissionsCheckListener {
                override fun onPermissionsGrant() {
                    if (!alreadyCallBack) {
                        alreadyCallBack = true
                        result.resume(true)
                    }
                }

                override fun onPermissionsDenied() {
                    if (!alreadyCallBack) {
                        alreadyCallBack = true
                        Toast.makeText(context, "请开启存储权限，", Toast.LENGTH_SHORT).show()
                        result.resume(false)
                    }
                }
            })
    }


    /**
     * Camera and both storage permissions are checked together; grant resumes true, denial shows a
     * toast and resumes false. Without a permissions config it resumes at once with whether they
     * are already granted.
     */
    suspend fun checkCameraPermissions(context: Context) = suspendCoroutine<Boolean> { result ->
        if (permissionsConfig == null) {
            result.resume(listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).all { context.checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_GRANTED })
            return@suspendCoroutine
        }
        permissionsConfig?.checkPermissions(
            context, arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), object : IPermissionsConfig.OnPermissionsCheckListener {
                override fun onPermissionsGrant() {
                    result.resume(true)
                }

                override fun onPermissionsDenied() {
                    Toast.makeText(context, "请开启拍照权限，", Toast.LENGTH_SHORT).show()
                    result.resume(false)
                }
            })
    }
}
