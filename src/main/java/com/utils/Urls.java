/*
 * Holds the network endpoint addresses the app calls, as string constants built by concatenation.
 * One root address ending in "/" feeds two second-level prefixes. The app-level prefix in turn
 * feeds a set of area prefixes, each also ending in "/", so most endpoints are a prefix plus a
 * relative path with no doubled or missing slash. Endpoints on other hosts are written out whole
 * and do not move when the root changes. Every value is a compile-time constant, so Java inlines
 * it into the classes that read it, and those classes must be recompiled after a value is edited.
 * Fields refer to each other by simple name, so a prefix must stay declared above every field that
 * uses it, or the class will not compile.
 */
package com.utils;

/**
 * Carries no instance state: every member is a public static final String, read directly as
 * Urls.NAME.
 */
public class Urls {

    /**
     * Root of every derived address. It must keep its trailing slash, because every prefix below
     * appends a segment with no leading slash; without it the host would run straight into "app/"
     * and every derived address would change.
     */
    public static final String BASE_URL = "https://hyapp.service.example/";

    /**
     * Sibling of the app prefix, formed the same way: the root followed by "api/".
     */
    public static final String BASE_URL_API = BASE_URL + "api/";
    /**
     * Most constants hang off this prefix. Traced through: the root plus "app/" gives this value,
     * BASE_URL_GLOBAL adds "global/", and LOGIN then adds "login", ending in "app/global/login".
     */
    public static final String BASE_URL_APP = BASE_URL + "app/";

    /**
     * Each area prefix in this block ends in "/", so the endpoints built on it append only a bare
     * segment such as "params" or "suggest".
     */
    public static final String BASE_URL_GLOBAL = BASE_URL_APP + "global/";
    public static final String BASE_URL_CASHCARDS = BASE_URL_APP + "cashcards/";
    public static final String BASE_URL_INFO = BASE_URL_APP + "info/";
    public static final String BASE_URL_MASTER = BASE_URL_APP + "master/";
    public static final String BASE_URL_MYCENTER = BASE_URL_APP + "mycenter/";
    public static final String BASE_URL_SCHOOL = BASE_URL_APP + "school/";
    public static final String BASE_URL_SHOPS = BASE_URL_APP + "shops/";
    /**
     * The only area prefix two segments deep: USERCARD_DETAIL, for example, resolves to the root
     * followed by "app/prize/usercard/detail".
     */
    public static final String BASE_URL_USERCARD = BASE_URL_APP + "prize/usercard/";
    public static final String BASE_URL_VIDEO = BASE_URL_APP + "video/";
    /**
     * Written as a full literal with its own scheme and host, so editing BASE_URL leaves it
     * unchanged.
     */
    public static final String MOCK_BASE_URL = "http://www.mock.example/mockjs/1/";


    /*用户信息*/
    public static final String URL_METHOD = BASE_URL + "test";
    /**
     * Spelled out from BASE_URL_APP rather than BASE_URL_MYCENTER. The two forms give the same
     * string, because BASE_URL_MYCENTER is exactly BASE_URL_APP plus "mycenter/".
     */
    public static final String VALIDATE = BASE_URL_APP + "mycenter/bindphone";
    public static final String PERSONAL_FRONTTOBACK = BASE_URL_APP + "global/fronttoback";//返回台
    /**
     * Writes "api/" by hand after the root instead of using BASE_URL_API, which yields the
     * identical "api/business/setting" path.
     */
    public static final String AUTO_SETTING = BASE_URL + "api/business/setting";
    public static final String PERSONAL_CENTER = BASE_URL_APP + "mycenter/userbasicinfo";/*我的界面信息*/
    public static final String USER_CITY_CATE_INIT = BASE_URL_APP + "home/cityAndCate";
    public static final String APP_MERCHANT_PEM_INFO = BASE_URL_APP + "my/oaid";/*商家PEM版入口*/
    public static final String USER_CITY_CATE_SAVE = BASE_URL_APP + "home/save";
    public static final String APP_START_UP = BASE_URL_APP + "global/startup";
    /**
     * Resolves to the root followed by "app/global/params".
     */
    public static final String APP_GLOBAL_PARAMS = BASE_URL_GLOBAL + "params";
    public static final String APP_SAAS_DRAWER_DATA = BASE_URL_APP + "my/mineCenter";
    /**
     * Sits directly under the root beside "app/", not inside it, so it ignores the app-level
     * prefix.
     */
    public static final String APP_SERVICE_ACCOUNT_SHORT_CUT_CONFIG = BASE_URL + "saas/serviceAccount/shortcutConfig";
    public static final String APP_SERVICE_ACCOUNT_LIST = BASE_URL + "saas/serviceAccount/List";
    public static final String SMART_MARKETING_SWITCH_INFO = BASE_URL_APP + "my/business/switch";
    public static final String APP_LOGIN_SWITCH = BASE_URL_APP + "my/business/login/switch";

