/*
 * Holds a route parsed from a Uri: its path segments, flags and two parameter maps. The defaults
 * stand when the Uri leaves a value out.
 */
package com.dortefen.huangye.hrouter.entity

import java.io.Serializable

class TransferEntity : Serializable {
    var scheme: String = ""
    var platform: String = ""
    var type: String = ""
    var business: String = ""
    var key: String = ""
    var commonParams: HashMap<String, String> = hashMapOf()
    var params: HashMap<String, String> = hashMapOf()
    var isFinish: Boolean = false
    var isLogin: Boolean = false
    var requestCode: Int = -1
    var mark: String? = null
}
