/*
 * Stand-in for the short-drama content SDK (com.bytedance.sdk.djx), an outside content and ad
 * service that no registry serves and that is not rebuilt here: the ad events of a page.
 */
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXAdListener {
    public void onDJXAdRequest(Map<String, Object> info) {
    }

    public void onDJXAdRequestSuccess(Map<String, Object> info) {
    }

    public void onDJXAdRequestFail(int code, String msg, Map<String, Object> info) {
    }

    public void onDJXAdFillFail(Map<String, Object> info) {
    }

    public void onDJXAdShow(Map<String, Object> info) {
    }

    public void onRewardVerify(Map<String, Object> info) {
    }

    public void onSkippedVideo(Map<String, Object> info) {
    }
}
