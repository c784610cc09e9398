/*
 * Lets the user collect pictures up to a configured count, optionally rotate or crop each one,
 * then upload them one at a time and return the results to the caller. Launch parameters arrive as
 * strings and are checked in initData. Picked pictures arrive through EventBus events and cropped
 * pictures through onActivityResult, and both end up in mImages, which the grid adapter shows.
 * Each upload checks the file size and may compress it, fetches an upload address, sends the file,
 * and posts a main-thread message that either moves to the next index or finishes. The isUploading
 * flag blocks edits during this chain and drops callbacks that arrive after a failure or cancel.
 */
package com.view.picupload

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.librarys.R
import com.zenberix.HyPermissionManager
import com.zenberix.HyPermissionRequestCallback
import com.utils.AchieveUploadInfoUtils
import com.utils.CompressImageUtil
import com.utils.DpPxUtil
import com.utils.ToastUtils
import com.utils.UploadUtils
import com.utils.eventbus.SJTEditPicEvent
import com.utils.eventbus.SJTEditPicListEvent
import com.view.base.BaseActivity
import com.view.base.BaseModel
import com.view.commonview.CommonDialog
import com.view.commonview.CommonTitleBarBuilder
import com.view.commonview.TitleBar
import com.view.photo.ImageSelector

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Description:图片上传
 */
class PicUploadActivity : BaseActivity<BaseModel>() {

    /**
     * Extra keys, the crop request code and the handler message codes. The extra keys are only
     * read back in initData.
     */
    companion object {
        private const val ROTATE_FLAG = "rotate_flag"
        private const val CUT_FLAG = "cut_flag"
        private const val MAX_COUNT = "max_count"
        private const val CROP_PICTURE = 3 //编辑图片标志
        private const val MESSAGE_UPLOAD_CONTINUE = 1  //消息标志：上传continue
        private const val MESSAGE_UPLOAD_FINISH = 2  //消息标志：上传finish
        private const val MESSAGE_UPLOAD_FAIL = 3  //消息标志：上传fail
        private const val MAX_FILE_SIZE = "max_file_size"//图片最大的size（M）

        /**
         * All four values are passed as strings and are parsed and range-checked in initData, so
         * bad values fall back to defaults rather than failing here.
         */
        fun newIntent(context: Context, count: String, rotateFlag: String, cutFlag: String, maxFileSize: String): Intent {
            val intent = Intent(context, PicUploadActivity::class.java)
            intent.putExtra(MAX_COUNT, count)
            intent.putExtra(ROTATE_FLAG, rotateFlag)
            intent.putExtra(CUT_FLAG, cutFlag)
            intent.putExtra(MAX_FILE_SIZE, maxFileSize)
            return intent
        }
    }

    /**
     * The screen has no model; every piece of work goes through the utility classes and the
     * handler.
     */
    override fun createModel(): BaseModel? {
        return null
    }

