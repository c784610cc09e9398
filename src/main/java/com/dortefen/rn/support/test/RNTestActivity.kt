/*
 * A debug screen that builds a JSON launch request for an RN page from form inputs and global
 * switches, then opens that page. onCreate fills one shared RNCommonBean with defaults. It sets
 * the radio groups to match the current debug, host and preload states, and restores the last
 * bundle id and custom protocol from SharedPreferences. Radio changes go to onCheckedChanged,
 * which writes straight to the singletons; the switches change bean fields. The jump button
 * serializes the bean, merges any custom JSON protocol through JSONUtils.deepMerge, adds rnenv,
 * and starts either the local debug activity or the manager's starter.
 */
package com.dortefen.rn.support.test

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.Switch
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.dortefen.rn.common.bean.RNCommonBean
import com.dortefen.rn.common.log.WubaRNLogger
import com.dortefen.rn.fetcher.PreloadJSUtils
import com.dortefen.rn.support.R
import com.dortefen.rn.switcher.EnvURLUtils
import com.dortefen.rn.switcher.RNDebugSwitcher
import com.dortefen.rn.switcher.RNHostSwitcher
import com.dortefen.wmda.autobury.WmdaAgent

import org.json.JSONException
import org.json.JSONObject

class RNTestActivity : AppCompatActivity(), RadioGroup.OnCheckedChangeListener {

