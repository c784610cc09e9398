/*
 * Stand-in for the short-drama content SDK (com.bytedance.sdk.djx), an outside content and ad
 * service that no registry serves and that is not rebuilt here: the widget factory.
 */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public class IDJXWidgetFactory {

    public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
        return new IDJXWidget("drama home");
    }

    public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        return new IDJXWidget("drama draw, channel " + params.drawChannelType + ", " + params.dramaFree + " free");
    }
}
