/*
 * Keeps a process-wide, lazily built catalogue of recording filters in four insertion-ordered maps
 * keyed from 0. One map's entries carry effect and bitmap JSON generated from named asset files.
 * The other three (people, food, landscape) point at lookup images copied from raw resources into
 * the app's external files directory. Each map is built once by its synchronized getter and reused
 * until release nulls it, and the per-index lookups build a missing map on demand through the
 * application context. init sets the shared JSON builder and image folder, then builds all four
 * maps on one background thread and notifies the listener, while release queues the clearing onto
 * that same thread and shuts it down.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.filter.register;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.ContextManager;
import com.dortefen.wbvideoandroidapp.commonbussiness.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 本地拍摄的滤镜参数的全局配置
 */

public class RecFiltersRegister {
    /**
     * Keys 0 to 7, filled from paired recorder and bitmap JSON files; null until first built and
     * again after release clears it.
     */
    private static LinkedHashMap<Integer, Filter> mAvailableOtherFilters;
    /**
     * Keys 0 to 11 here, 0 to 3 for food and 0 to 5 for landscape; these entries hold a saved
     * lookup image path and its bitmap JSON instead of an effect JSON.
     */
    private static LinkedHashMap<Integer, Filter> mAvailablePeopleFilters;
    private static LinkedHashMap<Integer, Filter> mAvailableFoodFilters;
    private static LinkedHashMap<Integer, Filter> mAvailableLandscapeFilters;

    /**
     * Shared JSON builder; the people, food and landscape getters call it without a null check, so
     * init or getAvailableFilters must have created it first.
     */
    private static FilterJsonBuilderManager mRecJsonBuilderManager;

    private static FiltersRegisterFinishListener mFilterConfigFinishListener;

    /**
     * Folder, ending in a slash, where lookup images are written; only init sets it, and each
     * image file name is appended straight onto it.
     */
    private static String mLutPath;

    /**
     * Returns the effect JSON of the entry at index in the first map, building the map on demand;
     * index 3 gives the JSON built from the fashion recorder file, while 8 or a negative index
     * finds no entry and returns null.
     */
    public static synchronized JSONObject getCertainFilter(int index) {
        if (mAvailableOtherFilters == null)
            mAvailableOtherFilters = getAvailableFilters(ContextManager.getInstance().getAppContext());
        RecFiltersRegister.Filter filter = mAvailableOtherFilters.get(index);
        if (filter == null)
            return null;
        return filter.getEffectJson();
    }

    /**
     * 初始化本地拍摄的滤镜参数
     */
    public static void init(final Context context, final FiltersRegisterFinishListener listener) {
        // Created here as well as in getAvailableFilters, because the background job's people,
        // food and landscape getters use it directly.
        if (mRecJsonBuilderManager == null)
            mRecJsonBuilderManager = new FilterJsonBuilderManager();

        // When no external files directory is available, mLutPath keeps whatever an earlier init
        // set.
        File lutPathF = context.getExternalFilesDir("");
        if (lutPathF != null)
            mLutPath = lutPathF.getAbsolutePath() + "/zenvelor_app_lut/";

        // A null listener leaves any earlier one stored; the job below notifies only the listener
        // passed to this call.
        if (listener != null)
            mFilterConfigFinishListener = listener;

        // One executor runs all building and clearing work in submission order, so a release
        // queued after this init clears only once the maps are built.
        if (singleThread == null)
            singleThread = Executors.newSingleThreadExecutor();
        // Taken and reset before queuing, so only this init waits on the executor that release
        // shut down; a second init finds no predecessor to wait for.
        final ExecutorService previous = mReleasingThread;
        mReleasingThread = null;

        singleThread.execute(new Runnable() {
            @Override
            public void run() {
                if (previous != null) {
                    try {
                        // Blocks with no practical timeout until the old executor's queued clear
                        // has run, so that clear cannot wipe the maps built next.
                        previous.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag and carries on building rather than
                        // abandoning the job.
                        Thread.currentThread().interrupt();
                    }
                }
                // getAvailableFilters runs first and also creates the JSON builder if missing;
                // each call returns at once when its map already exists.
                getAvailableFilters(context);
                getAvailablePeopleFilters(context);
                getAvailableFoodFilters(context);
                getAvailableLandscapeFilters(context);
                // Runs on the background thread, not the thread that called init.
                if (listener != null)
                    listener.onFilterConfigFinish();
            }
        });
    }

