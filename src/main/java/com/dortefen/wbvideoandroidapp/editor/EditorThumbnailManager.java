/*
 * Produces the thumbnail strip for an editor timeline made of stages, each a video or an image
 * identified by its stage hash. doGetVideoThumbs picks the stages overlapping a time window and
 * posts one SingleVideoTask per stage to the main looper; a newer request for the same hash
 * replaces the pending one. Each task turns its window into one-second slots, drops slots already
 * recorded in mThumbsFlag, then asks ZenveLorEditor for video frames or decodes the image on a
 * single-thread executor. Results and edit events go to every registered InitializerCallback.
 * setThumbSize must be called first, since a zero size makes both request methods return early.
 */
package com.dortefen.wbvideoandroidapp.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zenvelor.timeline.StageInfo;
import com.zenvelor.tools.ZenveLorEditor;
import com.zenvelor.tools.ZenveLorUtils;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.LogUtil;
import com.dortefen.wbvideoandroidapp.editor.bean.FrameImageData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 说明: 剪辑缩略图
 */

public class EditorThumbnailManager {
    private static final String TAG = "ThumbnailManager";
    /**
     * Source-retained marker on editorType parameters; it declares no values itself, and the TYPE_
     * constants below are what callers pass.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ThumbsEditorType {
    }

    public final static int TYPE_DELETE = 0; //删除
    public final static int TYPE_DIVIDE = 1; //分割
    public final static int TYPE_CLIP = 2; //裁剪
    public final static int TYPE_RERECORD = 3; //重拍
    public final static int TYPE_ADD = 4; //增加
    public final static int TYPE_RESET = 5; //重置所有
    public final static int TYPE_SPEED = 6; //变速
    public final static int TYPE_OVERLAP = 7; //重叠


    //裁剪接口
    private ZenveLorEditor mVideoEditor = new ZenveLorEditor();
    /**
     * Thumbnail size in pixels; SingleVideoTask reads it when it runs, not when it is posted.
     */
    private int mThumbWidth;
    private int mThumbHeight;


    //下面是管理剪辑封面逻辑
    private List<ExecutorService> mExecutorService = new ArrayList<>();
    /**
     * Pending task per stage hash, so that a second request for the same stage can cancel the
     * queued one before it runs.
     */
    private final Map<String, SingleVideoTask> mVideoTaskMap = new HashMap<>();
    /**
     * Zero delay still defers the work to a later pass of the main looper instead of running it
     * inside the caller.
     */
    private static final int TASK_DELAY_TIME = 0;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    // 已更新的缩略图位置, key为stage_hash
    private volatile HashMap<String, Set<Integer>> mThumbsFlag = new HashMap<>();
    // 预加载图片类型, key为stage_hash
    private volatile HashMap<String, Bitmap> mPicImageCache = new HashMap<>();
    // 图片缓存被清除的次数, 由mPicImageCache锁保护
    private int mPicCacheVersion;

    /**
     * Stage hashes whose default frame was already requested or marked through
     * addDefaultFrameState; doGetDefaultVideoThumbs skips them, and only ondestory clears it.
     */
    private volatile HashMap<String, Boolean> mDefaultFrameCache = new HashMap<>();
    /**
     * Hashes whose default video frame is in flight; the video listener removes its hash when the
     * frame arrives.
     */
    private volatile List<String> mDefaultFrameTask = new ArrayList<>();
    /**
     * Hashes of the stages in the last requested window, rebuilt on every doGetVideoThumbs call
     * and handed to the editor as running tasks.
     */
    private volatile List<String> mNormalFrameTask = new ArrayList<>();

