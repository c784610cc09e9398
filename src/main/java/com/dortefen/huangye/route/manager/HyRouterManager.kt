/*
 * Singleton route table that maps string keys either to an activity class name or to a class name
 * and method name joined by '#'. initMapping fills 43 native page keys and 18 native function
 * keys, then rebuilds allMapping as the union of the four kind-specific maps. Lookups through
 * allMapping find nothing until initMapping has run at least once. The kind-specific maps stay
 * public alongside the merged one.
 */
package com.dortefen.huangye.route.manager

class HyRouterManager private constructor() {
    
    /**
     * Keys are matched exactly, case included: "shopDynamic", "shopdynamicpub" and
     * "shopdynamicrule" are three separate entries. Each value is a fully qualified activity class
     * name.
     */
    val nativePageMapping = mutableMapOf<String, String>()
    val flutterPagerMapping = mutableMapOf<String, String>()
    val webPageMapping = mutableMapOf<String, String>()
    /**
     * Each value is a class name and a method name separated by '#'. The method name need not
     * match the key: "login" maps to goToLogin, and "newuserwelfare" maps to newUserWelfare.
     */
    val nativeFunctionMapping = mutableMapOf<String, String>()
    /**
     * Starts empty and is filled only by initMapping. When one key sits in several kind-specific
     * maps, the value from the map merged last is the one kept here.
     */
    val allMapping = mutableMapOf<String, String>()

