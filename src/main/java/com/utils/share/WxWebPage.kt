/*
 * Carries a MYSHARE_MEDIA and ShareEntity pair as a WxShareBaseParam implementation.
 */
package com.utils.share

import com.view.sharecompview.MYSHARE_MEDIA
import com.view.sharecompview.ShareEntity

data class WxWebPage(
    val shareMedia: MYSHARE_MEDIA,
    val shareEntity: ShareEntity,
) : WxShareBaseParam
