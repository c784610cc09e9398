package com.zenvelor.timeline;

import android.opengl.GLES20;
import android.text.TextUtils;
import android.util.Log;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.ISoundTouch;
import com.zenvelor.core.ITimeline;
import com.zenvelor.core.struct.AudioInfo;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.RenderContextHelper;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.util.LogUtils;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * 描述:时间轴.
 */
public class Timeline implements ITimeline {

    /**
     * This stays null until tryInitSoundTouch creates it, and stays null if creation fails. Stages
     * get it through attachSoundTouch when they enter the foreground.
     */
    protected ISoundTouch mSoundTouch;

    /**
     * Stage容器.
     */
    private final LinkedList<BaseStage> mStages = new LinkedList<BaseStage>();
    /**
     * Music容器.
     */
    private final LinkedList<MusicStage> mMusicStages = new LinkedList<MusicStage>();
    private final LinkedList<BaseAction> mActions = new LinkedList<BaseAction>();
    /**
     * @(k, v) <br/>
     * k:actionId <br/>
     * v:该 Action 对应的 FrameBufferActionBundle<br/>
     */
    private final HashMap<String, FrameBufferActionBundle> mActionsTable
            = new HashMap<String, FrameBufferActionBundle>();

    /**
     * These are the stages preloaded in the previous refresh pass. refreshStageLifecycle reads
     * them to choose between onPreAdded and checkCacheGrabber.
     */
    private final LinkedList<BaseStage> mPreForegroundStages
            = new LinkedList<BaseStage>();

    /**
     * 当前前景中的 Stage 集合.
     */
    private final LinkedList<BaseStage> mForegroundStages
            = new LinkedList<BaseStage>();
    /**
     * 将要移除的Stage，专注于资源释放.
     */
    private final LinkedList<BaseStage> mRemoveStages
            = new LinkedList<BaseStage>();
    /**
     * 当前前景中的Music集合.
     */
    private final LinkedList<MusicStage> mForegroundMusicStages
            = new LinkedList<MusicStage>();
    /**
     * These are the ids of actions in range at the last refreshActionOperationsAt, compared with
     * TextUtils.equals.
     */
    private final LinkedList<String> mForegroundActions = new LinkedList<String>();
    /**
     * 所有Stage的操作序列.
     */
    private final LinkedList<OperationStruct> mStageOperationList = new LinkedList<OperationStruct>();
    /**
     * 所有Stage.music的操作序列.
     */
    private final LinkedList<OperationStruct> mMusicStageOperationList = new LinkedList<OperationStruct>();
    /**
     * 所有Action的操作序列.
     */
    private final LinkedList<OperationStruct> mActionOperationList = new LinkedList<OperationStruct>();

    /**
     * Timeline播放起始时间.
     */
    private volatile long mTimelineStartAt = -1;
    /**
     * Timeline总长度.
     */
    private volatile long mTimelineLength = -1;
    /**
     * 只展示一段范围的起始位置.
     */
    protected volatile long mShowCertainStartAt = -1;
    /**
     * 只展示一段范围的长度.
     */
    protected volatile long mShowCertainLength = -1;
    /**
     * 显示方式.
     */
    private int mDisplayMode = 1;
    /**
     * 当前的视频音量.
     */
    private float mCurVideoVolume = 0.5f;
    /**
     * 当前的音乐音量.
     */
    private float mCurMusicVolume = 0.5f;
    /**
     * 是否只展示指定范围.
     */
    private boolean needShowCertainRange = false;

    /**
     * 渲染上下文.
     */
    private final RenderContext mRenderContext;
    protected final RenderContextHelper mRenderContextHelper;

    private String actionId;



