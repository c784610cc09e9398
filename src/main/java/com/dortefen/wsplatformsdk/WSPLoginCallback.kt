/*
 * Lets the host app report a finished login, with optional login challenge options.
 */
package com.dortefen.wsplatformsdk

import com.dortefen.wsplatformsdk.model.LoginChallengeOption

interface WSPLoginCallback {

    fun onLoginSuccess(option: LoginChallengeOption?)
}
