package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dortefen.wbvideoandroidapp.editor.activity.WBEditorPreviewActivityEx;
import com.dortefen.wbvideoandroidapp.editor.activity.WBEditorVideoActivityEx;

import java.util.Map;

/**
 * The video editor's screens under the group "editor": the material picker and the gallery open
 * them by these paths with the clip's JSON and size as extras.
 */
public class ARouter$$Group$$editor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/editor/activity/WBEditorVideoActivityEx", RouteMeta.build(RouteType.ACTIVITY, WBEditorVideoActivityEx.class, "/editor/activity/wbeditorvideoactivityex", "editor", null, -1, Integer.MIN_VALUE));
    atlas.put("/editor/activity/WBEditorPreviewActivityEx", RouteMeta.build(RouteType.ACTIVITY, WBEditorPreviewActivityEx.class, "/editor/activity/wbeditorpreviewactivityex", "editor", null, -1, Integer.MIN_VALUE));
  }
}