    /**
     * 刷新 [startI, endI) 范围内 Stage 的前景、预加载与移除状态.
     */
    private void refreshStageLifecycle(int startI, int endI, long aimRefreshTime,
                                   LinkedList<BaseStage> foregroundStageList,
                                   LinkedList<BaseStage> preForegroundStageList,
                                   boolean outterIsRender) {
        // Results go only into the two lists passed in. mForegroundStages and mPreForegroundStages
        // are read as the previous pass's state and are not changed here. Stages are matched by
        // stageId, not by reference.
        int lastForegroundIndex = mStages.size();
        int firstForegroundIndex = mStages.size() + 1;
        for (int i = startI; i < endI; i++) {
            BaseStage tmpStage = mStages.get(i);
            long tmpLength = tmpStage.getAbsoluteLength();
            long tmpStartAt = tmpStage.getAbsoluteStartPoint();
            long tmpEndWhen = tmpStartAt + tmpLength;

            boolean isInRange = aimRefreshTime > tmpStartAt && aimRefreshTime <= tmpEndWhen;
            // isOnStart and isOnEnd keep the stage touching the timeline start in the foreground
            // for aim times at or before it, and the stage touching the timeline end for aim times
            // at or after it.
            boolean isOnStart = mTimelineStartAt == tmpStartAt && aimRefreshTime <= tmpStartAt;
            boolean isOnEnd = (mTimelineStartAt + mTimelineLength) == tmpEndWhen && aimRefreshTime >= tmpEndWhen;

            if (isInRange || isOnStart || isOnEnd) {
                if (i < firstForegroundIndex) {
                    firstForegroundIndex = i;
                }
            }

            boolean isBeforeRange = false;
            // Only the stage right after the first foreground stage of this pass can be preloaded.
            // The sentinel firstForegroundIndex of size + 1 keeps this false until a foreground
            // stage is found, because i never exceeds size - 1.
            if (firstForegroundIndex + 1 == i) {
                isBeforeRange = true;
                // A first foreground stage at 10000 with length 5000 lets the neighbour preload
                // only once aim > 7000. If that stage lasts 3000 or less, the neighbour is always
                // preloaded.
                if (mStages.get(firstForegroundIndex).getAbsoluteLength() > 3000) {
                    isBeforeRange = aimRefreshTime >
                            mStages.get(firstForegroundIndex).getAbsoluteStartPoint() - 3000;
                }
                long tmpLastEndWhen = mStages.get(i - 1).getAbsoluteLength()
                        + mStages.get(i - 1).getAbsoluteStartPoint();
                // If the neighbour's window already holds the aim time while the previous stage
                // has not ended, the two overlap and the neighbour counts as foreground, not
                // preload. Here the start bound is inclusive, unlike isInRange above.
                if (aimRefreshTime >= tmpStartAt
                        && aimRefreshTime < tmpEndWhen
                        && aimRefreshTime < tmpLastEndWhen) {
                    isInRange = true;
                    isBeforeRange = false;
                }
            }
            if (isInRange || isOnStart || isOnEnd) {
                //!! in range
                boolean isToBeForeground = true;
                for (BaseStage forN : mForegroundStages) {
                    if (TextUtils.equals(forN.stageId, tmpStage.stageId)) {
                        isToBeForeground = false;
                        break;
                    }
                }
                boolean needSet = false;
                // onPreAdded runs when the stage was not preloaded in the previous pass, or when
                // nothing was preloaded and nothing was foreground. Otherwise the existing grabber
                // is only checked, including when the preload list is empty but the foreground
                // list is not.
                if (mPreForegroundStages.size() > 0) {
                    boolean founded = false;
                    for (BaseStage preForegroundStage : mPreForegroundStages) {
                        if (TextUtils.equals(preForegroundStage.stageId, tmpStage.stageId)) {
                            founded = true;
                            break;
                        }
                    }
                    if (!founded) {
                        needSet = true;
                    }
                } else if (mForegroundStages.size() <= 0) {
                    needSet = true;
                }
                if (needSet) {
                    LogUtils.d("Timeline", tmpStage.stageId + " refreshStageOA inRange " + tmpStage + " lastRangeIndex:"+lastForegroundIndex+" sync:"+(firstForegroundIndex >= lastForegroundIndex));
                    // The sync flag is false for the first foreground stage found in a pass, since
                    // lastForegroundIndex still equals size, and true for every later one, since
                    // both indexes then hold that first match.
                    tmpStage.onPreAdded(mRenderContext, outterIsRender && firstForegroundIndex >= lastForegroundIndex);
                } else {
                    tmpStage.checkCacheGrabber(firstForegroundIndex >= lastForegroundIndex);
                }
                lastForegroundIndex = firstForegroundIndex;
                // onAdded and attachSoundTouch run only for stages not already foreground. Taking
                // the stage out of mRemoveStages keeps a returning stage off the release list.
                if (isToBeForeground) {
                    //!! not found
                    mRemoveStages.remove(tmpStage);
                    tmpStage.onAdded(mRenderContext);
                    tmpStage.attachSoundTouch(mSoundTouch);
                }
                foregroundStageList.add(tmpStage);
            } else if (isBeforeRange) {
                //!! pre in range
                boolean needReset = false;
                for (BaseStage foreS : mForegroundStages) {
                    if (TextUtils.equals(foreS.stageId, tmpStage.stageId)) {
                        needReset = true;
                        break;
                    }
                }
                if (!needReset) {
                    boolean isOnPreAdd = true;
                    for (BaseStage preForegroundStage : mPreForegroundStages) {
                        if (TextUtils.equals(preForegroundStage.stageId, tmpStage.stageId)) {
                            isOnPreAdd = false;
                            break;
                        }
                    }
                    if (isOnPreAdd) {
                        LogUtils.d("Timeline", tmpStage.stageId + " preAdd of refreshStageOA nextPre " + tmpStage);
                        tmpStage.onPreAdded(mRenderContext, false);
                    } else {
                        LogUtils.d("Timeline", tmpStage.stageId + " preAdd of refreshStageOA check " + tmpStage);
                        tmpStage.checkCacheGrabber(false);
                    }
                } else {
                    // A stage that is foreground now but falls back into preload range, as after a
                    // backward seek, is reset instead of preloaded again.
                    mRemoveStages.remove(tmpStage);
                    tmpStage.reset(mRenderContext, false);
                }
                preForegroundStageList.add(tmpStage);
            } else {
                //!! not in range
                boolean needRemove = false;
                for (BaseStage forN : mForegroundStages) {
                    if (TextUtils.equals(forN.stageId, tmpStage.stageId)) {
                        needRemove = true;
                        break;
                    }
                }
                if (!needRemove) {
                    for (BaseStage forN : mPreForegroundStages) {
                        if (TextUtils.equals(forN.stageId, tmpStage.stageId)) {
                            needRemove = true;
                            break;
                        }
                    }
                }
                // Only stages that were foreground or preloaded last pass are removed, so
                // onRemoved is not repeated for stages already out.
                if (needRemove) {
                    LogUtils.d("Timeline", "refreshStageOperationsAt needRemove " + tmpStage);
                    mRemoveStages.add(tmpStage);
                    tmpStage.onRemoved(mRenderContext);
                }
            }
        }
    }

