/*
 * Stand-in for the short-drama content SDK (com.bytedance.sdk.djx), an outside content and ad
 * service that no registry serves and that is not rebuilt here: the events of a page (none are sent).
 */
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXDramaListener {

    public void onDJXVideoPlay(Map<String, Object> map) {
    }

    public void onDJXVideoContinue(Map<String, Object> map) {
    }

    public void onDJXPageChange(int index, Map<String, Object> map) {
    }

    public void onDramaSwitch(Map<String, Object> map) {
    }
}
