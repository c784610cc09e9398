/*
 * Extends the pusher presenter with a beauty switch and an optional colour filter, and chooses
 * which effect JSON to load through loadJsonClick. Setting a filter or toggling beauty picks
 * either the filter's beauty JSON or its plain JSON. With no filter set, the choice is between the
 * bundled beauty asset and no filter. After a change, the view is told by casting mView to
 * IWBLivePushView. The beauty asset is read from the app assets into a static JSONObject shared by
 * all instances. On pause, the camera and audio stop, and a working push is paused behind a still
 * image.
 */
package com.soldavik.live.contract.presenter;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.soldavik.R;
import com.soldavik.live.contract.view.IWBLivePushView;
import com.soldavik.live.utils.Filter;
import com.zenvelor.pusher.Pusher;
import com.zenvelor.pusherwrapper.PusherPresenter;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * 实现推流
 *
 */


public class WBLivePresenter extends PusherPresenter {
    /**
     * 美颜开关
     */
    public boolean isLiveBeautyOPen = true;
    /**
     * Shared across instances and overwritten on each successful parse; after a failed parse it
     * keeps the last parsed value, or null if none succeeded yet.
     */
    private static JSONObject beautyJson;
    private static final String NO_FILTER = "nofilter";
    /**
     * Current filter, null until setmFilter receives a non-null one; while null, only the beauty
     * asset or the no-filter effect is loaded.
     */
    private Filter mFilter;

    public WBLivePresenter(String url, boolean isFrontCamera) {
        super(url, isFrontCamera);
    }

    public void setmFilter(Filter mFilter) {
        // A null argument is ignored, so the current filter stays and no effect is reloaded; this
        // method cannot clear the filter.
        if (mFilter != null) {
            this.mFilter = mFilter;
            changeFilter();
        }
    }

    /**
     * 切换滤镜效果
     */
    public void changeFilter() {
        // Picks the beauty or plain variant of the filter to match the beauty switch. Any
        // exception is printed, including mView not implementing IWBLivePushView.
        try {
            if (mFilter != null) {
                if (isLiveBeautyOPen) {
                    loadJsonClick(mFilter.beauty_effectJson, mFilter.name);
                } else {
                    loadJsonClick(mFilter.effectJson, mFilter.name);
                }

                ((IWBLivePushView) (mView)).onFilterChanged(mFilter.name);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 美颜效果
     */
    public void beautyClick() {
        // Toggles on the current flag: true closes beauty, false opens it.
        if (isLiveBeautyOPen) {
            onBaautyClosed();
        } else {
            onBeautyOpen();
        }
    }

    /**
     * //关闭美颜
     */
    public void onBaautyClosed() {
        // Without a view nothing is loaded and the flag stays unchanged, so the next click toggles
        // from the same state.
        if (mView != null) {
            if (mFilter == null) {
                // With beauty off and no filter, null effect JSON is loaded under the no-filter
                // name.
                loadJsonClick(null, NO_FILTER);
            } else {
                loadJsonClick(mFilter.effectJson, mFilter.name);
            }
            ((IWBLivePushView) (mView)).onOpenBeautyChanged(false);
            // The flag changes after the view is notified, so during the callback isLiveBeautyOPen
            // still holds the old value.
            isLiveBeautyOPen = false;
        }
    }

    /**
     * 打开美颜
     */
    public void onBeautyOpen() {
        if (mView != null) {
            if (mFilter == null) {
                // With no filter, the beauty asset is read and parsed again on each open; if
                // parsing fails, the cached JSON or null is passed instead.
                loadJsonClick(getBeautyJsonString(mView.getActivity()), "beautyfliter");
            } else {
                loadJsonClick(mFilter.beauty_effectJson, mFilter.name);
            }
            ((IWBLivePushView) (mView)).onOpenBeautyChanged(true);
            isLiveBeautyOPen = true;
        }
    }

    /**
     * 美颜json
     */
    public static JSONObject getBeautyJsonString(Context context) {
        try {
            // Any exception while reading or parsing is printed and leaves beautyJson as it was.
            String jsonString = getJson("wbvideoapp_recorder_beauty.json", context);
            beautyJson = new JSONObject(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beautyJson;
    }

    /**
     * Reads an asset file into a String in the platform default charset, or returns null when
     * opening or reading throws IOException.
     */
    public static String getJson(String fileName, Context context) {
        InputStream inputStream = null;
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getResources().getAssets();
            //通过管理器打开文件并读取
            inputStream = assetManager.open(fileName);
            // The buffer is sized from available(), and a single read fills it.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            return new String(b);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether the read succeeded or not; errors on close
            // are only printed.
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

    @Override
    public void onPause() {
        // Without a pusher, pausing does nothing at all.
        if (mPusher != null) {
            mPusher.closeCamera();
            mPusher.stopAudio();
            // A push that is actively working, with a view attached, is paused behind an image;
            // otherwise only the camera and audio stop.
            if (Pusher.STATE_WORKING == mPusher.getPushState()
                    && null != mView) {
                Resources res = mView.getActivity().getResources();
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // RGB_565 with a sample size of 2 decodes the stop image at half width and half
                // height with two bytes per pixel, which is about one eighth of the memory of a
                // full ARGB_8888 decode.
                opts.inPreferredConfig = Bitmap.Config.RGB_565;
                try {
                    opts.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeResource(res,
                            R.mipmap.wbvideoapp_push_stop, opts);
                    mPusher.setPauseImage(bitmap);
                    mPusher.pausePush();
                } catch (OutOfMemoryError e) {
                    e.getMessage();
                }

            }
        }
    }

}