    /**
     * 刷新音乐 Stage 的前景状态.
     *
     * @param aimRefreshTime 目标刷新时间
     */
    public void refreshMusicStageOperationsAt(long aimRefreshTime) {
        resetMusicOperationList();
        // At or before time 0 the foreground set is emptied, so every stage at or ahead of the
        // cursor gets onAdded and attachSoundTouch again below.
        if (aimRefreshTime <= 0) {
            mForegroundMusicStages.clear();
            refreshForegroundMusicStage();
        }
        if (mMusicStageOperationList.size() > 0) {
            OperationStruct tmpOS = null;
            try {
                tmpOS = mMusicStageOperationList.getFirst();
            } catch (NoSuchElementException ex) {
                // 列表已空
            }
            // Only ops with a timestamp strictly before aim are dropped, and one exactly at aim
            // stays. The action list uses >= and drops it too.
            while (tmpOS != null && mMusicStageOperationList.size() > 0 &&
                    aimRefreshTime > tmpOS.timestamp) {
                mMusicStageOperationList.removeFirst();
                try {
                    tmpOS = mMusicStageOperationList.getFirst();
                } catch (NoSuchElementException ex) {
                    break;
                }
            }
        }

        LinkedList<MusicStage> newForegroundMusicStages = new LinkedList<MusicStage>();
        for (int i = 0; i < mMusicStages.size(); i++) {
            MusicStage tmpStage = mMusicStages.get(i);
            long tmpLength = tmpStage.getAbsoluteLength();
            long tmpStartAt = tmpStage.getAbsoluteStartPoint();
            long tmpEndWhen = tmpStartAt + tmpLength;
            Log.i("Timeline", "tempLength: " + tmpLength);
            Log.i("Timeline", "tempStartAt: " + tmpStartAt);
            Log.i("Timeline", "tempEndWhen: " + tmpEndWhen);
            Log.i("Timeline", "aimRefreshTime: " + aimRefreshTime);
            Log.i("Timeline", "mTimelineStartAt: " + mTimelineStartAt);
            Log.i("Timeline", "mTimelineLength: " + mTimelineLength);
            boolean isInRange = aimRefreshTime > tmpStartAt && aimRefreshTime < tmpEndWhen;
            // Stages that have not started also count as foreground, so every upcoming music stage
            // is added up front. A stage leaves only once aim reaches its end: a stage at 2000
            // with length 3000 stays until aim 5000.
            boolean isBeforeRange = aimRefreshTime <= tmpStartAt;
            boolean isAfterRange = mTimelineStartAt + mTimelineLength == tmpEndWhen
                    && (aimRefreshTime < tmpEndWhen
                    ? -1 : (aimRefreshTime == tmpEndWhen ? 0 : 1)) == 1;
            if (isInRange || isBeforeRange) {
                //!! in range or before range
                boolean needSet = true;
                for (MusicStage forN : mForegroundMusicStages) {
                    if (TextUtils.equals(forN.stageId, tmpStage.stageId)) {
                        needSet = false;
                        break;
                    }
                }
                if (needSet) {
                    tmpStage.onAdded(mRenderContext);
                    tmpStage.attachSoundTouch(mSoundTouch);
                }
                newForegroundMusicStages.add(tmpStage);
            } else {
                //!! not in range
                boolean needRemove = false;
                for (MusicStage forN : mForegroundMusicStages) {
                    if (TextUtils.equals(forN.stageId, tmpStage.stageId)) {
                        needRemove = true;
                        break;
                    }
                }
                if (needRemove) {
                    tmpStage.onRemoved(mRenderContext);
                }
            }
        }
        // The set is replaced wholesale, so its order follows mMusicStages.
        mForegroundMusicStages.clear();
        mForegroundMusicStages.addAll(newForegroundMusicStages);
    }

