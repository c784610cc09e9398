/*
 * Wraps a ShareEntity so that WeComApi.share sends it as a web link.
 */
package com.utils.share

import com.view.sharecompview.ShareEntity

data class WwWebPage(val shareEntity: ShareEntity) : WwShareBaseParam