    private var isEdit: Boolean = false            //是否编辑状态
    private var isUploading: Boolean = false       //是否在上传
    private var mCount: Int = 1                 //图片最大数量
    private var mTitleBar: TitleBar? = null       //标题titleBar
    private lateinit var mAdapter: PicUploadAdapter     //图片适配器
    private var mRvPic: RecyclerView? = null         //展示显示RecyclerView
    private var mBtnUpload: Button? = null            //上传按钮
    private var mLlProgressContainer: LinearLayout? = null  //上传进度容器
    private var mLlButtonContainer: LinearLayout? = null  //上传按钮容器
    private var mPbUpload: ContentLoadingProgressBar? = null   //进度条
    private var mTvUpload: TextView? = null          //上传进度TextView
    private val mImages = ArrayList<String>()    //图片集合
    /**
     * Index in mImages of the picture being uploaded. It is reset to 0 per run and raised only by
     * a MESSAGE_UPLOAD_CONTINUE message.
     */
    private var mUpTag = 0                         //上传index标志
    /**
     * One link is added for each finished upload. Its size against mImages.size decides whether to
     * continue or finish.
     */
    private val mPicResult = ArrayList<String>() //返回结果集合
    private var mRotateFlag: String = "" //旋转标志位
    private var mCutFlag: String = ""    //裁剪比例
    /**
     * Set by getTempUri each time a crop starts, and read in onActivityResult as the cropped
     * output file.
     */
    private var mTempPath: String = ""   //裁剪的路径
    private var mTempUri: Uri? = null    //裁剪的uri
    /**
     * Slot that modifyPic replaces. It is written in the item click handler after startRotatePic,
     * which is fine because the result arrives later.
     */
    private var mModifyPosition: Int = 0 //修改的下标
    /**
     * Limit in bytes. Files larger than this are compressed before upload.
     */
    private var mMaxFileSize: Double = 0.0 //图片最大的size(byte)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any event can arrive, so the two onEvent subscribers receive picked
        // and rotated pictures. It is unregistered in onDestroy.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_pic_upload)
        initData()
        initView()
        initListener()
    }

    /**
     * Missing, non-numeric or out-of-range values fall back to defaults with a toast. For example,
     * "abc" throws and becomes 30, null becomes 0 and then 30, and "5" stays 5.
     */
    fun initData() {
        try {
            val count = intent.getStringExtra(MAX_COUNT)
            mCount = count?.toInt() ?: 0
            if (mCount <= 0 || mCount > 30) {
                ToastUtils.showShortToast("图片数量应该在0和30之间，默认30")
                mCount = 30
            }
        } catch (e: Exception) {
            ToastUtils.showShortToast("数量参数错误，默认30")
            mCount = 30
        }

        // Trimmed so that " 0 " counts as "0". Anything other than "", "0" or "1" becomes "1".
        // Later only "0" selects cropping; every other value rotates.
        mRotateFlag = (intent.getStringExtra(ROTATE_FLAG)?.trim() ?: "")
        when (mRotateFlag) {
            "", "0", "1" -> {

            }
            else -> {
                mRotateFlag = "1"
                ToastUtils.showShortToast("不支持的旋转标志位，默认旋转")
            }
        }
        // Values outside the listed set fall back to 4:3. startCutPic treats "" the same way, so
        // only "0" skips cropping.
        mCutFlag = (intent.getStringExtra(CUT_FLAG)?.trim() ?: "")
        when (mCutFlag) {
            "", "0", "1:1", "3:4", "4:3", "16:9" -> {

            }
            else -> {
                mCutFlag = "4:3"
                ToastUtils.showShortToast("不支持的裁剪比例，默认4:3")
            }
        }
        //图片最大size，默认10M
        try {
            // A non-numeric string throws here and reaches the catch block. Null becomes 10.0,
            // which is in range and gives 10 MB with no toast. For example, "2.5" gives 2.5 × 1024
            // × 1024 = 2621440 bytes.
            val maxSize = intent.getStringExtra(MAX_FILE_SIZE)?.toDouble()
            var fileSize: Double = maxSize ?: 10.0
            if (fileSize <= 0 || fileSize > 10) {
                mMaxFileSize = 10 * 1024 * 1024.0
                ToastUtils.showShortToast("图片大小应该在0和10MB之间，默认10MB")
            } else {
                mMaxFileSize = fileSize * 1024 * 1024
            }
        } catch (e: Exception) {
            mMaxFileSize = 10 * 1024 * 1024.0
            ToastUtils.showShortToast("图片大小数值传入有误，默认10MB")
        }
        // In single-picture mode the picker opens at once, and the crop result then starts the
        // upload without the button (see onActivityResult).
        if (mCount == 1) {
            requestPermissionAndJump()
        }
    }

    fun initView() {
        mLlButtonContainer = findViewById(R.id.ll_upload_button_container)
        mTitleBar = findViewById(R.id.tb_pic_upload)
        mRvPic = findViewById(R.id.rv_pic_upload)
        mBtnUpload = findViewById(R.id.bt_pic_upload)
        mLlProgressContainer = findViewById(R.id.ll_upload_progress_container)
        mPbUpload = findViewById(R.id.pb_upload_progress)
        mTvUpload = findViewById(R.id.tv_upload_progress)

        //初始化titleBar参数
        mTitleBar?.setTitle("选择图片")
        CommonTitleBarBuilder.makeCommonTitleBar(mTitleBar, this)

        // The adapter shares the mImages list itself, so the add and remove calls here only need a
        // notifyDataSetChanged to show up.
        mAdapter = PicUploadAdapter(this, mImages, mCount)
        mRvPic?.apply {
            this.layoutManager = GridLayoutManager(this@PicUploadActivity, 4)
            this.addItemDecoration(SpacesItemDecoration(DpPxUtil.dip2px(this.context, 3F)))
            this.setHasFixedSize(true)
            this.adapter = mAdapter
        }
    }

    private fun initListener() {
        mAdapter.setOnItemClickListener(object : PicUploadAdapter.OnRecyclerViewItemClickListener {
            // Every action is blocked while uploading, because the upload chain reads mImages by
            // index.
            override fun onItemClick(view: View, position: Int) {
                if (isUploading) {
                    ToastUtils.showToast("上传中，不可以操作")
                    return
                }
                // A position equal to the list size is past the last picture, so it picks a new
                // picture. Any smaller position edits that picture in place.
                if (position == mImages.size) {
                    isEdit = false
                    requestPermissionAndJump()
                } else {
                    isEdit = true
                    val picPath = mImages[position]
                    startRotatePic(picPath)
                    mModifyPosition = position
                }
            }
        })

        mAdapter.setDeleteListener(object : PicUploadAdapter.DeletePhoto {
            override fun delete(position: Int) {
                if (isUploading) {
                    ToastUtils.showToast("上传中，不可以操作")
                    return
                }
                // Removing from the shared list shifts later indices down, so the grid is
                // refreshed in full.
                mImages.removeAt(position)
                mAdapter.notifyDataSetChanged()
            }
        })
        //上传按钮
        mBtnUpload?.setOnClickListener {
            if (mImages.size == 0) {
                ToastUtils.showToast("请选择图片")
                return@setOnClickListener
            }
            startUploadPic()
        }


    }

    /**
     * Runs on the main looper, so upload callbacks from other threads change views and state only
     * through these messages.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MESSAGE_UPLOAD_FINISH -> {
                    // Ignored after a failure or cancel has cleared isUploading, so a late message
                    // cannot finish the screen.
                    if (!isUploading) return
                    isUploading = false
                    mTvUpload?.text = "已上传" + "100" + "%"
                    mPbUpload?.progress = 100
                    ToastUtils.showToast("全部上传完毕～")
                    setFinishResult()
                }

                MESSAGE_UPLOAD_CONTINUE -> {
                    if (!isUploading) return
                    // The counter is raised before it is read, so it counts finished pictures and
                    // also selects the next one. With 3 pictures, the first CONTINUE gives 1 / 3 ×
                    // 100 = 33 and then uploads index 1.
                    mUpTag++
                    val allProgress = (mUpTag.toDouble() / mImages.size * 100).toInt()
                    mTvUpload?.text = "已上传" + allProgress + "%"
                    mPbUpload?.progress = allProgress
                    startUploadCheckSize()
                }
                MESSAGE_UPLOAD_FAIL -> {
                    // Not guarded by isUploading. A null obj, as posted by the back-press dialog,
                    // restores the button without a toast.
                    isUploading = false
                    if (msg.obj != null && msg.obj is String) {
                        ToastUtils.showToast(msg.obj as String)
                    }
                    mLlButtonContainer?.visibility = View.VISIBLE
                    mLlProgressContainer?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Resets the index and results so that a retry after a failure starts again from the first
     * picture.
     */
    private fun startUploadPic() {
        isUploading = true
        mUpTag = 0
        mPicResult.clear()
        mLlButtonContainer?.visibility = View.GONE
        mLlProgressContainer?.visibility = View.VISIBLE
        this.startUploadCheckSize()
    }

    private fun startUploadCheckSize() {
        // Assumes mUpTag < mImages.size. The handler only sends CONTINUE while fewer results than
        // pictures exist.
        val picPath = mImages[mUpTag]
        val fileSize = File(picPath).length().toDouble()
        //图片大小超出预定大小 压缩图片
        if (fileSize > mMaxFileSize) {
            // Compression runs through a listener. On success the compressed path, not the
            // original, moves on to address lookup. On failure the chain stops with the library's
            // message.
            CompressImageUtil.compressImageByQuality(this, picPath, mMaxFileSize, object : CompressImageUtil.CompressListener {
                override fun onCompressSuccess(imgPath: String) {
                    this@PicUploadActivity.achieveUploadAddress(imgPath)
                }

                override fun onCompressFailed(imgPath: String?, msg: String?) {
                    val unicodeMessage = Message.obtain()
                    unicodeMessage.what = MESSAGE_UPLOAD_FAIL
                    unicodeMessage.obj = msg
                    mHandler.sendMessage(unicodeMessage)
                }
            })
        } else {//原图发送
            this@PicUploadActivity.achieveUploadAddress(picPath)
        }
    }

    /**
     * 获取上传图片地址
     */
    private fun achieveUploadAddress(picPath: String) {
        // The first lambda is the failure path and posts a fixed message. The trailing lambda gets
        // the path, address and file name and passes them to the upload.
        AchieveUploadInfoUtils.achieveUploadInfo(picPath, {
            val unicodeMessage = Message.obtain()
            unicodeMessage.what = MESSAGE_UPLOAD_FAIL
            unicodeMessage.obj = "图片上传地址获取失败，请检查网络后重试～"
            mHandler.sendMessage(unicodeMessage)

        }) { imgPath, uploadAddress, fileName ->
            this@PicUploadActivity.uploadPic(imgPath, uploadAddress, fileName)
        }
    }

    private fun uploadPic(imgPath: String, uploadAddress: String, fileName: String) {
        val uploadFile = File(imgPath)
        // The completion lambda may run after a cancel, so it checks isUploading before recording
        // a result.
        UploadUtils.uploadPicFile(this, uploadFile, uploadAddress, UploadUtils.UploadProcess()) { _ ->
            if (!isUploading) return@uploadPicFile
            // The returned link is a fixed prefix plus the name given by the address lookup, not
            // the local path.
            mPicResult.add("https://pic1.imagecdn.example/nowater/lbghy/sjt/pic/" + fileName)
            //是否上传完成
            if (mPicResult.size < mImages.size) {
                val unicodeMessage = Message.obtain()
                unicodeMessage.what = MESSAGE_UPLOAD_CONTINUE
                mHandler.sendMessage(unicodeMessage)
            } else {
                val unicodeMessage = Message.obtain()
                unicodeMessage.what = MESSAGE_UPLOAD_FINISH
                mHandler.sendMessage(unicodeMessage)
            }
        }
    }

    /**
     * 权限管理
     */
    private fun requestPermissionAndJump() {
        val permissions = arrayOf<String>(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        // A denial does nothing, so the user stays on the screen with no picker.
        HyPermissionManager.requestPermission(this, permissions, object : HyPermissionRequestCallback {
            override fun onAllPermissionNotGranted() {

            }

            override fun onAllPermissionGranted() {
                pickImage(false)
            }
        })
    }

    /**
     * One picture is picked per call. The list event handler reads only its first entry.
     */
    private fun pickImage(isOpenCameraOnly: Boolean) {
        val selector = ImageSelector.create()
        selector.multi()
        selector.origin(ArrayList())
                .showCamera(false)
                .openCameraOnly(isOpenCameraOnly)    //true 只打开相机
                .count(1)
                .spanCount(3)
                .start(this, 2, 0)
    }

    /**
     * Receives a picture named by the event and sends it to cropping, or straight into the list
     * when cropping is off.
     */
    @Subscribe
    fun onEvent(action: SJTEditPicEvent) {
        startCutPic(action.picName)
    }

    /**
     * 开始裁剪
     */
    private fun startCutPic(picPath: String) {
        // "0" keeps the picture without cropping, and "" falls through to the 4:3 crop.
        when (mCutFlag) {
            "0" -> {
                // No crop, so the picture goes into the list directly. It replaces the edited slot
                // or is added at the end, depending on isEdit.
                if (isEdit) modifyPic(picPath) else addPicList(picPath)
            }
            "1:1" -> {
                // Devices whose brand string contains the checked value get different aspect
                // values. The output size stays 800×800.
                if (Build.BRAND.contains("HUAWEI")) {
                    startPhotoZoom(picPath, 9998, 9999, 800, 800)
                } else {
                    startPhotoZoom(picPath, 1, 1, 800, 800)
                }
            }
            "3:4" -> {
                startPhotoZoom(picPath, 3, 4, 600, 800)
            }
            "16:9" -> {
                startPhotoZoom(picPath, 16, 9, 800, 450)
            }
            else -> {
                startPhotoZoom(picPath, 4, 3, 800, 600)
            }
        }
    }

    /**
     * 裁剪图片方法实现
     * 打开照片裁切
     *
     * @param path 图片路径
     * @param tempx 裁剪图片宽度比
     * @param tempy 裁剪图片高度比
     * @param tempxDistance 裁剪图片宽度
     * @param tempyDistance 裁剪图片高度
     */
    private fun startPhotoZoom(path: String, tempx: Int, tempy: Int, tempxDistance: Int, tempyDistance: Int) {
        // Asks a system crop activity to write into the Uri from getTempUri. The output file path
        // is kept in mTempPath for onActivityResult.
        val intent = Intent("com.android.camera.action.CROP")
        // aspectX aspectY 是宽高的比例
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", tempx)
        intent.putExtra("aspectY", tempy)
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", tempxDistance)
        intent.putExtra("outputY", tempyDistance)
        intent.putExtra("return-data", false)
        intent.putExtra("scale", true)
        intent.putExtra("scaleUpIfNeeded", true)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", false)
        // From N on, the input is a FileProvider Uri. The grant flags, together with the output
        // Uri in ClipData, let the crop app read the input and write the output.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val mUri = FileProvider.getUriForFile(this, "com.soldavik.fileprovider", File(path))
            mTempUri = getTempUri()
            intent.setDataAndType(mUri, "image/*")
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.clipData = ClipData.newRawUri("output", mTempUri)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mTempUri)
        } else {
            intent.setDataAndType(Uri.fromFile(File(path)), "image/*")
            mTempUri = getTempUri()
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mTempUri)
        }
        startActivityForResult(intent, CROP_PICTURE)
    }

    private fun getTempUri(): Uri {
        // A timestamped name gives each crop its own file in the app's pictures directory.
        val f = File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path, "hyappcrop" + System.currentTimeMillis() + ".jpg")
        mTempPath = f.path
        val uri: Uri
        // The output is a file Uri before N and on product "A59m", and a FileProvider Uri from N
        // on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.PRODUCT != "A59m") {
            uri = FileProvider.getUriForFile(this, "com.soldavik.fileprovider", File(mTempPath))
        } else {
            uri = Uri.fromFile(File(mTempPath))
        }
        return uri
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful crops are handled, and the picture is read from mTempPath rather than
        // from data.
        if (resultCode == Activity.RESULT_OK && requestCode == CROP_PICTURE) {
            if (isEdit) {
                modifyPic(mTempPath)
            } else {
                addPicList(mTempPath)
            }
            // With a single-picture limit, the crop result itself starts the upload.
            if (mCount == 1) { //单张图片的情况，可以直接上传图片
                startUploadPic()
            }
        }
    }

    @Subscribe
    fun onEvent(action: SJTEditPicListEvent) {
        // Only the first entry is used, matching the picker's count of 1. An empty or null list is
        // ignored.
        if (action.arrayList != null && action.arrayList.size > 0) {
            val picPath = action.arrayList[0] as String
            if (mRotateFlag == "0") {//裁剪
                startCutPic(picPath)
            } else {//旋转
                startRotatePic(picPath)
            }
        }
    }

    fun startRotatePic(path: String) {
        // Started as a plain activity. This screen receives no result from it directly.
        startActivity(RotatePicActivity.newIntent(this, path))
    }

    /**
     * Replaces the picture at mModifyPosition, so the list length does not change.
     */
    private fun modifyPic(picPath: String) {
        mImages.removeAt(mModifyPosition)
        mImages.add(mModifyPosition, picPath)
        mAdapter.notifyDataSetChanged()
    }

    private fun addPicList(picPath: String) {
        mImages.add(picPath)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * With no pictures the screen closes at once. Otherwise a dialog asks first.
     */
    override fun onBackPressed() {
        if (mImages.size == 0) {
            super.onBackPressed()
            return
        }
        val dialog = CommonDialog(this)
        dialog.setTitle("提醒")
        dialog.setContent(if (isUploading) "上传中，是否结束？" else "还未上传，是否退出？")
        dialog.setBtnSureText("确定")
        dialog.setBtnCancelText("取消")
        dialog.setBtnSureColor(R.color.common_orange)
        dialog.setOnDialogClickListener(object : CommonDialog.OnDialogClickListener {
            override fun onDialogClickSure() {
                // While uploading, "sure" cancels the upload through the failure message and keeps
                // the screen open. When idle it closes the screen.
                if (isUploading) {
                    val unicodeMessage = Message.obtain()
                    unicodeMessage.what = MESSAGE_UPLOAD_FAIL
                    mHandler.sendMessage(unicodeMessage)
                } else {
                    super@PicUploadActivity.onBackPressed()
                }
            }

            override fun onDialogClickCancel() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * reduce needs at least one element. This path is reached only after an upload has added a
     * result, so neither list is empty.
     */
    fun setFinishResult() {
        //收集返回数据
        val picResultStr = mPicResult.reduce { t, u ->
            "$t|$u"
        }
        val localPicsStr = mImages.reduce { t, u ->
            "$t|$u"
        }
        val intent = Intent()
        intent.putExtra("list", picResultStr)
        intent.putExtra("localPics", localPicsStr)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered so that events posted after the screen closes do not reach this instance.
        EventBus.getDefault().unregister(this)
    }
}
