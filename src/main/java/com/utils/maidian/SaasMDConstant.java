/*
 * Lists the long event ids used for tracking, the same type WMDAUtils takes as its action
 * argument. Interface fields are implicitly public static final, so each one is a compile-time
 * constant. Related ids sit together in groups, such as exposure and click, or dialog show and
 * dialog click. The groups are not in numeric order. Each id must stay unique, because two
 * constants with the same value would merge their events.
 */
package com.utils.maidian;

public interface SaasMDConstant {
  long S_TAB_CLICK = 10286;                                                     //底部导航栏P值
  long S_PERSON_EXPOSE = 10307;                                                 //【渠湖-渠准客-个人中心P值曝光】
  long S_PERSON_CHANGE_ROLE_CLICK = 10308;                                      //【渠湖-渠准客-个人中心P值切换角色点击】
  long S_HOME_PAGE_SHOW = 10498;                                                //【渠湖-渠准客-首页-顶部模块P值曝光】
  long S_HOME_TOOLS_CLICK = 10499;                                              //【渠湖-渠准客-首页-顶部模块P值金刚区点击】
  long S_HOME_NOTIFICATION_CLICK = 10500;                                       //【渠湖-渠准客-首页-顶部模块P值通知中心点击】
  long S_HOME_MODULE_SHOW = 10501;                                              //【渠湖-渠准客-首页-功能模块P值曝光】
  long S_HOME_MODULE_CLICK = 10502;                                             //【渠湖-渠准客-首页-功能模块P值点击】
  long S_HOME_TAB_CLICK = 10503;                                                //【渠湖-渠准客-首页-顶部tabP值点击】
  long S_HOME_EXPOSE = 10421;                                                   //【渠湖-渠准客-首页P值曝光】

  long S_HOME_DRAWER_SHOW = 10629;                                              //【渠湖-渠准客-抽屉弹窗P值曝光】
  long S_HOME_DRAWER_CLICK = 10630;                                             //【渠湖-渠准客-抽屉弹窗P值点击】
  /**
   * These two ids are in a 9xxxx range, unlike the 10xxx ids around them.
   */
  long S_HOME_LOCATION_SAVE = 90072;                                            //首页定位成功
  long S_MESSAGE_PAGE_SHOW = 90008;                                            //【消息页P值曝光】

  long S_HOME_MEETING_DIALOG_SHOW = 10650;                                      //视频面试弹窗P值展示
  long S_HOME_MEETING_DIALOG_CLICK = 10651;                                     //视频面试弹窗P值点击

  long S_MESSAGE_CLEAR_UNREAD_CLICK = 10660;                                    //一键已读弹窗P值点击
  long S_MESSAGE_CLEAR_UNREAD_DIALOG_SHOW = 10661;                              //一键已读弹窗P值展示
  long S_MESSAGE_CLEAR_UNREAD_DIALOG_CLICK = 10662;                             //一键已读弹窗P值点击

  long S_MESSAGE_AUTO_REPLY_CLICK = 10663;                                      //自动回复功能P值点击
  long S_MESSAGE_AUTO_REPLY_DIALOG_SHOW = 10664;                                //自动回复功能弹二度弹窗P值展示
  long S_MESSAGE_AUTO_REPLY_DIALOG_CLICK = 10665;                               //自动回复功能弹二度弹窗P值点击

}
