/*
 * Stand-in for the map SDK's map view (the SDK, a map renderer, is not served by any registry): a
 * plain coloured area that passes its touches to the map's touch listener and tells the map it has
 * loaded after its first layout.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private boolean loaded;

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        setBackgroundColor(Color.rgb(0xDD, 0xE8, 0xD0));
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded) {
            loaded = true;
            post(() -> {
                if (map.loadedCallback != null) {
                    map.loadedCallback.onMapLoaded();
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.touchListener != null) {
            map.touchListener.onTouch(event);
        }
        return true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
