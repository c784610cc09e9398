/*
 * Bundles a MYSHARE_MEDIA value with a ShareEntity as one WxShareBaseParam.
 */
package com.utils.share

import com.view.sharecompview.MYSHARE_MEDIA
import com.view.sharecompview.ShareEntity

data class WxImage(
    val shareMedia: MYSHARE_MEDIA,
    val shareEntity: ShareEntity,
) : WxShareBaseParam