    /*登录与全局*/
    public static final String LOGIN = BASE_URL_GLOBAL + "login";
    /**
     * Shares the global prefix with the login endpoint above, so a change to BASE_URL_GLOBAL moves
     * both together.
     */
    public static final String LOGOUT = BASE_URL_GLOBAL + "logout";
    public static final String GET_VALIDATE_CODE = BASE_URL_GLOBAL + "sendcode";
    public static final String GLOBAL_BINDSTAFF = BASE_URL_GLOBAL + "getBindStaff";
    public static final String GLOBAL_LOCAL = BASE_URL_GLOBAL + "local";
    public static final String GLOBAL_SWITCH_PARAMS = BASE_URL_GLOBAL + "hidden";
    public static final String QUICK_LIST = BASE_URL_GLOBAL + "questionlist";
    public static final String UPDATE_USER_ACCOUNT = BASE_URL_GLOBAL + "cancelAccount";
    public static final String PERSONAL_FEEDBACK = BASE_URL_MYCENTER + "suggest";
    /**
     * Uses a three-segment relative path under the app prefix, because no "fund/" area prefix is
     * declared.
     */
    public static final String PERSONAL_FUND_BANNER = BASE_URL_APP + "fund/banner/info";

    /*消息接口*/
    public static final String PUSH_SWITCH_LIST = BASE_URL_APP + "pushset/list";
    /**
     * Read together with PUSH_SWITCH_LIST: both live under "app/pushset/" and differ only in the
     * final segment.
     */
    public static final String UPDATE_PUSH_SWITCH = BASE_URL_APP + "pushset/changestate";
    /*改变推荐状态*/
    public static final String CHANGE_RECOMMEND_STATUS = BASE_URL_APP + "pushset/changerecommend";
    public static final String APP_REMIND_SETTING = BASE_URL_APP + "message/setting/type";
    public static final String MESSAGE_GET_USER_PUSH_STATUS = BASE_URL_APP + "im/main_type_push_switch_state";


    /*系统信息*/
    public static final String SYSTEM_NOTIFICATION = BASE_URL_APP + "message/push/system";

    /**
     * Has the same value as APP_GLOBAL_PARAMS but is declared separately, so editing one leaves
     * the other pointing at the old path.
     */
    public static final String GLOBAL_PARAMS = BASE_URL_GLOBAL + "params";

    /**
     * Extends the startup path with "/param". It is built from BASE_URL_GLOBAL instead of being
     * appended to APP_START_UP, because APP_START_UP has no trailing slash and would give
     * "startupparam".
     */
    public static final String APP_START_UP_PARAM = BASE_URL_GLOBAL + "startup/param";
    public static final String APP_NEW_FILTERS_DATA = BASE_URL_APP + "boc/newFiltersdata";
    public static final String APP_PHONE_LABEL_LIST = BASE_URL_APP + "contacts/getLabels";
    public static final String APP_PHONE_SAVE_LABEL = BASE_URL_APP + "contacts/newsaveLabel";
    public static final String APP_CALL_REMARK = BASE_URL_APP + "boc/callremark";
    public static final String APP_TITLE_MSG = BASE_URL_APP + "boc/titleMsg";
    /**
     * This and the neighbouring live endpoints are full literals on a separate host, so changing
     * BASE_URL does not affect them.
     */
    public static final String APP_MULTI_LIVE_CLOSE_COMMENT_BY_CHANNEL = "https://hylive.service.example/business/live/closeCommentByChannel";
    public static final String APP_MULTI_LIVE_RESTART_COMMENT_BY_CHANNEL = "https://hylive.service.example/business/live/restartCommentByUser";
    /**
     * The two "delay" endpoints share one separate host and differ only in their last segment,
     * "push" versus "option".
     */
    public static final String APP_CALL_REMIND_DELAY_PUSH = "https://boc.service.example/delay/push";
    public static final String APP_CALL_REMIND_LATER = "https://boc.service.example/delay/option";
    public static final String APP_MULTI_CREATE_LIVE_START_AT_ONCE = "https://hylive.service.example/business/live/startAtOnce";
    public static final String APP_MULTI_LIVE_GET_INIT_PARAMS = "https://hylive.service.example/business/live/getInitParams";
    public static final String APP_BUSINESS_PUSH_TRACE_HOT_SHOP = BASE_URL_APP + "business/trace/imCardPush";
    public static final String APP_BUSINESS_TRACE_HOT_SHOP_CARD = BASE_URL_APP + "business/trace/imCard";

    public static final String APP_BUSINESS_SEARCH_CONFIG = BASE_URL_APP + "composite/searchconfig";
    public static final String APP_BUSINESS_SEARCH = BASE_URL_APP + "composite/search";

    /**
     * Its text currently matches BASE_URL_APP plus "domain/getWhiteList". Because it is a literal,
     * it will no longer match if BASE_URL changes.
     */
    public static final String APP_ZXING_SCAN_RESULT_URL = "https://hyapp.service.example/app/domain/getWhiteList";

    public static final String APP_GUIDE_POP_IMAGES_LIST = BASE_URL_APP + "guide/pop";

    public static final String APP_SHOP_VOTE_DATA = BASE_URL_APP + "vote/data";

