/*
 * Lets JavaScript pick photos through three steps. downloadImages stores the image URLs already
 * chosen. pickImages saves the callback and opens the picker for the remaining slots through the
 * current React Native fragment. onActivityResult answers that callback with the stored URLs
 * followed by the new ones. The callback, the stored URLs and the cover URL are kept in fields, so
 * downloadImages must run before pickImages for the limit and the list to include earlier images.
 * The cover URL is never cleared here, so once it is set it carries over to later picks.
 */
package com.dortefen.wbrn.module;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.utils.StringUtil;
import com.view.picpick.PostPickActivity;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;
import com.dortefen.rn.common.IRNInitialInterface;

public class RCTWBPhotoSelector extends WubaReactContextBaseJavaModule {

    /**
     * Held from pickImages until the matching result arrives, then invoked once and cleared.
     */
    private Callback mPickCallback;
    private static final int REQUEST_PIC_SELECT_CODE = 33413;
    private ReadableNativeArray mCurrentSelectedUrls;
    private String mCoverImageUrl = "";

    public RCTWBPhotoSelector(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        // Only results with this module's request code, result code 901 and a non-null intent are
        // handled; any other result leaves the callback pending.
        if (requestCode != REQUEST_PIC_SELECT_CODE || resultCode != 901 || intent == null) {
            return;
        }

        WritableMap params = new WritableNativeMap();
        WritableArray arr = new WritableNativeArray();
        String picture = intent.getStringExtra("picList");

        if (mCurrentSelectedUrls != null && mCurrentSelectedUrls.size() > 0) {
            for (int i = 0; i < mCurrentSelectedUrls.size(); i++) {
                String source = mCurrentSelectedUrls.getString(i);
                if (StringUtil.isNotEmpty(source)) {
                    // Every ':' is removed from a stored entry and the entry is trimmed before the
                    // fixed prefix is prepended; empty entries are skipped.
                    source = "https://pic1.images.example:" + source.replace(":", "").trim();
                    arr.pushString(source);
                }
            }
        }

        if (!TextUtils.isEmpty(picture)) {
            // The picker returns new paths joined by '|'. For example, "a|b" adds a and then b
            // after the stored URLs, and a becomes the cover if no cover is set yet.
            String[] sources = picture.split("\\|");
            String source;
            for (int i = 0; i < sources.length; i++) {
                source = sources[i];
                if (i == 0 && StringUtil.isEmpty(mCoverImageUrl)) {
                    mCoverImageUrl = source;
                }
                arr.pushString(source);
            }
        }
        params.putString("cover_image_url", mCoverImageUrl);
        params.putArray("remote_image_urls", arr);
        params.putBoolean("code", true);
        mPickCallback.invoke(params);
        mPickCallback = null;
    }

    @ReactMethod
    public void pickImages(ReadableMap config, Callback callback) {
        mPickCallback = callback;
        int max = config.getInt("max_count");
        // Slots already taken by stored URLs are subtracted, e.g. max_count 9 with 3 stored lets
        // the picker return up to 6.
        if (mCurrentSelectedUrls != null && mCurrentSelectedUrls.size() > 0) {
            max -= mCurrentSelectedUrls.size();
        }
        // Without an activity implementing IRNInitialInterface no picker opens and the callback
        // stays stored.
        if (getActivity() != null && getActivity() instanceof IRNInitialInterface) {
            IRNInitialInterface wubaRN = (IRNInitialInterface) getActivity();
            wubaRN.getCurrentRNFragment().startActivityForResult(PostPickActivity.newIntent(getActivity(), "", max), REQUEST_PIC_SELECT_CODE);
        }
    }

    @SuppressWarnings("unused")
    @ReactMethod
    public void downloadImages(ReadableMap params) {
        mCurrentSelectedUrls = (ReadableNativeArray) params.getArray("urls");
    }

}
