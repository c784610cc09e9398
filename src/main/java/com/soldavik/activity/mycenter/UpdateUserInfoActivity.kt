/*
 * Lets the signed-in user edit their nickname and avatar through LoginClient. onCreate registers
 * mCallBack and then asks LoginClient for basic info. The fetch result fills the initial nickname,
 * avatar URL and phone, and the save button later compares against those values. Picking an image
 * replaces mHeadUrl with a local path, and saving sends a file only for such a path. The callback
 * registered in onCreate is removed again in onDestroy.
 */
package com.soldavik.activity.mycenter

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.base.IMvpBasePresenter
import com.base.MvpBaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.soldavik.R
import com.soldavik.extend.getColor
import com.utils.GlideCircleTransform
import com.utils.ToastUtils
import com.view.commonview.CommonTitleBarBuilder
import com.view.commonview.TitleBar
import com.view.picupload.PicUploadActivity
import com.dortefen.huangye.route.annotation.RouterPage
import com.dortefen.loginsdk.external.LoginCallback
import com.dortefen.loginsdk.external.LoginClient
import com.dortefen.loginsdk.external.Request
import com.dortefen.loginsdk.external.SimpleLoginCallback
import com.dortefen.loginsdk.model.LoginSDKBean
import com.dortefen.loginsdk.model.NameAvatarResponse
import com.dortefen.loginsdk.task.callback.ICallback
import java.io.File

@RouterPage(key = "updateUserInfo")
class UpdateUserInfoActivity : MvpBaseActivity<IMvpBasePresenter>() {

    private var mTitleBar: TitleBar? = null
    private var mIvHead: ImageView? = null
    /**
     * Nickname as last fetched; the save button compares the edited text against it to detect no
     * change.
     */
    private var mInitNickName: String? = null
    private var mEtNickName: EditText? = null
    private var mIvClear: ImageView? = null
    /**
     * Avatar URL as last fetched, kept apart from mHeadUrl so a picked image can be told from the
     * original.
     */
    private var mInitHeaderImageUrl: String? = null
    /**
     * Avatar currently shown: the fetched URL, or the local path returned by the picture page.
     */
    private var mHeadUrl: String? = null
    private var mPhone: View? = null
    private var mTvPhone: TextView? = null
    private var mButton: View? = null

    private val mCallBack: LoginCallback = object : SimpleLoginCallback() {
        // After a successful phone unbind, the info is fetched again so the shown phone reflects
        // the change.
        override fun onUnBindPhoneFinished(isSuccess: Boolean, msg: String?) {
            if (isSuccess){
                initData()
            }
        }

        override fun onFetchUserInfoFinished(isSuccess: Boolean, msg: String?, loginSDKBean: LoginSDKBean?) {
            if (isSuccess) {
                mInitNickName = loginSDKBean?.nickname
                mInitHeaderImageUrl = loginSDKBean?.face
                val phone = loginSDKBean?.mobile
                mEtNickName?.setText(mInitNickName)
                // Starting mHeadUrl equal to the fetched URL means an untouched avatar counts as
                // unchanged on save.
                mHeadUrl = mInitHeaderImageUrl
                initHead()
                mTvPhone?.text = phone
            } else {
                ToastUtils.showToast(msg)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before initData starts the fetch, so the fetch result has a listener when it
        // arrives.
        LoginClient.register(mCallBack)
        initView()
        initListener()
        initData()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_update_user_info
    }

    override fun initPresenter(): IMvpBasePresenter? {
        return null
    }

    override fun initView() {
        mTitleBar = findViewById(R.id.tb_update_user_info)
        mIvHead = findViewById(R.id.iv_head)
        mEtNickName = findViewById(R.id.et_nick_name)
        mIvClear = findViewById(R.id.iv_name_delete)
        mPhone = findViewById(R.id.rl_update_phone)
        mTvPhone = findViewById(R.id.tv_phone)
        mButton = findViewById(R.id.ll_update_user_info_button)
        CommonTitleBarBuilder.makeCommonTitleBar(mTitleBar, this)
    }

    override fun initData() {
        LoginClient.doGetBasicInfoOperate()

    }

    /**
     * Draws mHeadUrl as a circle with a bordered transform; the default head icon shows while
     * loading and on failure.
     */
    private fun initHead() {
        Glide.with(this)
                .load(mHeadUrl)
                .crossFade()
                .priority(Priority.NORMAL)
                .placeholder(R.mipmap.icon_head_default)
                .error(R.mipmap.icon_head_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(mIvHead?.let { GlideCircleTransform(this, 1, it.getColor(R.color.color_DCDFE9)) })
                .into(mIvHead)
    }

    override fun initListener() {
        mIvHead?.setOnClickListener {
            // The chosen image returns through onActivityResult under REQUEST_PIC_UPLOAD_PAGE.
            startActivityForResult(PicUploadActivity.newIntent(this, "1", "1", "1:1", "5"), REQUEST_PIC_UPLOAD_PAGE)
        }
        mPhone?.setOnClickListener {
            val request = Request.Builder()
                    .setOperate(5)
                    .setSocialEntranceEnable(false)
                    .setCloseButtonEnable(false)
                    .create()
            // The outcome is reported through mCallBack, e.g. onUnBindPhoneFinished.
            LoginClient.launch(this, request)
        }
        mEtNickName?.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon shows only while the field holds text.
                mIvClear?.visibility=if (TextUtils.isEmpty(s)) View.INVISIBLE else View.VISIBLE
            }
        })
        mIvClear?.setOnClickListener { mEtNickName?.setText("") }
        mButton?.setOnClickListener {
            val name = mEtNickName?.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast("昵称不能为空")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mHeadUrl)) {
                ToastUtils.showToast("请选择头像")
                return@setOnClickListener
            }
            // Nothing changed, e.g. name and URL both equal the fetched values, so the screen
            // closes without a request.
            if (mInitNickName == name && mInitHeaderImageUrl == mHeadUrl) {
                finish()
                return@setOnClickListener
            }
            // Only a locally picked image is uploaded; a remote URL means the avatar is unchanged
            val uri = if (mHeadUrl?.startsWith("http") == true) null else File(mHeadUrl)
            LoginClient.updateUserInfo(name, uri, object : ICallback<NameAvatarResponse>() {
                override fun call(response: NameAvatarResponse?) {
                    // Any response, whatever its content, shows its message and closes the screen.
                    ToastUtils.showToast(response?.msg)
                    finish()
                }
            })
        }
    }

    override fun showToast(msg: String) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, leaving the current avatar.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_PIC_UPLOAD_PAGE -> {
                    val extras = data?.extras
                    if (extras != null && extras.containsKey("localPics")) {
                        // The path from the "localPics" extra becomes the avatar and is drawn at
                        // once.
                        mHeadUrl = extras["localPics"] as String
                        initHead()
                    }
                }
            }
        }
    }

    companion object {
        private const val REQUEST_PIC_UPLOAD_PAGE = 100
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreate.
        LoginClient.unregister(mCallBack)
    }
}
