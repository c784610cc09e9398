/*
 * Maps route names to a package string and an optional LogUmengEnum value. Each constant holds
 * these three fields, and getEnumByState finds a constant by its route name.
 */
package com.utils;

import com.utils.log.LogUmengEnum;

public enum RouterEnum {

     /**
      * An entry with an empty package string has no target here, and an entry with null has no
      * LogUmengEnum value; callers must handle both cases.
      */
     SHOP_DYNAMIC("shopDynamic", "shop.ShopDynamicListActivity", LogUmengEnum.DP_DPDT_GZTQY),//店铺动态
     POS_GOODS("postGoods", "mycenter.GoodsListActivity", LogUmengEnum.DP_FBSP_GZTQY),//发布商品
     BUSI_SCHOOL("58busiSchool", "mycenter.BusiCollegeListActivity", LogUmengEnum.DP_58SXY_GZTQY),//商学院
     COUPON("coupon", "mycenter.PersonalCouponActivity", LogUmengEnum.DP_YHQ_GZTQY),//优惠券
     APPROVE("approve", "", LogUmengEnum.DP_SHRZ_DPGLQY),//认证页面
     SHOP_INFO("shopInfo", "mycenter.ShopInfoListActivity", LogUmengEnum.DP_DPXX_DPGLQY),//店铺信息
     SUB_ACCOUNTMANA("subAccountMana", "mycenter.AccountListActivity", LogUmengEnum.DP_ZZHGL_DPGLQY),//子账号管理
     MY_FUND("myFund", "mycenter.FundingManageActivity", LogUmengEnum.DP_DPZJ_GZTQY),//店铺资金
     SPECI_WAITER("speciWaiter", "", LogUmengEnum.DP_ZSKF_GZTQY),//专属客服
     ADV_HELPER("advHelper", "message.PromoteMessageActivity", LogUmengEnum.DP_TGZS_GZTQY),
     STORY("story", "", LogUmengEnum.GZT_SJGS),
     TRACE("trace", "", null),
     WELFAREHOME("welfarehome", "", null),//福利中心
     SHOP_HOME("shophome", "", null),//店铺首页
     PHONE_LIST("phonelist", "", null),//手机本列表
     CHAT_LIST("chatlist", "", null),//聊天列表
     INFO_LIST("infolist", "", null),//信息列表
     POINT_CHANGE("pointexchange", "welfare.ExchangeListActivity", null),//积分兑换
     SIGN("daysign", "welfare.SignInActivity", null),
     TASK("task", "welfare.DailyTaskActivity", null),
     VIDEO("video", "video.VideoPublishedActivity", null),//短视频
     UPDATESHOPINFO("updateShopInfo", "business.UpdateShopInfoActivity", null),//更新店铺信息
     OPENSHOP("openshop", "business.BusinessAddInfoActivity", null),//创建店铺
     LIVE_LIST("liveList", "", null),//直播入口
     START_LIVE("startLive", "", null),//开通直播
     PAY_RETURN_SCORE("payReturnScore", "", null),//"活动页面"
     AUTO_REPLY("autoReply", "autoreply.AutoReplySelectConfigActivity", null),//自动回复
     NEW_TRACE("newTrace", "", null),//探头监控
    ;

    public LogUmengEnum getLogUmengEnum() {
        return logUmengEnum;
    }

    /**
     * Enum constants are single shared instances, so any setter here changes the value for every
     * user of that constant for the rest of the process.
     */
    public void setLogUmengEnum(LogUmengEnum logUmengEnum) {
        this.logUmengEnum = logUmengEnum;
    }

    LogUmengEnum logUmengEnum;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    String name;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    String packageName;



    /**
     * Stores the three arguments as given, with no checks for empty or null.
     */
    RouterEnum(String name, String packageName, LogUmengEnum logUmengEnum){
        this.name = name;
        this.packageName = packageName;
        this.logUmengEnum = logUmengEnum;
    }



    /**
     * 通过名称返回枚举
     * @param name 路由名称
     * @return 对应的枚举，找不到时为 null
     */
    public static RouterEnum getEnumByState(String name){
        // Linear scan in declaration order using case-sensitive equals. "daysign" gives SIGN,
        // while "DaySign" or null gives null. If setName gives two constants the same name, the
        // first one declared wins.
        for(RouterEnum g : RouterEnum.values()){
            if(g.name.equals(name))
                return g;
        }
        return null;
    }




}
