/*
 * Shows a captured photo or video chosen by the shared EnvironmentalQualificationViewModel and
 * uploads it in two steps: first it fetches upload credentials, then it sends the file. Video goes
 * through videoUpload, which gets a token, file id and domain from the server and passes them to
 * wosVidoUpload for WUploadManager. Photo goes through photoUploadAuthentication, which gets a
 * target URL and file name and passes them to photoUpload for an OkHttp PUT. On success, both
 * paths set a page jump and then a ReturnParameter on the ViewModel. On failure, they hide the
 * upload mask and show a toast, and network callbacks read the nullable _binding so they leave
 * views alone after onDestroyView.
 */
package com.dortefen.certify.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dortefen.certify.CertifyApp
import com.dortefen.certify.thrid.parsefull.ParseFull
import com.dortefen.certify.databinding.CertifyFragmentEqPreviewBinding
import com.dortefen.certify.util.EQWFilePathInfo
import com.dortefen.certify.vm.EnvironmentalQualificationViewModel
import com.dortefen.certify.widget.VideoView
import com.dortefen.wmda.autobury.WmdaAgent
import com.dortefen.wos.WError
import com.dortefen.wos.WUploadManager
import com.dortefen.xxzl.xznet.Call
import com.dortefen.xxzl.xznet.Callback
import com.dortefen.xxzl.xznet.XZHttpClient
import com.dortefen.xxzl.xznet.XZRequest
import com.dortefen.xxzl.xznet.XZResponse
import java.io.File
import java.io.IOException
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment changes pages only by passing a page name to viewModel.setPageJumps; it never
 * replaces views itself.
 */
