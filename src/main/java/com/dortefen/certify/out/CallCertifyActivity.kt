/*
 * Bridges an external caller into the certification flow by passing the intent extras certifyType
 * and certifyUrl to CertifyApp.startCertify. When request 23000 returns, it hands that result code
 * back to its own caller and closes.
 */
package com.dortefen.certify.out

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortefen.certify.CertifyApp
import com.dortefen.certify.R

class CallCertifyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_canera_and_photo)
        val intent = getIntent()
        val certifyType = intent.getStringExtra("certifyType")
        val certifyUrl = intent.getStringExtra("certifyUrl")
        CertifyApp.startCertify(this, certifyType, certifyUrl, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes leave this activity open, and the returned intent carries no extras,
        // only the result code.
        if (requestCode == 23000) {
            setResult(resultCode, Intent())
            finish()
        }
    }
}