    /**
     * 添加Stage对象的操作入队.
     * 包含该 Stage 的预加载、进入、退出三个操作
     *
     * @param stage
     */
    private void setStageOperation(BaseStage stage) {
        long start = stage.getAbsoluteStartPoint();
        long end = start + stage.getAbsoluteLength();
        // When only a range is shown, a stage wholly outside it adds no ops. Otherwise its window
        // is clamped to the range bounds.
        if (needShowCertainRange) {
            long certainStart = (long) (mShowCertainStartAt / stage.getStageInfo().getSpeed());
            long certainEnd = (long) (mShowCertainStartAt + mShowCertainLength / stage.getStageInfo().getSpeed());
            // Stage不在计划展示的范围内，则不添加到操作序列中
            if (end <= certainStart || start >= certainEnd) {
                return;
            }
            if (start <= certainStart) {
                start = certainStart;
            }
            if (end >= certainEnd) {
                end = certainEnd;
            }
        }
        // Ops are added only for a non-negative start and a positive end.
        if (start >= 0 && end > 0) {
            OperationStruct newOS = new OperationStruct();
            newOS.id = stage.stageId;
            // Preload is scheduled 2000 before start, with a floor at start. A start of 5000
            // preloads at 3000. A start of 1500 preloads at 1500, together with entry.
            newOS.timestamp = (start > 2000) ? (start - 2000) : start;
            // Codes follow the javadoc order: 2 preload, 3 enter, 4 exit.
            newOS.operation = 2;
            OperationStruct.setOperationStruct(newOS, mStageOperationList);

            newOS = new OperationStruct();
            newOS.id = stage.stageId;
            newOS.timestamp = start;
            newOS.operation = 3;
            OperationStruct.setOperationStruct(newOS, mStageOperationList);

            newOS = new OperationStruct();
            newOS.id = stage.stageId;
            newOS.timestamp = end;
            newOS.operation = 4;
            OperationStruct.setOperationStruct(newOS, mStageOperationList);
        }
    }