    /**
     * With no executor, as before any init, the maps are left as they are and only the stored
     * listener is dropped.
     */
    public static void release() {
        if (singleThread != null) {
            // Clearing runs after any build job still queued on the executor and leaves each map
            // null, so its getter rebuilds it on the next request.
            singleThread.submit(new Runnable() {
                @Override
                public void run() {
                    if (mAvailableOtherFilters != null){
                        mAvailableOtherFilters.clear();
                        mAvailableOtherFilters = null;
                    }
                    if (mAvailablePeopleFilters != null){
                        mAvailablePeopleFilters.clear();
                        mAvailablePeopleFilters = null;
                    }
                    if (mAvailableFoodFilters != null){
                        mAvailableFoodFilters.clear();
                        mAvailableFoodFilters = null;
                    }
                    if (mAvailableLandscapeFilters != null){
                        mAvailableLandscapeFilters.clear();
                        mAvailableLandscapeFilters = null;
                    }
                }
            });
            // shutdown lets the queued clear finish but accepts no further tasks.
            singleThread.shutdown();
            // The field is nulled at once, so a later init creates a new executor that first waits
            // for this one to finish.
            mReleasingThread = singleThread;
            singleThread = null;
        }
        mFilterConfigFinishListener = null;
    }

    /**
     * Generates a fresh JSON from the default recorder file on each call with no caching, and
     * needs mRecJsonBuilderManager to exist already.
     */
    public static JSONObject getDefaultFilter() {
        return mRecJsonBuilderManager.generateJson(ContextManager.getInstance().getAppContext(), "zenvelor_recorder_default.json");
    }

    /**
     * Returns the cached map when present; otherwise fills keys 0 to 7, reading two asset files
     * per entry, the recorder one as effect JSON and the bitmap one beside it. Being synchronized,
     * it cannot interleave with the other synchronized builders and lookups.
     */
    public static synchronized LinkedHashMap<Integer, Filter> getAvailableFilters(Context context) {
        if (mAvailableOtherFilters != null)
            return mAvailableOtherFilters;

        if (mRecJsonBuilderManager == null)
            mRecJsonBuilderManager = new FilterJsonBuilderManager();

        mAvailableOtherFilters = new LinkedHashMap<Integer, Filter>();
        // Keys are fixed positions, and the LinkedHashMap keeps insertion order, so iteration runs
        // from key 0 upward.
        mAvailableOtherFilters.put(0, new Filter("清新", mRecJsonBuilderManager.generateJson(context, "wbvideoapp_recorder_gradient.json"),
                mRecJsonBuilderManager.generateJson(context, "wbvideoapp_bitmap_gradient.json")));
        mAvailableOtherFilters.put(1, new Filter("淡雅", mRecJsonBuilderManager.generateJson(context, "wbvideoapp_recorder_elegant.json"),
                mRecJsonBuilderManager.generateJson(context, "wbvideoapp_bitmap_elegant.json")));
        mAvailableOtherFilters.put(2, new Filter("清逸", mRecJsonBuilderManager.generateJson(context, "wbvideoapp_recorder_clearance.json"),
                mRecJsonBuilderManager.generateJson(context, "wbvideoapp_bitmap_clearance.json")));
        mAvailableOtherFilters.put(3, new Filter("时尚", mRecJsonBuilderManager.generateJson(context, "wbvideoapp_recorder_fashion.json"),
                mRecJsonBuilderManager.generateJson(context, "wbvideoapp_bitmap_fashion.json")));
        mAvailableOtherFilters.put(4, new Filter("暖暖", mRecJsonBuilderManager.generateJson(context, "wbvideoapp_recorder_warm.json"),
                mRecJsonBuilderManager.generateJson(context, "wbvideoapp_bitmap_warm.json")));
        mAvailableOtherFilters.put(5, new Filter("阳光物语", mRecJsonBuilderManager.generateJson(context, "wbvideoapp_recorder_sunshine.json"),
                mRecJsonBuilderManager.generateJson(context, "wbvideoapp_bitmap_sunshine.json")));
        mAvailableOtherFilters.put(6, new Filter("幻想", mRecJsonBuilderManager.generateJson(context, "wbvideoapp_recorder_fantasy.json"),
                mRecJsonBuilderManager.generateJson(context, "wbvideoapp_bitmap_fantasy.json")));
        mAvailableOtherFilters.put(7, new Filter("古典", mRecJsonBuilderManager.generateJson(context, "wbvideoapp_recorder_classical.json"),
                mRecJsonBuilderManager.generateJson(context, "wbvideoapp_bitmap_classical.json")));

        return mAvailableOtherFilters;
    }

