/*
 * Registers two video screens under the "video" group in the caller's atlas. Both use the same
 * call shape as the other groups, with no parameter maps.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soldavik.video.ui.activity.WBEditorVideoActivity;
import com.soldavik.video.ui.activity.WBRecoderaAcitivity;

import java.util.Map;

public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/video/ui/activity/WBEditorVideoActivity", RouteMeta.build(RouteType.ACTIVITY, WBEditorVideoActivity.class, "/video/ui/activity/wbeditorvideoactivity", "video", null, -1, Integer.MIN_VALUE));
    // The key keeps the class name's spelling, "WBRecoderaAcitivity", exactly. Any lookup must use
    // that same spelling.
    atlas.put("/video/ui/activity/WBRecoderaAcitivity", RouteMeta.build(RouteType.ACTIVITY, WBRecoderaAcitivity.class, "/video/ui/activity/wbrecoderaacitivity", "video", null, -1, Integer.MIN_VALUE));
  }
}
