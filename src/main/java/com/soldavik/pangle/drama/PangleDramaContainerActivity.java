/*
 * Hosts a DJX drama page as a fragment inside one activity and uses the mode extra to choose
 * between the drama home page and the swipe-style draw feed. The draw feed's options come from
 * string extras parsed with defaults. The created widget is kept in boundWidget so it can be
 * destroyed before a new page is mounted and when the activity ends. The screen stays on while the
 * activity exists. In draw mode the back key first asks the widget to refresh, and the activity
 * leaves only on a second press within three seconds.
 */
package com.soldavik.pangle.drama;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.soldavik.pangle.R;
import com.dortefen.huangye.route.annotation.RouterPage;

/**
 * 按 mode 加载首页（{@link #MODE_HOME}）或刷剧（{@link #MODE_DRAW}）。
 */
@RouterPage(key = "PangleDrama")
public class PangleDramaContainerActivity extends AppCompatActivity {

    /**
     * All extras are read with getStringExtra, so callers must pass them as strings; a value put
     * as an int or a boolean is not seen, and the default applies.
     */
    public static final String EXTRA_MODE = "mode";
    public static final String MODE_HOME = "home";
    public static final String MODE_DRAW = "draw";
    public static final String EXTRA_DRAW_CHANNEL_TYPE = "draw_channel_type";
    public static final String EXTRA_DRAW_CONTENT_TYPE = "draw_content_type";
    public static final String EXTRA_DRAW_HIDE_LIKE = "hide_like";
    public static final String EXTRA_DRAW_HIDE_FAVOR = "hide_favor";
    public static final String EXTRA_DRAW_HIDE_INFO = "hide_info";
    public static final String EXTRA_DRAW_HIDE_ENTER = "hide_enter";
    public static final String EXTRA_DRAW_DRAMA_FREE = "drama_free";
    public static final String EXTRA_DRAW_TOP_ID = "drama_top_id";
    public static final String EXTRA_DRAW_DRAMA_DETAIL_FREE = "drama_detail_free";
    public static final String EXTRA_DRAW_GLOBAL_SPEED = "global_speed";

    private static final String TAG_FRAGMENT = "pangle_drama_page";

    /**
     * Widget behind the mounted fragment; it is null before mounting, after release, or when
     * mounting was skipped on recreation.
     */
    private IDJXWidget boundWidget;

    public static Intent newIntentHome(Context context) {
        Intent intent = new Intent(context, PangleDramaContainerActivity.class);
        intent.putExtra(EXTRA_MODE, MODE_HOME);
        return intent;
    }

