package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route root: ARouter's start finds it among the classes of this package and loads a
 * group's routes on the first navigation to a path of that group.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("activity", ARouter$$Group$$activity.class);
    routes.put("appMultiLive", ARouter$$Group$$appMultiLive.class);
    routes.put("editor", ARouter$$Group$$editor.class);
    routes.put("live", ARouter$$Group$$live.class);
    routes.put("multilive", ARouter$$Group$$multilive.class);
    routes.put("video", ARouter$$Group$$video.class);
  }
}
