/*
 * Builds four tracking records that all share the page type from LbgPostImgLogConstant, each
 * pairing it with one action name and that action's numeric id. The two popup records also carry a
 * popupName entry, while the page-enter and button-click records pass null in that place.
 */
package com.dortefen.huangye.post.image.log

import com.dortefen.lbg.post.selector.model.ILbgPostImgLogData

class LbgLogDataAdapterImpl {

    fun getPageEnterLogData(): ILbgPostImgLogData {
        return ILbgPostImgLogData(LbgPostImgLogConstant.papg_type, LbgPostImgLogConstant.action_page_enter, LbgPostImgLogConstant.action_page_enter_id, null)
    }

    fun getButtonClickLogData(): ILbgPostImgLogData {
        return ILbgPostImgLogData(LbgPostImgLogConstant.papg_type, LbgPostImgLogConstant.action_button_click, LbgPostImgLogConstant.action_button_click_id, null)
    }

    fun getPopupShowLogData(): ILbgPostImgLogData {
        return ILbgPostImgLogData(LbgPostImgLogConstant.papg_type, LbgPostImgLogConstant.action_popup_show, LbgPostImgLogConstant.action_popup_show_id,
            mutableMapOf<String, Any>().apply {
                // A new map is built on every call, so a caller that changes it cannot alter later
                // records; the text is the same one getPopupClickLogData sets.
                this["popupName"] = "选图挽留弹窗"
            }
        )
    }

    fun getPopupClickLogData(): ILbgPostImgLogData {
        return ILbgPostImgLogData(LbgPostImgLogConstant.papg_type, LbgPostImgLogConstant.action_popup_click, LbgPostImgLogConstant.action_popup_click_id,
            mutableMapOf<String, Any>().apply {
                this["popupName"] = "选图挽留弹窗"
            }
        )
    }
}
