/*
 * Single-method callback that receives a token string, which may be null.
 */
package com.dortefen.wsplatformsdk.token

interface WTokenCallback {

    fun callback(token: String?)
}
