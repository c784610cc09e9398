/*
 * Single-method callback that hands back a token string, which may be null.
 */
package com.dortefen.wsplatformsdk

interface WSPTokenCallback {

    fun callback(token: String?)
}
