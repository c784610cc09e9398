/*
 * Gives per-URL headers and parameters to add to requests; both default to empty insertion-ordered
 * maps.
 */
package com.dortefen.lbg.sdk.common.config

interface INetworkConfig : ReleaseAble {
    fun getCommonHeaders(url: String): Map<String, String> {
        return LinkedHashMap<String, String>()
    }

    fun getCommonParams(url: String): Map<String, String> {
        return LinkedHashMap<String, String>()
    }
}