    /**
     * Returns the cached map when present; otherwise copies twelve raw lookup images into mLutPath
     * and stores for each its path, a fixed identifier as subname and the bitmap JSON from
     * getLutJsonBitmap. Relies on init having set mLutPath and the JSON builder.
     */
    public static synchronized LinkedHashMap<Integer, Filter> getAvailablePeopleFilters(Context context) {
        if (mAvailablePeopleFilters != null)
            return mAvailablePeopleFilters;

        mAvailablePeopleFilters = new LinkedHashMap<>();
        // Each step reuses lutPath: save the image, then build the entry from the returned path,
        // which is the same path whether or not saving succeeded.
        String lutPath = saveLutBitmap(context, R.raw.nature, mLutPath + "自然.png");
        mAvailablePeopleFilters.put(0, new Filter("自然", "zenvelor_lut_natural", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));
        lutPath = saveLutBitmap(context, R.raw.clear, mLutPath + "清透.png");
        mAvailablePeopleFilters.put(1, new Filter("清透", "zenvelor_lut_transparent", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));
        lutPath = saveLutBitmap(context, R.raw.breeze, mLutPath + "和风.png");
        mAvailablePeopleFilters.put(2, new Filter("和风", "zenvelor_lut_soft_breeze", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));
        lutPath = saveLutBitmap(context, R.raw.throb, mLutPath + "悸动.png");
        mAvailablePeopleFilters.put(3, new Filter("悸动", "zenvelor_lut_palpitation", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));
        lutPath = saveLutBitmap(context, R.raw.light, mLutPath + "微光.png");
        mAvailablePeopleFilters.put(4, new Filter("微光", "zenvelor_lut_glimmer", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));
        lutPath = saveLutBitmap(context, R.raw.confession, mLutPath + "告白.png");
        mAvailablePeopleFilters.put(5, new Filter("告白", "zenvelor_lut_confession", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));
        lutPath = saveLutBitmap(context, R.raw.sunshine, mLutPath + "暖阳.png");
        mAvailablePeopleFilters.put(6, new Filter("暖阳", "zenvelor_lut_warm_sun", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));
        lutPath = saveLutBitmap(context, R.raw.summer, mLutPath + "初夏.png");
        mAvailablePeopleFilters.put(7, new Filter("初夏", "zenvelor_lut_early_summer", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));
        lutPath = saveLutBitmap(context, R.raw.orange, mLutPath + "清橙.png");
        mAvailablePeopleFilters.put(8, new Filter("清橙", "zenvelor_lut_orange", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));
        lutPath = saveLutBitmap(context, R.raw.mint, mLutPath + "薄荷.png");
        mAvailablePeopleFilters.put(9, new Filter("薄荷", "zenvelor_lut_mint", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));
        lutPath = saveLutBitmap(context, R.raw.transparent, mLutPath + "清澈.png");
        mAvailablePeopleFilters.put(10, new Filter("清澈", "zenvelor_lut_clear", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));
        lutPath = saveLutBitmap(context, R.raw.milk, mLutPath + "淡奶.png");
        mAvailablePeopleFilters.put(11, new Filter("淡奶", "zenvelor_lut_evaporate_milk", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));

        return mAvailablePeopleFilters;
    }

    /**
     * Same pattern as the people map, with four food lookup images at keys 0 to 3.
     */
    public static synchronized LinkedHashMap<Integer, Filter> getAvailableFoodFilters(Context context) {
        if (mAvailableFoodFilters != null)
            return mAvailableFoodFilters;

        mAvailableFoodFilters = new LinkedHashMap<>();
        String lutPath = saveLutBitmap(context, R.raw.delicious, mLutPath + "美味.png");
        mAvailableFoodFilters.put(0, new Filter("美味", "zenvelor_lut_delicious", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));
        lutPath = saveLutBitmap(context, R.raw.redwine, mLutPath + "红酒.png");
        mAvailableFoodFilters.put(1, new Filter("红酒", "zenvelor_lut_red_wine", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));
        lutPath = saveLutBitmap(context, R.raw.mojito, mLutPath + "莫吉托.png");
        mAvailableFoodFilters.put(2, new Filter("莫吉托", "zenvelor_lut_Mojito", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));
        lutPath = saveLutBitmap(context, R.raw.caramel, mLutPath + "焦糖.png");
        mAvailableFoodFilters.put(3, new Filter("焦糖", "zenvelor_lut_caramel", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));

        return mAvailableFoodFilters;
    }