    /*竞价接口*/
    public static final String GRAB_ORDER_CAN_BUG_COUNT = "https://hyclue.service.example/hyclue/qd/list/count";
    /*抢单－－充值界面url*/
    public static final String RECHARGE = "https://paycenter.service.example/wapaccount?payfrom=30&platfrom=app";
    /*我的－－充值界面url*/
    public static final String GET_RECHARGE_PARAM = "https://hyclue.service.example/hyclue/qd/recharge/param";
    /**
     * Distinct from BASE_URL_SHOPS: this one appends "shop/" (singular), so DYNAMIC_CLOSE becomes
     * "app/shop/dynamic/close", while SHOP_INFO_ADD on the plural prefix becomes "app/shops/save".
     * Picking the wrong prefix changes the path.
     */
    public static final String BASE_URL_SHOP = BASE_URL_APP + "shop/";
    /**
     * Full literal on its own host, independent of the root.
     */
    public static final String ALL_TRADE_LIST = "https://repo.service.example/cate/allhycate";
    public static final String CASHCARDS_CASH = BASE_URL_APP + "cashcards/cash";
    /**
     * Written out under BASE_URL_APP, which gives the same string as BASE_URL_INFO plus "detail".
     */
    public static final String POST_DETAIL = BASE_URL_APP + "info/detail";
    public static final String SHOP_INFO_SELECT = BASE_URL_SHOPS + "address/select";
    public static final String OPEN_SERVICE = BASE_URL_APP + "fwscope/open";
    public static final String SERVICE_ENTRE = BASE_URL_APP + "fwscope/checkstate";
    /**
     * Built on the same "app/video/" path as the other video endpoints, although each one spells
     * the segment out rather than using BASE_URL_VIDEO.
     */
    public static final String GET_VIDEO_LIST_BY_INFO_ID = BASE_URL_APP + "video/getlistbyinfo";
    /*用户视频列表接口*/
    public static final String GET_VIDEO_LIST_BY_USER_ID = BASE_URL_APP + "video/getlistbyuser";
    /*获取直播列表*/
    public static final String LIVE_LIST = BASE_URL_APP + "wlive/getlivelist";
    public static final String UPDATE_PLAY_COUNT = BASE_URL_APP + "wlive/updatePlayCount";
    /**
     * Qualifying with the class name does not change the value; it equals the unqualified
     * BASE_URL_APP.
     */
    public static final String GET_INFO_BY_VIDEO_ID = Urls.BASE_URL_APP + "video/getinfobyvideo";
    public static final String SELECT_VIDEO_PUBLISH = BASE_URL_APP + "video/getselectedvideoinfolist";
    public static final String VIDEO_OPERATION = BASE_URL_APP + "info/videOperation";
    /**
     * Together with CASHCARDS_CASH and CASHCARDS_LIST, forms the "app/cashcards/" family, which
     * matches BASE_URL_CASHCARDS plus a segment.
     */
    public static final String CASHCARDS_INFO = BASE_URL_APP + "cashcards/info";
    public static final String TASK_GATHER = BASE_URL_APP + "task/gather";
    public static final String TASK_DOGATHER = BASE_URL_APP + "task/dogather";
    public static final String TASK_SUCCESS = BASE_URL_APP + "task/donetasknew";
    public static final String Get_SELECT_INFO_LIST = BASE_URL_APP + "video/getselectinfolistbyvideo";
    public static final String CASHCARDS_LIST = BASE_URL_APP + "cashcards/list";
    public static final String SHOP_PAGE_HOME_MANAGEMENT = BASE_URL_APP + "home/management";
    public static final String SHOP_PAGE_HOME_NEW_USER_STAGE_CARDS = " https://hyapp.service.example/app/home/authverify";
    public static final String SHOP_PAGE_HOME_SCORE = BASE_URL_APP + "home/merchantScore";
    /**
     * Under "app/remindcards/", the same path used by the remind-card list and remove endpoints
     * further down.
     */
    public static final String HOME_MANAGEMENT_DEAL_ASSISTANT = BASE_URL_APP + "remindcards/dealAssistantCard";
    public static final String SERVICE_INFO = BASE_URL_APP + "fwscope/info";
    public static final String HOME_AI_CUSTOMER_SERVICE = BASE_URL_APP + "aicustomer/cards";
    public static final String HOME_PERMANENT_AI_CUSTOMER_SERVICE = BASE_URL_APP + "aicustomer/home/cards";
    public static final String HOME_AI_CUSTOMER_SERVICE_SUBMIT = BASE_URL_APP + "aicustomer/submit";
    /*客户*/
    public static final String CUSTOMER_NAVIGATION = BASE_URL_APP + "customer/navigation";
    /**
     * Both customer endpoints here sit under "app/customer/", with no area prefix declared for
     * them.
     */
    public static final String APP_CUSTOMER_LIST = BASE_URL_APP + "customer/list";
    public static final String APP_CUSTOMER_PHONE_TOKEN = BASE_URL_APP + "customer/400phoneToken";
    public static final String VIDEO_SIGN = BASE_URL_APP + "wos/token";
    /**
     * Uses a deeper "hyvideoapp/video/" path under the app prefix, which is separate from the
     * plain "video/" endpoints.
     */
    public static final String APP_PUBLISH_VIDEO = BASE_URL_APP + "hyvideoapp/video/insert";
    public static final String APP_UPDATE_VIDEO = BASE_URL_APP + "hyvideoapp/video/update";
    public static final String VIDEO_LIMIT_CONFIG = BASE_URL_APP + "hyvideoapp/video/getConfig";
    /*直播相关*/
    public static final String APP_MULTI_LIVE_GET_CHANNEL = BASE_URL_APP + "customer/live/getChannel";
    /**
     * Live endpoints on the separate live host use the "business/live/" path; the two spelled from
     * BASE_URL_APP go through "customer/live/" on the main host instead.
     */
    public static final String APP_MULTI_LIVE_GET_CHANNEL_TOKEN = "https://hylive.service.example/business/live/getChannelToken";
    public static final String APP_MULTI_LIVE_ADD_BAN = "https://hylive.service.example/business/live/addBan";
    public static final String APP_MULTI_LIVE_REMOVE_BAN = "https://hylive.service.example/business/live/removeBan";
    public static final String APP_MULTI_LIVE_GET_BAN_LIST = "https://hylive.service.example/business/live/getBanList";
    public static final String APP_MULTI_LIVE_GET_LIVE_INFO = BASE_URL_APP + "customer/live/getLiveInfo";
    public static final String APP_MULTI_LIVE_STOP_INFO = "https://hylive.service.example/business/live/getStopInfo";

