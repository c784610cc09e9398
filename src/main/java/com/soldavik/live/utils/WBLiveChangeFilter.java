/*
 * Loads a fixed, ordered set of filters whose settings are JSON files in the app's assets, and
 * steps through them in a ring as the user swipes. Each newly chosen filter is reported to an
 * IChangeFilter callback. The constructor builds the list and then reports the first entry at
 * once. The index i is the state that nextFliter and preFilter share: one moves it forward and
 * wraps past the end to 0, the other moves it back and wraps below 0 to the last entry.
 */
package com.soldavik.live.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;

import org.json.JSONObject;

/**
 * 切换的美化效果
 */
public class WBLiveChangeFilter {
    private Context mContext;
    /**
     * The no-filter entry, always added first. It has no effect JSON and no filter file, only
     * bitmap and beauty settings.
     */
    private Filter mDefultFilter;
    /**
     * Insertion order sets the swipe order, and index 0 is the entry reported first.
     */
    private final LinkedList<Filter> mFilters = new LinkedList<Filter>();
    private IChangeFilter mIChangeFilter;
    /**
     * Index in mFilters of the filter last reported. It starts at 0 to match the constructor's
     * first report.
     */
    private int i = 0;


    public WBLiveChangeFilter(Context c, IChangeFilter clickFilter) {
        super();
        this.mContext = c;
        this.mIChangeFilter = clickFilter;
        // 初始化Filter
        initFilter();
        // 第一次默认初始化第一个
        if (mFilters != null) {
            // The first entry is reported before the constructor returns, so the callback must
            // already be ready to use when this object is built.
            mIChangeFilter.onFilterClickView(mFilters.get(0));
        }
    }

    /**
     * Adds the filter only when both the name and the filter are non-null. The name is not stored
     * separately and is not checked for duplicates.
     */
    private void putFilterDate(String name, Filter mFilter) {
        if (name != null && mFilter != null) {
            mFilters.add(mFilter);
        }
    }

