/*
 * Builds and caches two ordered tables of editor looks, colour filters and timed effects, each
 * entry pairing an effect JSON and a bitmap JSON read from assets. getAvailableFilters and
 * getAvailableEffects fill their static map on the first call and return that same map afterwards,
 * so each asset is parsed once until release() clears both maps. init() prebuilds only the filter
 * table, and the effect table exists only after getAvailableEffects has run. The getCertain*
 * lookups read the caches without building them, so they return null or a transparent colour until
 * the matching table is filled.
 */
package com.dortefen.wbvideoandroidapp.editor;

import android.content.Context;
import android.graphics.Color;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * 编辑器默认滤镜
 *
 */

public class EditorFiltersRegister {

    /**
     * LinkedHashMap keeps the insertion order of the puts below, so iteration follows it, with
     * "无滤镜" first.
     */
    private static LinkedHashMap<String, Filter> mAvailableFilters;
    private static LinkedHashMap<String, Filter> mAvailableEffects;

    public static void init(Context context) {
        getAvailableFilters(context);
    }

    /**
     * After this, the getCertain* methods return their empty results, and the next getAvailable*
     * call reads and parses every asset again.
     */
    public static void release(){
        mAvailableFilters = null;
        mAvailableEffects = null;
    }

    /**
     * note : 和 getAvailableFilters 注册的名字 需要保持一致
     */
    public static JSONObject getDefaultFilter(Context context) {
        return generateJson(context, "zenvelor_editor_default.json");
    }

    public static String getDefaultFilterName() {
        return "无滤镜";
    }

    /**
     * Returns null for an unknown name and before init() or getAvailableFilters has filled the
     * table; a present entry can still give null if its asset failed to load.
     */
    public static JSONObject getCertainFilter(String name) {
        if (mAvailableFilters == null) {
            return null;
        }
        Filter filter = mAvailableFilters.get(name);
        if (filter == null) {
            return null;
        }
        return filter.getEffectJson();
    }

    /**
     * 提供默认滤镜
     * 注意 要保证同一个 asset 只被调用生成一次 JSON
     */
    public static LinkedHashMap<String, Filter> getAvailableFilters(Context context) {
        if (mAvailableFilters != null) {
            return mAvailableFilters;
        }
        mAvailableFilters = new LinkedHashMap<>();
        // The effect JSON comes from a zenvelor_editor_ asset and the bitmap JSON from the matching
        // zenvelor_bitmap_ asset. Either may be null if the asset is missing or fails to parse, and
        // the entry is still added.
        mAvailableFilters.put("无滤镜", new Filter("无滤镜", generateJson(context, "zenvelor_editor_default.json"),
                generateJson(context, "zenvelor_bitmap_default.json")));

        mAvailableFilters.put("自然清新", new Filter("自然清新", generateJson(context, "zenvelor_editor_gradient.json"),
                generateJson(context, "zenvelor_bitmap_gradient.json")));

        mAvailableFilters.put("淡雅", new Filter("淡雅", generateJson(context, "zenvelor_editor_elegant.json"),
                generateJson(context, "zenvelor_bitmap_elegant.json")));

        mAvailableFilters.put("清逸", new Filter("清逸", generateJson(context, "zenvelor_editor_clearance.json"),
                generateJson(context, "zenvelor_bitmap_clearance.json")));

        mAvailableFilters.put("时尚", new Filter("时尚", generateJson(context, "zenvelor_editor_fashion.json"),
                generateJson(context, "zenvelor_bitmap_fashion.json")));

        mAvailableFilters.put("暖暖", new Filter("暖暖", generateJson(context, "zenvelor_editor_warm.json"),
                generateJson(context, "zenvelor_bitmap_warm.json")));

        mAvailableFilters.put("阳光物语", new Filter("阳光物语", generateJson(context, "zenvelor_editor_sunshine.json"),
                generateJson(context, "zenvelor_bitmap_sunshine.json")));

        mAvailableFilters.put("幻想", new Filter("幻想", generateJson(context, "zenvelor_editor_fantasy.json"),
                generateJson(context, "zenvelor_bitmap_fantasy.json")));

        mAvailableFilters.put("古典", new Filter("古典", generateJson(context, "zenvelor_editor_classical.json"),
                generateJson(context, "zenvelor_bitmap_classical.json")));

        return mAvailableFilters;
    }