    public static final String APP_MULTI_LIVE_SET_LAYOUT_OUT_PARAMS = "https://hylive.service.example/business/live/setLayoutOutParam";
    public static final String APP_MULTI_LIVE_GET_RESERVE_LIST = BASE_URL_APP + "customer/live/reserveList";
    /**
     * Goes through "business/app/" on the live host, unlike most neighbours, which use
     * "business/live/".
     */
    public static final String APP_MULTI_CREATE_LIVE_GET_SHOP_BY_CATE_ID_AND_CITY_ID = "https://hylive.service.example/business/app/getShopByCateIdAndCityId";
    public static final String APP_MULTI_CREATE_LIVE_GET_CHANNEL = "https://hylive.service.example/business/live/getChannel";
    public static final String APP_MULTI_CREATE_LIVE_GET_LIVE_CHANNEL = "https://hylive.service.example/business/app/getLiveChannel";
    public static final String APP_MULTI_LIVE_START_LIVE = "https://hylive.service.example/business/live/startlive";
    /**
     * Lives on yet another host, not the live host used by the surrounding entries.
     */
    public static final String APP_MULTI_LIVE_SHARE = "https://hyb.service.example/live/share/data";
    public static final String APP_MULTI_LIVE_WE_CHAT_SHARE = "https://hylive.service.example/business/live/weChatShare";


    public static final String CONTACT_DETAIL_SHOW = BASE_URL_APP + "contacts/show";
    public static final String CONTACT_FOOT_MARK = BASE_URL_APP + "contacts/footMark";
    public static final String POST_LIST = BASE_URL_APP + "info/infolist";
    /**
     * Ends in "/" like the area prefixes, so anything appended to it becomes a further path
     * segment.
     */
    public static final String VIDEO_UPLOAD = "https://wos.service.example/WOS_APP_ID/banghuangye/";
    public static final String UPDATE_INFO_TO_VIDEO = BASE_URL_APP + "video/updateinfo";
    public static final String PUBLISH_VIDEO = BASE_URL_APP + "video/publishvideo";
    public static final String DELETE_VIDEO = BASE_URL_APP + "video/deletevideo";
    public static final String APP_SHOP_HOME_MY_SHOP = BASE_URL_APP + "home/myShop";
    public static final String POST_LIST_PARAM = BASE_URL_APP + "info/queryparam";
    public static final String NOTICE_LIST = BASE_URL_APP + "message/notice/list";
    public static final String NOTICE_BACK = BASE_URL_APP + "message/notice/back";
    /*官网信息发布地址*/
    public static final String PUBLISH_INFO_URL = "https://p.m.service.example/hy/hyindex/";
    public static final String PUBLISH_POSTS_SUCCESS = "p.m.service.example/hy/postsuccess/";
    public static final String PUBLISH_CATEGORY_LIST = BASE_URL_APP + "publish/publishAuth";

    public static final String SAVE_SERVICE_LOCATION = BASE_URL_APP + "fwscope/shoplocal";
    public static final String UPDATE_SERVICE_STATE = BASE_URL_APP + "fwscope/stateupdate";
    public static final String SUBMIT_CHANGE_LOCATION = BASE_URL_APP + "fwscope/local";

