/*
 * Reads a bundle id from the arguments of the fragment that getCurrentRNFragment returns, by
 * parsing their "content" string as JSON.
 */
package com.dortefen.wbrn.image

import android.app.Activity
import android.text.TextUtils
import com.dortefen.rn.common.IRNInitialInterface
import org.json.JSONObject

object HYRNUtil {

    fun getBundleId(activity: Activity?): String? {
        // Returns null when the activity is absent or not an IRNInitialInterface, when there is no
        // fragment or no arguments, or when content is empty.
        if (activity != null && activity is IRNInitialInterface) {
            val fragment = (activity as IRNInitialInterface).getCurrentRNFragment() ?: return null
            val bundle = fragment.arguments ?: return null
            val content = bundle.getString("content")

            if (!TextUtils.isEmpty(content)) {
                // Malformed content makes this constructor throw a JSONException, and nothing here
                // catches it.
                val jsonObject = JSONObject(content)
                // A JSON object without "bundleid" yields an empty string rather than null.
                return jsonObject.optString("bundleid", "")
            }
        }
        return null
    }
}
