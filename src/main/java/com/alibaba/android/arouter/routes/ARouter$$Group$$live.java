/*
 * Registers five live-streaming screens under the "live" route group. Each loadInto call adds one
 * entry to the caller's atlas per activity class, keyed by its mixed-case path. The first path
 * segment matches the group string passed to RouteMeta.build. Each entry's parameter map holds
 * only the names listed for that screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soldavik.live.ui.activity.WBLiveFinishActivity;
import com.soldavik.live.ui.activity.WBLivePlayActivity;
import com.soldavik.live.ui.activity.WBLivePusherActivity;
import com.soldavik.live.ui.activity.WBLiveVideoPlaybackActivity;
import com.soldavik.live.ui.activity.WBStartLiveActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/live/ui/activity/WBLiveFinishActivity", RouteMeta.build(RouteType.ACTIVITY, WBLiveFinishActivity.class, "/live/ui/activity/wblivefinishactivity", "live", new HashMap<String, Integer>() {{put("userphoto", 8); put("live_count", 3); put("username", 8); }}, -1, Integer.MIN_VALUE));
    // Parameter maps are built separately for each route, so a name such as "position" is
    // registered independently here and in other groups. Its code of 3 matches the one used for
    // "position" in the activity group.
    atlas.put("/live/ui/activity/WBLivePlayActivity", RouteMeta.build(RouteType.ACTIVITY, WBLivePlayActivity.class, "/live/ui/activity/wbliveplayactivity", "live", new HashMap<String, Integer>() {{put("biz", 8); put("appid", 4); put("position", 3); put("source", 4); }}, -1, Integer.MIN_VALUE));
    // This route has eight parameters, the most in this group, and mixes codes 3, 4 and 8 within
    // one map.
    atlas.put("/live/ui/activity/WBLivePusherActivity", RouteMeta.build(RouteType.ACTIVITY, WBLivePusherActivity.class, "/live/ui/activity/wblivepusheractivity", "live", new HashMap<String, Integer>() {{put("bit_rate", 3); put("live_source", 4); put("live_biz", 8); put("live_title", 8); put("push_url", 8); put("live_appid", 4); put("frame_rate", 3); put("channel_id", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/live/ui/activity/WBLiveVideoPlaybackActivity", RouteMeta.build(RouteType.ACTIVITY, WBLiveVideoPlaybackActivity.class, "/live/ui/activity/wblivevideoplaybackactivity", "live", new HashMap<String, Integer>() {{put("coverUrl", 8); put("duration", 4); put("totalNum", 4); put("nickName", 8); put("headUrl", 8); put("width", 3); put("title", 8); put("url", 8); put("height", 3); }}, -1, Integer.MIN_VALUE));
    // This screen registers no parameter names, so the map argument is null.
    atlas.put("/live/ui/activity/WBStartLiveActivity", RouteMeta.build(RouteType.ACTIVITY, WBStartLiveActivity.class, "/live/ui/activity/wbstartliveactivity", "live", null, -1, Integer.MIN_VALUE));
  }
}
