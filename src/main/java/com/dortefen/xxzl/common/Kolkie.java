/*
 * Builds the Intent that opens KolkieActivity. It packs the workspace, args and web URL as string
 * extras, plus an optional Bundle. The web URL and the cookie map are also written into static
 * fields shared by the whole process, so the last builder call wins for every reader of
 * Kolkie.webUrl and Kolkie.cookieMap.
 */
package com.dortefen.xxzl.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public class Kolkie {
    public static final String ROOT_KEY = "ROOT";
    public static final String ARGS_KEY = "args";
    public static final String WEB_URL_KEY = "webURL";
    public static final String EXTRA_KEY = "extKolkie";

    public static String webUrl;
    public static Map<String, String> cookieMap;

    public static Builder newBuilder(Activity context) {
        return new Builder(context);
    }

    public static class Builder {
        private Activity mContext;
        private String workspace;
        private String args;
        private String webURL;
        private Bundle mBundle;

        public Builder(Activity context) {
            this.mContext = context;
        }

        public Builder workspace(String workspace) {
            this.workspace = workspace;
            return this;
        }

        /**
         * Besides the intent extra, this sets the static webUrl at once, before build is ever
         * called.
         */
        public Builder webURL(String webURL) {
            this.webURL = webURL;
            Kolkie.webUrl = webURL;
            return this;
        }

        public Builder args(String args) {
            this.args = args;
            return this;
        }

        /**
         * The map never goes into the intent; it reaches other code only through the static field.
         */
        public Builder cookieMap(Map<String, String> cookieMap) {
            Kolkie.cookieMap = cookieMap;
            return this;
        }

        public Builder bundle(Bundle bundle) {
            mBundle = bundle;
            return this;
        }

        /**
         * Strings never set are stored as null extras, and KolkieActivity takes a null WEB_URL_KEY
         * as the cue to check local files instead of loading a URL.
         */
        public Intent build() {
            Intent intent = new Intent(mContext, KolkieActivity.class);
            intent.putExtra(ROOT_KEY, workspace);
            intent.putExtra(ARGS_KEY, args);
            intent.putExtra(WEB_URL_KEY, webURL);
            if (mBundle != null) {
                intent.putExtra(EXTRA_KEY, mBundle);
            }
            return intent;
        }

    }

    public final static int REQUEST_CODE = 230;

}
