/*
 * Router functions, each bound to a key, that turn a route request into navigation or an action.
 * Most of them open the home page activity through the library distributor with a two-entry map:
 * "jump" picks the target and "symbol" names the route. Some then post a sticky bus event, so a
 * subscriber that registers later still receives the sub-list choice. Others pass params back
 * through the callback, send an HTTP request built from params, open a half-height web page, enter
 * the first reserved live room, or show a dialog. The class keeps no state beyond its string
 * constants.
 */
package com.soldavik.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.braretec.callback.DialogCallback;
import com.braretec.callback.JsonCallback;
import com.ixmetro.LibraryDistribute;
import com.soldavik.application.HyApplicationLike;
import com.soldavik.bean.shop.HomeReserveListData;
import com.soldavik.bean.shop.HomeReserveListResponse;
import com.soldavik.flutter.PageRouter;
import com.soldavik.fragment.AddWeChatDialog;
import com.soldavik.grab.bean.GrabOrderResult;
import com.soldavik.hychat.eventbus.CloseMultiDialogEvent;
import com.soldavik.utils.LogoutUtil;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.cache.CacheMode;
import com.okhttputils.model.HttpParams;
import com.okhttputils.request.BaseRequest;
import com.utils.Constant;
import com.utils.JumpCustomerAction;
import com.utils.JumpMessageListAction;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.eventbus.ShowUserGuideTradeSelectDialogEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.maidian.WMDAUtils;
import com.utils.router.HyPageRouterUtils;
import com.view.base.HalfCommonHybridActivity;
import com.dortefen.huangye.hrouter.callback.CallBack;
import com.dortefen.huangye.route.annotation.RouterFunction;
import com.dortefen.loginsdk.external.LoginClient;
import com.soldavik.live.bean.Anchor;
import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;
import com.dortefen.wbvideoandroidapp.baselive.utils.PlayUtils;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.AccountManagerEX;
import com.dortefen.wbvideoandroidapp.commonbussiness.environment.UrlInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class JumpApi {

  /**
   * Extra key under which each route passes its jump target to the home page; the values below are
   * the targets sent by the tab routes.
   */
  public static final String JUMP = "jump";
  public static final String JUMP_SHOP = "0";
  public static final String JUMP_MESSAGE = "1";
  public static final String JUMP_CALL = "2";
  public static final String JUMP_INFO = "3";
  public static final String JUMP_WELFARE = "4";
  public static final String STR_ZERO = "0";

  /**
   * 福利首页
   */
  @RouterFunction(key = "welfarehome")
  public void welfarehome(Context context, CallBack callBack, Map<String, String> params) {
    // Capacity 2 matches the two entries put here, a pattern every home page route repeats.
    Map<String, String> map = new HashMap<>(2);
    map.put(JUMP, JUMP_WELFARE);
    map.put("symbol", "welfarehome");
    LibraryDistribute.getDistribute().gotoActivityWithString(context, "homepage.HomepageActivity", map);
  }

  /**
   * 店铺首页
   */
  @RouterFunction(key = "shophome")
  public void shophome(Context context, CallBack callBack, Map<String, String> params) {
    Map<String, String> map = new HashMap<>(2);
    map.put(JUMP, JUMP_SHOP);
    map.put("symbol", "shophome");
    LibraryDistribute.getDistribute().gotoActivityWithString(context, "homepage.HomepageActivity", map);
  }

  /**
   * Logs an analytics event before navigating, then opens the home page on the call target.
   */
  @RouterFunction(key = "phonelist")
  public void phonelist(Context context, CallBack callBack, Map<String, String> params) {
    LogUmengAgent.ins().log(LogUmengEnum.DH.getEventid(), LogUmengAgent.ins().genKeyValueMap("DH_RK", "DH_TS"));
    Map<String, String> map = new HashMap<>(2);
    map.put(JUMP, JUMP_CALL);
    map.put("symbol", "phonelist");
    LibraryDistribute.getDistribute().gotoActivityWithString(context, "homepage.HomepageActivity", map);
    // Sticky, so the bus keeps the latest JumpMessageListAction for late subscribers; phonelist
    // posts 2, chatlist 1 and newVisitor 0.
    EventBus.getDefault().postSticky(new JumpMessageListAction(2));
  }

  /**
   * 跳转到消息列表页
   */
  @RouterFunction(key = "chatlist")
  public void chatlist(Context context, CallBack callBack, Map<String, String> params) {
    Map<String, String> map = new HashMap<>(2);
    map.put(JUMP, JUMP_MESSAGE);
    map.put("symbol", "chatlist");
    LibraryDistribute.getDistribute().gotoActivityWithString(context, "homepage.HomepageActivity", map);
    EventBus.getDefault().postSticky(new JumpMessageListAction(1));
  }

  /**
   * 跳转到信息列表页
   */
  @RouterFunction(key = "infolist")
  public void infolist(Context context, CallBack callBack, Map<String, String> params) {
    Map<String, String> map = new HashMap<>(2);
    map.put(JUMP, JUMP_INFO);
    map.put("symbol", "infolist");
    LibraryDistribute.getDistribute().gotoActivityWithString(context, "homepage.HomepageActivity", map);

    // Besides switching to the info target, this opens a Flutter card page on top with an empty
    // argument map.
    PageRouter.openPageByUrl(context, "hysjt://flutter/page/core/fluttercardpage", new HashMap());
  }

  @RouterFunction(key = "newVisitor")
  public void newVisitor(Context context, CallBack callBack, Map<String, String> params) {
    Map<String, String> map = new HashMap<>(2);
    map.put(JUMP, JUMP_MESSAGE);
    map.put("symbol", "newVisitor");
    LibraryDistribute.getDistribute().gotoActivityWithString(context, "homepage.HomepageActivity", map);
    // Same message target as chatlist, but with list action index 0.
    EventBus.getDefault().postSticky(new JumpMessageListAction(0));
  }

  @RouterFunction(key = "jumpCustomer")
  public void jumpCustomer(Context context, CallBack callBack, Map<String, String> params) {
    Map<String, String> map = new HashMap<>(2);
    map.put(JUMP, JUMP_MESSAGE);
    map.put("symbol", "jumpCustomer");
    LibraryDistribute.getDistribute().gotoActivityWithString(context, "homepage.HomepageActivity", map);

    // tabName is used only when the key is present, otherwise the business customer constant is
    // the default. A present key with a null value still takes the first branch and posts null.
    if (params != null && params.size() > 0 && params.containsKey("tabName")) {
      EventBus.getDefault().postSticky(new JumpCustomerAction(params.get("tabName")));
    } else {
      EventBus.getDefault().postSticky(new JumpCustomerAction(Constant.CUSTOMER_BUSINESS));
    }
  }

  @RouterFunction(key = "newuserwelfare")
  public void newUserWelfare(Context context, CallBack callBack, Map<String, String> params) {
    // Does not navigate. Only a params map containing location posts the event, and it is not
    // sticky, so only subscribers already registered receive it.
    if (params != null && params.size() > 0) {
      if (params.containsKey("location")) {
        EventBus.getDefault().post(new ShowUserGuideTradeSelectDialogEvent(params.get("location")));
      }
    }
  }

  /**
   * 登出
   */
  @RouterFunction(key = "login")
  public void goToLogin(Context context, CallBack callBack, Map<String, String> params) {
    // The route keyed "login" performs a logout through LogoutUtil.
    LogoutUtil.logout(context);
  }

  /**
   * 商机列表
   */
  @RouterFunction(key = "shangjiList")
  public void shangJiList(Context context, CallBack callBack, Map<String, String> params) {
    // Echoes the incoming params back through the callback, but only for an Activity context;
    // otherwise the callback is never called.
    if (context instanceof Activity) {
      callBack.onResult(params);
    }
  }

  @RouterFunction(key = "grabOrder")
  public void grabOrder(Context context, CallBack callBack, Map<String, String> params) {
    // Without a url key nothing is sent and the callback is never called.
    if (params == null || !params.containsKey("url")) {
      return;
    }
    BaseRequest request;
    String type = params.get("type");
    // The method defaults to GET when type is missing or empty. Any other value, including
    // lowercase "get", produces a POST.
    if (TextUtils.isEmpty(type) || type.equals("GET")) {
      request = OkHttpUtils.get(params.get("url"));
    } else {
      request = OkHttpUtils.post(params.get("url"));
    }
    HttpParams httpParams = new HttpParams();
    // params holds a JSON object string, and each entry with a non-null key and value becomes a
    // request parameter through toString. For example, {"id":12,"tag":null} sends only id=12.
    if (params.containsKey("params")) {
      String json = params.get("params");
      if (!TextUtils.isEmpty(json)) {
        Map<String, ? extends Object> map = JSONObject.parseObject(json);
        if (map != null) {
          for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            if (entry != null && entry.getKey() != null && entry.getValue() != null) {
              httpParams.put(entry.getKey(), entry.getValue().toString());
            }
          }
        }
      }
    }
    // DialogCallback needs an AppCompatActivity, so any other context fails at this cast. The
    // result's data reaches the callback only when both the result and its data are non-null.
    request.params(httpParams).execute(new DialogCallback<GrabOrderResult>((AppCompatActivity) context) {

      @Override
      public void onResponse(boolean isFromCache, GrabOrderResult grabOrderResult, Request request,
          Response response) {
        if (grabOrderResult != null && grabOrderResult.getData() != null) {
          callBack.onResult(grabOrderResult.getData());
        }
      }

      @Override
      public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        // Keeps the base error handling, then shows a retry toast; the callback is not called on
        // error.
        super.onError(isFromCache, call, response, e);
        ToastUtils.showToast("网络异常,请重试~");
      }
    });
  }

  @RouterFunction(key = "halfh5page")
  public void halfh5page(Context mContext, CallBack callBack, Map<String, String> halfWindowMap) {
    // Only url is required. Other keys fall back to defaults: empty title, title bar shown ("1"),
    // web cache off ("0") and height "0.7".
    if (halfWindowMap != null && halfWindowMap.containsKey("url")) {
      String halfWebUrl = halfWindowMap.get("url");
      String halfTitle = halfWindowMap.containsKey("title") ? halfWindowMap.get("title") : "";
      String isShowTitleBar = halfWindowMap.containsKey("isTitleBarShow") ? halfWindowMap.get("isTitleBarShow") : "1";
      String openWebCache = halfWindowMap.containsKey("openWebCache") ? halfWindowMap.get("openWebCache") : "0";
      String maxWindowHeight = halfWindowMap.containsKey("windowHeight") ? halfWindowMap.get("windowHeight") : "0.7";
      // The "1" flags become "true", and any other value becomes "false"; for example,
      // isTitleBarShow "0" gives "false". The argument after the cache flag is fixed at "true",
      // and the height string is passed as given.
      Intent intent =
          HalfCommonHybridActivity.newIntent(mContext, halfTitle, halfWebUrl, "1".equals(isShowTitleBar) ? "true"
              : "false", "1".equals(openWebCache) ? "true" : "false", "true", maxWindowHeight);
      ((Activity) mContext).startActivity(intent);
    }
  }

  /**
   * 进入直播间
   */
  @RouterFunction(key = "openLive")
  public void openLive(Context mContext, CallBack callBack, Map<String, String> params) {
    // The last entry of the activity list is treated as the foreground activity. Matching is by
    // substring of its class name, so any class whose name contains either string also stops the
    // route before any request.
    List<Activity> activityList = HyApplicationLike.getHyApplicationLike().getActivityList();
    if (activityList != null && activityList.size() > 0) {
      if ((activityList.get(activityList.size() - 1).getComponentName().getClassName().contains("WBMultiPlayActivity"))
          || activityList.get(activityList.size() - 1).getComponentName().getClassName()
          .contains("HalfCommonHybridActivity")) {
        // 当前正在直播间，不进行直接观看直播
        return;
      }
    }
    // Fetches the reserve list without cache. Only its first entry is used, and a missing or empty
    // list means nothing happens.
    OkHttpUtils.get("https://app.merchant.example/app/customer/live/reserveList").cacheMode(CacheMode.NO_CACHE)
        .execute(new JsonCallback<HomeReserveListResponse>() {

          @Override
          public void onResponse(boolean isFromCache, HomeReserveListResponse response, Request request,
              Response response1) {
            if (response != null && response.data != null) {
              HomeReserveListData mgetdata = response.data;
              List<LiveListBean> mreservelist = mgetdata.getList();
              List<LiveListBean> liveVideoList = new ArrayList<LiveListBean>();
              if (mreservelist != null && mreservelist.size() > 0) {
                LiveListBean live = mreservelist.get(0);
                if (live != null) {
                  // Clears stored URL info and stores the current user's ID, ticket and nickname
                  // in the live account manager before the player opens.
                  UrlInfo.getInstance().ClearUrlInfo();
                  AccountManagerEX.getInstance()
                      .storeLoginInfo(UserUtils.getUserId(mContext), LoginClient.getTicket(mContext, ".merchant.example", "PPU"),
                          UserUtils.getNickName(mContext));
                  Anchor anchor = new Anchor();
                  // Top-level response fields replace the entry's own only when present. A
                  // non-numeric live_appid makes Long.parseLong throw, which ends the callback
                  // before navigation.
                  if (!TextUtils.isEmpty(mgetdata.getLive_biz())) {
                    live.setLive_biz(mgetdata.getLive_biz());
                  }
                  if (mgetdata.getLive_source() != null) {
                    live.setLive_source(mgetdata.getLive_source().intValue());
                  }
                  if (!TextUtils.isEmpty(mgetdata.getLive_appid())) {
                    live.setLive_appid(Long.parseLong(mgetdata.getLive_appid()));
                  }
                  if (!TextUtils.isEmpty(mgetdata.getChannel_appid())) {
                    live.setChannel_appid(mgetdata.getChannel_appid());
                  }
                  if (mgetdata.getChannel_source() != null) {
                    live.setChannel_source(mgetdata.getChannel_source());
                  }
                  // The anchor takes the channel title as its nickname and the cover URL as its
                  // head picture, each only if non-empty.
                  if (!TextUtils.isEmpty(live.getChannel_title())) {
                    anchor.setNickName(live.getChannel_title());
                  }
                  if (!TextUtils.isEmpty(live.getCover_url())) {
                    anchor.setHeadPic(live.getCover_url());
                  }
                  live.anchor = anchor;
                  liveVideoList.add(live);

                  // The player gets a one-item list and opens at position 0, which is that entry.
                  PlayUtils.getInstance().setLiveVideoList(liveVideoList);
                  // 多直播间播放页
                  Postcard postcard = ARouter.getInstance().build("/multilive/player/activity/WBMultiPlayActivity")
                      .withInt("position",
                      0).withString("title", live.getChannel_title()).withString("biz",
                      mgetdata.getLive_biz());
                  // source is sent as a long widened from the int value, and appid is parsed again
                  // from the same string used above.
                  if (mgetdata.getLive_source() != null) {
                    postcard.withLong("source", mgetdata.getLive_source().intValue());
                  }
                  if (!TextUtils.isEmpty(mgetdata.getLive_appid())) {
                    postcard.withLong("appid", Long.parseLong(mgetdata.getLive_appid()));
                  }
                  postcard.withString("channelId",
                      live.getChannel_id()).navigation();
                  // CloseMultiDialogEvent is posted only after navigation has been requested.
                  EventBus.getDefault().post(new CloseMultiDialogEvent());
                }
              }
            }
          }

          @Override
          public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            // Errors run only the base handling, with no message and no navigation.
            super.onError(isFromCache, call, response, e);
          }
        });
  }

  /**
   * 创建直播间
   */
  @RouterFunction(key = "createLive")
  public void createLive(Context context, CallBack callBack, Map<String, String> params) {
    // Enables comments for the user before opening the pusher activity, then posts the same close
    // event as openLive.
    UserUtils.setIsAllowingComments(context, true);
    ARouter.getInstance().build("/appMultiLive/activity/WBMultiLivePusherActivity").navigation();
    EventBus.getDefault().post(new CloseMultiDialogEvent());
  }

  @RouterFunction(key = "conciseCall")
  public void conciseCall(Context mContext, CallBack callBack, Map<String, String> params) {
    try {
      Intent intent = new Intent();
      //如果节目已经启动
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // The home page class is loaded by name. Any failure here, including the Activity cast
      // below, is caught and only printed.
      Class<?> c = Class.forName("com.soldavik.activity.homepage.HomepageActivity");
      // The intent's component uses the distributor's application, while the caller's activity
      // starts it. CLEAR_TOP brings an existing home page instance forward and finishes the
      // activities above it.
      intent.setClass(LibraryDistribute.getDistribute().getApplication(), c);
      // Jump value "5" here and "6" in publishPost go past the named JUMP_ constants.
      intent.putExtra(JUMP, "5");
      ((Activity) mContext).startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @RouterFunction(key = "publishPost")
  public void publishPost(Context mContext, CallBack callBack, Map<String, String> params) {
    try {
      Intent intent = new Intent();
      //如果节目已经启动
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      Class<?> c = Class.forName("com.soldavik.activity.homepage.HomepageActivity");
      intent.setClass(LibraryDistribute.getDistribute().getApplication(), c);
      // Same flow as conciseCall, differing only in jump value "6".
      intent.putExtra(JUMP, "6");
      ((Activity) mContext).startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @RouterFunction(key = "addWeChat")
  public void addWeChat(Context mContext, CallBack callBack, Map<String, String> params) {
    // Without a url key no dialog is shown.
    if (params == null || !params.containsKey("url")) {
      return;
    }
    final String addWeChatWebUrl = params.get("url");
    try {
      AddWeChatDialog addWeChatDialog = new AddWeChatDialog(mContext, addWeChatWebUrl, "navi");
      addWeChatDialog.setOnDialogClickListener(new AddWeChatDialog.OnDialogClickListener() {
        @Override
        public void onDialogClickSure() {
          // Confirming opens the same url through the page router with empty extras.
          HyPageRouterUtils.openPageByUrl(mContext, addWeChatWebUrl, new HashMap());
        }
      });
      addWeChatDialog.show();
      // After the dialog shows, an exposure event with page, action and popup type is reported. An
      // exception while creating, showing or reporting is caught and printed.
      Map<String, String> yidunParams = new HashMap<>();
      yidunParams.put("pagetype", "add_qywx_popup");
      yidunParams.put("actiontype", "popup_show");
      yidunParams.put("popup_type", "after_qx_btn");
      WMDAUtils.points(2107501882L, mContext, yidunParams);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
