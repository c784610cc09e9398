/*
 * Finds the rewarded-ad code ids for drama unlocking by reading the DJX settings JSON from the
 * app's assets. When the file yields no id, it falls back to the constant list in
 * PangleDramaUnlockPolicy. resolve returns the ids together with a flag that says whether the
 * fallback was used, while resolveRewardCodeIds returns only the ids.
 */
package com.soldavik.pangle.drama;

import android.content.Context;
import android.text.TextUtils;

import com.soldavik.pangle.PangleSdkBootstrap;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * 解析穿山甲剧广激励 CodeId（读取 DJX 配置 assets 文件，失败时用 {@link PangleDramaUnlockPolicy}）。
 */
public final class PangleDramaCodeIdProvider {

    private PangleDramaCodeIdProvider() {
    }

    public static String[] resolveRewardCodeIds(Context context) {
        return resolve(context).codeIds;
    }

    public static ResolveResult resolve(Context context) {
        String[] codeIds = readFromLocalJson(context);
        // Any null or empty result selects the fallback with fallbackToConstant set to true,
        // including a result caused by an unreadable asset.
        if (codeIds != null && codeIds.length > 0) {
            return new ResolveResult(codeIds, false);
        }
        return new ResolveResult(PangleDramaUnlockPolicy.DRAMA_REWARD_CODE_IDS, true);
    }

    /**
     * Returns the ids from the small_video object in key order and skips empty values. For
     * example, if only drama_rewarded_ad_code_id_02 is set, the result is a one-element array with
     * that id, and if neither key is set, the result is null.
     */
    private static String[] readFromLocalJson(Context context) {
        InputStream in = null;
        try {
            String assetName = PangleSdkBootstrap.getDjxSettingsAssetName();
            in = context.getAssets().open(assetName);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buf = new byte[2048];
            int len;
            // Copies the whole asset into memory in 2048-byte chunks before decoding it as UTF-8.
            while ((len = in.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            String json = os.toString(StandardCharsets.UTF_8.name());
            JSONObject root = new JSONObject(json);
            JSONObject smallVideo = root.optJSONObject("small_video");
            if (smallVideo == null) {
                return null;
            }
            String codeId1 = smallVideo.optString("drama_rewarded_ad_code_id", "");
            String codeId2 = smallVideo.optString("drama_rewarded_ad_code_id_02", "");
            boolean hasCode1 = !TextUtils.isEmpty(codeId1);
            boolean hasCode2 = !TextUtils.isEmpty(codeId2);
            if (hasCode1 && hasCode2) {
                return new String[]{codeId1, codeId2};
            }
            if (hasCode1) {
                return new String[]{codeId1};
            }
            if (hasCode2) {
                return new String[]{codeId2};
            }
            return null;
        } catch (Throwable ignored) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public static final class ResolveResult {
        public final String[] codeIds;
        public final boolean fallbackToConstant;

        ResolveResult(String[] codeIds, boolean fallbackToConstant) {
            this.codeIds = codeIds;
            this.fallbackToConstant = fallbackToConstant;
        }
    }
}
