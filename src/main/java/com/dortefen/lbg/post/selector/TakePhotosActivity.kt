/*
 * Runs a full-screen camera screen where the user can take up to maxCount minus hasCount photos,
 * shows them as a horizontal thumbnail strip, and returns the collected paths to the calling
 * activity. onCreate reads the limits, builds the views and registers the surface callback. The
 * camera is opened through CameraHolder in surfaceChanged or onResume, and closed in onPause. The
 * shutter goes through requestAutoFocus; onPictureTaken then saves the bytes on the IO dispatcher
 * inside a coroutine and hands the resulting path back to the main thread to add a thumbnail and
 * restart the preview. mCameraState is the shared gate: setCameraState enables or disables the
 * controls, and key and click handlers ignore input unless the state is CAMERA_NOT_OPEN or IDLE.
 */
package com.dortefen.lbg.post.selector

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.hardware.Camera
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.OrientationEventListener
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortefen.lbg.post.selector.adapter.CameraShotImageAdapter
import com.dortefen.lbg.post.selector.dec.LinearLayoutSpaceItemDecoration
import com.dortefen.lbg.post.selector.utils.PlatformCompatUtil
import com.dortefen.lbg.post.selector.utils.generatePhotoUriForSystem
import com.dortefen.lbg.post.selector.utils.notifyMediaScanFile
import com.dortefen.lbg.post.selector.view.PreviewFrameLayout
import com.dortefen.lbg.post.selector.view.camera.CameraHolder
import com.dortefen.lbg.post.selector.view.camera.CameraState
import com.dortefen.lbg.post.selector.view.camera.FlashState
import com.dortefen.lbg.post.selector.view.camera.ICameraManager
import com.dortefen.lbg.sdk.common.util.ToastUtils
import com.dortefen.lbg.sdk.common.util.ViewUtils
import com.dortefen.wmda.autobury.WmdaAgent

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity passes itself to CameraHolder in init and openDriver, and it is also the surface
 * callback and the click listener for every control.
 */