    /**
     * Can run again. The kind-specific maps get the same values reassigned, and allMapping is
     * cleared first. Entries another caller put straight into allMapping are therefore lost, while
     * entries added to the kind-specific maps are merged back in.
     */
    fun initMapping() {
        //Native页面
        nativePageMapping["businessSearch"] = "com.soldavik.activity.BusinessSearchActivity"
        nativePageMapping["speciWaiter"] = "com.soldavik.activity.OnlineWebViewActivity"
        nativePageMapping["scanpage"] = "com.soldavik.activity.QrcodeActivity"

        nativePageMapping["autoReply"] = "com.soldavik.activity.autoreply.AutoReplySelectConfigActivity"
        nativePageMapping["openshop"] = "com.soldavik.activity.business.BusinessAddInfoActivity"
        nativePageMapping["updateShopInfo"] = "com.soldavik.activity.business.UpdateShopInfoActivity"
        nativePageMapping["postingdetail"] = "com.soldavik.activity.card.InfoDetailActivity"
        nativePageMapping["mPublish"] = "com.soldavik.activity.card.PostInfoActivity"
        nativePageMapping["postingitempic"] = "com.soldavik.activity.card.VideoPublishRuleActivity"
        nativePageMapping["homePage"] = "com.soldavik.activity.homepage.HomepageActivity"
        nativePageMapping["advHelper"] = "com.soldavik.activity.message.PromoteMessageActivity"
        nativePageMapping["systemNotification"] = "com.soldavik.activity.message.SystemNotificationActivity"
        nativePageMapping["aboutsetting"] = "com.soldavik.activity.mycenter.AboutActivity"
        nativePageMapping["subAccountMana"] = "com.soldavik.activity.mycenter.AccountListActivity"
        nativePageMapping["appPushSetting"] = "com.soldavik.activity.mycenter.AppPushSettingActivity"
        nativePageMapping["story"] = "com.soldavik.activity.mycenter.BusiCollegeCateListActivity"
        nativePageMapping["cancalaccount"] = "com.soldavik.activity.mycenter.CancelAccountActivity"
        nativePageMapping["shopdynamicpub"] = "com.soldavik.activity.mycenter.DynamicPostActivity"
        nativePageMapping["myFund"] = "com.soldavik.activity.mycenter.FundingManageActivity"
        nativePageMapping["postGoods"] = "com.soldavik.activity.mycenter.GoodsListActivity"
        nativePageMapping["notificationSetting"] = "com.soldavik.activity.mycenter.NotificationSettingActivity"
        nativePageMapping["coupon"] = "com.soldavik.activity.mycenter.PersonalCouponActivity"
        nativePageMapping["notifyOptimize"] = "com.soldavik.activity.mycenter.ReminderOptimizationActivity"
        nativePageMapping["setting"] = "com.soldavik.activity.mycenter.SettingActivity"
        nativePageMapping["feedbackset"] = "com.soldavik.activity.mycenter.SettingFeedbackActivity"
        nativePageMapping["shoplocation"] = "com.soldavik.activity.mycenter.ShopLocationActivity"
        nativePageMapping["videoplay"] = "com.soldavik.activity.mycenter.VideoPlayActivity"
        nativePageMapping["wxPushSetting"] = "com.soldavik.activity.mycenter.WxPushSettingActivity"
        nativePageMapping["allserviceedit"] = "com.soldavik.activity.shop.AllServiceActivity"
        nativePageMapping["mFangXin"] = "com.soldavik.activity.shop.FangXinServiceActivity"
        nativePageMapping["payReturnScore"] = "com.soldavik.activity.shop.PayReturnScoreActivity"
        nativePageMapping["shopDynamic"] = "com.soldavik.activity.shop.ShopDynamicListActivity"
        nativePageMapping["shopdynamicrule"] = "com.soldavik.activity.shop.ShopDynamicRuleActivity"
        // "trace" and "newTrace" name two different activities, so each key still routes on its
        // own.
        nativePageMapping["trace"] = "com.soldavik.activity.trace.Trace"
        nativePageMapping["newTrace"] = "com.soldavik.activity.trace.VisitorsFootprintActivity"
        nativePageMapping["video"] = "com.soldavik.activity.video.VideoPublishedActivity"
        nativePageMapping["task"] = "com.soldavik.activity.welfare.DailyTaskActivity"
        nativePageMapping["pointexchange"] = "com.soldavik.activity.welfare.ExchangeListActivity"
        nativePageMapping["daysign"] = "com.soldavik.activity.welfare.SignInActivity"
        nativePageMapping["chatDetail"] = "com.soldavik.hychat.ui.activity.HyChatActivity"
        nativePageMapping["serviceAccountDetail"] = "com.soldavik.hychat.ui.activity.ServiceAccountActivity"
        nativePageMapping["updateUserInfo"] = "com.soldavik.activity.mycenter.UpdateUserInfoActivity"
        nativePageMapping["allTodoList"] = "com.soldavik.activity.shop.AllTodoListActivity"

        //Native方法
        nativeFunctionMapping["approve"] = "com.soldavik.api.CertifyApi#approve"
        // Every entry from here down to addWeChat points at the same JumpApi class. Moving or
        // renaming that class means updating each of these strings.
        nativeFunctionMapping["welfarehome"] = "com.soldavik.api.JumpApi#welfarehome"
        nativeFunctionMapping["shophome"] = "com.soldavik.api.JumpApi#shophome"
        nativeFunctionMapping["phonelist"] = "com.soldavik.api.JumpApi#phonelist"
        nativeFunctionMapping["chatlist"] = "com.soldavik.api.JumpApi#chatlist"
        nativeFunctionMapping["infolist"] = "com.soldavik.api.JumpApi#infolist"
        nativeFunctionMapping["newVisitor"] = "com.soldavik.api.JumpApi#newVisitor"
        nativeFunctionMapping["jumpCustomer"] = "com.soldavik.api.JumpApi#jumpCustomer"
        nativeFunctionMapping["newuserwelfare"] = "com.soldavik.api.JumpApi#newUserWelfare"
        nativeFunctionMapping["login"] = "com.soldavik.api.JumpApi#goToLogin"
        nativeFunctionMapping["shangjiList"] = "com.soldavik.api.JumpApi#shangJiList"
        nativeFunctionMapping["grabOrder"] = "com.soldavik.api.JumpApi#grabOrder"
        nativeFunctionMapping["halfh5page"] = "com.soldavik.api.JumpApi#halfh5page"
        nativeFunctionMapping["openLive"] = "com.soldavik.api.JumpApi#openLive"
        nativeFunctionMapping["createLive"] = "com.soldavik.api.JumpApi#createLive"
        nativeFunctionMapping["conciseCall"] = "com.soldavik.api.JumpApi#conciseCall"
        nativeFunctionMapping["publishPost"] = "com.soldavik.api.JumpApi#publishPost"
        nativeFunctionMapping["addWeChat"] = "com.soldavik.api.JumpApi#addWeChat"

        // 合并所有数据
        allMapping.clear()
        // Merge order decides duplicates, because putAll replaces existing keys. A key present in
        // both nativePageMapping and nativeFunctionMapping would end up with the function value.
        // The page and function keys set above share no key, so nothing is replaced between them.
        allMapping.putAll(flutterPagerMapping)
        allMapping.putAll(webPageMapping)
        allMapping.putAll(nativePageMapping)
        allMapping.putAll(nativeFunctionMapping)
    }

    companion object {
        /**
         * Built eagerly when the companion object is initialised, and the private constructor
         * leaves this the only instance. Its maps stay empty until initMapping runs.
         */
        val INSTANCE = HyRouterManager()
    }
}
