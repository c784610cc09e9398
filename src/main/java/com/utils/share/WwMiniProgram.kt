/*
 * Wraps a ShareEntity so that WeComApi.share sends it as a mini-program card.
 */
package com.utils.share

import com.view.sharecompview.ShareEntity

data class WwMiniProgram(val shareEntity: ShareEntity) : WwShareBaseParam
