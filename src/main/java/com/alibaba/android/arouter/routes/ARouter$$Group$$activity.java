/*
 * Registers six autoreply screens under the "activity" route group. loadInto adds one RouteMeta
 * per screen to the caller's atlas map, keyed by its mixed-case path. Each entry pairs the target
 * activity class with a lowercase copy of that path, the group name "activity", a map from
 * parameter name to an integer code (or null), and two trailing int arguments that are the same
 * for every entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soldavik.activity.autoreply.AutoReplyCategoryActivity;
import com.soldavik.activity.autoreply.AutoReplyCategoryInfoActivity;
import com.soldavik.activity.autoreply.AutoReplyEditIssueActivity;
import com.soldavik.activity.autoreply.AutoReplyEditMessageActivity;
import com.soldavik.activity.autoreply.AutoReplyRelateIssueActivity;
import com.soldavik.activity.autoreply.AutoReplySelectConfigActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$activity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its original case while the path argument is lowercased, so a lookup must use
    // this exact key string. put replaces any earlier entry under the same key. The parameter map
    // is an anonymous HashMap subclass filled in its instance initializer, with one entry per
    // name.
    atlas.put("/activity/autoreply/AutoReplyCategoryActivity", RouteMeta.build(RouteType.ACTIVITY, AutoReplyCategoryActivity.class, "/activity/autoreply/autoreplycategoryactivity", "activity", new HashMap<String, Integer>() {{put("dispcateid", 8); }}, -1, Integer.MIN_VALUE));
    // Ten parameter names are registered here. They are case-sensitive map keys, so "autoReplyId"
    // and "dispcateid" only match when spelled exactly so.
    atlas.put("/activity/autoreply/AutoReplyCategoryInfoActivity", RouteMeta.build(RouteType.ACTIVITY, AutoReplyCategoryInfoActivity.class, "/activity/autoreply/autoreplycategoryinfoactivity", "activity", new HashMap<String, Integer>() {{put("showName", 8); put("replyMsg", 8); put("dispcateid", 8); put("autoReplyId", 8); put("count", 3); put("description", 8); put("state", 2); put("type", 2); put("title", 8); put("userid", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/autoreply/AutoReplyEditIssueActivity", RouteMeta.build(RouteType.ACTIVITY, AutoReplyEditIssueActivity.class, "/activity/autoreply/autoreplyeditissueactivity", "activity", new HashMap<String, Integer>() {{put("dispcateid", 8); put("question", 8); put("answer", 8); put("id", 8); put("position", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/autoreply/AutoReplyEditMessageActivity", RouteMeta.build(RouteType.ACTIVITY, AutoReplyEditMessageActivity.class, "/activity/autoreply/autoreplyeditmessageactivity", "activity", new HashMap<String, Integer>() {{put("id", 8); put("state", 2); put("type", 2); put("content", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/autoreply/AutoReplyRelateIssueActivity", RouteMeta.build(RouteType.ACTIVITY, AutoReplyRelateIssueActivity.class, "/activity/autoreply/autoreplyrelateissueactivity", "activity", new HashMap<String, Integer>() {{put("dispcateid", 8); }}, -1, Integer.MIN_VALUE));
    // A null map replaces the parameter map here, so no parameter names are registered for this
    // screen.
    atlas.put("/activity/autoreply/AutoReplySelectConfigActivity", RouteMeta.build(RouteType.ACTIVITY, AutoReplySelectConfigActivity.class, "/activity/autoreply/autoreplyselectconfigactivity", "activity", null, -1, Integer.MIN_VALUE));
  }
}