    /**
     * This overload matches setStageOperation(stage) except that the preload timestamp is chained
     * to the neighbouring stages.
     */
    private void setStageOperation(BaseStage stage,
                                   BaseStage lastStage,
                                   BaseStage aheadStage) {
        long start = stage.getAbsoluteStartPoint();
        long end = start + stage.getAbsoluteLength();
        if (needShowCertainRange) {
            long certainStart = (long) (mShowCertainStartAt / stage.getStageInfo().getSpeed());
            long certainEnd = (long) (mShowCertainStartAt + mShowCertainLength / stage.getStageInfo().getSpeed());
            // Stage不在计划展示的范围内，则不添加到操作序列中
            if (end <= certainStart || start >= certainEnd) {
                return;
            }
            if (start <= certainStart) {
                start = certainStart;
            }
            if (end >= certainEnd) {
                end = certainEnd;
            }
        }
        if (start >= 0 && end > 0) {
            OperationStruct newOS = new OperationStruct();
            newOS.id = stage.stageId;
            // With no lastStage, preload happens at start itself. With only lastStage, it happens
            // 50 after that stage's start. With both, it happens 50 after the later of lastStage's
            // start and aheadStage's end: starts at 4000 and an end at 6000 give 6050.
            if (lastStage == null) {
                newOS.timestamp = start;
            } else if (aheadStage == null) {
                newOS.timestamp = lastStage.getAbsoluteStartPoint() + 50;
            } else {
                long aheadEnd = aheadStage.getAbsoluteStartPoint() + aheadStage.getAbsoluteLength();
                newOS.timestamp = Math.max(lastStage.getAbsoluteStartPoint(), aheadEnd) + 50;
            }

            newOS.operation = 2;
            OperationStruct.setOperationStruct(newOS, mStageOperationList);

            newOS = new OperationStruct();
            newOS.id = stage.stageId;
            newOS.timestamp = start;
            newOS.operation = 3;
            OperationStruct.setOperationStruct(newOS, mStageOperationList);

            newOS = new OperationStruct();
            newOS.id = stage.stageId;
            newOS.timestamp = end;
            newOS.operation = 4;
            OperationStruct.setOperationStruct(newOS, mStageOperationList);
        }
    }

    /**
     * 添加Stage(music)对象的操作入队.
     */
    private void setMusicStageOperation(BaseStage stage, long aheadMusicStartTime) {
        // The window begins at aheadMusicStartTime, not the stage's own start, which only gates.
        // aheadMusicStartTime 8000 with length 3000 gives enter at 8000 and exit at 11000.
        if (stage.absoluteStartPoint >= 0 && stage.absoluteLength > 0) {
            long startTime = aheadMusicStartTime;
            long endTime = aheadMusicStartTime + stage.absoluteLength;
            addMusicStageOperation(stage, startTime);
            delMusicStageOperation(stage, endTime);
        }
    }

    private void addMusicStageOperation(BaseStage stage, long startTime) {
        OperationStruct newOS = new OperationStruct();
        newOS.id = stage.stageId;
        newOS.timestamp = startTime;
        newOS.operation = 3;
        OperationStruct.setOperationStruct(newOS, mMusicStageOperationList);
    }

    private void delMusicStageOperation(BaseStage stage, long endTime) {
        OperationStruct newOS = new OperationStruct();
        newOS.id = stage.stageId;
        newOS.timestamp = endTime;
        newOS.operation = 4;
        OperationStruct.setOperationStruct(newOS, mMusicStageOperationList);
    }

    /**
     * 刷新 Action 的前景状态.
     *
     * @param aimRefreshTime 目标刷新时间
     */
    protected synchronized void refreshActionOperationsAt(long aimRefreshTime) {
        resetActionOperationList();
        // 检出并删除已经过期的项目
        if (mActionOperationList.size() > 0) {
            OperationStruct tmpOS = null;
            try {
                tmpOS = mActionOperationList.getFirst();
            } catch (NoSuchElementException ex) {
                // 列表已空
            }
            // An op whose timestamp equals aim is dropped as well.
            while (tmpOS != null && mActionOperationList.size() > 0 &&
                    aimRefreshTime >= tmpOS.timestamp) {
                mActionOperationList.removeFirst();
                try {
                    tmpOS = mActionOperationList.getFirst();
                } catch (NoSuchElementException ex) {
                    break;
                }
            }
        }

        LinkedList<String> newForegroundActions = new LinkedList<String>();
        for (int i = 0; i < mActions.size(); i++) {
            BaseAction tmpAction = mActions.get(i);
            String tmpStageId = tmpAction.getActionId();
            long tmpLength = tmpAction.getAbsoluteLength();
            long tmpStartAt = tmpAction.getAbsoluteStartPoint();
            // The window is half-open: [start, start + length).
            boolean isInRange = aimRefreshTime >= tmpStartAt && aimRefreshTime < tmpLength + tmpStartAt;
            if (isInRange) {
                //!! in range
                newForegroundActions.add(tmpStageId);
            } else {
                //!! not in range
                boolean needRemove = false;
                // Actions entering range are only recorded by id here. onRemoved runs only for an
                // action that was foreground at the last call and whose bundle in mActionsTable
                // returns an action with the same id. Without a bundle the id is still dropped
                // from the foreground.
                if (mForegroundActions.size() > 0) {
                    for (String forN : mForegroundActions) {
                        if (TextUtils.equals(forN, tmpStageId)) {
                            needRemove = true;
                            break;
                        }
                    }
                }
                if (needRemove) {
                    FrameBufferActionBundle bundle = mActionsTable.get(tmpStageId);
                    if (bundle != null) {
                        BaseAction oneActionNeedDetach = bundle.getAction(tmpStageId);
                        if (oneActionNeedDetach != null
                                && oneActionNeedDetach.getActionId().equals(tmpStageId)) {
                            oneActionNeedDetach.onRemoved(mRenderContext);
                        }
                    }
                }
            }
        }
        mForegroundActions.clear();
        mForegroundActions.addAll(newForegroundActions);
    }