    public static final String POST_WECHAT_COPY_NAME = BASE_URL_APP + "boc/follow/add";
    /**
     * Blacklist listing and release use the separate "boc" host, while the filter and save entries
     * between them go through the main app prefix.
     */
    public static final String BOC_BLACK_LIST = "https://boc.service.example/blackship/list";
    public static final String BOC_FILTER_LIST = BASE_URL_APP + "boc/filterlist";
    public static final String BLACK_LIST_URL = BASE_URL_APP + "blacklist/save";
    public static final String BOC_BLACK_SHIP_RELEASE = "https://boc.service.example/blackship/release";
    public static final String BOC_LIST_COUNT = BASE_URL_APP + "boc/list/count";
    public static final String BOC_WE_CHAT_CASE_LIST = BASE_URL_APP + "boc/weChatCase";
    public static final String BUSINESS_RECOVER = "https://boc.service.example/boNew/recover";
    public static final String GET_BUSINESS = BASE_URL_APP + "boc/newbopushim";
    public static final String GET_PHONE_NUMBER = BASE_URL_APP + "boc/400phone";
    public static final String DATA_DISCLOSURE = BASE_URL_APP + "statistics/report";
    /**
     * The SHOP_DYNAMIC family writes "shop/dynamic/" out under BASE_URL_APP, which lands on the
     * same "app/shop/dynamic/" path as the DYNAMIC family built on BASE_URL_SHOP. The two families
     * differ only in their final segment.
     */
    public static final String SHOP_DYNAMIC_LIST = BASE_URL_APP + "shop/dynamic/list";
    public static final String SHOP_DYNAMIC_OPENINFO = BASE_URL_APP + "shop/dynamic/openinfo";
    public static final String SHOP_DYNAMIC_CLOSEINFO = BASE_URL_APP + "shop/dynamic/closeinfo";
    public static final String SHOP_DYNAMIC_RULESINFO = BASE_URL_APP + "shop/dynamic/rulesinfo";
    public static final String SHOP_DYNAMIC_PREPAREPUB = BASE_URL_APP + "shop/dynamic/befpub";
    public static final String SHOP_DYNAMIC_REFRESH = BASE_URL_APP + "shop/dynamic/refresh";
    public static final String SHOP_DYNAMIC_STICK = BASE_URL_APP + "shop/dynamic/stick";
    public static final String SHOP_DYNAMIC_UNSTICK = BASE_URL_APP + "shop/dynamic/unstick";
    public static final String SHOP_DYNAMIC_PUB = BASE_URL_APP + "shop/dynamic/pub";
    public static final String SHOP_DYNAMIC_SELLOCAL = BASE_URL_APP + "shop/dynamic/sellocal";
    public static final String SHOP_DYNAMIC_SELCATES = BASE_URL_APP + "shop/dynamic/selcates";
    public static final String SHOP_DYNAMIC_UPCHECK = BASE_URL_APP + "shop/dynamic/upcheck";
    /**
     * Built on BASE_URL_SHOP, declared far above; that prefix must stay above this block for these
     * references to compile.
     */
    public static final String DYNAMIC_BEFOREPUB = BASE_URL_SHOP + "dynamic/beforepub";
    public static final String DYNAMIC_CLOSE = BASE_URL_SHOP + "dynamic/close";
    public static final String DYNAMIC_MINE = BASE_URL_SHOP + "dynamic/mine";
    public static final String DYNAMIC_OPEN = BASE_URL_SHOP + "dynamic/open";
    public static final String DYNAMIC_PUBLISH = BASE_URL_SHOP + "dynamic/publish";
    public static final String DYNAMIC_RULES = BASE_URL_SHOP + "dynamic/rules";

    /**
     * Full literal on its own host.
     */
    public static final String LINK_API_ASSIGN = "https://link.service.example/api/assign";
    //投标列表
    public static final String GET_GRAB_LIST = BASE_URL_APP + "bidlist/getUnifyBids";
    /**
     * The bidding and order entries are separate paths under the app prefix; "order/", "bidorder/"
     * and "ordermodel/" are distinct segments.
     */
    public static final String GRAB_REQUEST = BASE_URL_APP + "order/bidding";
    public static final String ORDER_GET_DETAIL = BASE_URL_APP + "bidorder/orderdetail";
    public static final String ORDER_MODEL_LIST = BASE_URL_APP + "ordermodel/list";
    public static final String ORDER_MODEL_OPERATE = BASE_URL_APP + "ordermodel/operate";

    //申请退款说明
    public static final String REFUND_POPUP = "https://hyclue.service.example/hyclue/refund/popup";
    //提交申请退款
    public static final String ADD_SUBMIT_REFUND = BASE_URL_APP + "addEvidenceOrder";
    //首次提交申请退款
    public static final String FIRST_SUBMIT_REFUND_ORDER = BASE_URL_APP + "submitCancelOrder";
    //取消申请退款
    public static final String REFUND_ORDER_CANCEL = BASE_URL_APP + "cancelOrder";
    /**
     * The three ranking entries share "app/home/ranking/" and differ only in their last segment.
     */
    public static final String SHOP_TRIAL = BASE_URL_APP + "home/ranking/data";
    public static final String RANKING_CHANNEL = BASE_URL_APP + "home/ranking/channels";
    public static final String RANKING_TASKSTATUS = BASE_URL_APP + "home/ranking/taskStatus";

    public static final String CHECKCODE = BASE_URL_APP + "global/checkcode";
    public static final String HOME_AD_FILL = BASE_URL_APP + "ad/adbanner";
    public static final String HOME_AD_WINDOW = BASE_URL_APP + "ad/adwindow";
    /**
     * Has no path and no trailing slash, so any text appended to it attaches directly to the host.
     */
    public static final String RECHARGE_NOTIFY_URL = "https://paycenter.service.example";
    /**
     * Ends with an empty "transType=" parameter, so a value appended to it fills that parameter:
     * appending "1" yields "...&transType=1".
     */
    public static final String RECHARGE_INTERCEPT_URL = "https://paycenter.capital/?jump=true&payfrom=30&transType=";
    public static final String HOME_CREAT_SHOP = BASE_URL_APP + "home/creatShop";
    public static final String SHOP_PAGE_USER_GUIDE_SKIP = BASE_URL_APP + "home/skip";
    public static final String FOOTMARK_OPEN = BASE_URL_APP + "trace/open";
    public static final String PROMOTE_MESSAGE = "https://m.cube.service.example/cube/m/manage/initMessage?sourceId=205000";
    /**
     * Differs from PROMOTE_MESSAGE only in host; the path and query string are identical.
     */
    public static final String PROMOTE_OTHER_MESSAGE = "https://mcube.service.example/cube/m/manage/initMessage?sourceId=205000";
    public static final String REFRESH_PROMOTE = "https://mrefreshmgr.vip.service.example/m/common/refresh";
    public static final String FRIST_PROMOTE = "https://promotionplus.vip.service.example/promotionplus/m/initpromotion";
    /**
     * Ends in "/", so an appended value forms one more path segment.
     */
    public static final String UP_PROMOTE = "https://mcube.service.example/cube/infotop/loadpage/17131403/";