    /**
     * Same pattern as the people map, with six landscape lookup images at keys 0 to 5.
     */
    public static synchronized LinkedHashMap<Integer, Filter> getAvailableLandscapeFilters(Context context) {
        if (mAvailableLandscapeFilters != null)
            return mAvailableLandscapeFilters;
        mAvailableLandscapeFilters = new LinkedHashMap<>();
        String lutPath = saveLutBitmap(context, R.raw.bright, mLutPath + "明丽.png");
        mAvailableLandscapeFilters.put(0, new Filter("明丽", "zenvelor_lut_bright", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));
        lutPath = saveLutBitmap(context, R.raw.sky, mLutPath + "天空.png");
        mAvailableLandscapeFilters.put(1, new Filter("天空", "zenvelor_lut_sky", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));
        lutPath = saveLutBitmap(context, R.raw.blue, mLutPath + "湛蓝.png");
        mAvailableLandscapeFilters.put(2, new Filter("湛蓝", "zenvelor_lut_azure", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));
        lutPath = saveLutBitmap(context, R.raw.elegant, mLutPath + "雅致.png");
        mAvailableLandscapeFilters.put(3, new Filter("雅致", "zenvelor_lut_elegant", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));
        lutPath = saveLutBitmap(context, R.raw.midsummer, mLutPath + "仲夏.png");
        mAvailableLandscapeFilters.put(4, new Filter("仲夏", "zenvelor_lut_midsummer", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));
        lutPath = saveLutBitmap(context, R.raw.film, mLutPath + "胶片.png");
        mAvailableLandscapeFilters.put(5, new Filter("胶片", "zenvelor_lut_cartridge", lutPath, mRecJsonBuilderManager.getLutJsonBitmap(lutPath)));

        return mAvailableLandscapeFilters;
    }

    /**
     * Writes the decoded raw resource as PNG to path only when no file is there yet, so a file
     * from an earlier run is reused without being rewritten. Any exception while writing or
     * closing is printed and the file at path is deleted; path is returned in every case.
     */
    private static String saveLutBitmap(Context context, int id, String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Turns off density scaling so the decoded image keeps the exact pixel size stored in the
        // resource.
        opts.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id, opts);
        try {
            File file = new File(path);
            if(!file.exists()) {
                // Creates the folder chain first, since createNewFile throws when the parent
                // folder is missing.
                file.getParentFile().mkdirs();
                file.createNewFile();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // PNG is lossless, so the quality value 90 does not change the pixels written.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    // Flushed and closed only if the stream opened; an IOException from either
                    // reaches the outer catch, which deletes the file.
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            new File(path).delete();
        }
        return path;
    }

    /**
     * Returns the saved lookup-image path for a people key, building the map on demand; key 11
     * gives mLutPath followed by 淡奶.png, and key 12 gives null.
     */
    public static synchronized String getCertainPeopleFilterPath(Integer id) {
        if (mAvailablePeopleFilters == null)
            mAvailablePeopleFilters = getAvailablePeopleFilters(ContextManager.getInstance().getAppContext());
        RecFiltersRegister.Filter filter = mAvailablePeopleFilters.get(id);
        if (filter == null)
            return null;
        return filter.getPath();
    }

    /**
     * Returns the display name stored for a people key, or null when that key has no entry.
     */
    public static synchronized String getAvailablePeopleFiltersName(Integer id) {
        if (mAvailablePeopleFilters == null)
            mAvailablePeopleFilters = getAvailablePeopleFilters(ContextManager.getInstance().getAppContext());
        RecFiltersRegister.Filter filter = mAvailablePeopleFilters.get(id);
        if (filter == null)
            return null;
        return filter.getName();
    }

    /**
     * Not synchronized and never builds the map; returns the fully transparent color when the
     * people map is not built yet or no entry is found for the given key.
     */
    public static int getCertainEffectColor(String name) {
        if (mAvailablePeopleFilters == null)
            return Color.parseColor("#00000000");
        RecFiltersRegister.Filter filter = mAvailablePeopleFilters.get(name);
        if (filter == null)
            return Color.parseColor("#00000000");
        return filter.getCursorColor();
    }