    public static JSONObject getCertainEffect(String name) {
        if (mAvailableEffects == null) {
            return null;
        }
        Filter filter = mAvailableEffects.get(name);
        if (filter == null) {
            return null;
        }
        return filter.getEffectJson();
    }

    /**
     * Both missing cases return #00000000, which parses to 0, fully transparent; this is also the
     * value a Filter holds when built without a colour.
     */
    public static int getCertainEffectColor(String name) {
        if (mAvailableEffects == null) {
            return Color.parseColor("#00000000");
        }
        Filter filter = mAvailableEffects.get(name);
        if (filter == null) {
            return Color.parseColor("#00000000");
        }
        return filter.getCursorColor();
    }

    /**
     * Built lazily like the filter table; Color.parseColor turns each six-digit hex string into an
     * ARGB int with full alpha, so #17E3B5 becomes 0xFF17E3B5.
     */
    public static LinkedHashMap<String, Filter> getAvailableEffects(Context context) {
        if (mAvailableEffects != null) {
            return mAvailableEffects;
        }
        mAvailableEffects = new LinkedHashMap<>();
        mAvailableEffects.put("模糊", new Filter("模糊", generateJson(context, "zenvelor_editor_gaussian_blur.json"),
                generateJson(context, "zenvelor_bitmap_gaussian_blur.json"), Color.parseColor("#17E3B5")));

        mAvailableEffects.put("灵魂出窍", new Filter("灵魂出窍", generateJson(context, "zenvelor_editor_soul_out_new.json"),
                generateJson(context, "zenvelor_bitmap_soul_out_new.json"), Color.parseColor("#189BEE")));

        mAvailableEffects.put("抖动", new Filter("抖动", generateJson(context, "zenvelor_editor_jitter_new.json"),
            generateJson(context, "zenvelor_bitmap_jitter_new.json"), Color.parseColor("#A426EC")));

        mAvailableEffects.put("时间幻影", new Filter("时间幻影", generateJson(context, "zenvelor_editor_timespace.json"),
                generateJson(context, "zenvelor_bitmap_timespace.json"), Color.parseColor("#FA7F42")));

        mAvailableEffects.put("四方格", new Filter("四方格", generateJson(context, "zenvelor_editor_many_windows_new.json"),
            generateJson(context, "zenvelor_bitmap_many_windows_new.json"), Color.parseColor("#FACD17")));

        return mAvailableEffects;
    }

    /**
     * Any failure, such as a missing asset or text that is not a JSON object, is printed and
     * turned into null rather than thrown, so callers and Filter entries must allow null JSON.
     */
    private static JSONObject generateJson(Context context, String name) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(name);
            String json = inputStream2String(inputStream);
            return new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private static String inputStream2String(InputStream inputStream) {
        // Decodes with the platform default charset, which on Android is UTF-8.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        try {
            // readLine drops line terminators, so lines are joined with nothing between them; JSON
            // keeps its meaning because line breaks there are only whitespace. If a read fails,
            // the text gathered so far is returned and the caller's parse decides whether it is
            // usable.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Value holder for one entry, with a name, an effect JSON, a bitmap JSON and, for effects, a
     * cursor colour; fields are set only in the constructors and have no setters.
     */
    public static class Filter {
        private String name;
        private JSONObject effectJson;
        private JSONObject bitmapJson;
        private int cursorColor;

        public String getName() {
            return name;
        }

        public JSONObject getEffectJson() {
            return effectJson;
        }

        public JSONObject getBitmapJson() {
            return bitmapJson;
        }

        public int getCursorColor() {
            return cursorColor;
        }

        /**
         * Package-private and used for the filter table; cursorColor keeps its default of 0.
         */
        Filter(String name, JSONObject effectJson, JSONObject bitmapJson) {
            this.name = name;
            this.effectJson = effectJson;
            this.bitmapJson = bitmapJson;
        }

        public Filter(String name, JSONObject effectJson, JSONObject bitmapJson, int cursorColor) {
            this.name = name;
            this.effectJson = effectJson;
            this.bitmapJson = bitmapJson;
            this.cursorColor = cursorColor;
        }
    }
}
