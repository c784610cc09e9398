/*
 * Holds the outcome of one preload request for a bundle and URL: response body, status code and a
 * creation time that defaults to the current clock. toMap flattens it into a map with no null
 * values.
 */
package com.dortefen.rn.buzpreload

data class BuzDataResponse(val bundleid: String?,
                           val url: String?,
                           val body: Map<String, Any?>?,
                           val statusCode: Int?,
                           val timestamp: Long = System.currentTimeMillis()) {
    /**
     * Status codes this type defines; only 200 is a standard HTTP code, and the others are this
     * module's own values.
     */
    companion object {
        const val RESPONSE_CODE_SUCCESS = 200
        const val RESPONSE_CODE_ERROR_REQUEST = 500
        const val RESPONSE_CODE_ERROR_DISMISS = 701
        const val RESPONSE_CODE_ERROR_PARAMS = 702
    }

    /**
     * Each null field becomes a fixed fallback: a placeholder string for bundleid and url, an
     * empty map for body and 0 for statusCode. This makes every value in the map non-null.
     */
    fun toMap(): Map<String, Any> {
        val params = HashMap<String, Any>()
        params.put("bundleid", bundleid ?: "获取失败")
        params.put("url", url ?: "获取失败")
        params.put("body", body ?: HashMap<String, Any>())
        params.put("statusCode", statusCode ?: 0)
        params.put("timestamp", timestamp)
        return params
    }
}
