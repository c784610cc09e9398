package com.soldavik.router

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.soldavik.flutter.PageRouter
import com.peltavan.RouterCommonBean
import com.utils.StringUtil
import com.utils.UserUtils
import com.dortefen.huangye.hrouter.HRouter
import com.dortefen.huangye.hrouter.action.base.IHandler
import com.dortefen.huangye.hrouter.callback.CallBack
import com.dortefen.huangye.route.manager.HyRouterManager
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class RouterUtil {

    companion object {


        /**
         * Each key has the same host/type/business shape as the paths pageTrans builds after the
         * scheme, and a new map is returned on every call.
         */
        fun register(): HashMap<String, IHandler> {
            val map = HashMap<String, IHandler>()
            map["native/page/core"] = NativePageHandler()
            map["native/func/core"] = NativeFunctionHandler()
            map["flutter/page/core"] = FlutterPageHandler()
            map["web/page/core"] = WebPageHandler()
            map["flutter/func/core"] = FlutterFuncHandler()
            return map
        }


        /**
         * Prefix for every URI built in this class; it already ends in :// so host segments are
         * appended directly.
         */
        private fun getFullSchema(): String {
            return "hysjt://"
        }

        /**
         * 按 schema://host/type/business/key 拼接路由并跳转
         *
         * @param context       上下文
         * @param host          HOST
         * @param type          类型
         * @param key           具体业务和行为
         */
        fun pageTrans(context: Context, host: RouterHostEnum,
                      type: RouterTypeEnum, key: String,
                      callBack: CallBack? = null,
                      business: RouterBusinessEnum = RouterBusinessEnum.CORE,
                      requestCode: Int = -1, params: Map<String, String>? = null, commonParams: Map<String, String>? = null) {
            val uri = Uri.parse(getFullSchema() + host.host + "/" + type.type + "/" +
                    business.business + "/" + key)
            HRouter.INSTANCE.transfer(context, uri, callBack, requestCode, params?.toMutableMap(), commonParams?.toMutableMap())
        }


        /**
         * 基础信息跳转
         */
        fun pageTrans(context: Context, bean: RouterCommonBean) {
            val routerScheme = StringBuffer()
            routerScheme.append(getFullSchema())
            // state selects the action: "0" only shows the alert toast, "1" (also used when state
            // is empty) routes, and any other value does nothing.
            var state = bean.state
            if (StringUtil.isEmpty(state)) {
                state = "1" // 没有 state 时按 "1" 处理
            }
            if ("0" == state) {
                if (StringUtil.isNotEmpty(bean.alert)) {
                    Toast.makeText(context, bean.alert, Toast.LENGTH_SHORT).show()
                }
            } else if ("1" == state) {

                val jumpType: String = bean.jumpType
                // An empty jumpType returns before any URI is built; only "2" and "1" append a
                // path, so any other value leaves the bare scheme as the URI.
                if (TextUtils.isEmpty(jumpType)) {
                    return
                }
                if ("2" == jumpType) {// H5 跳转 || 宿主 H5 混合 的跳转
                    val host = bean.symbol
                    // A symbol found in nativePageMapping opens an app page under the page type,
                    // on the Flutter host only when the Flutter switch is on for this context and
                    // PageRouter.pageName also has the symbol; any other symbol, including an
                    // empty one, uses the fixed web route ending in h5page.
                    if (StringUtil.isNotEmpty(host) && HyRouterManager.INSTANCE.nativePageMapping.containsKey(host)) {
                        // 跳Native || Flutter

                        if (UserUtils.getUseFlutter(context) && PageRouter.pageName.containsKey(host)) {
                            routerScheme.append(RouterHostEnum.Flutter.host)
                            routerScheme.append("/")
                        } else {
                            routerScheme.append(RouterHostEnum.Native.host)
                            routerScheme.append("/")
                        }
                        routerScheme.append(RouterTypeEnum.PAGE.type).append("/")
                                .append(RouterBusinessEnum.CORE.business).append("/")
                                .append(host)
                    } else {
                        // 跳H5 || 宿主 H5 混合
                        routerScheme.append(RouterHostEnum.Web.host).append("/")
                                .append(RouterTypeEnum.PAGE.type).append("/")
                                .append(RouterBusinessEnum.CORE.business).append("/")
                                .append("h5page")
                    }
                } else if ("1" == jumpType) { //  Native 跳转
                    // Unlike jumpType "2", the Flutter or Native host is chosen before the symbol
                    // is checked against the mappings.
                    if (UserUtils.getUseFlutter(context) && PageRouter.pageName.containsKey(bean.symbol)) {
                        // 跳 Flutter
                        routerScheme.append(RouterHostEnum.Flutter.host).append("/")
                    } else {
                        routerScheme.append(RouterHostEnum.Native.host).append("/")
                    }
                    val host = bean.symbol
                    // The page mapping is checked before the function mapping, and a symbol in
                    // neither returns without routing; an empty symbol skips the type segment, so
                    // the path is host/business/ followed by the symbol.
                    if (StringUtil.isNotEmpty(host)) {
                        if (HyRouterManager.INSTANCE.nativePageMapping.containsKey(host)) {
                            routerScheme.append(RouterTypeEnum.PAGE.type).append("/")
                        } else if (HyRouterManager.INSTANCE.nativeFunctionMapping.containsKey(host)) {
                            routerScheme.append(RouterTypeEnum.FUNC.type).append("/")
                        } else {
                            return
                        }
                    }
                    routerScheme.append(RouterBusinessEnum.CORE.business).append("/").append(bean.symbol)
                }
                var uri = Uri.parse(routerScheme.toString())
                // Any symbol containing subAccountMana goes to the fixed Flutter accountlist
                // route, replacing the URI built above.
                if (!bean.symbol.isNullOrEmpty() && bean.symbol.contains("subAccountMana")) {
                    uri = Uri.parse("hysjt://flutter/page/core/accountlist")
                }
                // Every bean field is copied in as a string entry, so the receiving handler sees
                // the raw bean; number is converted with toString.
                val map = HashMap<String, String>()
                map["id"] = bean.id
                map["alert"] = bean.alert
                map["symbol"] = bean.symbol
                map["params"] = bean.params
                map["norIcon"] = bean.norIcon
                map["pressIcon"] = bean.pressIcon
                map["unableIcon"] = bean.unableIcon
                map["tip"] = bean.tip
                map["url"] = bean.url
                map["markPointName"] = bean.markPointName
                map["btntxt"] = bean.btntxt
                map["subhead"] = bean.subhead
                map["number"] = bean.number.toString()

                // The defaults show the title bar and the close button and set openWebCache to
                // "false"; all values are strings because the map is String to String.
                var isShowTitleBar = "true"
                var isShowCloseContainer = "true"
                var openWebCache:String = "false"
                var titleName= ""
                var params: JSONObject? = null
                if (!StringUtil.isEmpty(bean.params)) {
                    // Malformed JSON is logged and leaves params null, so getJsonString returns ""
                    // for every key and the defaults stay.
                    try {
                        params = JSONObject(bean.params)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    //是否显示二级页面关闭按钮
                    val isShowClose = getJsonString(params, "isShowClose")
                    // Only "0" hides the close button; any other value, or a missing key, keeps it
                    // shown.
                    if (StringUtil.isNotEmpty(isShowClose) && "0" == isShowClose) {
                        isShowCloseContainer = "false"
                    }
                    // 是否显示 TitleBar
                    val ii = getJsonString(params, "isShowTitleBar")
                    if (StringUtil.isNotEmpty(ii) && "0" == ii) {
                        isShowTitleBar = "false"
                    }
                    val tit = getJsonString(params, "titleName")
                    if (StringUtil.isNotEmpty(tit)) {
                        titleName = tit
                    }
                    // A value of "0" sets openWebCache to "true"; any other value keeps "false".
                    val open_cache = getJsonString(params, "openWebCache");
                     if (StringUtil.isNotEmpty(open_cache)&&"0" == open_cache) {
                         openWebCache="true"
                     }
                }

                // These keys are the ones WebPageHandler reads: isTitleBarShow, isTitleCloseShow,
                // openWebCache, title and url.
                map["url"] = bean.url
                map["isTitleBarShow"] = isShowTitleBar
                map["isTitleCloseShow"] = isShowCloseContainer
                map["openWebCache"]=openWebCache
                if (null != titleName) {
                    map["title"] = titleName
                }
                // This route is sent with no callback, request code -1 and null common params.
                HRouter.INSTANCE.transfer(context, uri, null, -1, map, null)
            }
        }

    /**
     * Returns "" when the object is null or the key is absent, because JSONObject.getString throws
     * for a missing key; non-string values come back in string form.
     */
    private fun getJsonString(paramJson:JSONObject?, getStr : String):String{
        return if (paramJson!=null){
           try {
               paramJson.getString(getStr)
           }catch (e:Exception){
               e.printStackTrace()
               ""
           }
        }else{
            ""
        }
    }

     fun pageTrans(context:Context?, jumpUrl:String, params:Map<String,String>, requestCode:Int){
            // A null context or an empty URL is ignored, and so is a URL that matches none of the
            // three prefixes below.
            if (context == null || TextUtils.isEmpty(jumpUrl)) {
                return
            }
            // An http or https URL becomes a web bean whose jumpType is "2" and whose symbol is
            // empty, so it always takes the h5page route; its params set both flags to "1", which
            // keeps the title bar and the close button shown.
            if (jumpUrl.startsWith("http")) { // 网页
                val webBean = RouterCommonBean()
                webBean.state = "1"
                webBean.params = "{\"titleName\":\"\",\"isShowClose\":\"1\",\"isShowTitleBar\":\"1\"}"
                webBean.jumpType = "2"
                webBean.symbol = ""
                webBean.name = ""
                webBean.url = jumpUrl
                pageTrans(context, webBean)
            }else if(jumpUrl.startsWith("merchant://nativeRouter")) {
                // The params map goes to JSON and back with fastjson, so its keys fill the
                // matching RouterCommonBean properties; the rest of jumpUrl after the prefix is
                // not read.
                val routerBean = JSON.parseObject(JSON.toJSONString(params), RouterCommonBean::class.java)
                if (routerBean != null) {
                    pageTrans(context, routerBean)
                }
            } else if (jumpUrl.startsWith("hysjt")) { //  hybird 和 native 跳转解析
                val uri = Uri.parse(jumpUrl)
                // hysjt URLs are passed straight to HRouter with the caller's params and request
                // code.
                HRouter.INSTANCE.transfer(context, uri,null,requestCode,params.toMutableMap(),null)
            }

    }



        /**
         * 一个更通用的跳转，
         * @param jumpUrl: 这个参数得固定
         * HYSJT://flutter/page/core/?url=xxx
         * HYSJT://native/page/core/?symbol=xxx&params
         * HYSJT://native/func/core/H5Base?url=xxx
         */
        fun pageTrans(context:Context?, jumpUrl:String){
            // Delegates with an empty map and request code 0, with no callback.
            pageTrans(context,jumpUrl,HashMap<String,String>(0),0)
          }

      fun pageTrans(context:Context?, jumpUrl:String, requestCode:Int, callBack:CallBack){
        // Unlike the overload above, the URL is parsed without any prefix check and the callback
        // is passed through; a null context drops the call.
        val uri = Uri.parse(jumpUrl)
          if (context != null) {
              HRouter.INSTANCE.transfer(context, uri,callBack,requestCode,null,null)
          }
    }

    }


}
