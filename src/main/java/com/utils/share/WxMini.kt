/*
 * Has the same media-plus-entity shape as the other WxShareBaseParam data classes.
 */
package com.utils.share

import com.view.sharecompview.MYSHARE_MEDIA
import com.view.sharecompview.ShareEntity

data class WxMini(val shareMedia: MYSHARE_MEDIA, val shareEntity: ShareEntity) : WxShareBaseParam