class TakePhotosActivity : AppCompatActivity(), SurfaceHolder.Callback, ICameraManager,
    Camera.PictureCallback, View.OnClickListener {
    companion object {

        /**
         * Request code that launch passes to startActivityForResult.
         */
        @JvmStatic
        val REQUEST_CODE = 10000
        /**
         * Passed to setResult by quitCamera, so it evaluates to 10001 rather than RESULT_OK; the
         * caller must compare the result code against this value.
         */
        @JvmStatic
        var RESULT_CODE = REQUEST_CODE + 1

        /**
         * Extra key under which quitCamera stores the list of saved photo paths.
         */
        @JvmStatic
        val ALBUM_NEW_ADDED_CAMERA_LIST = "album_new_added_camera_list"

        /**
         * Only the component class comes from applicationContext; the result is delivered to the
         * given activity's onActivityResult because startActivityForResult is called on it.
         */
        @JvmStatic
        fun launch(
            context: Activity,
            maxCount: Int,
            hasCount: Int
        ) {
            val intent = Intent()
            intent.setClass(
                context.applicationContext,
                TakePhotosActivity::class.java
            )
            intent.putExtra("maxCount", maxCount)
            intent.putExtra("hasCount", hasCount)
            context.startActivityForResult(intent, REQUEST_CODE)

        }
    }

    /**
     * maxCount and hasCount are read from the extras written by launch and default to 0 when
     * missing.
     */
    var maxCount: Int = 0
    var hasCount: Int = 0
    /**
     * Display size in pixels, filled by fillWindowSize and passed to openDriver.
     */
    var windowHeight = 0
    var windowWidth = 0
    /**
     * Target size for saved images, chosen by computeUploadImageSize and passed to
     * saveCameraDataInPublish.
     */
    var Min_Width = 0
    var Min_Height = 0
    var mOrientation: OrientationEventListener? = null
    lateinit var surfaceView: SurfaceView
    /**
     * Updated by onPreviewSizeChanged and passed to the save call.
     */
    var mIsPreviewHeightMoreWidth = true
    /**
     * Set in surfaceChanged, not surfaceCreated, and cleared in surfaceDestroyed and
     * onConfigurationChanged; onResume reopens the camera only while it is true.
     */
    var mIsSurfaceCreated = false
    var mFlashState = FlashState.FLASH_AUTO
    var mProgressDialog: ProgressDialog? = null
    /**
     * Latest rounded device orientation from the listener, used for autofocus and for saving; it
     * starts at 90 before any reading arrives.
     */
    var mLastOrientation = 90
    var mCameraState = CameraState.CAMERA_NOT_OPEN

    /**
     * The path list is handed to the adapter; its size is checked against maxSize, and the same
     * list is returned to the caller.
     */
    val mPicItems = ArrayList<String>()
    /**
     * Number of photos still allowed in this session, computed in onCreate.
     */
    var maxSize: Int = 0

    var mCameraDialog: Dialog? = null
    /**
     * The most recent save coroutine; onPictureTaken ignores new data while this job is still
     * active.
     */
    var job: Job? = null
    var adapter: CameraShotImageAdapter? = null
    var mCameraExceptionDialog: Dialog? = null

    // ui views
    lateinit var mSurfaceHolder: SurfaceHolder
    /**
     * Lazy view lookups resolve on first access, so none of them may be touched before
     * setContentView has run.
     */
    val previewFrameLayout: PreviewFrameLayout by lazy {
        findViewById(R.id.preview_layout)
    }
    val mFocus: ImageView by lazy {
        findViewById(R.id.iv_focus)
    }
    val iv_camera_switch: ImageView by lazy {
        findViewById(R.id.iv_camera_switch)
    }
    val iv_camera_flash: ImageView by lazy {
        findViewById(R.id.iv_camera_flash)
    }
    val iv_take_shot: ImageView by lazy {
        findViewById(R.id.iv_take_shot)
    }
    val fl_close: FrameLayout by lazy {
        findViewById(R.id.fl_close)
    }
    val tv_finish_shot: TextView by lazy {
        findViewById(R.id.tv_finish_shot)
    }
    val rv_shot_img: RecyclerView by lazy {
        findViewById(R.id.rv_shot_img)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        intent?.extras?.let {
            maxCount = it.getInt("maxCount", 0)
            hasCount = it.getInt("hasCount", 0)
        }

        // For example, maxCount 9 and hasCount 3 leave 6 shots for this session.
        maxSize = maxCount - hasCount

        // Zero or a negative difference ends the screen right away with a toast and no result.
        if (maxSize <= 0) {
            ToastUtils.showToast("当前没有可拍图片")
            finish()
            return
        }

        // If inflating the layout runs out of memory, the error dialog is shown and the rest of
        // setup is skipped, which leaves surfaceView uninitialized.
        try {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            setContentView(R.layout.activity_lbg_post_publish_camera)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            showCameraExceptionDialog()
            return
        }
        // Order matters: initView sets mSurfaceHolder, which initSurfaceView needs, and
        // fillWindowSize must come before computeUploadImageSize, which reads the window size.
        initView()
        fillWindowSize()
        computeUploadImageSize()
        initSurfaceView()
        observeOrientation()
        computePreSize()
    }

    fun initView(){
        surfaceView = findViewById(R.id.preview_view)
        mSurfaceHolder = surfaceView.holder
        iv_camera_switch.setOnClickListener(this)
        iv_camera_flash.setOnClickListener(this)
        iv_take_shot.setOnClickListener(this)
        fl_close.setOnClickListener(this)
        tv_finish_shot.setOnClickListener(this)
        // Thumbnails scroll horizontally in the order they appear in mPicItems.
        rv_shot_img.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        rv_shot_img.addItemDecoration(LinearLayoutSpaceItemDecoration( ViewUtils.dp2px(8F),
            ViewUtils.dp2px(15F),
            ViewUtils.dp2px(15F)))
        adapter = CameraShotImageAdapter(mPicItems,rv_shot_img)
        rv_shot_img.adapter = adapter

    }

    /**
     * Reads the size of the default display, not the size of the preview layout.
     */
    fun fillWindowSize(){
        val windowManager = this
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics =  DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        windowWidth = outMetrics.widthPixels
        windowHeight = outMetrics.heightPixels
    }


    override fun onResume() {
        super.onResume()
        if (null != mOrientation) {
            mOrientation!!.enable()
        }
        // On the first resume the surface does not exist yet, so opening is left to
        // surfaceChanged; after a pause with the surface still alive, the camera is reopened here.
        if (mIsSurfaceCreated && mCameraState == CameraState.CAMERA_NOT_OPEN) {
            initCamera(
                mSurfaceHolder,
                CameraHolder.instance().getCurrentCameraType()
            )
        }
    }

    /**
     * The switch button is hidden when CameraHolder reports no front camera; otherwise all three
     * camera buttons follow the enable flag.
     */
    fun enableCameraControls(enable: Boolean) {
        if (CameraHolder.instance().isSupportFacingFront) {
            iv_camera_switch.visibility = View.VISIBLE
        } else {
            iv_camera_switch.visibility = View.GONE
        }
        iv_camera_switch.isEnabled = enable
        iv_take_shot.isEnabled = enable
        iv_camera_flash.isEnabled = enable
        iv_camera_flash.isEnabled = enable
    }


    /**
     * Stopping the preview and closing the driver on every pause frees the camera for other apps;
     * the NOT_OPEN state lets onResume or surfaceChanged reopen it.
     */
    override fun onPause() {
        super.onPause()
        if (null != mOrientation) {
            mOrientation!!.disable()
        }
        CameraHolder.instance().stopPreview()
        CameraHolder.instance().closeDriver()
        setCameraState(CameraState.CAMERA_NOT_OPEN)
    }


    override fun onDestroy() {
        super.onDestroy()
        mProgressDialog?.dismiss()
        mProgressDialog = null
        CameraHolder.instance().recycle()
    }


    /**
     * Busy and closed states disable the controls, and IDLE enables them; any other state only
     * records the value and leaves the controls as they are.
     */
    fun setCameraState(state: CameraState) {
        mCameraState = state
        when (state) {
            CameraState.CAMERA_NOT_OPEN,
            CameraState.SNAPSHOT_IN_PROGRESS,
            CameraState.FOCUSING,
            CameraState.SAVING_IMAGE,
            CameraState.SWITCHING_CAMERA -> enableCameraControls(
                false
            )
            CameraState.IDLE -> enableCameraControls(
                true
            )
            else -> {
            }
        }
    }


    fun observeOrientation() {
        // The listener is only created here; it starts delivering readings when onResume enables
        // it and stops when onPause disables it.
        mOrientation = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                // Unknown readings, such as a device lying flat, keep the last known orientation.
                if (orientation == ORIENTATION_UNKNOWN) {
                    return
                }
                // The raw angle is shifted by 90 degrees before CameraHolder rounds it.
                val newOrientation =
                    CameraHolder.roundOrientation(orientation + 90)
                if (newOrientation != mLastOrientation) {
                    mLastOrientation = newOrientation
                }
            }
        }
    }


    /**
     * Initializes CameraHolder during onCreate, before any surface callback can reach initCamera,
     * and disables the switch button when there is no front camera.
     */
    fun computePreSize() {
        CameraHolder.instance().init(
            this,
            this
        )
        if (!CameraHolder.instance().isSupportFacingFront) {
            iv_camera_switch.isEnabled = false
        }
    }


    fun initSurfaceView() {
        mSurfaceHolder.addCallback(this)
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }

    fun computeUploadImageSize(){
        // The shorter screen side picks the size; for example, 1080x1920 gives 1080, which is at
        // least 640, so 640x854; 480x800 gives 480, so 480x640.
        val w = if (windowWidth > windowHeight) windowHeight else windowWidth
        if (w >= 640) {
            Min_Width = 640
            Min_Height = 854
        } else {
            Min_Width = 480
            Min_Height = 640
        }
    }

    // 处理横竖屏切换
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Closes the camera and swaps in a fresh SurfaceView with a new holder; the NOT_OPEN state
        // makes the next surfaceChanged reopen the camera at the new size.
        super.onConfigurationChanged(newConfig)
        try {
            CameraHolder.instance()
                .closeDriver()
            mIsSurfaceCreated = false
            mCameraState = CameraState.CAMERA_NOT_OPEN
            // The replacement view gets no id or click listeners, only match-parent layout params
            // and this activity as its surface callback.
            previewFrameLayout.removeView(surfaceView)
            surfaceView = SurfaceView(this)
            val fl = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            surfaceView.layoutParams = fl
            mSurfaceHolder = surfaceView.holder
            mSurfaceHolder.addCallback(this)
            mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
            previewFrameLayout.addView(surfaceView)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The launching intent is reused as the result data, so the original maxCount and hasCount
     * extras travel back along with the path list.
     */
    private fun quitCamera(){
        val intent: Intent = intent
        intent.putExtra(
            ALBUM_NEW_ADDED_CAMERA_LIST,
            mPicItems as Serializable?
        )
        setResult(
            RESULT_CODE,
            intent
        )
        finish()
    }

    /**
     * The dialog is built once and reused; its confirm button finishes without calling setResult,
     * so the caller receives a cancelled result with no paths.
     */
    private fun confirmQuit(){
        if (mCameraDialog == null) {
            mCameraDialog = Dialog(this)
            mCameraDialog!!.setContentView(R.layout.lbg_sdk_post_confirm_dialog)
            val title = mCameraDialog!!.findViewById<TextView>(R.id.tv_title)
            val tv_sub_title =
                mCameraDialog!!.findViewById<TextView>(R.id.tv_sub_title)
            title?.text = "提示"
            tv_sub_title?.text = "确定退出拍照？"
            val btn1 =
                mCameraDialog!!.findViewById<TextView>(R.id.tv_confirm)
            btn1?.text = "确定"
            val btn2 = mCameraDialog!!.findViewById<TextView>(R.id.tv_cancel)
            btn2?.text = "取消"
            btn1?.setOnClickListener {
                mCameraDialog?.dismiss()
                finish()
            }
            btn2?.setOnClickListener { mCameraDialog?.dismiss() }
        }
        mCameraDialog?.setCancelable(false)
        mCameraDialog?.show()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While focusing, capturing, saving or switching, every key, including back, is consumed
        // and ignored.
        if (mCameraState != CameraState.CAMERA_NOT_OPEN && mCameraState != CameraState.IDLE) {
            return true
        }
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                try2Exit()
                return true
            }
            // The focus key is consumed without action; the camera key acts as the shutter.
            KeyEvent.KEYCODE_FOCUS -> return true
            KeyEvent.KEYCODE_CAMERA -> {
                takeShotPic()
                return true
            }
        }
        return super.onKeyDown(
            keyCode,
            event
        )
    }

    private fun try2Exit(){
        // With no photos taken, the screen closes at once; otherwise the user must confirm first.
        if (getCurrentSize() == 0) {
            quitCamera()
        } else {
            confirmQuit()
        }
    }

    /**
     * Finishing always returns the current list, even when it is empty.
     */
    private fun try2FinishShot(){
        quitCamera()
    }

    private fun initCamera(
        surfaceHolder: SurfaceHolder,
        cameraType: Int
    ) {
        // Any failure while opening or starting the preview marks the camera closed and shows the
        // blocking error dialog, whose only button ends the screen.
        try {
            CameraHolder.instance().openDriver(
                this,
                surfaceHolder,
                mFocus,
                null,
                this,
                cameraType,
                windowWidth,
                windowHeight
            )
            CameraHolder.instance().startPreview()
            setCameraState(CameraState.IDLE)
            // The stored flash mode is reapplied only for the back camera, so the choice survives
            // reopening and switching back.
            if (cameraType == Camera.CameraInfo.CAMERA_FACING_BACK) {
                setFlashState(mFlashState)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setCameraState(CameraState.CAMERA_NOT_OPEN)
            showCameraExceptionDialog()
        }
    }

    /**
     * Keeps the CameraHolder mode, mFlashState and the button icon in step for each of the three
     * modes.
     */
    private fun setFlashState(state: FlashState) {
        when (state) {
            FlashState.FLASH_OFF -> {
                CameraHolder.instance()
                    .setFlashState(FlashState.FLASH_OFF)
                mFlashState = FlashState.FLASH_OFF
                iv_camera_flash.setImageResource(R.drawable.lbg_sdk_camera_flash_close)
            }
            FlashState.FLASH_ON -> {
                CameraHolder.instance()
                    .setFlashState(FlashState.FLASH_ON)
                mFlashState = FlashState.FLASH_ON
                iv_camera_flash.setImageResource(R.drawable.lbg_sdk_camera_flash_open)
            }
            FlashState.FLASH_AUTO -> {
                CameraHolder.instance()
                    .setFlashState(FlashState.FLASH_AUTO)
                mFlashState = FlashState.FLASH_AUTO
                iv_camera_flash.setImageResource(R.drawable.lbg_sdk_camera_flash_auto)
            }
            else -> {
            }
        }
    }

    private fun showCameraExceptionDialog(){
        // The check covers the path where onCreate failed before initView assigned surfaceView.
        if (this::surfaceView.isInitialized) {
            surfaceView.visibility = View.INVISIBLE
        }
        if (mCameraExceptionDialog == null) {
            mCameraExceptionDialog = Dialog(this)
            mCameraExceptionDialog!!.setContentView(R.layout.lbg_sdk_post_confirm_dialog)
            val title = mCameraExceptionDialog!!.findViewById<TextView>(R.id.tv_title)
            val tv_sub_title =
                mCameraExceptionDialog!!.findViewById<TextView>(R.id.tv_sub_title)
            title?.text = "提示"
            tv_sub_title?.text = "当前相机无法正常启动"
            val btn1 =
                mCameraExceptionDialog!!.findViewById<TextView>(R.id.tv_confirm)
            btn1?.text = "确定"
            val btn2 =
                mCameraExceptionDialog!!.findViewById<TextView>(R.id.tv_cancel)
            // The cancel button is hidden, leaving confirm as the only way to close this dialog.
            btn2?.visibility = View.GONE
            btn1?.setOnClickListener {
                mCameraExceptionDialog?.dismiss()
                finish()
            }
        }
        mCameraExceptionDialog?.setCancelable(false)
        mCameraExceptionDialog?.show()
    }


    /**
     * Opening waits for surfaceChanged, which supplies the surface size.
     */
    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {}

    override fun surfaceChanged(
        surfaceHolder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {
        // A surface change during a switch also reopens the camera, using the type CameraHolder
        // reports as current.
        if (mCameraState == CameraState.CAMERA_NOT_OPEN || mCameraState == CameraState.SWITCHING_CAMERA) {
            initCamera(surfaceHolder, CameraHolder.instance().getCurrentCameraType())
        }
        mIsSurfaceCreated = true
    }


    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        mIsSurfaceCreated = false
    }


    /**
     * Reported through ICameraManager; the frame layout is sized to the preview, and the aspect
     * flag is kept for saving.
     */
    override fun onPreviewSizeChanged(width: Int, height: Int) {
        mIsPreviewHeightMoreWidth = height > width
        previewFrameLayout.setExactBounds(width, height)
    }


    @Deprecated("Deprecated in Java")
    override fun onPictureTaken(
        data: ByteArray?,
        camera: Camera?
    ) {
        // Missing data restarts the preview and returns to IDLE at once, with an error toast.
        if (data == null) {
            CameraHolder.instance().startPreview()
            setCameraState(CameraState.IDLE)
            ToastUtils.showToast("抱歉,照片处理失败，请重试…")
            return
        }

        // A second callback while a save is still running is dropped, so only one save runs at a
        // time.
        if (job != null && !job!!.isCancelled && !job!!.isCompleted){
            return
        }
        // The coroutine is tied to the activity lifecycle; the progress dialog is shown on the
        // main thread before the blocking save starts.
        job = lifecycleScope.launch{
            withContext(Dispatchers.Main) {
                setCameraState(CameraState.SAVING_IMAGE)
                if (mProgressDialog == null) {
                    mProgressDialog = ProgressDialog(this@TakePhotosActivity)
                }
                mProgressDialog?.setMessage("正在处理…")
                mProgressDialog?.setCancelable(false)
                mProgressDialog?.show()
            }
            // A null item or path from the save maps to "", which imageSavedAndUpdateUI treats as a
            // failed save and reports with a toast instead of adding a thumbnail.
            val path = withContext(Dispatchers.IO){
                // Saving runs on the IO dispatcher with the current orientation, the aspect flag
                // and the minimum size from computeUploadImageSize.
                CameraHolder.instance().saveCameraDataInPublish(
                    this@TakePhotosActivity,
                    mIsPreviewHeightMoreWidth,
                    mLastOrientation,
                    data,
                    PlatformCompatUtil.generatePhotoUriForSystem(),Min_Width,Min_Height)?.path ?: ""
            }
            withContext(Dispatchers.Main){
                imageSavedAndUpdateUI(path)
            }
        }
    }

    /**
     * Runs on the main thread after the save, first dismissing the progress dialog shown by
     * onPictureTaken.
     */
    private fun imageSavedAndUpdateUI(path: String){
        mProgressDialog?.dismiss()
        if(TextUtils.isEmpty(path)){
            ToastUtils.showToast("照片保存失败，请检查您的存储卡状态。")
        }else{
            // A successful path is added through the adapter and announced to the media scanner so
            // that it shows up in the system gallery.
            adapter?.addItem(path)
            PlatformCompatUtil.notifyMediaScanFile(path)
        }
        // Preview is restarted and controls re-enabled whether or not the save succeeded, so a
        // failed save still leaves the camera usable. A camera closed by onPause is left for
        // onResume or surfaceChanged to reopen.
        if (mCameraState != CameraState.CAMERA_NOT_OPEN) {
            CameraHolder.instance().startPreview()
            setCameraState(CameraState.IDLE)
        }
    }

    /**
     * The count of photos taken in this session, used for the limit and the exit prompt.
     */
    private fun getCurrentSize():Int{
        return mPicItems.size
    }

    private fun takeShotPic() {
        // For example, with maxSize 6 and six paths already collected, the shutter only shows the
        // limit toast.
        if(getCurrentSize() >= maxSize){
            ToastUtils.showToast("图片数已达到上限")
            return
        }
        // A successful focus request moves to SNAPSHOT_IN_PROGRESS, which keeps controls disabled
        // until imageSavedAndUpdateUI or the missing-data branch returns to IDLE; a failed request
        // goes straight back to IDLE.
        if (checkSdCard(this)) {
            System.gc()
            val isSuccess =
                CameraHolder.instance().requestAutoFocus(
                    mLastOrientation
                )
            setCameraState(if (isSuccess) CameraState.SNAPSHOT_IN_PROGRESS else CameraState.IDLE)
        }
    }


    private fun checkSdCard(context: Context): Boolean {
        System.gc()
        // Only a removed card or one shared over USB blocks the shot; every other storage state is
        // allowed through.
        if (Environment.getExternalStorageState() == Environment.MEDIA_REMOVED) {
            ToastUtils.showToast("没有SD卡")
            return false
        }
        if (Environment.getExternalStorageState() == Environment.MEDIA_SHARED) {
            ToastUtils.showToast("SD卡已被共享")
            return false
        }
        return true
    }


    override fun onClick(view: View?) {
        // The click is reported to the analytics agent before the state gate, so clicks that are
        // ignored are still reported.
        WmdaAgent.onViewClick(view)
        if (mCameraState != CameraState.CAMERA_NOT_OPEN && mCameraState != CameraState.IDLE) {
            return
        }
        view?:return
        when (view.id) {
            fl_close.id -> {
                try2Exit()
            }
            iv_camera_switch.id -> {
                // Controls are disabled before initCamera reopens with the other facing;
                // initCamera sets IDLE on success or NOT_OPEN on failure.
                setCameraState(CameraState.SWITCHING_CAMERA)
                val switchCameraType =
                    if (CameraHolder.instance().getCurrentCameraType() == Camera.CameraInfo.CAMERA_FACING_BACK) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
                initCamera(mSurfaceHolder, switchCameraType)
            }
            iv_camera_flash.id -> {
                // Tapping cycles AUTO to OFF and OFF to AUTO, while ON also goes to OFF; no branch
                // here selects ON.
                if (mFlashState == FlashState.FLASH_AUTO) {
                    setFlashState(FlashState.FLASH_OFF)
                } else if (mFlashState == FlashState.FLASH_ON) {
                    setFlashState(FlashState.FLASH_OFF)
                } else if (mFlashState == FlashState.FLASH_OFF) {
                    setFlashState(FlashState.FLASH_AUTO)
                }
            }
            iv_take_shot.id -> {
                takeShotPic()
            }
            tv_finish_shot.id -> {
                try2FinishShot()
            }
        }
    }
}
