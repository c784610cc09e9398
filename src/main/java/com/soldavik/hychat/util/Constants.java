/*
 * Shared string keys and integer ids for the chat code. The integers name kinds of chat list
 * items, mostly as LEFT and RIGHT pairs, plus three send-state values.
 */
package com.soldavik.hychat.util;

public class Constants {


    public static final String TAG = "rance";

    /**
     * Changing one of these strings breaks any code that still stores or reads values under the
     * old name.
     */
    public static final String IS_CARD = "isCard";
    public static final String CHATPARAM = "chatParam";
    public static final String REFERJSON = "referJson";
    public static final String REFER_BEAN = "referBean";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String ADDRESS = "address";

    //client
    public static final String C_USER_ID = "cUserId";
    public static final String RELATIONID = "relationId";


    //img
    public static final String ICON_COLOR = "iconColor";




    //list of chat item view
    public static final int CHAT_ITEM_TYPE_LEFT = 1;
    /**
     * The values are distinct but not contiguous: 10–15, 26–31, 42–47 and 58–63 are unused, so a
     * new id must avoid every value already taken, including the ones declared out of numeric
     * order below.
     */
    public static final int CHAT_ITEM_TYPE_RIGHT = 2;
    /**
     * These three send-state values sit inside the same number range as the item kinds.
     */
    public static final int CHAT_ITEM_SENDING = 3;
    public static final int CHAT_ITEM_SEND_ERROR = 4;
    public static final int CHAT_ITEM_SEND_SUCCESS = 5;
    public static final int CHAT_ITEM_TEXT_LEFT = 6;
    public static final int CHAT_ITEM_TEXT_RIGHT = 7;
    public static final int CHAT_ITEM_IMAGE_LEFT = 8;
    public static final int CHAT_ITEM_IMAGE_RIGHT = 9;

    public static final int CHAT_ITEM_AUDIO_LEFT = 16;
    public static final int CHAT_ITEM_AUDIO_RIGHT = 17;

    public static final int CHAT_ITEM_LOCATION_LEFT = 18;
    public static final int CHAT_ITEM_LOCATION_RIGHT = 19;
    public static final int CHAT_ITEM_SYSTEM_TIP = 20;
    public static final int CHAT_CUSTOM_TRACE_CARD = 21;
    public static final int CHAT_CUSTOM_QUICK_LIST = 22;
    public static final int CHAT_VISITORS_FOOTPRINT_CARD = 23;
    public static final int CHAT_ITEM_POST_INFO_RIGHT = 24;
    public static final int CHAT_ITEM_POST_INFO_LEFT = 25;
    public static final int CHAT_ITEM_POST_CARD1_LEFT = 32;
    public static final int CHAT_ITEM_POST_CARD1_RIGHT = 33;
    public static final int CHAT_ITEM_POST_CARD3_LEFT = 34;
    public static final int CHAT_ITEM_POST_CARD3_RIGHT = 35;
    public static final int CHAT_ITEM_POST_CARD6_LEFT = 66;
    public static final int CHAT_ITEM_POST_CARD6_RIGHT = 67;

    public static final int CHAT_PRE_SEND_CARD1 = 36;
    public static final int CHAT_ITEM_SYSTEM_MODIFY_TIP = 37;
    public static final int CHAT_ITEM_AUTO_REPLY_LEFT = 38;
    public static final int CHAT_ITEM_AUTO_REPLY_RIGHT = 39;
    public static final int CHAT_WECHAT_ATTENTION = 40;
    public static final int CHAT_ITEM_CALL_RIGHT = 41;
    public static final int CHAT_ITEM_TEL_INVITATION_LEFT = 49;
    public static final int CHAT_ITEM_TEL_INVITATION_RIGHT = 50;

    public static final int CHAT_ITEM_SHOP_COMMON_CARD_LEFT = 51;
    public static final int CHAT_ITEM_SHOP_COMMON_CARD_RIGHT = 52;
    public static final int CHAT_ITEM_BUSINESS_ASSISTANT_GUIDE = 53;
    public static final int CHAT_ITEM_ENSURE_PAY_ORDER_CARD_LEFT = 54;
    public static final int CHAT_ITEM_ENSURE_PAY_ORDER_CARD_RIGHT = 55;

    public static final int CHAT_TRACE_HOT_SHOP_CARD = 56;

    public static final int CHAT_ITEM_CONSULT_ORDER_CARD_LEFT = 57;
    public static final int CHAT_ITEM_CONSULT_ORDER_CARD_RIGHT = 64;

    /**
     * Declared here but numbered 48, just below the TEL_INVITATION pair at 49 and 50; its
     * counterpart CALL_RIGHT is 41.
     */
    public static final int CHAT_ITEM_CALL_LEFT = 48;
    public static final int CHAT_WECHAT_BUSINESS_OPPORTUNITY = 65;//商机卡片
    public static final int EXCLUSIVE_SERVICE = 68; //专属客服

}