    public static Intent newIntentDraw(Context context) {
        Intent intent = new Intent(context, PangleDramaContainerActivity.class);
        intent.putExtra(EXTRA_MODE, MODE_DRAW);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.pangle_activity_drama_container);
        // When the activity is recreated from saved state, no widget is created here, so
        // boundWidget stays null.
        if (savedInstanceState != null) {
            return;
        }
        mountContent();
    }

    private void mountContent() {
        String mode = getIntent().getStringExtra(EXTRA_MODE);
        // A missing or empty mode and any unknown value both open the home page; matching ignores
        // case, so "DRAW" opens the draw feed.
        if (TextUtils.isEmpty(mode) || MODE_HOME.equalsIgnoreCase(mode)) {
            mountHome();
        } else if (MODE_DRAW.equalsIgnoreCase(mode)) {
            mountDraw();
        } else {
            mountHome();
        }
    }

    private void mountHome() {
        releaseWidget();
        boundWidget = PangleDramaFullHost.createDramaHomeWidget(null, null);
        Fragment page = boundWidget == null ? null : boundWidget.getFragment();
        // A null widget, or a widget without a fragment, closes the activity instead of leaving
        // the host empty.
        if (page == null) {
            finish();
            return;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.pangle_fragment_host, page, TAG_FRAGMENT)
                .commitAllowingStateLoss();
    }

    private void mountDraw() {
        releaseWidget();
        // Channel types other than 1, 2 or 3 fall back to 2, and every content type becomes 1; for
        // example, "5" or "x" for the channel yields 2.
        int channelType = normalizeDrawChannelType(parseIntExtra(EXTRA_DRAW_CHANNEL_TYPE, 2));
        int contentType = normalizeDrawContentType(parseIntExtra(EXTRA_DRAW_CONTENT_TYPE, 1));
        boolean hideLikeButton = parseBooleanExtra(EXTRA_DRAW_HIDE_LIKE, false);
        boolean hideFavorButton = parseBooleanExtra(EXTRA_DRAW_HIDE_FAVOR, false);
        boolean hideDramaInfo = parseBooleanExtra(EXTRA_DRAW_HIDE_INFO, false);
        boolean hideDramaEnter = parseBooleanExtra(EXTRA_DRAW_HIDE_ENTER, false);
        int dramaFreeEpisodes = parseIntExtra(EXTRA_DRAW_DRAMA_FREE, 20);
        // The -1 defaults go on to PangleDramaDrawHost, which turns a negative detail free count
        // into 20 and passes -1 as topDramaId unchanged.
        int dramaDetailFreeEpisodes = parseIntExtra(EXTRA_DRAW_DRAMA_DETAIL_FREE, -1);
        long topDramaId = parseLongExtra(EXTRA_DRAW_TOP_ID, -1L);
        float globalSpeed = parseFloatExtra(EXTRA_DRAW_GLOBAL_SPEED, Float.NaN);
        // The speed is set through the SDK service only when it parsed and is positive: "1.5" is
        // applied, while a missing value (NaN), "0" or "-1" leaves the current speed as it is.
        if (!Float.isNaN(globalSpeed) && globalSpeed > 0f) {
            DJXSdk.service().setGlobalSpeedPlay(globalSpeed);
        }
        // Title margin, detail offset and hiding of the close button are fixed at 0, 0 and false;
        // only the parsed extras vary.
        boundWidget = PangleDramaDrawHost.createDrawWidget(
                channelType,
                contentType,
                0,
                0,
                false,
                hideLikeButton,
                hideFavorButton,
                hideDramaInfo,
                hideDramaEnter,
                dramaFreeEpisodes,
                topDramaId,
                dramaDetailFreeEpisodes,
                null,
                null,
                null);
        Fragment page = boundWidget == null ? null : boundWidget.getFragment();
        if (page == null) {
            finish();
            return;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.pangle_fragment_host, page, TAG_FRAGMENT)
                .commitAllowingStateLoss();
    }

    /**
     * Trims before parsing, so " 12 " gives 12; empty, missing or non-numeric text returns the
     * default.
     */
    private int parseIntExtra(String key, int defaultValue) {
        String raw = getIntent().getStringExtra(key);
        if (TextUtils.isEmpty(raw)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(raw.trim());
        } catch (NumberFormatException ignored) {
            return defaultValue;
        }
    }

    private long parseLongExtra(String key, long defaultValue) {
        String raw = getIntent().getStringExtra(key);
        if (TextUtils.isEmpty(raw)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(raw.trim());
        } catch (NumberFormatException ignored) {
            return defaultValue;
        }
    }

    private float parseFloatExtra(String key, float defaultValue) {
        String raw = getIntent().getStringExtra(key);
        if (TextUtils.isEmpty(raw)) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(raw.trim());
        } catch (NumberFormatException ignored) {
            return defaultValue;
        }
    }

    private boolean parseBooleanExtra(String key, boolean defaultValue) {
        String raw = getIntent().getStringExtra(key);
        if (TextUtils.isEmpty(raw)) {
            return defaultValue;
        }
        // Accepts 1/true/yes and 0/false/no in any case after trimming; anything else, such as
        // "on", returns the default.
        String normalized = raw.trim().toLowerCase();
        if ("1".equals(normalized) || "true".equals(normalized) || "yes".equals(normalized)) {
            return true;
        }
        if ("0".equals(normalized) || "false".equals(normalized) || "no".equals(normalized)) {
            return false;
        }
        return defaultValue;
    }

    /**
     * Exceptions from destroy are swallowed and the field is cleared, so calling this again does
     * nothing.
     */
    private void releaseWidget() {
        if (boundWidget != null) {
            try {
                boundWidget.destroy();
            } catch (Throwable ignored) {
            }
            boundWidget = null;
        }
    }

    /**
     * Elapsed realtime of the last back press that triggered a refresh; it starts at -1.
     */
    private long lastDrawBackTime = -1;

    @Override
    public void onBackPressed() {
        if (MODE_DRAW.equalsIgnoreCase(getIntent().getStringExtra(EXTRA_MODE)) && boundWidget != null) {
            // When canBackPress returns false, the press is consumed and nothing else happens.
            if (!boundWidget.canBackPress()) {
                return;
            }
            long t = SystemClock.elapsedRealtime();
            // A press more than 3000 ms after the last refresh refreshes again and the activity
            // stays open. For example, after a refresh at 10000 ms, a press at 11500 ms exits, but
            // a press at 13500 ms refreshes once more.
            if (t - lastDrawBackTime > 3000) {
                lastDrawBackTime = t;
                boundWidget.backRefresh();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clears the keep-screen-on flag and destroys the widget before the superclass tears the
        // activity down.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        releaseWidget();
        super.onDestroy();
    }

    private static int normalizeDrawChannelType(int channelType) {
        return channelType == 1
                || channelType == 2
                || channelType == 3
                ? channelType
                : 2;
    }

    private static int normalizeDrawContentType(int contentType) {
        return contentType == 1
                ? contentType
                : 1;
    }

}