    // 对原bean取参数，使用protocol加载rn页面
    private val mRNBean = RNCommonBean()
    /**
     * This is the same object later assigned to mRNBean.params, so switch toggles on it reach the
     * serialized JSON.
     */
    private val mParamsBean = RNCommonBean.ParamsBean()
    /**
     * Null until onCreate; every read goes through ?. and falls back to an empty string.
     */
    private var mPreferences: SharedPreferences? = null
    private var mTestENVSpinner: Spinner? = null
    private var mBundleIdEdit: EditText? = null
    private var mTitleEdit: EditText? = null
    private var mProtocolEdit: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rn_sdk_test)

        // This must be set before initJumpProtocol, which reads the saved bundle id and protocol
        // from it.
        mPreferences = getSharedPreferences("KEY_RN_INIT_SP", Context.MODE_PRIVATE)

        initRNBean()
        initLoadMode()
        initHotUpdateENV()
        initGlobalPreloadJS()
        initJumpProtocol()

        findViewById<View>(R.id.test_jump_btn).setOnClickListener { view ->
            WmdaAgent.onViewClick(view)
            openRNPage()
        }
    }

    private fun initRNBean() {
        mParamsBean.apply {
            infoid = ""
            cateid = ""
            catename = ""
            type = ""
            pagestate = "create"
            // The title-bar switch writes 1 here when unchecked and 0 when checked.
            hideBar = 1
        }
        mRNBean.apply {
            params = mParamsBean
            config = RNCommonBean.Config().apply {
                setDelayLoading(1)
                loadingType = 2
            }
            pagetype = "RN"
            protocol = "https:"
            url = ""
            setmMainModuleName("index.android")
        }
    }

    private fun initLoadMode() {
        val group = findViewById<RadioGroup>(R.id.load_mode_radio_group)
        // The radio is checked before the listener is attached, so this initial check does not
        // call turnOn or turnOff.
        group.check(
            if (RNDebugSwitcher.getInstance().isDebug) R.id.debug_load_mode_radio_button else R.id.release_load_mode_radio_button
        )
        group.setOnCheckedChangeListener(this)
    }

    private fun initHotUpdateENV() {
        val group = findViewById<RadioGroup>(R.id.hot_update_env_radio_group)
        val releaseWubaRadio = findViewById<RadioButton>(R.id.radio_btn_release_wuba_app)
        val releaseRadio = findViewById<RadioButton>(R.id.radio_btn_release)
        // In that app the plain release radio is hidden and the app-specific one shows instead;
        // onCheckedChanged maps both to host state 0.
        val wubaApp = EnvURLUtils.isWubaApp(applicationContext)
        if (wubaApp) {
            releaseWubaRadio.visibility = View.VISIBLE
            releaseRadio.visibility = View.GONE
        }
        // This listener is attached before the check further down, so that initial check does run
        // onCheckedChanged, which sets the spinner's visibility.
        group.setOnCheckedChangeListener(this)

        mTestENVSpinner = findViewById(R.id.spinner_test_env)
        if (mTestENVSpinner != null) {
            mTestENVSpinner!!.adapter = ArrayAdapter(
                applicationContext, android.R.layout.simple_spinner_dropdown_item,
                RNHostSwitcher.TEST_ENVS
            )
        }
        if (mTestENVSpinner != null) {
            mTestENVSpinner!!.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int, id: Long
                    ) {
                        // Spinner indexes are shifted by one because host state 0 means release;
                        // position 2 becomes state 3.
                        RNHostSwitcher.getInstance().switchState(position + 1)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
        }
        val state = RNHostSwitcher.getInstance().state()
        // State 0 selects release; any other state n selects test and spinner item n - 1, so state
        // 3 selects item 2.
        if (state == 0) {
            group.check(
                if (wubaApp)
                    R.id.radio_btn_release_wuba_app else R.id.radio_btn_release
            )
        } else {
            group.check(R.id.radio_btn_test)
            mTestENVSpinner?.setSelection(state - 1)
        }
    }

    private fun initGlobalPreloadJS() {
        val group = findViewById<RadioGroup>(R.id.global_preload_js_radio_group)
        group.check(
            if (PreloadJSUtils.isGlobalPreloadJS(applicationContext)) R.id.radio_btn_global_open_preload_js
            else R.id.radio_btn_global_close_preload_js
        )
        group.setOnCheckedChangeListener(this)
    }

    private fun initJumpProtocol() {
        mBundleIdEdit = findViewById(R.id.rn_test_bundleid_et)
        mTitleEdit = findViewById(R.id.rn_test_title_et)
        val str = mPreferences?.getString("test_bundle_id", "") ?: ""
        if (!TextUtils.isEmpty(str)) {
            mBundleIdEdit?.setText(str)
        } else {
            mBundleIdEdit?.setText(WubaRNTestManager.getInstance().defTestBundleId)
        }
        // Puts the cursor after the restored text.
        mBundleIdEdit?.setSelection(mBundleIdEdit?.length() ?: 0)
        findViewById<Switch>(R.id.test_async_update_switch).setOnCheckedChangeListener { _, b -> mRNBean.isAsyncUpdate = b }
        findViewById<Switch>(R.id.test_preload_js_switch).setOnCheckedChangeListener { _, b -> mRNBean.setUseJSPreload(b) }
        findViewById<Switch>(R.id.test_needLogin_switch).setOnCheckedChangeListener { _, b -> mParamsBean.setNeedlogin(b) }
        // The value is inverted: checked writes 0 and unchecked writes 1.
        findViewById<Switch>(R.id.test_titlebar_switch).setOnCheckedChangeListener { _, b -> mParamsBean.hideBar = if (!b) 1 else 0 }
        findViewById<Switch>(R.id.test_exception_titlebar_switch).setOnCheckedChangeListener { _, b ->
            mParamsBean.setShow_error_navi(b)
        }
        val customProtocol = mPreferences?.getString("debug_custom_protocol", "") ?: ""
        mProtocolEdit = findViewById(R.id.test_protocol_et)
        mProtocolEdit?.setText(customProtocol)
    }

    /**
     * A single listener serves the load-mode, host and preload groups, and it dispatches on
     * checkedId alone.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.release_load_mode_radio_button -> {
                RNDebugSwitcher.getInstance().turnOff()
            }
            R.id.debug_load_mode_radio_button -> {
                RNDebugSwitcher.getInstance().turnOn()
            }
            R.id.radio_btn_release_wuba_app, R.id.radio_btn_release -> {
                RNHostSwitcher.getInstance().switchState(0)
                mTestENVSpinner?.visibility = View.GONE
            }
            R.id.radio_btn_test -> {
                mTestENVSpinner?.let {
                    // This uses the same +1 offset as onItemSelected, so re-selecting test
                    // restores the host for the item already chosen.
                    val position: Int = it.selectedItemPosition
                    RNHostSwitcher.getInstance().switchState(position + 1)
                }
                mTestENVSpinner?.visibility = View.VISIBLE
            }
            R.id.radio_btn_global_open_preload_js -> {
                PreloadJSUtils.switchGlobalPreloadJS(applicationContext, true)
            }
            R.id.radio_btn_global_close_preload_js -> {
                PreloadJSUtils.switchGlobalPreloadJS(applicationContext, false)
            }
        }
    }


    private fun openRNPage() {
        mRNBean.setBundleId(mBundleIdEdit?.text.toString())
        mRNBean.setTitle(mTitleEdit?.text.toString())
        // Gson serializes the bean with its nested params and config as the switches left them.
        var json = Gson().toJson(mRNBean)
        val protocol = mProtocolEdit?.text.toString()
        try {
            if (!TextUtils.isEmpty(protocol)) {
                // The custom text is parsed and passed first, with the generated JSON second, and
                // the result replaces json. If the text does not parse, the catch shows a toast,
                // json stays the plain bean JSON, and the stored protocol keeps its old value.
                json = JSONUtils.deepMerge(JSONObject(protocol), JSONObject(json)).toString()
                mPreferences?.edit()?.putString("debug_custom_protocol", protocol)?.apply()
            } else {
                // An empty field clears the stored protocol, so it is not restored next time.
                mPreferences?.edit()?.putString("debug_custom_protocol", "")?.apply()
            }
        } catch (e: java.lang.Exception) {
            Toast.makeText(this, "自定义json协议解析错误，请检查", Toast.LENGTH_LONG).show()
        }
        // The bundle id is saved even when the protocol fails to parse, so the next launch of this
        // screen prefills it.
        mPreferences?.edit()?.putString("test_bundle_id", mRNBean.getBundleId())?.apply()
        try {
            val state = RNHostSwitcher.getInstance().state()
            // rnenv is added after the merge, so it overrides any rnenv key in the custom
            // protocol; for host state 2 the JSON gets "rnenv":2.
            json = JSONObject(json).put("rnenv", state).toString()
        } catch (e: JSONException) {
            WubaRNLogger.e(e)
        }
        // Debug mode opens RNLocalDebugActivity with the JSON. Otherwise the manager's starter is
        // used, and nothing opens if it is null.
        if (RNDebugSwitcher.getInstance().isDebug) {
            startActivity(RNLocalDebugActivity.createIntent(this, json))
        } else {
            WubaRNTestManager.getInstance().activityStarter?.start(this, json)
        }
    }

}
