/*
 * Screen where the React Native debug server IP is entered before the page under test is opened.
 * onCreate fills the field with the saved IP minus ":8081". On a button click a non-empty IP is
 * saved and the test manager's activityStarter is given the protocol that createIntent stored in
 * the extras.
 */
package com.dortefen.rn.support.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dortefen.rn.debug.WubaRNDebugSupport
import com.dortefen.rn.support.R
import com.dortefen.wmda.autobury.WmdaAgent

class RNLocalDebugActivity : AppCompatActivity(), View.OnClickListener {

    private var mIPEditText: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_debug)
        mIPEditText = findViewById(R.id.local_ip_config_et)
        val existIp = WubaRNDebugSupport.getInstance().getServerIP(this)
        if (!TextUtils.isEmpty(existIp)) {
            // Only the ":8081" suffix is removed before the IP is shown.
            mIPEditText?.setText(existIp.replace(":8081", ""))
        }
        findViewById<View>(R.id.open_ip_debug_rn_btn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        WmdaAgent.onViewClick(v)
        if (v == null) {
            return
        }

        if (v.id == R.id.open_ip_debug_rn_btn) {
            // A blank field gives an empty string and triggers the toast below.
            val ip = mIPEditText?.text.toString()
            if (TextUtils.isEmpty(ip)) {
                Toast.makeText(applicationContext, "请配置 Debug 服务器 IP", Toast.LENGTH_LONG).show()
                return
            }
            // The IP is saved before the start call, so it is kept even when activityStarter is
            // null and nothing opens.
            WubaRNDebugSupport.getInstance().saveServerIP(applicationContext, ip)
            // The protocol is read under the same KEY_PROTOCOL that createIntent wrote, and it is
            // null when the activity was started without that extra.
            WubaRNTestManager.getInstance().activityStarter?.start(this, intent?.extras?.getString(KEY_PROTOCOL))
        }
    }

    companion object {

        private const val KEY_PROTOCOL = "RN_ENTRANCE_PROTOCOL"

        /**
         * Use this to open the screen, so that the protocol reaches onClick through the intent
         * extras.
         */
        fun createIntent(context: Context?, protocol: String?): Intent {
            val bundle = Bundle()
            bundle.putString(KEY_PROTOCOL, protocol)
            val intent = Intent(context, RNLocalDebugActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }
}