    /**
     * 设置Action的操作入队.
     *
     * @param action
     */
    private void setActionOperation(BaseAction action) {
        long cycle = action.getLoopCycle();
        long start = action.getAbsoluteStartPoint();
        long length = action.getAbsoluteLength();
        long end = start + length;
        if (start >= 0 && length > 0) {
            // A cycle of -1 means one window covering the whole length.
            if (cycle == -1) {
                OperationStruct newOS = new OperationStruct();
                newOS.id = action.getActionId();
                newOS.timestamp = start;
                newOS.operation = 3;
                OperationStruct.setOperationStruct(newOS, mActionOperationList);

                newOS = new OperationStruct();
                newOS.id = action.getActionId();
                newOS.timestamp = start + length;
                newOS.operation = 4;
                OperationStruct.setOperationStruct(newOS, mActionOperationList);
            } else {
                long loopStart = action.getLoopStart();
                long loopLength = action.getLoopLength();
                // Multiplying by 1.f forces float division. Length 10000 with cycle 3000 gives
                // 3.33, so 3 windows. Length 10500 gives 3.5, which rounds to 4.
                int loopCount = Math.round(length / (cycle * 1.f));
                for (int i = 0; i < loopCount; i++) {
                    // With start 1000, loopStart 200, loopLength 500 and cycle 3000, the windows
                    // are [1200,1700], [4200,4700] and [7200,7700]. Each end is capped at the
                    // action's end.
                    long lStart = start + loopStart + i * cycle;
                    long lEnd = Math.min(lStart + loopLength, end);

                    OperationStruct newOS = new OperationStruct();
                    newOS.id = action.getActionId();
                    newOS.timestamp = lStart;
                    newOS.operation = 3;
                    OperationStruct.setOperationStruct(newOS, mActionOperationList);

                    newOS = new OperationStruct();
                    newOS.id = action.getActionId();
                    newOS.timestamp = lEnd;
                    newOS.operation = 4;
                    OperationStruct.setOperationStruct(newOS, mActionOperationList);
                }
            }
        }
    }

    /**
     * 重新加载图层渲染的缓冲区域.
     */
    protected void repreparedRender() {
        // Music stages are handled first, then video stages. Only the first entry of mStages gets
        // true.
        for (int i = 0; i < mMusicStages.size(); i++) {
            BaseStage tmpStage = mMusicStages.get(i);
            tmpStage.repreparedRender(false);
        }
        for (int i = 0; i < mStages.size(); i++) {
            BaseStage tmpStage = mStages.get(i);
            tmpStage.repreparedRender(i == 0);
        }
    }

    private void initSeekAbility() {
        for (int i = 0; i < mStages.size(); i++) {
            BaseStage tmpStage = mStages.get(i);
            if (tmpStage instanceof VideoStage) {
                ((VideoStage) tmpStage).initSeekAbility();
            }
        }
    }

    protected void seekGoInDark(boolean inDark, boolean doAction) {
        for (int i = 0; i < mStages.size(); i++) {
            BaseStage tmpStage = mStages.get(i);
            if (tmpStage instanceof VideoStage) {
                ((VideoStage) tmpStage).seekGoInDark(inDark, doAction);
            }
        }
    }