    public static final String APP_GUIDE_USER_INFO = BASE_URL_APP + "guide/user";
    public static final String CUSTOMER_MENU_AUTH = BASE_URL_APP + "boc/bocOperate";
    public static final String SCHOOL_BANNERS = BASE_URL_APP + "school/banners";
    public static final String SCHOOL_ARTICLES = BASE_URL_SCHOOL + "articles/list";
    /**
     * Ends with "?id=", so the article id is expected to be appended: an id of 42 gives
     * "app/school/article/detail?id=42".
     */
    public static final String SCHOOL_ARTICLES_DETAIL = BASE_URL_SCHOOL + "article/detail?id=";
    public static final String SCHOOL_ARTICLES_NEW_ALL_INFO = BASE_URL_SCHOOL + "articles/newallInfo";
    /**
     * Built on BASE_URL_SCHOOL, like the two entries above it. SCHOOL_BANNERS spells "school/" out
     * from BASE_URL_APP, with the same result.
     */
    public static final String SCHOOL_ARTICLES_SINGLE = BASE_URL_SCHOOL + "articles/single";

    /*实名验证*/
    public static final String VERIFY_PHONE = BASE_URL_APP + "ixralia/verifyphone/render";
    /**
     * Shares the "app/ixralia/verifyphone/" path with VERIFY_PHONE; only the last segment differs.
     */
    public static final String VERIFY_SUBMIT = BASE_URL_APP + "ixralia/verifyphone/submit";
    public static final String MY_AWARD_LIST = BASE_URL_APP + "prizerecord/mylist";
    public static final String LOTTERY_HISTORY = BASE_URL_APP + "prizerecord/list";
    public static final String DAILY_LOTTERY = BASE_URL_APP + "prize/prizedraw/detail";
    /*约单大厅*/
    public static final String GET_NEW_ORDER_LIST = BASE_URL_APP + "bidorder/list";

    /*门店*/
    public static final String SHOP_INFO_LIST = BASE_URL_APP + "shops/list";
    /**
     * The entries from here on append to BASE_URL_SHOPS, giving paths such as "app/shops/save";
     * SHOP_INFO_LIST spells the same prefix out by hand.
     */
    public static final String SHOP_INFO_ADD = BASE_URL_SHOPS + "save";
    public static final String SHOP_INFO_CHECK = BASE_URL_SHOPS + "checkinfo";
    public static final String SHOP_INFO_LIST_DELETE = BASE_URL_SHOPS + "del";
    public static final String SHOP_INFO_LIST_FILL = BASE_URL_SHOPS + "fill";
    public static final String SHOP_INFO_LIST_INFO = BASE_URL_SHOPS + "info";
    public static final String SHOP_INFO_UPDATE = BASE_URL_SHOPS + "update";
    /**
     * A nested prefix ending in "/", so SHOP_INFO_FILL resolves to "app/shops/integrate/home". The
     * logo upload entry near the end of the class also builds on it, so it must stay declared
     * above that entry.
     */
    public static final String SHOP_INFO_INTEGRATE = BASE_URL_SHOPS + "integrate/";
    public static final String SHOP_INFO_FILL = SHOP_INFO_INTEGRATE + "home";
    public static final String SHOP_INFO_MODIFY = SHOP_INFO_INTEGRATE + "updateShop";
    public static final String SHOP_INFO_OPEN = SHOP_INFO_INTEGRATE + "renderShop";
    public static final String SHOP_INFO_SAVE = SHOP_INFO_INTEGRATE + "addOrUpdateShop";
    /**
     * Resolves to "app/global/currentTime", the same global path as the login and startup entries.
     */
    public static final String GET_SERVICE_TIME = BASE_URL_APP + "global/currentTime";

    public static final String HOME_TITLE = BASE_URL_APP + "home/homeTitle";

    /**
     * A prefix ending in "/", yet the welfare endpoints below spell "welfare/" out from
     * BASE_URL_APP, which produces the same strings.
     */
    public static final String WELFARE = BASE_URL_APP + "welfare/";
    public static final String WELFARE_ISPERMITEXCHANGE = BASE_URL_APP + "welfare/isPermitExchange";
    public static final String WELFARE_HOME = BASE_URL_APP + "welfare/home";
    public static final String WELFARE_MORE = BASE_URL_APP + "welfare/more";
    /**
     * Same path as the "task/" entries declared earlier. WELFARE_TASK_LIST therefore resolves to
     * "app/task/tasklist".
     */
    public static final String WELFARE_TASK = BASE_URL_APP + "task/";
    public static final String WELFARE_TASK_LIST = WELFARE_TASK + "tasklist";
    public static final String APP_HOT_FIX = BASE_URL_APP + "home/hotFix";
    /*数据发布*/
    public static final String DATA_PUBLISH = BASE_URL_APP + "goods/fill/info";
    /*商品*/
    public static final String GOODS_DETAIL_PLUS = BASE_URL_APP + "goods/detailV19";
    /**
     * All goods endpoints write "goods/" out under the app prefix; no goods area prefix is
     * declared.
     */
    public static final String GOODS_GET_DATA = BASE_URL_APP + "goods/update/fill";
    public static final String GOODS_LIST = BASE_URL_APP + "goods/list";
    public static final String GOODS_LIST_DELETE = BASE_URL_APP + "goods/del";
    public static final String GOODS_PUBLISH = BASE_URL_APP + "goods/save";
    public static final String GOODS_PUTAWAY = BASE_URL_APP + "goods/putaway";
    public static final String GOODS_SOLDOUT = BASE_URL_APP + "goods/goaway";
    public static final String GOODS_TAGS = BASE_URL_APP + "goods/tags";
    public static final String GOODS_UPDATE_INFO = BASE_URL_APP + "goods/update";
    public static final String APP_MY_HOME = BASE_URL_APP + "my/home";


