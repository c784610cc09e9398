/*
 * A confirmation dialog for a certification appeal, whose text and main button depend on whether
 * an appeal is already under way. setData must run before the view is created, because
 * onCreateView reads hasAppealRecord once to choose the description. With a record, confirming
 * opens the detail page in infoUrl through a Kolkie intent. Without one, it posts a form to the
 * appeal submit endpoint and shows a toast for the result. The record link always opens listUrl.
 */
package com.dortefen.certify.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.dortefen.certify.CertifyApp
import com.dortefen.certify.thrid.parsefull.ParseFull
import com.dortefen.certify.databinding.CertifyFragmentAppealDialogBinding
import com.dortefen.wmda.autobury.WmdaAgent
import com.dortefen.xxzl.common.Kolkie
import com.dortefen.xxzl.xznet.Call
import com.dortefen.xxzl.xznet.Callback
import com.dortefen.xxzl.xznet.MultipartBody
import com.dortefen.xxzl.xznet.XZHttpClient
import com.dortefen.xxzl.xznet.XZRequest
import com.dortefen.xxzl.xznet.XZRequestBody
import com.dortefen.xxzl.xznet.XZResponse
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class AppealDialogFragment : DialogFragment() {
    private var _binding: CertifyFragmentAppealDialogBinding? = null
    /**
     * Set by setData. It picks both the description text and what the confirm button does.
     */
    internal var hasAppealRecord = false
    private var listUrl = ""
    internal var infoUrl = ""
    /**
     * Throws IllegalStateException if read before onCreateView has inflated the layout.
     */
    private val binding get() = checkNotNull(_binding)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = CertifyFragmentAppealDialogBinding.inflate(inflater, container, false)
        val view = binding.root
        // This is read only at inflation, so calling setData after the view exists does not change
        // the text.
        if (hasAppealRecord) {
            binding.tvCertifyAppealDialogDescribe.text = "已有此认证类型的申诉工单在流程中，请等候结果，确认查看详情吗？"
        } else {
            binding.tvCertifyAppealDialogDescribe.text = "发起申诉后，工作人员将对您提交的信息进行复核，确认发起申诉吗？"
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.ivCertifyAppealDialogCancel.setOnClickListener {
            WmdaAgent.onViewClick(it)
            dismiss()
        }
        binding.btnCertifyAppealDialogCancel.setOnClickListener {
            WmdaAgent.onViewClick(it)
            dismiss()
        }
        binding.tvCertifyAppealDialogRecord.setOnClickListener {
            WmdaAgent.onViewClick(it)
            val intent = Kolkie.newBuilder(activity)
                .webURL(listUrl)
                .build()
            requireActivity().startActivity(intent)
        }
        binding.btnCertifyAppealDialogAffirm.setOnClickListener {
            WmdaAgent.onViewClick(it)
            // The same flag as the description. An existing appeal opens its detail page instead
            // of submitting a second one.
            if (hasAppealRecord) {
                val intent = Kolkie.newBuilder(activity)
                    .webURL(infoUrl)
                    .build()
                requireActivity().startActivity(intent)
            } else {
                // 提交申诉
                val cookie = "PPU=" + CertifyApp.getInstance().ppu

                // The form has a single field, authType.
                val body: XZRequestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("authType", "700").build()
                // The endpoint address passes through ParseFull.onServer before it is used.
                val request: XZRequest = XZRequest.Builder().url(ParseFull.onServer("https://license.example/license/authAppeal/submit"))
                    .header("Cookie", cookie)
                    .post(body)
                    .build()
                val call = XZHttpClient().newCall(request)
                // Each toast below goes through runOnUiThread, so it is shown on the main thread
                // whichever thread runs these callbacks.
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Once the fragment is detached, activity is null and the failure is
                        // dropped without a message.
                        val act = activity ?: return
                        act.runOnUiThread {
                            Toast.makeText(act, "网络错误，请重试", Toast.LENGTH_LONG).show()
                        }
                    }

                    override fun onResponse(call: Call, xzResponse: XZResponse) {
                        val jsonString = xzResponse.body().string()
                        try {
                            val jsonObject = JSONObject(jsonString)
                            // Only code 200 counts as success. A body with no code gives optInt 0
                            // and falls to the error toast, as does a code of 500.
                            if (jsonObject.optInt("code") == 200) {
                                if (activity != null) {
                                    activity!!.runOnUiThread {
                                        Toast.makeText(activity, "申诉提交成功", Toast.LENGTH_LONG).show()
                                    }
                                }
                                // The dialog is dismissed only on success. Other codes leave it
                                // open so the user can tap confirm again.
                                dismiss()
                            } else if (activity != null) {
                                activity!!.runOnUiThread {
                                    Toast.makeText(activity, "网络错误，请重试", Toast.LENGTH_LONG).show()
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
            }
        }
    }

    /**
     * 初始化数据
     */
    fun setData(hasAppealRecord: Boolean, listUrl: String, infoUrl: String) {
        this.hasAppealRecord = hasAppealRecord
        // The suffix is joined with '&', so both URLs need an existing query string. For example,
        // "p?id=1" becomes "p?id=1&from=yrz&isAccountCert=1".
        this.infoUrl = "$infoUrl&from=yrz&isAccountCert=1"
        this.listUrl = "$listUrl&from=yrz&isAccountCert=1"
    }
}