    /**
     * Each block reads three asset files for one filter. A file that is missing or not valid JSON
     * leaves that field null, but the filter is still added to the list.
     */
    private void initFilter() {
        // 无滤镜
        mDefultFilter = new Filter();
        mDefultFilter.name = "无滤镜";
        mDefultFilter.bitmapJson = generateJson("wbvideoapp_bitmap_default.json");

        mDefultFilter.effectJson = null;
        mDefultFilter.filterJsonFile = null;

        mDefultFilter.beauty_effectJson = generateJson("wbvideoapp_recorder_beauty.json");
        putFilterDate(mDefultFilter.name, mDefultFilter);


        // 自然清新
        Filter _Nature = new Filter();
        _Nature.name = "自然清新";
        _Nature.effectJson = generateJson("wbvideoapp_recorder_gradient.json");
        _Nature.beauty_effectJson = generateJson("wbvideoapp_recorder_beauty_gradient.json");
        _Nature.bitmapJson = generateJson("wbvideoapp_bitmap_gradient.json");
        putFilterDate(_Nature.name, _Nature);

        // 淡雅
        Filter _Elegant = new Filter();
        _Elegant.name = "淡雅";
        _Elegant.effectJson = generateJson("wbvideoapp_recorder_elegant.json");
        _Elegant.beauty_effectJson = generateJson("wbvideoapp_recorder_beauty_elegant.json");
        _Elegant.bitmapJson = generateJson("wbvideoapp_bitmap_elegant.json");
        putFilterDate(_Elegant.name, _Elegant);

        // 清逸
        Filter _Clearance = new Filter();
        _Clearance.name = "清逸";
        _Clearance.effectJson = generateJson("wbvideoapp_recorder_clearance.json");
        _Clearance.beauty_effectJson = generateJson("wbvideoapp_recorder_beauty_clearance.json");
        _Clearance.bitmapJson = generateJson("wbvideoapp_bitmap_clearance.json");
        putFilterDate(_Clearance.name, _Clearance);

        // 时尚
        Filter _Fashion = new Filter();
        _Fashion.name = "时尚";
        _Fashion.effectJson = generateJson("wbvideoapp_recorder_fashion.json");
        _Fashion.beauty_effectJson = generateJson("wbvideoapp_recorder_beauty_fashion.json");
        _Fashion.bitmapJson = generateJson("wbvideoapp_bitmap_fashion.json");
        putFilterDate(_Fashion.name, _Fashion);

        // 暖暖
        Filter _Nuannuan = new Filter();
        _Nuannuan.name = "暖暖";
        _Nuannuan.effectJson = generateJson("wbvideoapp_recorder_warm.json");
        _Nuannuan.beauty_effectJson = generateJson("wbvideoapp_recorder_beauty_warm.json");
        _Nuannuan.bitmapJson = generateJson("wbvideoapp_bitmap_warm.json");
        putFilterDate(_Nuannuan.name, _Nuannuan);

        // 阳光物语
        Filter _Sunshine = new Filter();
        _Sunshine.name = "阳光物语";
        _Sunshine.effectJson = generateJson("wbvideoapp_recorder_sunshine.json");
        _Sunshine.beauty_effectJson = generateJson("wbvideoapp_recorder_beauty_sunshine.json");
        _Sunshine.bitmapJson = generateJson("wbvideoapp_bitmap_sunshine.json");
        putFilterDate(_Sunshine.name, _Sunshine);

        // 幻想
        Filter _Fantasy = new Filter();
        _Fantasy.name = "幻想";
        _Fantasy.effectJson = generateJson("wbvideoapp_recorder_fantasy.json");
        _Fantasy.beauty_effectJson = generateJson("wbvideoapp_recorder_beauty_fantasy.json");
        _Fantasy.bitmapJson = generateJson("wbvideoapp_bitmap_fantasy.json");
        putFilterDate(_Fantasy.name, _Fantasy);

        // 古典
        Filter _Classical = new Filter();
        _Classical.name = "古典";
        _Classical.effectJson = generateJson("wbvideoapp_recorder_classical.json");
        _Classical.beauty_effectJson = generateJson("wbvideoapp_recorder_beauty_classical.json");
        _Classical.bitmapJson = generateJson("wbvideoapp_bitmap_classical.json");
        putFilterDate(_Classical.name, _Classical);

    }

    /**
     * 读取assets下的json文件
     */

    private JSONObject generateJson(String File) {
        // Stays null if opening, reading or parsing fails, because every exception is caught and
        // printed; callers then get null.
        JSONObject mJsonObject = null;
        InputStream is = null;
        try {
            is = mContext.getAssets().open(File);
            String sceneString = inputStream2String(is);
            mJsonObject = new JSONObject(sceneString);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // is is still null when open itself threw, so there is nothing to close.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return mJsonObject;
    }

    /**
     * Reads the stream line by line with the platform default charset. readLine drops line breaks,
     * so the lines are joined with nothing between them.
     */
    String inputStream2String(InputStream in) {
        BufferedReader reader;
        reader = new BufferedReader(new InputStreamReader(in));
        StringBuffer sb = new StringBuffer();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // A read error ends the loop, and whatever was read so far is returned.
            e.printStackTrace();
        } finally {
            try {
                // Closing the reader also closes the wrapped stream.
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * 向左一次滑动
     */
    public void nextFliter() {
        // 向左一次滑动
        i++;
        // After the increment, i lies between 1 and the size. With the 9 filters built here,
        // moving on from i=8 gives i=9, which equals the size and wraps to 0, reporting the
        // no-filter entry again.
        if (mFilters.size() >= i && i >= 0) {
            if (i == mFilters.size()) {
                i = 0;
            }
            Log.e("qinjie", "向左滑動进来" + i);
            mIChangeFilter.onFilterClickView(mFilters.get(i));
        }
    }

    /**
     * 向右一次滑动
     */
    public void preFilter() {
        i--;
        // With 9 filters, moving back from i=0 gives -1, which wraps to 8, the last entry. From
        // any other index the previous entry is reported.
        if (mFilters.size() > i && i >= -1) {
            if (i == -1) {
                i = mFilters.size() - 1;
            }
            mIChangeFilter.onFilterClickView(mFilters.get(i));
        }


    }
}