    /**
     * 尝试初始化变速功能.
     */
    protected void tryInitSoundTouch() {
        LinkedList<AudioInfo> audiosInfo = getAudiosInfo();
        // maxRate stays -1 when there is no audio info and is passed on as is.
        int maxRate = -1;
        if (audiosInfo != null && audiosInfo.size() > 0) {
            for (AudioInfo ai : audiosInfo) {
                maxRate = Math.max(maxRate, ai.sampleRate);
            }
        }
        // SoundTouch is created only once. A failed creation leaves it null, so the next call
        // tries again.
        if (mSoundTouch == null) {
            try {
                mSoundTouch = (ISoundTouch) EntityGeneratorProtocol.generateEntity("SoundTouch",
                        new Object[]{maxRate, 2});
            } catch (Exception ex) {
                mSoundTouch = null;
            }
        }
        // Volumes and display mode are reapplied on every call, even when SoundTouch could not be
        // made.
        updateVideoVolume(mCurVideoVolume);
        updateMusicVolume(mCurMusicVolume);
        updateDisplayState(mDisplayMode);
    }

    /**
     * 更新当前视频的播放速率，请勿当做播放时长.
     *
     * @param newSpeed
     */
    private void updateSpeedState(float newSpeed) {
        if (mStages.size() > 0) {
            for (BaseStage tmpStage : mStages) {
                // The length is rescaled before setCurrentSpeed because the scaling reads the old
                // speed. 10000 at speed 1 becomes 5000 at speed 2, and the cast truncates
                // fractions.
                tmpStage.setAbsoluteLength((long) (tmpStage.getAbsoluteLength()
                        * tmpStage.getCurSpeed() / newSpeed));
                tmpStage.setCurrentSpeed(newSpeed);
            }
        }
    }

    private void updateVideoVolume(float newVolume) {
        if (mStages.size() > 0) {
            for (BaseStage tmpStage : mStages) {
                tmpStage.setCurrentVolume(newVolume);
            }
        }
    }

    private void updateMusicVolume(float newVolume) {
        if (mMusicStages.size() > 0) {
            for (BaseStage tmpStage : mMusicStages) {
                // Only the stage whose id is "music" follows the music volume. Other music stages
                // keep theirs.
                if ("music".equals(tmpStage.stageId)) {
                    tmpStage.setCurrentVolume(newVolume);
                }
            }
        }
    }

    private void updateDegreeState(int newDegree) {
        if (mStages.size() > 0) {
            for (BaseStage tmpStage : mStages) {
                tmpStage.setCurrentDegree(newDegree);
            }
        }
    }

    private void updateDisplayState(int newDisplayMode) {
        if (mStages.size() > 0) {
            for (BaseStage tmpStage : mStages) {
                tmpStage.setDisplayMode(newDisplayMode);
            }
        }
    }

    protected void releaseImageTexture(String id, ImageLocalResource res) {
        int[] tex = new int[1];
        // Ids starting with "#" are looked up in ResourceManager, replacing the res passed in.
        if (id.startsWith("#")) {
            res = ResourceManager.getInstance().getImage(id);
        }
        if (res != null) {
            TextureBundle textureBundle = mRenderContext.getTexture("image", res.id);
            // GL never hands out texture name 0, so only positive ids are deleted. GLES20 calls
            // act on the context current on the calling thread, so this must run where the render
            // context is current.
            if (textureBundle != null && textureBundle.textureId > 0) {
                tex[0] = textureBundle.textureId;
                GLES20.glDeleteTextures(1, tex, 0);
                mRenderContextHelper.clearTexture(mRenderContext, "image", res.id);
            }
        }
    }

    private void releaseTextTexture(String id) {
        int[] tex = new int[1];
        TextResource txtResource = ResourceManager.getInstance().getText(id);
        if (txtResource != null) {
            TextureBundle textureBundle = mRenderContext.getTexture("text", txtResource.id);
            if (textureBundle != null && textureBundle.textureId > 0) {
                tex[0] = textureBundle.textureId;
                GLES20.glDeleteTextures(1, tex, 0);
                mRenderContextHelper.clearTexture(mRenderContext, "text", txtResource.id);
            }
        }
    }
}
