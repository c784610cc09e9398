/*
 * Stand-in for the short-drama content SDK (com.bytedance.sdk.djx), an outside content and ad
 * service that no registry serves and that is not rebuilt here: the drama feed page settings.
 */
package com.bytedance.sdk.djx.params;

import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDrawParams {
    public int adOffset;
    public int drawContentType;
    public int drawChannelType;
    public boolean hideClose;
    public boolean hideLikeButton;
    public boolean hideFavorButton;
    public boolean hideDramaInfo;
    public boolean hideDramaEnter;
    public boolean hideChannelName;
    public int dramaFree;
    public long topDramaId;
    public int titleTopMargin;
    public DJXDramaDetailConfig detailConfig;
    public IDJXDrawListener listener;
    public IDJXAdListener adListener;

    public static DJXWidgetDrawParams obtain() {
        return new DJXWidgetDrawParams();
    }

    public DJXWidgetDrawParams adOffset(int v) {
        adOffset = v;
        return this;
    }

    public DJXWidgetDrawParams drawContentType(int v) {
        drawContentType = v;
        return this;
    }

    public DJXWidgetDrawParams drawChannelType(int v) {
        drawChannelType = v;
        return this;
    }

    public DJXWidgetDrawParams hideClose(boolean v, View.OnClickListener onClose) {
        hideClose = v;
        return this;
    }

    public DJXWidgetDrawParams hideLikeButton(boolean v) {
        hideLikeButton = v;
        return this;
    }

    public DJXWidgetDrawParams hideFavorButton(boolean v) {
        hideFavorButton = v;
        return this;
    }

    public DJXWidgetDrawParams hideDramaInfo(boolean v) {
        hideDramaInfo = v;
        return this;
    }

    public DJXWidgetDrawParams hideDramaEnter(boolean v) {
        hideDramaEnter = v;
        return this;
    }

    public DJXWidgetDrawParams dramaFree(int v) {
        dramaFree = v;
        return this;
    }

    public DJXWidgetDrawParams topDramaId(long v) {
        topDramaId = v;
        return this;
    }

    public DJXWidgetDrawParams hideChannelName(boolean v) {
        hideChannelName = v;
        return this;
    }

    public DJXWidgetDrawParams titleTopMargin(int v) {
        titleTopMargin = v;
        return this;
    }

    public DJXWidgetDrawParams detailConfig(DJXDramaDetailConfig v) {
        detailConfig = v;
        return this;
    }

    public DJXWidgetDrawParams listener(IDJXDrawListener v) {
        listener = v;
        return this;
    }

    public DJXWidgetDrawParams adListener(IDJXAdListener v) {
        adListener = v;
        return this;
    }
}
