/*
 * Collects the inputs for an environment certification submission (two photos, one video, a
 * location fix and agreement consent), posts them as a form to the submit URL, and returns a
 * result code to the caller. Camera screens are swapped into the fg_eq_shoot container while
 * llEqShoot is hidden. Results come back through EnvironmentalQualificationViewModel, whose
 * returnParameter fills the previews and stored values and whose pageJumps swaps or closes those
 * screens. Every change to a required input calls submitJudge to restyle the submit button, and
 * the submit click re-checks the same inputs plus the intent extras before sending. Leaving
 * without submitting and a successful submit both finish with result 402, told apart by the "code"
 * extra "0" or "1".
 */
package com.dortefen.certify.out

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.soldavik.hook.LocationManagerProxy
import com.dortefen.certify.CertifyApp
import com.dortefen.certify.thrid.parsefull.ParseFull
import com.dortefen.certify.R
import com.dortefen.certify.databinding.ActivityEnvironmentalQualificationBinding
import com.dortefen.certify.fragment.EQPhotoFragment
import com.dortefen.certify.fragment.EQPreviewFragment
import com.dortefen.certify.fragment.EQVideoFragment
import com.dortefen.certify.util.SauronUtil
import com.dortefen.certify.vm.EnvironmentalQualificationViewModel
import com.dortefen.dynamic.permission.DynamicPermissionManager
import com.dortefen.dynamic.permission.Permission
import com.dortefen.wmda.autobury.WmdaAgent
import com.dortefen.xxzl.common.kolkie.PermissionApplyResultCallback
import com.dortefen.xxzl.common.utils.BusinessPermissionApply
import com.dortefen.xxzl.xznet.Call
import com.dortefen.xxzl.xznet.Callback
import com.dortefen.xxzl.xznet.FormBody
import com.dortefen.xxzl.xznet.XZHttpClient
import com.dortefen.xxzl.xznet.XZRequest
import com.dortefen.xxzl.xznet.XZResponse

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

/**
 * Form state lives in plain fields. An empty string means an input is not yet provided, and both
 * submitJudge and the submit click test for that.
 */
class EnvironmentalQualificationActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener is set. getLocation, submitJudge and the observers
     * all use it, so none of them may run before onCreate.
     */
    private lateinit var binding: ActivityEnvironmentalQualificationBinding

    //同意认证服务协议
    var selectAgreement = false

    //照片url
    var photograph1Url = ""
    /**
     * Each photo field holds the submitData delivered for its slot, "1" or "2". The submit form
     * joins the two with "|".
     */
    var photograph2Url = ""

    //视频url
    var videoUrl = ""

    //经纬度
    var longitudeAndLatitude = ""

    /**
     * Passed through ParseFull.onServer once, when the activity instance is constructed, and
     * reused for every submit.
     */
    val submitURL = ParseFull.onServer("https://license.example/license/envlicense/submit")

    /**
     * Returns the cached GPS fix if there is one, otherwise the cached network fix, which may also
     * be null. No new fix is requested here.
     */
    @SuppressLint("MissingPermission")
    private fun getlocation(context: Context): Location? {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = LocationManagerProxy.getLastKnownLocation(locationManager, LocationManager.GPS_PROVIDER) //从GPS获取位置信息
        val network = LocationManagerProxy.getLastKnownLocation(locationManager, LocationManager.NETWORK_PROVIDER) //从网络获取位置信息
        if (gps != null) { //GPS结果可用则返回，否则返回移动网络获取的结果
            return gps
        }
        return network
    }

    /**
     * 获取位置信息
     */
    @SuppressLint("MissingPermission")
    fun getLocation() {
        // Registers a one-shot listener on a single provider, then also reads that provider's
        // cached fix. A cached fix completes the request at once, and a live update completes it
        // later.
        try {
            val locationListener: LocationListener

            val service = applicationContext.getSystemService(
                Context.LOCATION_SERVICE
            )
            val locationManager = service as LocationManager
            // The value -1.0 marks "no fix yet". Only latitude is tested against it further down.
            var latitude = -1.0
            var longitude = -1.0

            // On the first update the listener stores "longitude,latitude" (longitude 116.4 and
            // latitude 39.9 give "116.4,39.9"), updates the label, unregisters itself so later
            // updates are ignored, and restyles the submit button.
            locationListener = object : LocationListener{
                override fun onLocationChanged(location: Location) {
                    latitude = location.latitude
                    longitude = location.longitude
                    longitudeAndLatitude = "${longitude},${latitude}"
                    binding.tvEqHomeEnvironmentAddressName.text = "定位已获取"
                    locationManager.removeUpdates(this)
                    submitJudge()
                }
            }

            val isGPSEnabled = locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER
            )

            val isNetworkEnabled = locationManager
                .isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER
                )

            // With both providers off, the code only shows a toast and nothing is registered. The
            // user has to enable one and tap the label again.
            if (!isGPSEnabled && !isNetworkEnabled) {
                Toast.makeText(
                    this, "无法获取定位信息，请打开GPS或网络数据，重新点击",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // The network provider is checked first, so when both are enabled only network
                // updates are requested and GPS is never used.
                if (isNetworkEnabled) {
                    // Updates are requested at most every 500 ms with no minimum distance, through
                    // LocationManagerProxy rather than directly on the manager.
                    LocationManagerProxy.requestLocationUpdates(
                        locationManager, LocationManager.NETWORK_PROVIDER,
                        500,
                        0f, locationListener
                    )
                    if (locationManager != null) {

                        // A cached fix copies its values into the locals, so the check below can
                        // finish the request without waiting for the listener.
                        val location = LocationManagerProxy.getLastKnownLocation(
                            locationManager, LocationManager.NETWORK_PROVIDER
                        )
                        if (location != null) {
                            latitude = location.latitude
                            longitude = location.longitude
                        }
                    }
                } else if (isGPSEnabled) {
                    LocationManagerProxy.requestLocationUpdates(
                        locationManager, LocationManager.GPS_PROVIDER,
                        500,
                        0f, locationListener
                    )
                    Log.d("GPS", "GPS Enabled")
                    if (locationManager != null) {
                        val location = LocationManagerProxy.getLastKnownLocation(
                            locationManager, LocationManager.GPS_PROVIDER
                        )
                        if (location != null) {
                            latitude = location.latitude
                            longitude = location.longitude
                        }
                    }
                }
            }
            // When a cached fix was found, the request is completed here and the listener is
            // removed so it will not fire again. Otherwise the listener stays registered until its
            // first update.
            if (latitude != -1.0) {
                longitudeAndLatitude = "${longitude},${latitude}"
                binding.tvEqHomeEnvironmentAddressName.text = "定位已获取"
                locationManager.removeUpdates(locationListener)
                submitJudge()
            }
        } catch (e: java.lang.Exception) {
            // Any exception is only printed, so the coordinates and the label stay as they were.
            e.printStackTrace()
        }
    }

    /**
     * While a camera screen is showing, back closes it and restores the main layout. Otherwise the
     * activity finishes with result 402 and code "0".
     */
    override fun onBackPressed() {
        if(binding.fgEqShoot.visibility == View.VISIBLE){
            binding.fgEqShoot.visibility = View.GONE
            binding.llEqShoot.visibility = View.VISIBLE
        }else{
            val intent = Intent();
            intent.putExtra("code", "0")
            // 返回值
            setResult(402, intent)
            finish()
        }
    }

    /**
     * Sets up all observers and listeners. The submit listener captures the two intent extras read
     * here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnvironmentalQualificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //======通过intent获得需要传递的企业名称和appId
        val intent = getIntent()
        // Both extras are read once. Only the enterprise name is displayed, and a missing or empty
        // value is rejected only when the user submits.
        val appidH5 = intent.getStringExtra("appid")
        val enterpriseNameH5 = intent.getStringExtra("enterpriseName")

        enterpriseNameH5?.let {
            binding.tvEqHomeEnvironmentCompanyName.setText(it)
        }

        // The ViewModelProvider is scoped to this activity, so the same view model instance
        // survives configuration changes.
        val viewModel = ViewModelProvider(this).get(EnvironmentalQualificationViewModel::class.java)

        //======监听页面跳转
        viewModel.pageJumps.observe(this, Observer {
            // Each fragment name replaces the container's content with commitNow, so the swap is
            // applied before the observer returns. The activity name hides the container. Any
            // other value is ignored.
            when(it){
                "EQPhotoFragment" -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fg_eq_shoot, EQPhotoFragment.newInstance())
                        .commitNow()
                }
                "EQVideoFragment" -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fg_eq_shoot, EQVideoFragment.newInstance())
                        .commitNow()
                }
                "EQPreviewFragment" -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fg_eq_shoot, EQPreviewFragment.newInstance())
                        .commitNow()
                }
                "EnvironmentalQualificationActivity" -> {//关闭相机界面
                    if(binding.fgEqShoot.visibility == View.VISIBLE){
                        binding.fgEqShoot.visibility = View.GONE
                        binding.llEqShoot.visibility = View.VISIBLE
                    }
                }
            }
        })

        //======监听回传值
        viewModel.returnParameter.observe(this, Observer {
            // Type "0" is the video and types "1" and "2" are the photo slots. previewUrl is read
            // only to build the preview, and submitData is what gets uploaded. Other types are
            // ignored.
            when (it.dataType) {
                "0" -> {
                    // A single frame taken from the video at previewUrl is used as the preview
                    // thumbnail.
                    val mmr = MediaMetadataRetriever()
                    mmr.setDataSource(it.previewUrl)
                    val bitmap = mmr.frameAtTime
                    binding.clEqHomeVideo.visibility = View.GONE
                    binding.flEqHomeVideo.visibility = View.VISIBLE
                    binding.ivEqHomeVideoDisplay.setImageBitmap(bitmap)
                    videoUrl = it.submitData
                    submitJudge()
                }
                "1" -> {
                    binding.clEqHomePhoto1.visibility = View.GONE
                    binding.flEqHomePhoto1Display.visibility = View.VISIBLE
                    // The photo is decoded downsampled and turned upright before it is shown.
                    val bitmap = pictureProcessing(it.previewUrl)
                    binding.ivEqHomePhoto1Display.setImageBitmap(bitmap)
                    photograph1Url = it.submitData
                    submitJudge()
                }
                "2" -> {
                    binding.clEqHomePhoto2.visibility = View.GONE
                    binding.flEqHomePhoto2Display.visibility = View.VISIBLE
                    val bitmap = pictureProcessing(it.previewUrl)
                    binding.ivEqHomePhoto2Display.setImageBitmap(bitmap)
                    photograph2Url = it.submitData
                    submitJudge()
                }
            }
        })

        // The main layout is hidden while the photo screen fills the container. The slot number
        // written to photoClick identifies which photo is being taken.
        binding.clEqHomePhoto1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                WmdaAgent.onViewClick(view);
                binding.fgEqShoot.visibility = View.VISIBLE
                binding.llEqShoot.visibility = View.GONE
                //======存储 进行拍摄 第几张
                viewModel.photoClick = "1"
                //======弹出拍照fragmentdialog
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fg_eq_shoot, EQPhotoFragment.newInstance())
                    .commitNow()
            }
        })

        // Retaking uses the same path as the first tap, so a new result for slot "1" overwrites
        // the stored value and the preview.
        binding.clEqHomePhoto1Retry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                WmdaAgent.onViewClick(view);
                binding.fgEqShoot.visibility = View.VISIBLE
                binding.llEqShoot.visibility = View.GONE
                //======存储 进行拍摄 第几张
                viewModel.photoClick = "1"
                //======弹出拍照fragmentdialog
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fg_eq_shoot, EQPhotoFragment.newInstance())
                    .commitNow()
            }
        })

        binding.clEqHomePhoto2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                WmdaAgent.onViewClick(view);
                binding.fgEqShoot.visibility = View.VISIBLE
                binding.llEqShoot.visibility = View.GONE
                //======存储 进行拍摄 第几张
                viewModel.photoClick = "2"
                //======弹出拍照fragmentdialog
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fg_eq_shoot, EQPhotoFragment.newInstance())
                    .commitNow()
            }
        })

        binding.clEqHomePhoto2Retry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                WmdaAgent.onViewClick(view);
                binding.fgEqShoot.visibility = View.VISIBLE
                binding.llEqShoot.visibility = View.GONE
                //======存储 进行拍摄 第几张
                viewModel.photoClick = "2"
                //======弹出拍照fragmentdialog
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fg_eq_shoot, EQPhotoFragment.newInstance())
                    .commitNow()
            }
        })

        // The video path sets no photoClick. It only swaps in the video screen.
        binding.clEqHomeVideo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                WmdaAgent.onViewClick(view);
                binding.fgEqShoot.visibility = View.VISIBLE
                binding.llEqShoot.visibility = View.GONE
                //======弹出动态视频fragmentdialog
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fg_eq_shoot, EQVideoFragment.newInstance())
                    .commitNow()
            }
        })

        binding.clEqHomeVideoRetry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                WmdaAgent.onViewClick(view);
                binding.fgEqShoot.visibility = View.VISIBLE
                binding.llEqShoot.visibility = View.GONE
                //======弹出动态视频fragmentdialog
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fg_eq_shoot, EQVideoFragment.newInstance())
                    .commitNow()
            }
        })

        // Permission follows one of two paths, chosen by
        // BusinessPermissionApply.permissionApplyEnabled(). Both call getLocation on grant. Only
        // the second path shows a toast on denial, and its cancel handler does nothing.
        binding.tvEqHomeEnvironmentAddressName.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                WmdaAgent.onViewClick(view);
                //获取权限
                if (BusinessPermissionApply.permissionApplyEnabled()) {
                    // 申请权限
                    val permissionApplyResultCallback = PermissionApplyResult()
                    BusinessPermissionApply.applyPermission(
                        this@EnvironmentalQualificationActivity,
                        arrayOf<String>(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        permissionApplyResultCallback
                    )
                } else {
                    //动态权限申请工具
                    val manager = DynamicPermissionManager.from(this@EnvironmentalQualificationActivity)
                    manager.request(Permission.LOCATION_COARSE)
                        .request(Permission.LOCATION_FINE)
                        .showDefaultRationaleView(
                            "定位权限使用说明",
                            "我们需要你的定位权限，将用于城市定位、地图找房、地图找工作、搜索服务、位置分享、基于位置推荐和筛选服务"
                        )
                        .denied { result ->
                            Toast.makeText(this@EnvironmentalQualificationActivity, "没有定位权限，无法拍照,请授权。", Toast.LENGTH_LONG).show();
                        }
                        .granted {
                            //获取位置信息
                            getLocation()
                        }
                        .cancel {}
                        .checkPermission();
                }
            }
        })

        // Toggles consent, swaps the check icon to match, and restyles the submit button.
        binding.clEqHomeEnvironment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                WmdaAgent.onViewClick(view);
                if (selectAgreement) {
                    binding.ivEqHomeEnvironmentChecked.setImageResource(R.drawable.certify_btn_eq_unselected)
                    selectAgreement = false
                    submitJudge()
                } else {
                    binding.ivEqHomeEnvironmentChecked.setImageResource(R.drawable.certify_btn_eq_select)
                    selectAgreement = true
                    submitJudge()
                }
            }
        })

        // Finishes with code "0" whether or not a camera screen is showing.
        binding.ivEqHomeBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                WmdaAgent.onViewClick(view);
                val intent = Intent();
                intent.putExtra("code", "0")
                setResult(402, intent)
                finish()
            }
        })


        // Opens the agreement through CertifyApp.startCertify, passing fixed arguments and a
        // bundle with "ii" set to 1.
        binding.tvEqHomeCertificationAgreement.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                WmdaAgent.onViewClick(view);
                val bundle = Bundle();
                bundle.putInt("ii", 1);
                CertifyApp.startCertify(this@EnvironmentalQualificationActivity, "205678", null, bundle)
            }
        })

        //提交按钮
        binding.btnEqHomeEnvironmentSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                WmdaAgent.onViewClick(view);
                // The checks run in order and only the first failure is reported. With consent
                // given but no location, the location toast appears even if photos are also
                // missing.
                if (!selectAgreement) {
                    Toast.makeText(this@EnvironmentalQualificationActivity, "请先同意认证服务协议", Toast.LENGTH_LONG).show();
                } else if (longitudeAndLatitude == "") {
                    Toast.makeText(this@EnvironmentalQualificationActivity, "请先点击获取位置信息", Toast.LENGTH_LONG).show();
                } else if (photograph1Url == "" || photograph2Url == "" || videoUrl == "") {
                    Toast.makeText(this@EnvironmentalQualificationActivity, "请先完成上传视频和照片", Toast.LENGTH_LONG).show();
                } else if (appidH5.isNullOrEmpty() || enterpriseNameH5.isNullOrEmpty()) {
                    Toast.makeText(this@EnvironmentalQualificationActivity, "参数错误，请重试", Toast.LENGTH_LONG).show();
                } else {
                    // The PPU value from the app instance is sent as a cookie.
                    val cookie = "PPU=${CertifyApp.getInstance().ppu}"
                    // The not-null assertion holds because the branch above rejects a null or
                    // empty appid. Photo values "p1" and "p2" become picList "p1|p2".
                    val body = FormBody.Builder()
                        .add("appId", appidH5!!)
                        .add("uploadSrc", "10006")
                        .add("picList", "${photograph1Url}|${photograph2Url}")
                        .add("videoName", videoUrl)
                        .add("address", longitudeAndLatitude)
                        .add("terminal", "5")
                        .build()

                    val request = XZRequest.Builder()
                        .url(submitURL)
                        .header("Cookie", cookie)
                        .header("xxzlbbid", SauronUtil.getSauronBBID())
                        .post(body)
                        .build()
                    // A new client is built for each submit. The call is enqueued asynchronously,
                    // and the callback toasts are posted through runOnUiThread.
                    val client: XZHttpClient = XZHttpClient()
                    val call: Call = client.newCall(request)
                    call.enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            runOnUiThread( object :  Runnable{
                                override fun run() {
                                    Toast.makeText(
                                        this@EnvironmentalQualificationActivity,
                                        "参数错误，请重试",
                                        Toast.LENGTH_LONG
                                    ).show();
                                }
                            })
                        }

                        override fun onResponse(call: Call, xzResponse: XZResponse) {
                            // The body is parsed as JSON. Only code "0" finishes with code "1".
                            // Any other code leaves the screen unchanged with no message, and only
                            // a parse error shows a toast.
                            val result = xzResponse.body().string()
                            try {
                                val json = JSONObject(result)
                                val code = json.getString("code")
                                if (code == "0") {
                                    val intent = Intent();
                                    intent.putExtra("code", "1")
                                    // 返回值
                                    setResult(402, intent)
                                    finish()
                                }
                            } catch (e: JSONException) {
                                runOnUiThread( object :  Runnable{
                                    override fun run() {
                                        Toast.makeText(
                                            this@EnvironmentalQualificationActivity,
                                            "上传失败，请重试",
                                            Toast.LENGTH_LONG
                                        ).show();
                                    }
                                })
                            }
                        }

                    })
                }
            }
        })
    }

    /**
     * 图片处理
     */
    fun pictureProcessing(imgpath: String): Bitmap {
        // inSampleSize 4 decodes at a quarter of the width and height: a 4000x3000 photo becomes
        // 1000x750, one sixteenth of the pixels.
        val opts = BitmapFactory.Options()
        opts.inSampleSize = 4
        var bitmap = BitmapFactory.decodeFile(imgpath, opts)
        var degree = 0
        var exif: ExifInterface? = null
        // If the EXIF data cannot be read, exif stays null and the bitmap is returned unrotated.
        try {
            exif = ExifInterface(imgpath)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        if (exif != null) {
            // 读取图片中相机方向信息
            val ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            // Only the three plain rotation tags set an angle. Undefined, normal and mirrored
            // orientations leave degree at 0.
            when (ori) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        }
        if (degree != 0) {
            // 旋转图片
            val m = Matrix()
            m.postRotate(degree.toFloat());
            // Rotates with filtering into a new bitmap. For 90 or 270 degrees, width and height
            // swap, so 1000x750 becomes 750x1000.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        return bitmap
    }

    /**
     * 判断提交按钮样式切换
     */
    fun submitJudge(){
        // Only the button background changes, and the button stays clickable either way. The
        // submit click repeats these checks and adds the intent extras.
        if(selectAgreement && longitudeAndLatitude != "" && photograph1Url != "" && photograph2Url != "" && videoUrl != ""){
            binding.btnEqHomeEnvironmentSubmit.setBackgroundResource(R.drawable.certify_btn_eq_home_btn_submit_bg)
        }else{
            binding.btnEqHomeEnvironmentSubmit.setBackgroundResource(R.drawable.certify_btn_eq_home_btn_submit_bg_unsubmitted)
        }
    }

    /**
     * 定位权限申请结果回调
     */
    inner class PermissionApplyResult : PermissionApplyResultCallback {

        /**
         * Only a grant starts location. A denial does nothing and shows no message.
         */
        override fun permissionApplyResult(grant: Boolean) {
            if (grant) {
                getLocation()
            }
        }
    }
}