    /**
     * Resolves under "app/welfare/", the same path the WELFARE prefix above would produce.
     */
    public static final String WELFARE_DETAIL = BASE_URL_APP + "welfare/detail";
    public static final String WELFARE_EXCHANGE = BASE_URL_APP + "welfare/exchange";
    /*检测是否关注了微信的接口地址*/
    public static final String GET_FOCUS_WX_STATE = BASE_URL_APP + "global/needFocusWX";


    public static final String APP_GLOBAL_MORE = BASE_URL_APP + "global/more";

    public static final String APP_SIMPLE_LIST = BASE_URL_APP + "boc/simplelist";
    public static final String APP_BUSINESS_COLLECT_PUSH = BASE_URL_APP + "business/collectpush";

    public static final String APP_BUSINESS_FIRST_PUSH = BASE_URL_APP + "business/firstpush";
    public static final String APP_BUSINESS_IS_OPEN = BASE_URL_APP + "business/isopen";

    /**
     * Lies on the same "app/trace/" path that TRACE_URL names just below.
     */
    public static final String FOOTMARK_CLOSE = BASE_URL_APP + "trace/close";
    /**
     * 开启/关闭回访足迹
     */
    public static final String TRACE_URL = BASE_URL_APP + "trace/";
    /**
     * Uses TRACE_URL from the line above, giving "app/trace/rest/open"; moving TRACE_URL below
     * this line would break compilation.
     */
    public static final String TRACE_REST_OPEN = TRACE_URL + "rest/open";
    public static final String TRACE_REST_CLOSE = TRACE_URL + "rest/close";
    public static final String TRACE_DETAIL = TRACE_URL + "visitor/detail";
    public static final String TRACE_CARD = TRACE_URL + "visitor/card";
    /**
     * Goes under "app/business/trace/", a different path from TRACE_URL's "app/trace/".
     */
    public static final String TRACE_IM_PHONE = BASE_URL_APP + "business/trace/imphone";
    public static final String AUTO_REPLY_LIST = BASE_URL_APP + "autoChatReply/autoReplayList";

    public static final String FOOTMARK_LIST = BASE_URL_APP + "trace/list";
    public static final String AUTO_REPLY_MODIFY_CONFIG = BASE_URL_APP + "autoChatReply/modifyAutoReplyConfig";

    public static final String MESSAGE_NOT_READ_COUNT = BASE_URL_APP + "message/notRead/count";
    public static final String SWITCH_HOME_VERSION = BASE_URL_APP + "global/switchHomeVersion";
    public static final String APP_SHOP_HOME_GET_ENTRANCE_INFO = BASE_URL_APP + "grow/getUndoneTask";
    public static final String FOOTMARK_SCORE = BASE_URL_APP + "trace/myScore";
    /*抢单*/
    public static final String GRAB_GET_DETAIL = BASE_URL_APP + "bid/detail";
    /**
     * Paired with the remove entry below; the v2 list further down uses its own
     * "remindcards/v2/list" path.
     */
    public static final String SHOP_PAGE_HOME_REMIND_CARDS = BASE_URL_APP + "remindcards/list";
    public static final String SHOP_PAGE_HOME_REMIND_CARDS_REMOVE = BASE_URL_APP + "remindcards/remove";
    /**
     * Unlike the rest, holds a digit string rather than an address, and no prefix is applied to
     * it.
     */
    public static final String SERVER_IMUSERID = "50152668611859";
    public static final String PHONE_MISSED_NOT_READ_COUNT = BASE_URL_APP + "call/notConnList/count";
    public static final String APP_IM_INVITATION_PHONE = BASE_URL_APP + "im/invitationPhone";
    // M端PM取数接口
    public static final String PRECISION_PROMOTE = "https://mcube.service.example/cube/m/pm/1/205000/";
    public static final String CUSTOMER_ACHIEVE_PHONE_RECORD = BASE_URL_APP + "call/connList";
    /**
     * Paired with the connected-call list above, and each list has a matching "/count" endpoint
     * nearby.
     */
    public static final String CUSTOMER_ACHIEVE_PHONE_MISSED_RECORD = BASE_URL_APP + "call/notConnList";
    public static final String PHONE_RECORD_NOT_READ_COUNT = BASE_URL_APP + "call/connList/count";
    public static final String AUTO_REPLY_SELECT_CONFIG_LIST = BASE_URL_APP + "autoChatReply/getUserPostedDispCate";
    public static final String VISITOR_GET_ENSURE_SERVICE_STATUS = BASE_URL_APP + "business/trace/fu_wu_bao_zhang_status/get";
    public static final String APP_SHOP_HOME_REMIND_CARD = BASE_URL_APP + "remindcards/v2/list";

