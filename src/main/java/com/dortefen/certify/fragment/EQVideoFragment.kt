/*
 * Records a short video with the camera after camera and microphone permission are granted, then
 * passes the saved file to an activity-scoped view model and asks it to show a preview page.
 * Permission is requested in one of two ways, and in both the camera is bound to the lifecycle
 * only after the second (microphone) grant. A long press on the record button starts recording
 * into a timestamped file under the external cache directory, and the button's finish callback
 * stops it. The binding is valid only between onCreateView and onDestroyView, and the lifecycle
 * overrides report each event to WmdaAgent before calling super.
 */
package com.dortefen.certify.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.VideoCapture
import androidx.camera.view.CameraView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dortefen.certify.databinding.CertifyFragmentEqVideoBinding
import com.dortefen.certify.util.PermissionUtils
import com.dortefen.certify.vm.EnvironmentalQualificationViewModel
import com.dortefen.certify.widget.VideoCircleProgressButtonView
import com.dortefen.dynamic.permission.DynamicPermissionManager
import com.dortefen.dynamic.permission.Permission
import com.dortefen.wmda.autobury.WmdaAgent
import com.dortefen.xxzl.common.kolkie.PermissionApplyResultCallback
import com.dortefen.xxzl.common.utils.BusinessPermissionApply
import java.io.File

class EQVideoFragment : Fragment() {
    private var _binding : CertifyFragmentEqVideoBinding ?= null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    lateinit var cameraView: CameraView
    /**
     * Reassigned on every startRecord call, so it always holds the most recent recording target.
     */
    private lateinit var mFile: File
    private lateinit var viewModel: EnvironmentalQualificationViewModel

