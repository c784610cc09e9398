/*
 * Describes an overlay being closed: its class, flags for auto play, scaling and showing the
 * panel, and optionally a JSON object. Each constructor sets a different subset of these. Any
 * field a constructor doesn't set keeps its default: auto play false, scale false, panel shown
 * true, JSON null. There are no setters, so every value is fixed at construction.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.event;

import org.json.JSONObject;

public class OverlayerCloseEvent {
    private Class mOverlayerClass;
    private boolean needAutoPlay = false;
    private boolean showPanel = true;
    private boolean needScale = false;
    private JSONObject originalJson;


    public OverlayerCloseEvent(Class mOverlayerClass, boolean needAutoPlay, boolean needScale) {
        this.mOverlayerClass = mOverlayerClass;
        this.needAutoPlay = needAutoPlay;
        this.needScale = needScale;
    }

    public OverlayerCloseEvent(Class mOverlayerClass, boolean needAutoPlay) {
        this.mOverlayerClass = mOverlayerClass;
        this.needAutoPlay = needAutoPlay;
    }

    /**
     * This is the only constructor that stores a JSON object, so getOriginalJson returns null for
     * events built any other way.
     */
    public OverlayerCloseEvent(Class mOverlayerClass, boolean needAutoPlay, boolean needScale,JSONObject originalJson) {
        this.mOverlayerClass = mOverlayerClass;
        this.needAutoPlay = needAutoPlay;
        this.needScale = needScale;
        this.originalJson = originalJson;
    }

    /**
     * This is the only constructor that can set the panel flag to false.
     */
    public OverlayerCloseEvent(Class mOverlayerClass, boolean needAutoPlay, boolean needScale, boolean isShowPanel) {
        this.mOverlayerClass = mOverlayerClass;
        this.needAutoPlay = needAutoPlay;
        this.needScale = needScale;
        this.showPanel = isShowPanel;
    }


    public OverlayerCloseEvent(Class mOverlayerClass) {
        this.mOverlayerClass = mOverlayerClass;
    }

    public Class getOverlayerClass() {
        return mOverlayerClass;
    }

    public boolean isNeedAutoPlay() {
        return needAutoPlay;
    }

    public boolean isShowPanel() {
        return showPanel;
    }

    public boolean isNeedScale() {
        return needScale;
    }

    public JSONObject getOriginalJson() {
        return originalJson;
    }
}