    public static final String AUTO_REPLY_LIST_CONFIG = BASE_URL_APP + "autoChatReply/autoReplayConfig";
    /**
     * The QA add, delete, update and edit endpoints all share "app/autoChatReply/" and differ only
     * in their last segment.
     */
    public static final String AUTO_REPLY_QA_LIST = BASE_URL_APP + "autoChatReply/qaList";
    public static final String AUTO_REPLY_QA_ADD = BASE_URL_APP + "autoChatReply/addQa";
    public static final String AUTO_REPLY_QA_DELETE = BASE_URL_APP + "autoChatReply/deleteQa";
    public static final String AUTO_REPLY_QA_UPDATE = BASE_URL_APP + "autoChatReply/updateQa";
    public static final String GET_LOTTERY = BASE_URL_APP + "prize/lucky";
    public static final String ADD_CHAT_QUICK_NOTE = BASE_URL_APP + "chat/quickNote";

    public static final String AUTO_REPLY_QA_EDIT = BASE_URL_APP + "autoChatReply/editQa";
    public static final String BOC_TRY_SHARE = BASE_URL_APP + "boc/tryShare2SjtWxMiniPrograms";
    /**
     * Goes under "saas/" directly beneath the root, alongside the other saas entries, not under
     * "app/".
     */
    public static final String APP_SERVICE_CHAT_USER_DEMAND = BASE_URL + "saas/im/templates";
    public static final String SAAS_SWITCH_INFO = BASE_URL + "saas/switch";

    /**
     * 配置app日志策略
     */
    public static final String APP_GLOBAL_SENTRY_SETTING = " https://hyapp.service.example/app/global/sentry";

    public static final String APP_INFO_PROMOTES = BASE_URL_APP + "info/promotes";
    /**
     * A static page address on its own host rather than an API path.
     */
    public static final String BIND_WEIXIN_DETAIL_PAGE = "https://static.service.example/ds/wxts.html";
    public static final String GET_PUBLISH_SWITCH = BASE_URL_APP + "video/getpublishswitch";
    public static final String GET_WELFARE = BASE_URL_APP + "task/welfarehome";
    public static final String APP_IM_VOICE_VIDEO_CHECK = BASE_URL_APP + "im/checkEachOtherVoiceAndVideo";

    //门店logo图片上传回掉地址
    public static final String SHOP_INFO_UPLOAD = SHOP_INFO_INTEGRATE + "logo";


    /**
     * Full literal on its own host, independent of the root.
     */
    public static final String IM_TOKEN = "https://ppuswapapi.service.example/swap/im";
    public static final String IM_VERSION = "https://www.wanandroid.com/tools/mockapi/7170/imversion";

    /*服务入口*/
    public static final String ALL_SERVICE = BASE_URL_APP + "entrance/get/allEntranceFace";
    /**
     * Shares "app/entrance/" with ALL_SERVICE but uses "save/" instead of "get/".
     */
    public static final String SUBMIT_MY_SERVICE = BASE_URL_APP + "entrance/save/userCustomFace";
    public static final String ONLINE_JUMP_URL = BASE_URL_APP + "online/showSpecialWaiter";

    /*访客足迹*/
    public static final String GET_VISITORS_FOOTPRINT_CARD = BASE_URL_APP + "business/trace/card";
    /**
     * The visitor-footprint entries all sit under "app/business/trace/", the same path as the
     * trace card and phone entries above.
     */
    public static final String GET_VISITORS_FOOTPRINT_DELETE = BASE_URL_APP + "business/trace/delete";
    public static final String GET_VISITORS_FOOTPRINT_LIST = BASE_URL_APP + "business/trace/list";
    public static final String GET_VISITORS_FOOTPRINT_PHONE = BASE_URL_APP + "business/trace/phone";
    public static final String GET_VISITORS_FOOTPRINT_STATISTICS = BASE_URL_APP + "business/trace/statistics";
    public static final String GET_VISITORS_READ_BY_TRACE_ID = BASE_URL_APP + "business/trace/readByTraceId";

    /*主子账号*/
    public static final String SLAVE_MASTERUNBINDSUB = BASE_URL_MASTER + "slave/masterUnbindSub";
    /**
     * The "slave/" entries append to BASE_URL_MASTER, giving paths such as
     * "app/master/slave/subUsers".
     */
    public static final String SLAVE_SUBUNBINDMASTER = BASE_URL_MASTER + "slave/subUnbindMaster";
    public static final String SLAVE_SUBUSERS = BASE_URL_MASTER + "slave/subUsers";
    public static final String SLAVE_UPDATESUBUSER = BASE_URL_MASTER + "slave/updateSubUser";
    public static final String SLAVE_USERACTIONS = BASE_URL_MASTER + "slave/useractions";

    /*卡券*/
    public static final String USERCARD_DETAIL = BASE_URL_USERCARD + "detail";
    /**
     * Built on BASE_URL_USERCARD, resolving to "app/prize/usercard/list".
     */
    public static final String USERCARD_LIST = BASE_URL_USERCARD + "list";
    public static final String USERCARD_OBTAIN = BASE_URL_USERCARD + "obtain";

    public static final String UPDATE_INFO = BASE_URL_APP + "update/info";
    /**
     * The picture-signing and push-binding entries share one separate host and are not derived
     * from the root.
     */
    public static final String ACHIEVE_UPLOAD_PIC_URL = "https://hycommon.service.example/pic/pre/signed/c";
    public static final String UPLOAD_PUSH_BIND_INFO = "https://hycommon.service.example/push/bind";
}
