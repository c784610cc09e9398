package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.wb.wbvideoandroidapp.multilive.live.activity.WBMultiLivePusherActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of the multi-anchor push screen (JumpApi's "createLive" opens it by this path). The extras are the
 * ones its injector reads, by their kinds (3 int, 4 long, 0 boolean, 8 string, 10 parcelable).
 */
public class ARouter$$Group$$appMultiLive implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/appMultiLive/activity/WBMultiLivePusherActivity", RouteMeta.build(RouteType.ACTIVITY, WBMultiLivePusherActivity.class, "/appmultilive/activity/wbmultilivepusheractivity", "appMultiLive", new HashMap<String, Integer>() {{put("frame_rate", 3); put("live_appid", 4); put("live_source", 4); put("live_biz", 8); put("bit_rate", 3); put("push_url", 8); put("channel_id", 4); put("need_close_push", 0); put("title", 8); put("channel_appid", 8); put("channel_source", 3); put("biz_source", 3); put("live_info", 10); }}, -1, Integer.MIN_VALUE));
  }
}