class EQPreviewFragment : Fragment() {
    companion object {
        fun newInstance() = EQPreviewFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws outside that
     * window, so asynchronous callbacks read _binding instead.
     */
    private var _binding: CertifyFragmentEqPreviewBinding? = null
    private val binding get() = _binding!!

    /**
     * Taken from the binding in onCreateView, so it is ready before onActivityCreated starts video
     * playback.
     */
    private lateinit var videoView: VideoView

    /**
     * Base for the video credential request; videoUpload appends the filename query and sends the
     * PPU cookie.
     */
    private val videoUrlRoot =
        "https://license.certify.example/license/upload/auth/wos"
    /**
     * Base for the photo credential request; photoUploadAuthentication appends fixed path and
     * suffix parameters.
     */
    private val photoUrlRoot = "https://license.certify.example/license/upload/auth/pic"

    /**
     * Obtained with the activity as owner, so this fragment shares previewType, previewUrl and
     * previewUrlName with anything else that gets the ViewModel from the same activity.
     */
    private lateinit var viewModel: EnvironmentalQualificationViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = CertifyFragmentEqPreviewBinding.inflate(
            inflater,
            container,
            false
        )
        val view = binding.root
        videoView = binding.vvEqPreviewVideo

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel =
            ViewModelProvider(requireActivity()).get(EnvironmentalQualificationViewModel::class.java)
        // Any value other than "1" or "2" leaves the containers as inflated and loads no media.
        when (viewModel.previewType) {        // 预览类型,"1"：照片预览，"2"：视频预览
            "1" -> {
                // Photo mode shows only the photo container and starts without the upload overlay;
                // each visibility is written only when it differs.
                if (binding.clEqPreviewPhoto.visibility == View.GONE) {
                    binding.clEqPreviewPhoto.visibility = View.VISIBLE
                }

                if (binding.clEqPreviewVideo.visibility != View.GONE) {
                    binding.clEqPreviewVideo.visibility = View.GONE
                }

                if (binding.clEqPreviewUploadMask.visibility != View.GONE) {
                    binding.clEqPreviewUploadMask.visibility = View.GONE
                }

                // Decoding and rotation run here on the main thread before the bitmap is shown.
                val bitmap = pictureProcessing(viewModel.previewUrl)
                binding.ivEqPreviewPhoto.setImageBitmap(bitmap)     // 把照片设置到预览页面

            }
            "2" -> {
                // Video mode mirrors the photo branch: only the video container is visible and the
                // mask is hidden.
                if (binding.clEqPreviewVideo.visibility == View.GONE) {
                    binding.clEqPreviewVideo.visibility = View.VISIBLE
                }

                if (binding.clEqPreviewPhoto.visibility != View.GONE) {
                    binding.clEqPreviewPhoto.visibility = View.GONE
                }

                if (binding.clEqPreviewUploadMask.visibility != View.GONE) {
                    binding.clEqPreviewUploadMask.visibility = View.GONE
                }
                videoView.setVideoPath(viewModel.previewUrl)  // 把视频设置到 videoView
                videoView.start()   // 播放视频

            }
        }


        // 视频-重新拍摄
        binding.btnEqPreviewVideoReshoot.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Each click listener reports the click to WmdaAgent before acting.
                WmdaAgent.onViewClick(p0)
                viewModel.setPageJumps("EQVideoFragment")
            }
        })
        // 视频-鉴权上传
        binding.btnEqPreviewVideoUpload.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                WmdaAgent.onViewClick(p0)
                // The mask appears before the request starts; every failure branch and a
                // successful WUploadManager upload hide it again.
                binding.clEqPreviewUploadMask.visibility = View.VISIBLE

                // previewUrlName becomes the filename query parameter, and previewUrl is the local
                // file that is uploaded afterwards.
                videoUpload(viewModel.previewUrlName, viewModel.previewUrl)
            }
        })

        // 图片-重新拍摄
        binding.btnEqPreviewPhotoReshoot.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                WmdaAgent.onViewClick(p0)
                viewModel.setPageJumps("EQPhotoFragment")         // 跳转到拍照页面
            }
        })
        // 图片-鉴权上传
        binding.btnEqPreviewPhotoUpload.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                WmdaAgent.onViewClick(p0)
                binding.clEqPreviewUploadMask.visibility = View.VISIBLE
                // The photo chain reports no progress, so the indicator is set to 100 before the
                // request begins.
                binding.cpvEqPreview.setProgress(100)
                photoUploadAuthentication(viewModel.previewUrl)

            }
        })

        // 返回键-点击事件
        binding.ivEqPreviewBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                WmdaAgent.onViewClick(v)
                // 点击返回键进行相应的页面跳转。
                when (viewModel.previewType) {        // 预览类型,"1"：照片预览，"2"：视频预览
                    "1" -> {
                        viewModel.setPageJumps("EQPhotoFragment")
                    }
                    "2" -> {
                        viewModel.setPageJumps("EQVideoFragment")
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy while the fragment instance lives on,
        // and makes pending callbacks skip their UI work.
        _binding = null
    }

    /** wos 获取视频信息 */
    fun videoUpload(filename: String, fileUrl: String) {
        // The URL is passed through ParseFull.onServer, and the PPU value from CertifyApp is sent
        // in a Cookie header.
        var url = "$videoUrlRoot?filename=$filename"
        val ppu = "PPU=" + CertifyApp.getInstance().getPPU()
        val request = XZRequest.Builder().url(ParseFull.onServer(url))
            // 设置PPU
            .header("Cookie", ppu).build()
        val call = XZHttpClient().newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Views are touched only inside activity?.runOnUiThread; if the fragment has no
                // activity, the toast is skipped.
                activity?.runOnUiThread(
                    object : Runnable {
                        override fun run() {
                            // A null binding means the view was destroyed after the request was
                            // sent, so the runnable stops there.
                            val b = _binding ?: return
                            b.clEqPreviewUploadMask.visibility = View.GONE
                            Toast.makeText(activity, "视频鉴权上传失败", Toast.LENGTH_LONG).show()
                        }

                    }
                )
            }

            override fun onResponse(call: Call, xzResponse: XZResponse) {
                // Expected body: code, msg, and on code 0 a body object with domain, token and
                // fileId. A missing key or a non-JSON body throws JSONException, which the catch
                // below treats like a network failure.
                val result = xzResponse.body().string()
                try {
                    val jsonObject = JSONObject(result)
                    val code = jsonObject.getInt("code")
                    var msg = jsonObject.getString("msg")

                    // Only code 0 continues to the file upload; any other code shows the server's
                    // msg.
                    if (code == 0) {
                        val infoJYObject = jsonObject.getJSONObject("body")
                        val domain = infoJYObject.getString("domain")
                        val wosToken = infoJYObject.getString("token")
                        val fileId = infoJYObject.getString("fileId")
                        // domain is passed as the apiHost argument, and fileUrl is the local path
                        // received by videoUpload.
                        wosVidoUpload(fileUrl, wosToken, fileId, domain)
                    } else {
                        activity?.runOnUiThread(
                            object : Runnable {
                                override fun run() {
                                    val b = _binding ?: return
                                    b.clEqPreviewUploadMask.visibility = View.GONE
                                    Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
                                }
                            }
                        )
                    }
                } catch (e: JSONException) {
                    activity?.runOnUiThread(
                        object : Runnable {
                            override fun run() {
                                val b = _binding ?: return
                                b.clEqPreviewUploadMask.visibility = View.GONE

                                Toast.makeText(activity, "视频鉴权上传失败", Toast.LENGTH_LONG).show()
                            }
                        }
                    )
                }

            }

        }
        )
    }

    /** wos 视频上传 */
    fun wosVidoUpload(filePath: String, wosToken: String, fileId: String, apiHost: String) {
        // Logging is turned off and the manager is initialized with the activity on every call,
        // before uploadAsync.
        WUploadManager.setOpenLog(false)
        WUploadManager.get().init(
            activity,
            true
        )
        val eqWFilePathInfo = EQWFilePathInfo(
            filePath,
            wosToken,
            fileId,
            0
        )
        // Two listeners are given: one receives the final result and one receives progress
        // updates.
        WUploadManager.get().uploadAsync(eqWFilePathInfo, object : WUploadManager.OnUploadListener {
            // 上传成功返回数据
            override fun onUploadSuccess(key: String?, wosUrl: WUploadManager.WosUrl?) {
                // 隐藏蒙层
                _binding?.clEqPreviewUploadMask?.visibility = View.GONE

                // On success, the page jump is set first, then a ReturnParameter with "0", the
                // local path and the fileId from the credential response.
                viewModel.setPageJumps("EnvironmentalQualificationActivity")
                viewModel.setReturnParameter(EnvironmentalQualificationViewModel.ReturnParameter(
                    "0",
                    filePath,
                    fileId
                ))

            }

            // 上传失败返回错误信息
            override fun onUploadFailed(key: String?, error: WError?) {
                _binding?.clEqPreviewUploadMask?.visibility = View.GONE // 隐藏蒙层

                // activity?.let skips the toast when the fragment is detached.
                activity?.let { Toast.makeText(it, "视频上传失败", Toast.LENGTH_LONG).show() }
            }

        }, object : WUploadManager.OnUploadProgressListener {
            // 上传进度，key：文件的唯一标识，current：已经上传的大小，total：文件大小
            override fun onUploadProgress(key: String?, current: Long, total: Long) {
                // Percent from bytes: 512 of 2048 gives 0.25 * 100 = 25. toInt truncates, so 1023
                // of 2048 gives 49.95, shown as 49.
                val progress = ((current * 1.0 / total) * 100).toInt()
                _binding?.cpvEqPreview?.setProgress(progress)

            }
        })
    }

    /**
     * Requests a photo upload target. Unlike videoUpload, it sends no Cookie header and always
     * asks for the same path and a jpeg suffix.
     */
    fun photoUploadAuthentication(filePath: String) {
        var url = "$photoUrlRoot?path=authlicense&suffix=jpeg"
        val request = XZRequest.Builder().url(ParseFull.onServer(url)).build()
        val call = XZHttpClient().newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                activity?.runOnUiThread(
                    object : Runnable {
                        override fun run() {
                            val b = _binding ?: return
                            b.clEqPreviewUploadMask.visibility = View.GONE

                            Toast.makeText(activity, "图片上传失败,请重试", Toast.LENGTH_LONG).show()
                        }

                    }
                )
            }

            override fun onResponse(call: Call, xzResponse: XZResponse) {
                val result = xzResponse.body().string()
                try {
                    // A missing field or a non-JSON body throws JSONException and ends in the same
                    // toast as a network failure.
                    val jsonObject = JSONObject(result)
                    val code = jsonObject.getInt("code")
                    var msg = jsonObject.getString("msg")

                    // Code 0 returns the upload target as "url" and the stored name as "fileName".
                    // Any other code shows the server message.
                    if (code == 0) {
                        val httpUrl = jsonObject.getString("url")
                        val fileNamePhoto =
                            jsonObject.getString("fileName")
                        // url is the upload destination, filePath is the local image, and
                        // fileNamePhoto is later used to build the returned picture address.
                        photoUpload(httpUrl, filePath, fileNamePhoto)

                    } else {
                        activity?.runOnUiThread(
                            object : Runnable {
                                override fun run() {
                                    val b = _binding ?: return
                                    b.clEqPreviewUploadMask.visibility = View.GONE
                                    Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
                                }
                            }
                        )
                    }
                } catch (e: JSONException) {
                    activity?.runOnUiThread(
                        object : Runnable {
                            override fun run() {
                                val b = _binding ?: return
                                b.clEqPreviewUploadMask.visibility = View.GONE

                                Toast.makeText(activity, "图片上传失败,请重试", Toast.LENGTH_LONG).show()
                            }
                        }
                    )
                }

            }

        }
        )
    }

    /**
     * Sends the local file as the raw body of a PUT with type image/jpeg to the URL the server
     * returned, using a new OkHttpClient.
     */
    fun photoUpload(url: String, filePath: String, fileNamePhoto: String) {
        val file = File(filePath)
        val okClient = OkHttpClient()

// 构建请求
        val requestBody = RequestBody.create(
            MediaType.parse("image/jpeg; charset=utf-8"),
            file
        )
        val request = Request.Builder()
            .url(url)
            .put(requestBody)
            .build()

// 创建并执行请求
        val call = okClient.newCall(request)
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        val b = _binding ?: return
                        b.clEqPreviewUploadMask.visibility = View.GONE

                        Toast.makeText(activity, "图片上传失败,请重试", Toast.LENGTH_LONG).show()
                    }
                })
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                // The status is read before close, which releases the response body and
                // connection; nothing else from the response is used.
                val success = response.isSuccessful
                response.close()
                // The mask is hidden on both outcomes, and the toast appears only on failure.
                activity?.runOnUiThread(object : Runnable {
                    override fun run() {
                        val b = _binding ?: return
                        b.clEqPreviewUploadMask.visibility = View.GONE
                        if (!success) {
                            Toast.makeText(activity, "图片上传失败,请重试", Toast.LENGTH_LONG).show()
                        }
                    }
                })
                // A non-2xx status stops here, so the page jump and ReturnParameter are set only
                // after a status from 200 to 299.
                if (!success) {
                    return
                }

                viewModel.setPageJumps("EnvironmentalQualificationActivity")
                // The ReturnParameter carries viewModel.photoClick, the local path, and a picture
                // address built from fileNamePhoto through ParseFull.onServer.
                viewModel.setReturnParameter(EnvironmentalQualificationViewModel.ReturnParameter(
                    viewModel.photoClick,
                    filePath, ParseFull.onServer("https://pic.certify.example/authlicense/$fileNamePhoto")
                ))

            }

        })

    }

    /** 图片处理 */
    fun pictureProcessing(imgpath: String): Bitmap {
        val newOpts = BitmapFactory.Options()// 按 1/4 采样解码
        newOpts.inSampleSize = 4
        // inSampleSize 4 divides each dimension by 4: a 4000x3000 JPEG decodes to 1000x750, a
        // sixteenth of the pixels.
        var bitmap = BitmapFactory.decodeFile(imgpath, newOpts)
        var exif: ExifInterface? = null
        try {
            // If ExifInterface cannot read the file, exif stays null, orientation becomes null and
            // no rotation is applied.
            exif = imgpath?.let { ExifInterface(it) }
        } catch (e: IOException) {
            e.printStackTrace();
        }
        val orientation = exif?.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        var degree = 0
        // Only the three plain rotation values set a degree. Normal, undefined and mirrored values
        // leave it at 0, and the decoded bitmap is returned as is.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
            ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
            ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
        }


        if (degree != 0) {
            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())
            // A 90 or 270 degree rotation swaps the size, so 1000x750 becomes 750x1000; filter
            // true smooths the resampling.
            bitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.getWidth(),
                bitmap!!.getHeight(),
                matrix,
                true
            );


            return bitmap
        } else {
            return bitmap
        }


    }

    /**
     * Each lifecycle override here reports to WmdaAgent first and then calls the superclass
     * method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        WmdaAgent.onSupportFragmentCreated(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        WmdaAgent.onSupportFragmentDestroy(this)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        WmdaAgent.onSupportFragmentHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        WmdaAgent.onSupportFragmentPaused(this)
        super.onPause()
    }

    override fun onResume() {
        WmdaAgent.onSupportFragmentResumed(this)
        super.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }

}