    /**
     * Landscape counterpart of the people path lookup: keys 0 to 5 have entries, any other key
     * returns null.
     */
    public static synchronized String getCertainLandscapeFilterPath(Integer id) {
        if (mAvailableLandscapeFilters == null)
            mAvailableLandscapeFilters = getAvailableLandscapeFilters(ContextManager.getInstance().getAppContext());
        RecFiltersRegister.Filter filter = mAvailableLandscapeFilters.get(id);
        if (filter == null)
            return null;
        return filter.getPath();
    }

    /**
     * Returns the landscape display name for a key, building the map on demand, or null when the
     * key has no entry.
     */
    public static synchronized String getAvailableLandscapeFiltersName(Integer id) {
        if (mAvailableLandscapeFilters == null)
            mAvailableLandscapeFilters = getAvailableLandscapeFilters(ContextManager.getInstance().getAppContext());
        RecFiltersRegister.Filter filter = mAvailableLandscapeFilters.get(id);
        if (filter == null)
            return null;
        return filter.getName();
    }

    /**
     * Food counterpart of the people path lookup: keys 0 to 3 have entries, any other key returns
     * null.
     */
    public static synchronized String getCertainFoodFilterPath(Integer id) {
        if (mAvailableFoodFilters == null)
            mAvailableFoodFilters = getAvailableFoodFilters(ContextManager.getInstance().getAppContext());
        RecFiltersRegister.Filter filter = mAvailableFoodFilters.get(id);
        if (filter == null)
            return null;
        return filter.getPath();
    }

    /**
     * Returns the food display name for a key, building the map on demand, or null when the key
     * has no entry.
     */
    public static synchronized String getAvailableFoodFiltersName(Integer id) {
        if (mAvailableFoodFilters == null)
            mAvailableFoodFilters = getAvailableFoodFilters(ContextManager.getInstance().getAppContext());
        RecFiltersRegister.Filter filter = mAvailableFoodFilters.get(id);
        if (filter == null)
            return null;
        return filter.getName();
    }

    /**
     * One preset; fields are set only by the constructors, and whichever a constructor skips stays
     * null, or 0 for the color.
     */
    public static class Filter {
        private String name;
        private JSONObject effectJson;
        private JSONObject bitmapJson;

        /**
         * Set only by the constructor that takes a color; every entry built in this class leaves
         * it 0.
         */
        private int cursorColor;
        private String subname;
        /**
         * Set only by the constructors that take a location; null for the JSON-built entries of
         * the first map.
         */
        private String path;

        public String getSubname() {
            return subname;
        }

        public String getName() {
            return name;
        }

        public JSONObject getEffectJson() {
            return effectJson;
        }

        public String getPath() {
            return path;
        }

        public JSONObject getBitmapJson() {
            return bitmapJson;
        }

        public int getCursorColor() {
            return cursorColor;
        }

        /**
         * Used for every entry of the first map; path and subname stay null.
         */
        public Filter (String name, JSONObject effectJson, JSONObject bitmapJson) {
            this.name = name;
            this.effectJson = effectJson;
            this.bitmapJson = bitmapJson;
        }

        /**
         * Sets the path but leaves subname and effectJson null.
         */
        public Filter (String name, String location, JSONObject bitmapJson) {
            this.name = name;
            this.path = location;
            this.bitmapJson = bitmapJson;
        }

        /**
         * subname holds the identifier passed second, such as "zenvelor_lut_natural". path is the
         * saved lookup image.
         */
        public Filter (String name, String subname, String location, JSONObject bitmapJson) {
            // Used for every people, food and landscape entry; effectJson stays null and
            // cursorColor stays 0.
            this.name = name;
            this.path = location;
            this.bitmapJson = bitmapJson;
            this.subname = subname;
        }

        /**
         * The only constructor that sets cursorColor; path and subname stay null.
         */
        public Filter(String name, JSONObject effectJson, JSONObject bitmapJson, int cursorColor) {
            this.name = name;
            this.effectJson = effectJson;
            this.bitmapJson = bitmapJson;
            this.cursorColor = cursorColor;
        }

    }

    /**
     * Called once on the background thread after init has built all four maps.
     */
    public interface FiltersRegisterFinishListener {
        void onFilterConfigFinish();
    }

    /**
     * Runs init's build job and release's clear; null before the first init and again right after
     * release.
     */
    private static ExecutorService singleThread;
    /**
     * The executor that release last shut down, kept until the next init hands it to its job to
     * wait on.
     */
    private static ExecutorService mReleasingThread;
}
