/*
 * Lets the user turn a local picture in 90 degree steps and then reports the outcome through an
 * EventBus SJTEditPicEvent. Each tap rotates only the Glide preview. The file is decoded, rotated
 * and written to a new timestamped JPEG on a background thread, and only when OK is pressed with a
 * total angle that is not a multiple of 360. The activity finishes after it posts the event.
 */
package com.view.picupload

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.cache.ThreadPoolManager
import com.librarys.R
import com.utils.BitmapUtil
import com.utils.Constant
import com.utils.eventbus.SJTEditPicEvent
import com.view.base.BaseActivity
import com.view.base.BaseModel
import com.view.commonview.TitleBar
import com.view.loadview.ShapeLoadingDialog

import org.greenrobot.eventbus.EventBus

class RotatePicActivity : BaseActivity<BaseModel>() {

    private var mLoadingDialog: ShapeLoadingDialog? = null
    private var mTabBar: TitleBar? = null
    private var mBtnCancel: TextView? = null
    private var mBtnOk: TextView? = null
    private var mBtnRotate: TextView? = null
    private var mPic: ImageView? = null
    private var mPicPath: String? = null
    /**
     * Accumulates without wrapping; four taps give 360, which saveImage treats the same as no
     * rotation.
     */
    private var mAngle: Int = 0
    /**
     * Read from the intent with a default of 0; newIntent does not put this extra.
     */
    private var mPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rotate_pic)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        mTabBar = findViewById(R.id.tb_pic_rotate)
        mBtnCancel = findViewById(R.id.cancel_button)
        mBtnOk = findViewById(R.id.ok_button)
        mBtnRotate = findViewById(R.id.angle_picture)
        mPic = findViewById(R.id.picture_layout)
    }

    private fun initData() {
        mPicPath = intent.getStringExtra(PIC_LOCAL_URL)
        mPosition = intent.getIntExtra(UPDATE_POSITION, 0)
        Glide.with(this).load(mPicPath).into(mPic)
    }

    private fun initListener() {
        mBtnRotate?.setOnClickListener {
            mAngle += 90
            // Each tap reloads the original path with the full accumulated angle instead of
            // turning the current preview, so the third tap loads with 270.
            Glide.with(this).load(mPicPath).transform(GlideRotateTransform(this, mAngle.toFloat())).into(mPic)
        }
        mBtnCancel?.setOnClickListener { finish() }
        mBtnOk?.setOnClickListener { saveImage() }
    }

    private fun saveImage() {
        // For any multiple of 360 the file work is skipped, and the original path is passed as
        // both path arguments of the event.
        if (mAngle % 360 != 0) {
            showWaitDialog()
            ThreadPoolManager.newInstance().addExecuteTask(Runnable {
                // The file name comes from the current time in milliseconds, so separate saves
                // write separate files.
                val picPath = Constant.IMAGEDIR + System.currentTimeMillis() + ".jpg"
                val bitmap = BitmapFactory.decodeFile(mPicPath)
                // If the path cannot be decoded, the task ends with only the wait dialog
                // dismissed; no event is posted and the activity stays open.
                if (bitmap == null) {
                    runOnUiThread { dismissWaitDialog() }
                    return@Runnable
                }
                // The full-size decoded bitmap gets the same rotation the preview showed, and it
                // is written before the UI step below runs.
                BitmapUtil.saveImage(
                    rotateImageView(
                        mAngle,
                        bitmap
                    ), picPath, 100
                )
                // The event is posted and the activity finished back on the main thread, only
                // after the rotated file has been written.
                runOnUiThread {
                    dismissWaitDialog()
                    val event = SJTEditPicEvent(picPath, mPicPath, mPosition, 0)
                    EventBus.getDefault().post(event)
                    finish()
                }
            })
        } else {
            val event = SJTEditPicEvent(mPicPath, mPicPath, mPosition, 0)
            EventBus.getDefault().post(event)
            finish()
        }

    }

    private fun rotateImageView(angle: Int, bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     *显示Dialog
     */
    open fun showWaitDialog() {
        // Skipped once the activity is finishing or destroyed, so a late call does not show a
        // dialog on a dead window; the dialog is created once and then reused.
        if (!isFinishing && !isDestroyed) {
            if (mLoadingDialog == null) {
                mLoadingDialog = ShapeLoadingDialog(this)
            }
            mLoadingDialog!!.show()
        }
    }

    /**
     * 隐藏WaitDialog
     */
    open fun dismissWaitDialog() {
        if (!isFinishing && !isDestroyed) {
            // Uses the same lifecycle guard, so a background task that ends after the screen
            // closes does not try to dismiss the dialog.
            if (mLoadingDialog != null && mLoadingDialog!!.isShowing()) {
                mLoadingDialog!!.dismiss()
            }
        }
    }

    companion object {
        private val PIC_LOCAL_URL = "pic_local_url"
        private val UPDATE_POSITION = "update_position"
        /**
         * Only the picture path is put into the intent, so an activity started this way reads
         * position 0.
         */
        public fun newIntent(context: Context, url: String): Intent {
            val intent = Intent(context, RotatePicActivity::class.java)
            intent.putExtra(PIC_LOCAL_URL, url)
            return intent
        }
    }

    /**
     * This screen uses no model and returns null to the base class.
     */
    override fun createModel(): BaseModel? {
        return null
    }
}
