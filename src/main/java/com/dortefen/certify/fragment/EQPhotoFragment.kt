/*
 * A camera screen that takes one back-lens photo with the torch on and saves it as a temporary
 * JPEG. The saved path goes to the activity-scoped EnvironmentalQualificationViewModel, which is
 * then asked to jump to the preview page. Navigation is requested by passing page names to
 * setPageJumps. The camera is bound to the fragment lifecycle only after camera permission is
 * granted, through one of two permission flows. The photoSign flag stops a second capture from
 * starting while one is in progress.
 */
package com.dortefen.certify.fragment

import android.Manifest
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.CameraView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dortefen.certify.databinding.CertifyFragmentEqPhotoBinding
import com.dortefen.certify.vm.EnvironmentalQualificationViewModel
import com.dortefen.dynamic.permission.DynamicPermissionManager
import com.dortefen.dynamic.permission.Permission
import com.dortefen.wmda.autobury.WmdaAgent
import com.dortefen.xxzl.common.kolkie.PermissionApplyResultCallback
import com.dortefen.xxzl.common.utils.BusinessPermissionApply
import java.io.File
import java.io.IOException

class EQPhotoFragment : Fragment() {
    private var _binding: CertifyFragmentEqPhotoBinding? = null
    /**
     * Configured in onCreateView but bound only from a permission-granted callback. Until then it
     * shows no preview.
     */
    internal lateinit var cameraView: CameraView
    /**
     * Taken from the host activity's ViewModelProvider, so other screens of that activity share
     * the same previewType, previewUrl and navigation requests.
     */
    internal lateinit var viewModel: EnvironmentalQualificationViewModel
    /**
     * True while a capture may start. It becomes false when a capture begins and returns to true
     * only on failure, so after a successful capture the button stays inactive.
     */
    internal var photoSign = true
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = CertifyFragmentEqPhotoBinding.inflate(inflater, container, false)
        val view = binding.root
        cameraView = binding.cvEqPhotoCamera
        // The torch, image mode and back lens are set before any binding happens in the permission
        // callbacks.
        cameraView.enableTorch(true)
        cameraView.captureMode = CameraView.CaptureMode.IMAGE
        cameraView.cameraLensFacing = CameraSelector.LENS_FACING_BACK
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(
            EnvironmentalQualificationViewModel::class.java
        )

        // Both branches bind the camera only on a grant. When denied, the business flow does
        // nothing, while the dynamic flow shows a toast.
        if (BusinessPermissionApply.permissionApplyEnabled()) {
            val permissionApplyResultCallback = PermissionApplyResult()
            BusinessPermissionApply.applyPermission(
                activity, arrayOf(Manifest.permission.CAMERA), permissionApplyResultCallback
            )
        } else {
            DynamicPermissionManager.from(requireActivity())
                .request(Permission.CAMERA)
                .showDefaultRationaleView(
                    "相机权限使用说明",
                    "我们需要你的相机权限，将用于拍照、扫一扫、视频通话、视频录制、头像上传、内容发布、认证服务"
                )
                .denied {
                    Toast.makeText(activity, "没有相机权限，无法拍照,请授权。", Toast.LENGTH_LONG)
                        .show()
                }
                .granted {
                    cameraView.bindToLifecycle(this)
                }
                .cancel { }
                .checkPermission()
        }
        binding.vEqPhotoClick.setOnClickListener {
            WmdaAgent.onViewClick(it)
            // Ignores taps while an earlier capture is still pending or has already succeeded.
            if (!photoSign) {
                return@setOnClickListener
            }
            photoSign = false

            // 拍照
            val outDir = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val nowTime = System.currentTimeMillis()
            var imageSave: File? = null
            try {
                // The name becomes "<millis>EQPhotoFragment", a random part and ".jpeg", so two
                // taps in the same millisecond still get distinct files.
                imageSave = File.createTempFile(
                    "$nowTime" + "EQPhotoFragment", ".jpeg", outDir
                )
            } catch (e: IOException) {
                e.printStackTrace()
                photoSign = true
                return@setOnClickListener
            }

            // Cannot fail, because the catch above returns whenever createTempFile throws.
            val path = checkNotNull(imageSave).absolutePath
            val file = File(path)
            val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file).build()

            // With the main executor, both callbacks run on the main thread and can touch the view
            // model and photoSign directly.
            cameraView.takePicture(outputFileOptions,
                ContextCompat.getMainExecutor(activity),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        // Both fields are set before the jump is requested, so whatever handles
                        // EQPreviewFragment can read the saved path.
                        viewModel.previewType = "1"
                        viewModel.previewUrl = file.path
                        viewModel.setPageJumps("EQPreviewFragment")
                    }

                    override fun onError(exception: ImageCaptureException) {
                        // Lets the user try again after a failed capture. The empty temp file is
                        // left in place.
                        photoSign = true
                    }
                })
        }
        binding.ivEqPhotoBack.setOnClickListener {
            WmdaAgent.onViewClick(it)
            viewModel.setPageJumps("EnvironmentalQualificationActivity")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the view. Any later read of binding throws.
        _binding = null
    }

    override fun onCreate(bundle: Bundle?) {
        // Each lifecycle override reports to WmdaAgent before calling super.
        WmdaAgent.onSupportFragmentCreated(this)
        super.onCreate(bundle)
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

    /**
     * 查看权限申请结果
     */
    inner class PermissionApplyResult : PermissionApplyResultCallback {
        /**
         * A false result leaves the camera unbound, with no message to the user.
         */
        override fun permissionApplyResult(result: Boolean) {
            if (result) {
                // The qualified this is needed because a plain this inside this inner class is the
                // callback, not the fragment.
                cameraView.bindToLifecycle(this@EQPhotoFragment)
            }
        }
    }

    companion object {

        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment EQPhotoFragment.
         */
        fun newInstance(): EQPhotoFragment {
            return EQPhotoFragment()
        }
    }
}