    /**
     * editorJson is not read; the catch branch is the only way this returns null.
     */
    public static EditorThumbnailManager init(JSONObject editorJson) {
        try {
            return new EditorThumbnailManager();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setThumbSize(int thumbWidth, int thumbHeight) {
        this.mThumbWidth = thumbWidth;
        this.mThumbHeight = thumbHeight;
    }

    public void stopThumbnail(String taskId) {
        if (mVideoEditor != null) {
            mVideoEditor.stopTask(taskId);
        }
    }

    /**
     * Forgets the filled slots and the cached image for one stage; bumping the version keeps a
     * decode already in progress from putting its bitmap back.
     */
    public void clearUpdateFlag(String currTaskHash) {
        mThumbsFlag.remove(currTaskHash);
        synchronized (mPicImageCache) {
            mPicImageCache.remove(currTaskHash);
            mPicCacheVersion++;
        }
    }

    /**
     * Stops all work first, so no callback refills the maps after they are cleared.
     */
    public void ondestory() {
        cancelCutter();
        mThumbsFlag.clear();
        synchronized (mPicImageCache) {
            mPicImageCache.clear();
            mPicCacheVersion++;
        }
        mDefaultFrameCache.clear();
        mDefaultFrameTask.clear();
    }

    public void cancelCutter() {
        if (mVideoEditor != null) {
            mVideoEditor.stopThumbnail();
        }
        stopCurrPicTask();
    }

    /**
     * shutdownNow interrupts a decode that is running, and clearing the list means only executors
     * created after this call remain.
     */
    private void stopCurrPicTask() {
        if (mExecutorService != null) {
            for (int i = 0; i < mExecutorService.size(); i++) {
                ExecutorService itemExecutor = mExecutorService.get(i);
                if (itemExecutor != null && !itemExecutor.isShutdown()) {
                    itemExecutor.shutdownNow();
                }
            }
            mExecutorService.clear();
        }
    }

    /**
     * 获取默认缩略图
     */
    public void doGetDefaultVideoThumbs(long startTime, long endTime, List<StageInfo> stageInfos) {
        if (stageInfos == null || stageInfos.size() == 0) {
            LogUtil.w(TAG, "doGetDefaultVideoThumbs stageInfos is null");
            return;
        }
        if (mThumbWidth == 0 || mThumbHeight == 0) {
            LogUtil.w(TAG, "doGetDefaultVideoThumbs mThumb size is zero");
            return;
        }
        // Collects the indexes of stages that end after the window start, stopping at the first
        // stage that ends past endTime. Example: stages ending at 3000, 5000 and 9000 with window
        // 2000 to 6000 give [0, 1, 2], and the break comes at the third stage.
        ArrayList<Integer> orderList = new ArrayList<Integer>();
        for (int i = 0; i < stageInfos.size(); i++) {
            StageInfo stageInfo = stageInfos.get(i);
            long absEndPoint = stageInfo.getAbsoluteStartPoint() + stageInfo.getAbsoluteLength();
            if (absEndPoint > startTime) {
                orderList.add(i);
                if (absEndPoint > endTime) {
                    break;
                } else {
                    startTime = absEndPoint;
                }
            }
        }

        // The running set handed to the editor is the current normal tasks plus each default hash
        // added below, and it is handed over again after every addition.
        List<String> runningTasks = new ArrayList<String>();
        if (mNormalFrameTask.size() > 0) {
            runningTasks.addAll(mNormalFrameTask);
        }
        for (int orderIndex : orderList) {
            StageInfo stageInfo = stageInfos.get(orderIndex);
            // A stage that already has a default frame requested is not asked for again.
            if (mDefaultFrameCache.size() > 0 && mDefaultFrameCache.containsKey(stageInfo.getStageHash())) {
                continue;
            }
            mDefaultFrameTask.add(stageInfo.getStageHash());
            runningTasks.add(stageInfo.getStageHash());
            mVideoEditor.setRunningTasks(runningTasks);
            doGetDefaultVideoThumbnail(stageInfo, orderIndex, mThumbWidth, mThumbHeight);
        }
    }

    public void doGetVideoThumbs(long startTime, long endTime, List<StageInfo> stageInfos) {
        if (stageInfos == null || stageInfos.size() == 0) {
            LogUtil.w(TAG, "doGetVideoThumbs stageInfos is null");
            return;
        }
        if (mThumbWidth == 0 || mThumbHeight == 0) {
            LogUtil.w(TAG, "doGetVideoThumbs mThumb size is zero");
            return;
        }
        // LinkedHashMap keeps stages in timeline order; each value holds the start and end time of
        // that stage's part of the window.
        LinkedHashMap<Integer, long[]> orderMap = new LinkedHashMap<Integer, long[]>();
        mNormalFrameTask.clear();
        for (int i = 0; i < stageInfos.size(); i++) {
            StageInfo stageInfo = stageInfos.get(i);
            long absEndPoint = stageInfo.getAbsoluteStartPoint() + stageInfo.getAbsoluteLength();
            if (absEndPoint > startTime) {
                mNormalFrameTask.add(stageInfos.get(i).getStageHash());
                long[] ratio = new long[2];
                orderMap.put(i, ratio);
                // The start is pulled back by twice the left transition; for the first stage the
                // base is the window start, and for later stages it is the previous stage's end.
                ratio[0] = startTime - (long) stageInfo.getLeftTransitDuration() * 2;
                if (absEndPoint > endTime) {
                    ratio[1] = endTime;
                    break;
                } else {
                    ratio[1] = absEndPoint;
                    Log.d(TAG, "i=" + i + " stageInfo:" + stageInfo.toString() + " times[0]:" + ratio[0] + " times[1]:" + ratio[1]);
                    startTime = absEndPoint;
                }
            }
        }
        // Default frames still in flight stay in the running set, so replacing the set does not
        // drop them.
        if (mDefaultFrameTask.size() > 0) {
            mNormalFrameTask.addAll(mDefaultFrameTask);
        }
        mVideoEditor.setRunningTasks(mNormalFrameTask);

        ArrayList<Integer> orderList = new ArrayList<Integer>();
        Set<Map.Entry<Integer, long[]>> entrySet = orderMap.entrySet();
        for (Map.Entry<Integer, long[]> itemEntry : entrySet) {
            orderList.add(itemEntry.getKey());
        }
        for (int orderIndex : orderList) {
            StageInfo stageInfo = stageInfos.get(orderIndex);
            long[] ratios = orderMap.get(orderIndex);
            getSingleVideoThumb(stageInfo, orderIndex, ratios);
        }
    }

    /**
     * 获取一个文件的缩略图列表
     */
    private void getSingleVideoThumb(StageInfo stageInfo, int videoIndex, long[] ratios) {
        String taskId = stageInfo.getStageHash();
        // Removing the queued callback first means only the latest window for a stage is
        // processed.
        if (mVideoTaskMap.containsKey(taskId)) {
            mMainHandler.removeCallbacks(mVideoTaskMap.get(taskId));
        }

        SingleVideoTask task = new SingleVideoTask(taskId, videoIndex, ratios, stageInfo);
        mVideoTaskMap.put(taskId, task);
        mMainHandler.postDelayed(task, TASK_DELAY_TIME);
    }

    /**
     * 用以适配默认缩略图
     */
    private void doGetDefaultVideoThumbnail(final StageInfo stageInfo, final int videoIndex, int formatWidth, int formatHeight) {
        if (videoIndex < 0) {
            Log.e(TAG, "doGetDefaultVideoThumbnail videoIndex is error");
            return;
        }
        final int mFormatedWidth = formatWidth;
        final int mFormatedHeight = formatHeight;

        final String taskId = stageInfo.getStageHash();
        // A single frame at the stage's start point in its source, clamped at zero.
        final long absFlipAt = stageInfo.getAbsoluteVideoStartPoint();
        final ArrayList<Long> frameList = new ArrayList<>();
        frameList.add(Math.max(0, absFlipAt));

        // Marked before the frame arrives, so repeated window requests do not start a second
        // fetch.
        mDefaultFrameCache.put(taskId, true);

        // A cached image is delivered at once on the calling thread; otherwise the decode runs on
        // a fresh executor, and listeners are then called on that worker thread.
        if (stageInfo.isImageType()) {
            if (mPicImageCache.containsKey(taskId)) {
                updateDefaultPicData(frameList, taskId, stageInfo, mFormatedWidth, mFormatedHeight);
            } else {
                stopCurrPicTask();
                ExecutorService picExecutor = Executors.newSingleThreadExecutor();
                mExecutorService.add(picExecutor);
                picExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        updateDefaultPicData(frameList, taskId, stageInfo, mFormatedWidth, mFormatedHeight);
                    }
                });
            }
            return;
        }

