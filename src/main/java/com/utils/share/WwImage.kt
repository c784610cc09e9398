/*
 * Wraps a ShareEntity so that WeComApi.share sends it as an image.
 */
package com.utils.share

import com.view.sharecompview.ShareEntity

data class WwImage(val shareEntity: ShareEntity) : WwShareBaseParam