    companion object{
        fun newInstance() = EQVideoFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CertifyFragmentEqVideoBinding.inflate(inflater, container, false)
        val view = binding.root
        cameraView = binding.cvEqVideoCamera
        cameraView.enableTorch(true)
        cameraView.captureMode = CameraView.CaptureMode.VIDEO
        cameraView.cameraLensFacing = 1
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Using the activity as owner gives every fragment of that activity the same view model,
        // which is how the recorded file reaches the preview page.
        viewModel = ViewModelProvider(requireActivity()).get(EnvironmentalQualificationViewModel::class.java)
        // The two branches request the same permissions, camera first and then microphone, through
        // different helpers.
        if (BusinessPermissionApply.permissionApplyEnabled()) {
            val cameraResult = cameraPermissionApplyResult()
            BusinessPermissionApply.applyPermission(
                activity,
                arrayOf(Manifest.permission.CAMERA),
                cameraResult
            )
        } else {
            // The microphone request is nested in the camera grant, and cancel does nothing, so
            // cancelling either prompt leaves the camera unbound.
            DynamicPermissionManager.from(requireActivity()).request(Permission.CAMERA)
                .showDefaultRationaleView("相机权限使用说明",
                    "我们需要你的相机权限，将用于拍照、扫一扫、视频通话、视频录制、头像上传、内容发布、认证服务")
                .denied { Toast.makeText(activity, "获取权限失败", Toast.LENGTH_LONG).show()
                }.granted {
                    DynamicPermissionManager.from(requireActivity()).request(Permission.RECORDVIDEO)
                        .showDefaultRationaleView("麦克风权限使用说明",
                            "我们需要您的麦克风权限，将用于语音搜索、音视频通话、音视频录制、直播服务、VR带看服务")
                        .denied { Toast.makeText(activity, "获取权限失败", Toast.LENGTH_LONG).show()}
                        .granted { cameraView.bindToLifecycle(this)
                        }.cancel {

                        }.checkPermission()
                }.cancel {

                }.checkPermission()

        }
        // onNoMinRecord is left empty, so a press too short to count is ignored here.
        binding.btnEqVideoRecord.setOnLongClickListener(object : VideoCircleProgressButtonView.OnLongClickListener{
            override fun onLongClick() {
                startRecord()
            }

            override fun onRecordFinishedListener() {
                stopRecord()
            }

            override fun onNoMinRecord(currentTime: Int) {
            }

        })
        binding.ivEqVideoBack.setOnClickListener { view ->
            WmdaAgent.onViewClick(view)
            // Navigation is delegated to the view model by page name rather than done by this
            // fragment.
            viewModel.setPageJumps("EnvironmentalQualificationActivity")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, does not keep the
        // destroyed view alive.
        _binding = null
    }


    /**
     * 开始录制
     */

    private fun startRecord() {
        // Only camera permission is checked, with request code 12; when it is not granted the
        // press is ignored.
        val grantResult =
            PermissionUtils.checkPermission(this, arrayOf(Manifest.permission.CAMERA), 12)
        if (!grantResult) {
            return
        }
        // The !! throws if the external cache directory is unavailable.
        val path = requireActivity().externalCacheDir!!.path + "/EQVideoFragment"
        val file = File(path)
        val timeSeconds = System.currentTimeMillis()
        if (!file.exists()) {
            // mkdir creates only this single directory level, and its result is not checked.
            file.mkdir()
        }
        // The value is in milliseconds; for 1700000000000 the file becomes
        // <cache>/EQVideoFragment/1700000000000video.mp4.
        val video = "$file/" + timeSeconds + "video.mp4"
        mFile = File(video)
        // Removes a leftover file with the same name, which could only come from a start in the
        // same millisecond.
        if (mFile.exists()) {
            mFile.delete()
        }
        // The main-thread executor lets the callbacks update the view model and show a Toast
        // directly.
        cameraView.startRecording(mFile, ContextCompat.getMainExecutor(requireActivity()), object : VideoCapture.OnVideoSavedCallback{
            override fun onVideoSaved(file: File) {
                viewModel.previewType = "2"
                viewModel.previewUrl = file.path
                // Rebuilt from the same timestamp, so it matches the saved file's name.
                viewModel.previewUrlName = timeSeconds.toString()+"video.mp4"
                viewModel.setPageJumps("EQPreviewFragment")
            }

            override fun onError(
                videoCaptureError: Int,
                message: String,
                cause: Throwable?
            ) {
                // The fragment may already be detached when the error arrives, so the Toast is
                // shown only if an activity is present.
                activity?.let { Toast.makeText(it, "视频录制失败", Toast.LENGTH_LONG).show() }
            }

        })
    }

    /**
     * 录制结束
     */
    private fun stopRecord() {
        try {
            // Exceptions, such as stopping when nothing is recording, are printed and otherwise
            // ignored.
            cameraView.stopRecording()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This and the following overrides report the lifecycle event to WmdaAgent first, then run
        // the normal Fragment behaviour.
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

    /**
     * Camera-result step of the BusinessPermissionApply path: on grant it requests the microphone,
     * re-checking which helper to use, and on denial it does nothing.
     */
    inner class cameraPermissionApplyResult() : PermissionApplyResultCallback {
        override fun permissionApplyResult(isPermission: Boolean) {
            if (isPermission) {
                if (BusinessPermissionApply.permissionApplyEnabled()) {
                    val recordAudioResult = recordvideoPermissionApplyResult()
                    BusinessPermissionApply.applyPermission(
                        activity,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        recordAudioResult
                    )
                } else {
                    DynamicPermissionManager.from(requireActivity()).request(Permission.RECORDVIDEO)
                        .showDefaultRationaleView("麦克风权限使用说明",
                            "我们需要您的麦克风权限，将用于语音搜索、音视频通话、音视频录制、直播服务、VR带看服务")
                        .denied { Toast.makeText(activity, "获取权限失败", Toast.LENGTH_LONG).show()}
                        .granted { cameraView.bindToLifecycle(this@EQVideoFragment)
                        }.cancel {

                        }.checkPermission()
                }
            }
        }

    }

    /**
     * Final step of the BusinessPermissionApply path: only a microphone grant binds the camera to
     * the fragment's lifecycle.
     */
    inner class recordvideoPermissionApplyResult : PermissionApplyResultCallback {
        override fun permissionApplyResult(isPermission: Boolean) {
            if(isPermission){
                cameraView.bindToLifecycle(this@EQVideoFragment)
            }
        }
    }

}
