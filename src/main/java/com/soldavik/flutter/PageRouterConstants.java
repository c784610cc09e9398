package com.soldavik.flutter;

public class PageRouterConstants {

    public static final String FLUTTER_ALL_SERVICE_PAGE = "hysjt://flutter/page/core/allservice";

    public static final String FLUTTER_NEW_USER_CHOOSE_CATE_PAGE = "hysjt://flutter/page/core/newuserchoosecatepage";

    public static final String FLUTTER_CHOOSE_CATE_PAGE = "hysjt://flutter/page/core/newchoosecatepage";

    public static final String FLUTTER_PROVINCE_CITY_SELECTOR_PAGE = "hysjt://flutter/page/core/provincecityselectorpage";

    public static final String FLUTTER_CUSTOMER_SORT_PAGE = "hysjt://flutter/page/core/customersortpage";

    public static final String FLUTTER_GUIDE_PAGE = "hysjt://flutter/page/core/guidepage";

    /**
     * The path ends in fluttercardpage, which is a different page from FLUTTER_CARD_GAME_PAGE's
     * fluttercardgamepage.
     */
    public static final String FLUTTER_POSTING_LIST_PAGE = "hysjt://flutter/page/core/fluttercardpage";

    public static final String FLUTTER_SELECT_CATEGORY_AFTER_SELECTED_CITY_PAGE = "hysjt://flutter/page/core/selectcategoryafterselectedcitypage";


    /**
     * The same URL as the "flutterhome" key in PageRouter.pageName.
     */
    public static final String FLUTTER_ACCOUNTLIST = "hysjt://flutter/page/core/accountlist";

    public static final String FLUTTER_ME = "hysjt://flutter/page/core/fluttermypage";

    public static final String FLUTTER_SETTING_PAGE = "hysjt://flutter/page/core/fluttersettingpage";

    public static final String FLUTTER_SHOP_DYNAMIC = "hysjt://flutter/page/core/shopDynamic";

    public static final String FLUTTER_SHOP_DYNAMIC_PUB = "hysjt://flutter/page/core/fluttershopdynamicpub";

    public static final String FLUTTER_SHOP_DYNAMIC_PIC_BROWSE = "hysjt://flutter/page/core/fluttershopdynamicpicbrowse";

    public static final String FLUTTER_SHOP_DYNAMIC_PRE_PUB = "hysjt://flutter/page/core/fluttershopdynamicprepub";

    public static final String FLUTTER_CARD_GAME_PAGE = "hysjt://flutter/page/core/fluttercardgamepage";

    public static final String FLUTTER_BUSINESS_OPPORTUNITY_PAGE = "hysjt://flutter/page/core/flutterbusinessopportunity";

    public static final String FLUTTER_SHOP_INFO_EDIT = "hysjt://flutter/page/core/fluttershopinfoedit";

    public static final String FLUTTER_MY_STORE = "hysjt://flutter/page/core/shopInfo";

    public static final String FLUTTER_UPDATE_SHOP_INFO = "hysjt://flutter/page/core/updateShopInfo";

    public static final String FLUTTER_MESSAGE_NOTIFY_PAGE = "hysjt://flutter/page/core/messagenotifypage";

    /**
     * This and FLUTTER_SHANGJI_FAVORITES hold the identical URL, so either name opens the same
     * page.
     */
    public static final String FLUTTER_SHANGJI_FAVORITIES = "hysjt://flutter/page/core/fluttershangJiFavorites";

    public static final String FLUTTER_SHANGJI_FAVORITES = "hysjt://flutter/page/core/fluttershangJiFavorites";

    public static final String FLUTTER_NEW_BUSINESS_OPPORTUNITY_PAGE = "hysjt://flutter/page/core/flutternewbusinessopportunity";

    /**
     * The same URL as the "setNetwork" key in PageRouter.pageName.
     */
    public static final String FLUTTER_SETUP_NETWORK = "hysjt://flutter/page/core/setupnetwork";

    /**
     * PageRouter matches with startsWith, so any URL that begins with this string, whatever
     * follows it, takes the native route and ignores the rest of the URL.
     */
    public static final String NATIVE_ROUTER = "merchant://nativeRouter";

    /**
     * This and SHOP_TYPE are plain key names, not routes, and PageRouter does not read either one.
     */
    public static final String SHOP_ID = "shop_id";

    public static final String SHOP_TYPE = "shop_type";

}
