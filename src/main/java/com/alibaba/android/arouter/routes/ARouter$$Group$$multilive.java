package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.wb.wbvideoandroidapp.multilive.player.activity.WBMultiPlayActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of the multi-anchor player (JumpApi's live list opens it by this path). The extras are the ones its
 * injector reads, by their kinds (3 int, 4 long, 8 string).
 */
public class ARouter$$Group$$multilive implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/multilive/player/activity/WBMultiPlayActivity", RouteMeta.build(RouteType.ACTIVITY, WBMultiPlayActivity.class, "/multilive/player/activity/wbmultiplayactivity", "multilive", new HashMap<String, Integer>() {{put("position", 3); put("biz", 8); put("title", 8); put("source", 4); put("appid", 4); put("channelId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