        // The listener clears the in-flight mark before notifying, so the next running set no
        // longer includes this stage.
        mVideoEditor.getThumbnail(frameList, taskId, stageInfo.getSourceUrl(), mFormatedWidth, mFormatedHeight, 0, new ZenveLorEditor.WBThumbnailListener() {
            @Override
            public void onThumbnail(int index, long frameIndex, Bitmap bitmap) {
                mDefaultFrameTask.remove(taskId);
                notifyDefaultGet(taskId, bitmap);
            }
        });
    }

    /**
     * 通过视频的开始时间和结束时间,视频id获取视频的缩略图列表
     */
    private void doGetVideoThumbnailByTimes(final StageInfo stageInfo, final String taskId, final int videoIndex
            , long startTime, long endTime, int formatWidth, int formatHeight) {
        if (videoIndex < 0) {
            Log.e(TAG, "videoIndex is error");
            return;
        }
        if (startTime >= endTime) {
            Log.e(TAG, "doGetVideoThumbnail input startTime or endTime is error");
            return;
        }
        final int mFormatedWidth = formatWidth;
        final int mFormatedHeight = formatHeight;
        long absFlipAt = stageInfo.getAbsoluteVideoStartPoint();
        long leftTransit = (long) stageInfo.getLeftTransitDuration();
        long absStartPoint = stageInfo.getAbsoluteStartPoint();
        long absLength = stageInfo.getAbsoluteLength();
        double speed = stageInfo.getSpeed();

        // offset is the window start expressed in source time, and startAbsPos is the whole-second
        // slot it falls in. Example with no transition, flip point 0 and speed 1: startTime 1500
        // and endTime 3500 give offset 1500, slot 1 and remainder 500. leftTime is then 2000 - 500
        // = 1500, so count is ceil(1.5) + 1 = 3 and slots 1 to 3 are filled.
        long interval = endTime - startTime;
        long transit = startTime - (absStartPoint + leftTransit * 2);
        long flipOffset = (long) (absFlipAt / speed);
        long offset = transit + flipOffset;
        long m1000 = offset % 1000;

        int count = 0;
        int startAbsPos = (int) (offset / 1000.0f);
        if (m1000 > 0) {
            long leftTime = interval - (1000 - m1000);

            count = (int) Math.ceil(leftTime / 1000.0f) + 1;
        } else {
            // When offset lands exactly on a second, the count is the interval in whole seconds
            // rounded up. Example: 0 to 3500 gives 4.
            count = (int) Math.ceil(interval / 1000.0f);
        }
        // 按源时长均分出采样间隔
        long videoSourceDuration = stageInfo.getVideoOriginalLength();
        if (videoSourceDuration == 0) {
            videoSourceDuration = absLength;
        }

        // Splits the source into whole seconds and spreads them evenly. Example: 4500 ms becomes 5
        // parts of 900 ms.
        long inv = videoSourceDuration / (int) Math.ceil(videoSourceDuration / 1000.0f);
        // The first sample sits half a step into its slot, for example at 450 for a start of 0 and
        // a step of 900.
        long time = (long) (startTime - stageInfo.getLeftTransitDuration() + (inv / 2));

        final ArrayList<Long> timeList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Timeline time is clamped to the stage end and mapped to source time. Example: flip
            // point 2000, stage start 0, speed 2 and time 450 give 2900. Past the end, every later
            // sample repeats the end time.
            long actualTime = Math.min(absStartPoint + absLength, time);
            long actualVideoTime = (long) (absFlipAt + (actualTime - absStartPoint) * speed);
            // Each value is boxed into its own object, so repeated clamped times can still be told
            // apart by reference in getFinalPos.
            timeList.add(new Long(actualVideoTime));
            time = actualTime + inv;

        }
        if (timeList.size() == 0) {
            return;
        }
        // An effectively final copy so the anonymous listener and Runnable below can capture it.
        int absPosOffset = startAbsPos;

        // Drops slots already shown; when the stage has no flags the same list object comes back,
        // which getFinalPos detects.
        final ArrayList<Long> needRefreshTimeList = getNeedRefreshList(taskId, absPosOffset, timeList);

        if (needRefreshTimeList == null || needRefreshTimeList.size() == 0) {
            LogUtil.w(TAG, "doGetVideoThumbnailByTimes 当前数据不需要刷新");
            return;
        }

        // Image stages follow the same cache-or-executor path as the default frame, but fill every
        // slot that still needs refreshing.
        if (stageInfo.isImageType()) {
            if (mPicImageCache.containsKey(taskId)) {
                updatePicData(needRefreshTimeList, timeList, taskId, stageInfo, mFormatedWidth, mFormatedHeight, absPosOffset);
            } else {
                stopCurrPicTask();
                ExecutorService picExecutor = Executors.newSingleThreadExecutor();
                mExecutorService.add(picExecutor);
                picExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        updatePicData(needRefreshTimeList, timeList, taskId, stageInfo, mFormatedWidth, mFormatedHeight, absPosOffset);
                    }
                });
            }
            return;
        }

        // The editor reports an index into the filtered list, which is mapped back to a slot in
        // the full list before it is offset to an absolute position.
        mVideoEditor.getThumbnail(needRefreshTimeList, taskId, stageInfo.getSourceUrl(), mFormatedWidth, mFormatedHeight, 0, new ZenveLorEditor.WBThumbnailListener() {
            @Override
            public void onThumbnail(int index, long frameIndex, Bitmap bitmap) {
                int finalPos = getFinalPos(index, needRefreshTimeList, timeList);
                notifyGet(taskId, bitmap, absPosOffset + finalPos);
            }
        });
    }

    /**
     * Example: times [450, 1350, 2250, E, E] with slots 0 and 3 filled give a filtered list [1350,
     * 2250, E]. Filtered index 2 is the second E object, so the match is slot 4, whereas an
     * equality lookup would find slot 3.
     */
    private int getFinalPos(int index, ArrayList<Long> needRefreshTimeList, ArrayList<Long> timeList) {
        if (needRefreshTimeList == timeList) {
            return index;
        }
        Long time = needRefreshTimeList.get(index);
        // Otherwise the slot is found by the shared element reference, so duplicate clamped
        // times still resolve to their own slot.
        for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i) == time) {
                return i;
            }
        }
        // Reached only if no reference matches; it then falls back to the first equal value, or
        // -1.
        return timeList.indexOf(time);
    }

    private void updateDefaultPicData(ArrayList<Long> timeList, String taskId, StageInfo stageInfo, int mFormatedWidth, int mFormatedHeight) {
        // Images have a single default frame, so only the first time is used.
        Bitmap defaultBitmap = getPicData(timeList.get(0), taskId, stageInfo, mFormatedWidth, mFormatedHeight);
        notifyDefaultGet(taskId, defaultBitmap);
    }

    private void updatePicData(ArrayList<Long> needRefreshTimeList, ArrayList<Long> timeList, String taskId, StageInfo stageInfo,
                               int mFormatedWidth, int mFormatedHeight, int absPosOffset) {
        // The first decode caches the bitmap, so every later slot of the same image stage gets
        // that same Bitmap object.
        int count = needRefreshTimeList.size();
        for (int i = 0; i < count; i++) {
            Bitmap itemBitmap = getPicData(needRefreshTimeList.get(i), taskId, stageInfo, mFormatedWidth, mFormatedHeight);
            int finalPos = getFinalPos(i, needRefreshTimeList, timeList);
            notifyGet(taskId, itemBitmap, absPosOffset + finalPos);
        }
    }

    /**
     * The cache check and the version read share a lock, and the decode runs outside it. The
     * result is stored only if no clear or remove happened meanwhile. Example: the version is read
     * as 3 and thumbsDelete raises it to 4 during the decode; the bitmap is still returned but not
     * cached.
     */
    private Bitmap getPicData(long time, String taskId, StageInfo stageInfo, int mFormatedWidth, int mFormatedHeight) {
        int version;
        synchronized (mPicImageCache) {
            if (mPicImageCache.containsKey(taskId)) {
                return mPicImageCache.get(taskId);
            }
            version = mPicCacheVersion;
        }
        Bitmap bitmap = getFrameAt(stageInfo, time, stageInfo.getSourceUrl(), stageInfo.getDegree(), mFormatedWidth, mFormatedHeight);
        synchronized (mPicImageCache) {
            if (version == mPicCacheVersion) {
                mPicImageCache.put(taskId, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * Called from outside after a slot is shown; the HashSet absorbs repeated positions.
     */
    public void addThumbsUpdateFlag(String taskId, int absPos) {
        if (mThumbsFlag.containsKey(taskId)) {
            Set<Integer> posList = mThumbsFlag.get(taskId);
            posList.add(absPos);
        } else {
            Set<Integer> posList = new HashSet<Integer>();
            posList.add(absPos);
            mThumbsFlag.put(taskId, posList);
        }
    }

    /**
     * Checks slots absPosOffset to absPosOffset + count - 1 and maps each missing slot back to its
     * time with i - absPosOffset. A stage with flags and every slot filled yields an empty list.
     */
    private ArrayList<Long> getNeedRefreshList(String taskId, int absPosOffset, ArrayList<Long> curList) {
        if (!mThumbsFlag.containsKey(taskId)) {
            return curList;
        }
        ArrayList<Long> needRefreshList = new ArrayList<Long>();
        int count = curList.size();
        Set<Integer> posList = mThumbsFlag.get(taskId);
        for (int i = absPosOffset; i < count + absPosOffset; i++) {
            if (!posList.contains(i)) {
                needRefreshList.add(curList.get(i - absPosOffset));
            }

        }
        return needRefreshList;
    }

    /**
     * True when the stage has no flags, or when any slot in the range is missing.
     */
    private boolean isNeedRefresh(String taskId, int absPos, int count) {
        if (!mThumbsFlag.containsKey(taskId)) {
            return true;
        }
        Set<Integer> posList = mThumbsFlag.get(taskId);
        for (int i = absPos; i < count + absPos; i++) {
            if (!posList.contains(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The added slot count travels in the absAddPos argument of the change event.
     */
    public void thumbsSpeed(StageInfo stageInfo, int addCount) {
        List<StageInfo> stageInfos = new ArrayList<>();
        stageInfos.add(stageInfo);
        notifyThumbsChange(TYPE_SPEED, null, 0, addCount, stageInfos, false);
    }

    /**
     * State for the removed stage is dropped before listeners hear of it, so their reaction cannot
     * see stale slots.
     */
    public void thumbsDelete(String removedTaskHash) {
        mThumbsFlag.remove(removedTaskHash);
        synchronized (mPicImageCache) {
            mPicImageCache.remove(removedTaskHash);
            mPicCacheVersion++;
        }
        notifyThumbsChange(TYPE_DELETE, removedTaskHash, 0, 0, null, false);
    }

    public void thumbsClip(StageInfo stageInfo, boolean isHeader, int currId) {
        List<StageInfo> stageInfos = new ArrayList<>();
        stageInfos.add(stageInfo);
        notifyThumbsChange(TYPE_CLIP, null, currId, 0, stageInfos, isHeader);
    }

    public void thumbsDivide(String currTaskHash, List<StageInfo> stageInfos) {
        notifyThumbsChange(TYPE_DIVIDE, currTaskHash, 0, 0, stageInfos, false);
    }

    /**
     * Every stage's flags and cached image are cleared, so the next window request fetches all
     * slots again.
     */
    public void thumbsReset(List<StageInfo> stageInfos) {
        mThumbsFlag.clear();
        synchronized (mPicImageCache) {
            mPicImageCache.clear();
            mPicCacheVersion++;
        }
        notifyThumbsChange(TYPE_RESET, null, 0, 0, stageInfos, false);
    }

    public void thumbsAdd(int currId, int absAddPos, List<StageInfo> stageInfos) {
        notifyThumbsChange(TYPE_ADD, null, currId, absAddPos, stageInfos, false);
    }

    /**
     * Replacing a stage is reported as a re-record event.
     */
    public void thumbsReplace(int currId, int absAddPos, List<StageInfo> stageInfos) {
        notifyThumbsChange(TYPE_RERECORD, null, currId, absAddPos, stageInfos, false);
    }

    public void thumbsOverlap(List<StageInfo> stageInfos) {
        notifyThumbsChange(TYPE_OVERLAP, null, 0, 0, stageInfos, false);
    }

    /**
     * Splits the divided stage's filled slots by the absolute positions in each half. Example: old
     * {0, 1, 2, 3}, left half at 0 and 1, and right half at 2, 3 and 4 give {0, 1} for the current
     * hash and {2, 3} for the next. The new stage also shares the cached image bitmap.
     */
    public void refreshCacheDataWhenDivide(String currTaskHash, String nextTaskHash, List<FrameImageData> leftData, List<FrameImageData> rightData) {
        if (mThumbsFlag.size() == 0 || rightData == null) {
            return;
        }
        Set<Integer> oldPosList = mThumbsFlag.get(currTaskHash);
        if (oldPosList == null || oldPosList.size() == 0) {
            return;
        }
        Set<Integer> newPosList = new HashSet<>();
        for (FrameImageData data : leftData) {
            if (oldPosList.contains(data.getAbsPos())) {
                newPosList.add(data.getAbsPos());
            }
        }
        mThumbsFlag.put(currTaskHash, newPosList);

        newPosList = new HashSet<>();
        for (FrameImageData data : rightData) {
            if (oldPosList.contains(data.getAbsPos())) {
                newPosList.add(data.getAbsPos());
            }
        }
        mThumbsFlag.put(nextTaskHash, newPosList);

        synchronized (mPicImageCache) {
            if (mPicImageCache.size() > 0 && mPicImageCache.containsKey(currTaskHash)) {
                Bitmap cacheBitmap = mPicImageCache.get(currTaskHash);
                mPicImageCache.put(nextTaskHash, cacheBitmap);
            }
        }
    }


    /**
     * Listeners are called in the order they were added, on the caller's thread; with none
     * registered the event is dropped.
     */
    private void notifyThumbsChange(@ThumbsEditorType int editorType, String currTaskHash, int currId, int absAddPos, List<StageInfo> stageInfos, boolean isHeader) {
        if (mInitFinishCallbacks == null || mInitFinishCallbacks.size() == 0) {
            return;
        }
        for (InitializerCallback itemListener : mInitFinishCallbacks) {
            itemListener.onThumbsChange(editorType, currTaskHash, currId, absAddPos, stageInfos, isHeader);
        }
    }

    private void notifyDefaultGet(String taskId, Bitmap bitmap) {
        if (mInitFinishCallbacks == null || mInitFinishCallbacks.size() == 0) {
            return;
        }
        for (InitializerCallback itemListener : mInitFinishCallbacks) {
            itemListener.onDefaultThumbGet(taskId, bitmap);
        }
    }

    /**
     * Runs on whichever thread delivered the frame, either the editor's listener or an image
     * executor.
     */
    private void notifyGet(String taskId, Bitmap bitmap, int absPos) {
        if (mInitFinishCallbacks == null || mInitFinishCallbacks.size() == 0) {
            Log.w("ThumbnailManagerthumbs", " mInitFinishCallbacks is empty");
            return;
        }

        for (InitializerCallback itemListener : mInitFinishCallbacks) {
            Log.d("ThumbnailManagerthumbs", " notifyGet listener:" + itemListener);
            itemListener.onSingleThumbGet(taskId, bitmap, absPos);
        }
    }

    /**
     * Video frames come from the source at the given time; images are decoded whole, and the time
     * is not used. Any other stage type yields null.
     */
    private Bitmap getFrameAt(StageInfo stageInfo, long flipAt, String video, int degree, int mFormatedWidth,
                              int mFormatedHeight) {
        Bitmap ret = null;
        if (stageInfo.isVideoType()) {
            ret = ZenveLorUtils.getFrameAtTime(video, flipAt, mFormatedWidth, mFormatedHeight, degree);
        } else if (stageInfo.isImageType()) {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            // Integer ratio of source width to thumb width. Example: 1080 / 120 = 9; BitmapFactory
            // rounds that down to a power of two, so 8, and a ratio of 0 or 1 decodes at full
            // size.
            int inSampleSize = stageInfo.getSourceWidth() / mFormatedWidth;
            opt.inSampleSize = inSampleSize;
            opt.inJustDecodeBounds = false;
            // RGB_565 uses two bytes per pixel and keeps no alpha.
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            ret = BitmapFactory.decodeFile(video, opt);
        }
        return ret;
    }

    public interface InitializerCallback {
        void onSingleThumbGet(String taskId, Bitmap bitmap, int absPos);

        void onDefaultThumbGet(String taskId, Bitmap bitmap);

        void onThumbsChange(@ThumbsEditorType int editorType, String currTaskHash, int currId, int absAddPos, List<StageInfo> stageInfos, boolean isHeader);
    }

    /**
     * Created lazily by the first registration; null listeners are ignored, but the same listener
     * added twice receives every event twice.
     */
    private List<InitializerCallback> mInitFinishCallbacks;

    public void addInitStateCallback(InitializerCallback listener) {
        if (listener == null) {
            return;
        }
        if (mInitFinishCallbacks == null) {
            mInitFinishCallbacks = new ArrayList<>();
        }
        mInitFinishCallbacks.add(listener);
    }

    /**
     * Lets callers mark a stage whose default frame they already have, so doGetDefaultVideoThumbs
     * skips it.
     */
    public void addDefaultFrameState(String stageHash) {
        mDefaultFrameCache.put(stageHash, true);
    }

    /**
     * Runs on the main looper and removes itself from the pending map before working, so a later
     * request for the same hash posts a fresh task instead of cancelling this one.
     */
    private final class SingleVideoTask implements Runnable {
        private final String taskId;
        private final int videoIndex;
        private final long[] times;
        private final StageInfo stageInfo;

        public SingleVideoTask(String taskId, int videoIndex, long[] times, StageInfo stageInfo) {
            this.taskId = taskId;
            this.videoIndex = videoIndex;
            this.times = times;
            this.stageInfo = stageInfo;
        }

        @Override
        public void run() {
            mVideoTaskMap.remove(taskId);
            doGetVideoThumbnailByTimes(stageInfo, taskId, videoIndex, times[0], times[1], mThumbWidth, mThumbHeight);
        }
    }
}
