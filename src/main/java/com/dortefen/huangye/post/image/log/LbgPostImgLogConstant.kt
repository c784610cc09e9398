/*
 * Holds the page type string used by every record in LbgLogDataAdapterImpl, plus four action
 * names, each next to its Long numeric id.
 */
package com.dortefen.huangye.post.image.log

object LbgPostImgLogConstant {

    val papg_type = "lbg_post_ai_picture"
    val action_page_enter = "page_enter"
    val action_page_enter_id = 2107500990L
    val action_button_click = "button_click"
    val action_button_click_id = 2107502348L
    val action_popup_show = "popup_show"
    val action_popup_show_id = 2107502349L
    val action_popup_click = "popup_click"
    val action_popup_click_id = 2107502350L

}
