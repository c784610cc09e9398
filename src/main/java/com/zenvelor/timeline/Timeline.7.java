package com.zenvelor.timeline;
import android.text.TextUtils;

import com.zenvelor.action.BaseAction;
import com.zenvelor.action.manager.GLCachePoolsManager;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.ITimeline;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.RenderContextHelper;
import com.zenvelor.core.util.LogUtils;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import org.json.JSONObject;

// 此类的作用是用来管理视频的时间轴和素材
public class Timeline implements ITimeline {

    /**
     * 所有镜头
     */
    private final LinkedList<BaseStage> mStages = new LinkedList<>();
    /**
     * 所有音乐镜头
     */
    private final LinkedList<MusicStage> mMusicStages = new LinkedList<>();
    /**
     * 所有辅助动画
     */
    private final LinkedList<BaseAction> mActions = new LinkedList<>();
    private final HashMap<String, BaseStage> mStagesTable = new HashMap<>();

    /**
     * id对应FrameBufferActionBundle表
     */
    private final HashMap<String, FrameBufferActionBundle> mActionsTable = new HashMap<>();

    private final StageComparator mStageComparator = new StageComparator();
    /**
     * 准备显示的主轨道镜头
     */
    private final LinkedList<BaseStage> mPreForegroundStages = new LinkedList<>();
    /**
     * 已经显示的主轨道镜头
     */
    private final LinkedList<BaseStage> mForegroundStages = new LinkedList<>();
    /**
     * 待删除的镜头
     */
    private final LinkedList<BaseStage> mRemoveStages = new LinkedList<>();
    /**
     * 已在时间轴内的音频镜头
     */
    private final LinkedList<MusicStage> mForegroundMusicStages = new LinkedList<>();
    /**
     * 已在时间轴内的辅助动画
     */
    private final LinkedList<String> mForegroundActions = new LinkedList<>();

    /**
     * 音频镜头的操作队列
     */
    private final LinkedList<OperationStruct> mMusicStageOperationList = new LinkedList<>();

    /**
     * 待释放资源的辅助动画队列
     */
    private final LinkedList<BaseAction> mActionsRemoveQueue = new LinkedList<>();

    /**
     * 纹理图层计数器
     */
    private volatile int mTextureLayerCount = 0;

    // 所有镜头的总长度
    private volatile long mTimelineLength = -1L;
    // 当前显示第几个镜头，不指定默认是-1，即全部显示
    private volatile long mShowingStageIndex = -1L;
    // 当前正在显示的某个镜头的开始位置
    protected volatile long mShowCertainStartAt = -1L;
    // 当前正在显示的某个镜头的长度
    protected volatile long mShowCertainLength = -1L;
    // Timeline当前状态
    protected volatile int mState;

    //历史过的最大镜头id
    private int mLastMaxStageIndex = 0;
    private String actionId;

    /**
     * 只显示单独一个镜头是否开启
     */
    private boolean needShowCertainRange = false;
    /*
     * 设置信息中是否有修改
     */
    private volatile boolean mNeedUpdateOperation = true;

    /*
     * 输出的视频尺寸大小是否需要重新设置
     */
    private boolean mNeedSetOutputSize = true;

    // 插入动画的计数器，用于生成动画id
    private int mInsertActionNum = 0;

    private final RenderContext mRenderContext;
    protected final RenderContextHelper mRenderContextHelper;
    protected final GLCachePoolsManager mGLCachePoolsManager;

    /**
     * 停止并清除时间轴数据
     */
    // 此时会把所有mStages加入待删除队列
    protected synchronized void stopToClear() {
        resetRenderCusorAt();
        LogUtils.d("Timeline", "stopToClear mNeedSetOutputSize=" + mNeedSetOutputSize + " mState=" + mState);
        // 删除所有镜头
        for (int i = 0; i < mStages.size(); i++) {
            // Every stage is queued for removal and notified, but mStages and mMusicStages keep
            // their entries. Only the foreground and pending lists are emptied.
            mRemoveStages.add(mStages.get(i));
            mStages.get(i).onRemoved(mRenderContext);
        }
        // 删除所有音频镜头
        for (int i = 0; i < mMusicStages.size(); i++){
            mMusicStages.get(i).onRemoved(mRenderContext);
        }
        mPreForegroundStages.clear();
        mForegroundStages.clear();
        mForegroundMusicStages.clear();
        // 删除所有辅助动画
        for (String action : mForegroundActions) {
            FrameBufferActionBundle actionBundle = mActionsTable.get(action);
            if (actionBundle != null) {
                BaseAction baseAction = actionBundle.getAction(action);
                if (baseAction != null) {
                    baseAction.onRemoved(mRenderContext);
                }
            }
        }
        mForegroundActions.clear();
        // Both flags are raised so the next pass reapplies the settings and the output size.
        mNeedUpdateOperation = true;
        mNeedSetOutputSize = true;
    }


    /**
     * Every music stage is notified and queued music operations are dropped, but mMusicStages
     * itself keeps its entries.
     */
    private synchronized void removeMusicStageImmediately(){
        // 删除所有音乐镜头
        for (int i = 0; i < mMusicStages.size(); i++){
            MusicStage musicStage = mMusicStages.get(i);
            if (musicStage != null){
                musicStage.onRemoved(mRenderContext);
            }
        }
        mMusicStageOperationList.clear();
    }

    /**
     * 在指定index处插入镜头
     */
    protected boolean doInsertStage(LinkedList<BaseStage> stages, int index) throws CodeMessageException {
        return doInsertStage(stages, index, 1);
    }

    /**
     * 在指定index处插入镜头
     * @param mode 291时处理前一个镜头的转场时间，256时保留后一个镜头的左侧转场
     */
    protected boolean doInsertStage(LinkedList<BaseStage> stages, int index, int mode) throws CodeMessageException {
        // An index equal to the stage count appends after the last stage. An index of 0 starts the
        // inserted stages at 0.
        if (stages == null || index < 0 || index > mStages.size()) {
            return false;
        }
        // 原镜头总耗时
        long originalDur = mTimelineLength + caculateOverlapTransitNum();
        // table成一条子链，用于插入
        HashMap<String, BaseStage> tempTable = new HashMap<>();
        // 插入了几个镜头
        int insertNum = stages.size();
        //  计算出前一个镜头的锚点startPoint
        int prePos = index - 1;
        // 插入时间轴
        long startPoint;
        if (prePos >= 0 && index <= mStages.size()) {
            BaseStage preStage = mStages.get(prePos);
            // 如果需要处理转场时间，则用start + length + 重叠转场时长 - 右侧转场时长作为起始点
            if (mode == 291) {
                startPoint = preStage.absoluteStartPoint + preStage.absoluteLength + caculateOverlapTransitNum(index)
                        - (long) preStage.getStageInfo().getRightTransitDuration();
            } else {
                startPoint = preStage.absoluteStartPoint + preStage.absoluteLength;
            }
            if (mode == 291) {
                try {
                    // In mode 291 the previous stage starts later by twice its left transition,
                    // with the float cast truncating. That transition and the right transition of
                    // the stage before it are then cleared.
                    preStage.setAbsoluteStartPoint((long)(preStage.absoluteStartPoint + preStage.getStageInfo().getLeftTransitDuration() * 2f));
                    preStage.setTimeline(preStage.absoluteStartPoint, preStage.absoluteLength);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                preStage.getStageInfo().leftTransitDuration = 0.0F;
                if (prePos -1 >= 0) {
                    mStages.get(prePos - 1).getStageInfo().rightTransitDuration = 0.0F;
                }
            }
            // The previous stage never keeps a right transition into the inserted stages. The
            // following stage loses its left transition unless the mode is 256.
            preStage.getStageInfo().rightTransitDuration = 0.0F;
            if (index < mStages.size() && mode != 256) {
                mStages.get(index).getStageInfo().leftTransitDuration = 0.0F;
            }
        } else {
            startPoint = 0L;
        }
        long currentEndPoint = startPoint;
        // 插入镜头的总长度
        long insertedLength = 0L;
        for (int i = 0; i < insertNum; i++) {
            BaseStage stage = stages.get(i);
            long length = stage.absoluteLength;
            long newEndPoint = currentEndPoint + length;
            // 溢出的情况
            if (newEndPoint <= currentEndPoint) {
                newEndPoint = currentEndPoint;
            }
            insertedLength = newEndPoint - startPoint;
            // 赋值ID, 位置及table，准备插入
            try {
                // Ids come from a counter that only grows, so an id is never handed out twice. The
                // first id is "1".
                String newIdalId = String.valueOf(++mLastMaxStageIndex);
                stage.setAbsoluteStartPoint(currentEndPoint);
                // 更新绝对时间
                stage.setTimeline(currentEndPoint, length);
                stage.setStageIdJson(newIdalId);
                // 更新index信息
                stage.index = i + index;
                tempTable.put(stage.stageId, stage);
            } catch (Exception e) {
                throw new CodeMessageException(196880, "时间轴处理失败");
            }
            currentEndPoint = newEndPoint;
        }
        for (int i = index; i < mStages.size(); i++) {
            BaseStage stage = mStages.get(i);
            // Each later stage starts twice its left transition duration before the running end,
            // so it overlaps the stage before it. The running end only moves forward. Example: a
            // running end of 5000, a left transition of 300 and a length of 2000 give a start of
            // 4400 and an end of 6400.
            long currentStartPoint = (long) (currentEndPoint - stage.getStageInfo().getLeftTransitDuration() * 2f);
            long duration = stage.absoluteLength;
            long newEndPoint = currentStartPoint + duration;
            if (newEndPoint > currentEndPoint) {
                currentEndPoint = newEndPoint;
            }
            // 更新位置及table，准备插入
            try {
                // The stage keeps its id. Its table entry is dropped here and put back from
                // tempTable once both loops have finished.
                mStagesTable.remove(stage.stageId);
                stage.setAbsoluteStartPoint(currentStartPoint);
                // 更新绝对时间
                stage.setTimeline(currentStartPoint, duration);
                // 更新index信息
                stage.index = i + insertNum;
                tempTable.put(stage.stageId, stage);
            } catch (Exception e) {
                throw new CodeMessageException(196880, "时间轴处理失败");
            }
        }
        // The overlap is read again here, after the transitions were cleared and later stages
        // moved. The new total is the old length with its old overlap, minus the overlap that
        // remains, plus the inserted span.
        long newDur = originalDur - caculateOverlapTransitNum() + insertedLength;
        // The stage list and id table change only here, after every position has been computed. An
        // exception in either loop leaves mStages and mStagesTable as they were, although stages
        // already visited keep their new timing.
        mStages.addAll(index, stages);
        mStagesTable.putAll(tempTable);
        mTimelineLength = newDur;
        if (mStages.size() > 1) {
            Collections.sort(mStages, mStageComparator);
        }
        return true;
    }


    /**
     * 交换两个stage的位置
     */
    public boolean doSwitchStage(int srcIndex, int destIndex) throws CodeMessageException {
        int min = Math.min(srcIndex, destIndex);
        int max = Math.max(srcIndex, destIndex);
        if (min < 0 || max >= mStages.size() || srcIndex == destIndex) {
            return false;
        }
        // 未指定显示镜头时mShowingStageIndex为-1
        long showingBase = mShowingStageIndex >= 0 ? mStages.get((int) mShowingStageIndex).absoluteStartPoint : 0L;
        // 交换列表
        BaseStage srcStage = mStages.get(srcIndex);
        BaseStage destStage = mStages.get(destIndex);
        mStages.set(destIndex, srcStage);
        mStages.set(srcIndex, destStage);
        mStagesTable.remove(destStage.stageId);
        mStagesTable.remove(srcStage.stageId);
        // These crossed entries are overwritten by the loop below, which puts every stage from min
        // onward back under its own id.
        mStagesTable.put(destStage.stageId, srcStage);
        mStagesTable.put(srcStage.stageId, destStage);
        // 重新设置起始点
        long currentEndPoint = 0;
        // Re-layout starts at the old start of the lower slot, so stages before min keep their
        // timing. From there, stages are placed end to end with no transition overlap.
        if (srcIndex < destIndex) {
            currentEndPoint = srcStage.absoluteStartPoint;
        } else {
            currentEndPoint = destStage.absoluteStartPoint;
        }
        for (int i = min; i < mStages.size(); i++) {
            BaseStage stage = mStages.get(i);
            long duration = stage.absoluteLength;
            long newEndPoint = currentEndPoint + duration;
            // 溢出的情况
            if (newEndPoint <= currentEndPoint) {
                newEndPoint = currentEndPoint;
            }
            try {
                stage.setAbsoluteStartPoint(currentEndPoint);
                // 更新绝对时间
                stage.setTimeline(currentEndPoint, duration);
                // 更新index信息
                stage.index = i + 1;
                mStagesTable.put(stage.stageId, stage);
            } catch (Exception e) {
                throw new CodeMessageException(196880, "时间轴处理失败");
            }
            currentEndPoint = newEndPoint;
        }
        // 时间轴已重新切分, 重新排序
        if (mStages.size() > 1) {
            Collections.sort(mStages, mStageComparator);
        }
        if (needShowCertainRange) {
            // This is the offset of the render position into the shown stage. After the swap, the
            // seek lands at the same offset from the stage's new start. Example: a stage at 3000
            // rendering at 3500 that moves to 1000 seeks to 1500.
            long certainRange = mRenderContext.getRenderAbsoluteDur() - showingBase;
            // The shown index follows the stage that moved, so the same stage stays on screen.
            if (mShowingStageIndex == srcIndex) {
                mShowingStageIndex = destIndex;
            } else if (mShowingStageIndex == destIndex){
                mShowingStageIndex = srcIndex;
            }
            BaseStage stage = mStages.get((int)mShowingStageIndex);
            final long finalDur = stage.absoluteStartPoint + certainRange;
            mShowCertainStartAt = stage.absoluteStartPoint;
            mShowCertainLength = stage.absoluteLength;
            mRenderContextHelper.setSeekAbsoluteTime(mRenderContext, finalDur);
        }
        return true;
    }

    public boolean doShowCertainStage(int index) {
        if (index >= mStages.size()) {
            return false;
        }
        // An index at or past the stage count is rejected with no change. A negative index leaves
        // single-stage mode and seeks to 0.
        if (index >= 0) {
            BaseStage stage = mStages.get(index);
            mShowingStageIndex = index;
            // The seek lands one unit after the stage's absolute start.
            mShowCertainStartAt = stage.absoluteStartPoint + 1;
            mShowCertainLength = stage.absoluteLength;
            mRenderContextHelper.setSeekAbsoluteTime(mRenderContext, mShowCertainStartAt);
            needShowCertainRange = true;
        } else {
            mShowingStageIndex = -1;
            mShowCertainStartAt = -1;
            mShowCertainLength = -1;
            mRenderContextHelper.setSeekAbsoluteTime(mRenderContext, 0);
            needShowCertainRange = false;
        }
        return true;
    }

    /**
     * 更新静态滤镜
     */
    protected synchronized boolean doChangeStaticFilter(BaseAction actionJson) throws CodeMessageException {
        // 确定是否存在，并删除
        int i;
        // Only the first action with id "benchmark" is taken out. It goes to the release queue
        // rather than being freed here.
        for (i = 0; i < mActions.size(); i++) {
            BaseAction action = mActions.get(i);
            if (TextUtils.equals(action.getActionId(), "benchmark")) {
                mActions.remove(i);
                mActionsRemoveQueue.add(action);
                break;
            }
        }
        // A null argument only removes the current filter.
        if (actionJson == null) {
            return true;
        } else {
            try {
                // A new action is built from the argument's name and input JSON. The argument
                // serves as a template and is never added itself.
                final JSONObject jsonObject = new JSONObject(actionJson.getInputJson().toString());
                BaseAction baseAction = (BaseAction) EntityGeneratorProtocol.generateEntity(actionJson.getActionName(), new Object[]{jsonObject});
                // 解析成功，加入动画层
                if (baseAction != null) {
                    baseAction.setActionIdJson("benchmark");
                    baseAction.setAbsoluteStartPoint(0);
                    // The filter spans from 0 to the timeline length as it is at this call.
                    baseAction.setAbsoluteLength(mTimelineLength);
                    baseAction.setTimeline(0, mTimelineLength);
                    baseAction.onInitialized();
                    baseAction.attachCacheManager(mGLCachePoolsManager);
                    // An existing bundle with the same id is reused, so replacing the filter does
                    // not add a texture layer.
                    FrameBufferActionBundle fba = getFrameBufferActionBundle(baseAction, "benchmark");
                    fba.bindAction("benchmark", baseAction);
                    // The filter is put first in mActions, ahead of every other layer.
                    mActions.add(0, baseAction);
                    return true;
                }
                return false;
            } catch (Exception e) {
                throw new CodeMessageException(196872, "全局滤镜修改失败");
            }
        }
    }

    /**
     * 更新美颜动画层
     */
    private synchronized boolean doChangeBeautyFilter(List<BaseAction> beautyActions) throws CodeMessageException {
        // The iterator lets every action whose id contains "beauty" be removed, not only the
        // first.
        Iterator<BaseAction> it = mActions.iterator();
        BaseAction baseAction = null;
        while (it.hasNext()) {
            baseAction = it.next();
            if (baseAction.getActionId().contains("beauty")) {
                it.remove();
                mActionsRemoveQueue.add(baseAction);
            }
        }
        if (beautyActions == null) {
            return true;
        } else {
            try {
                for (int i = 0; i < beautyActions.size(); i ++) {
                    baseAction = beautyActions.get(i);
                    // Ids follow list position, so a null result from the factory still uses up
                    // its number. If an exception is thrown, actions already added stay in
                    // mActions.
                    String id = "beauty" + i;
                    final JSONObject jsonObject = new JSONObject(baseAction.getInputJson().toString());
                    BaseAction action = (BaseAction) EntityGeneratorProtocol.generateEntity(baseAction.getActionName(), new Object[]{jsonObject});
                    if (action != null) {
                        action.setActionIdJson(id);
                        action.setAbsoluteStartPoint(0);
                        action.setAbsoluteLength(mTimelineLength);
                        action.setTimeline(0, mTimelineLength);
                        action.onInitialized();
                        action.attachCacheManager(mGLCachePoolsManager);
                        FrameBufferActionBundle fba = getFrameBufferActionBundle(action, id);
                        fba.bindAction(id, action);
                        mActions.add(action);
                    }
                }
                return true;
            } catch (Exception e) {
                throw new CodeMessageException(196872, "美颜修改失败");
            }
        }
    }

    /**
     * 更新GIF动画层
     */
    private synchronized boolean doUpdateGifTexture(List<BaseAction> gifMarkLayers) throws CodeMessageException {
        int i = 0;
        for (i =0; i < mActions.size(); i ++) {
            BaseAction baseAction = mActions.get(i);
            if (baseAction.getActionId().contains("gifmark")) {
                mActions.remove(i);
                mActionsRemoveQueue.add(baseAction);
                break;
            }
        }
        if (gifMarkLayers == null) {
            return true;
        } else {
            try {
                for (i = 0; i < gifMarkLayers.size(); i++) {
                    // These actions are used as passed, not rebuilt from JSON, and they keep
                    // whatever start and length they already carry.
                    BaseAction action = gifMarkLayers.get(i);
                    String id = "gifmark" + i;
                    action.setActionIdJson(id);
                    action.onInitialized();
                    action.attachCacheManager(mGLCachePoolsManager);
                    FrameBufferActionBundle fba = getFrameBufferActionBundle(action, id);
                    fba.bindAction(id, action);
                    mActions.add(action);
                }
                return true;
            } catch (Exception e) {
                throw new CodeMessageException(196872, "文案图层更新失败");
            }
        }
    }

    /**
     * 更新文案层
     */
    private synchronized boolean doUpdateTextTexture(BaseAction action) throws CodeMessageException {
        int i = 0;
        for (i = 0; i < mActions.size(); i ++) {
            BaseAction baseAction = mActions.get(i);
            if (TextUtils.equals(baseAction.getActionId(), "text_layer")) {
                mActions.remove(i);
                mActionsRemoveQueue.add(baseAction);
                break;
            }
        }
        if (action == null) {
            return true;
        } else {
            try {
                final JSONObject jsonObject = new JSONObject(action.getInputJson().toString());
                BaseAction baseAction = (BaseAction) EntityGeneratorProtocol.generateEntity(action.getActionName(), new Object[]{jsonObject});
                if (baseAction != null) {
                    baseAction.setActionIdJson("text_layer");
                    baseAction.setAbsoluteStartPoint(0);
                    baseAction.setAbsoluteLength(mTimelineLength);
                    baseAction.setTimeline(0, mTimelineLength);
                    baseAction.onInitialized();
                    baseAction.attachCacheManager(mGLCachePoolsManager);
                    FrameBufferActionBundle fba = getFrameBufferActionBundle(baseAction, "text_layer");
                    fba.bindAction("text_layer", baseAction);
                    // The text layer goes to position 2 when there are at least two actions,
                    // otherwise to the end.
                    if (mActions.size() < 2) {
                        mActions.add(baseAction);
                    } else {
                        mActions.add(2, baseAction);
                    }
                    return true;
                }
                return false;
            } catch (Exception e) {
                throw new CodeMessageException(196872, "文案图层更新失败");
            }
        }
    }

    /**
     * 插入动画层
     */
    protected synchronized boolean doInsertAction(LinkedList<BaseAction> actions, long startPoint, long endPoint) throws CodeMessageException {
        if (actions != null) {
            long duration = endPoint - startPoint;
            // Spans shorter than 100 are refused. A null list also returns false.
            if (duration < 100) {
                return false;
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            LinkedHashMap<String, String> cloneAssistMap = new LinkedHashMap<>();
            LinkedList<BaseAction> cloneActions = new LinkedList<>();
            for (int i = 0; i < actions.size(); i ++) {
                BaseAction baseAction = actions.get(i);
                String actionId = baseAction.getActionId();
                // This counter is shared with cloned pieces and never reset, so "insert" and
                // "clone" ids stay distinct.
                String id = "insert" + mInsertActionNum;
                mInsertActionNum ++;
                try {
                    baseAction.setAbsoluteStartPoint(startPoint);
                    baseAction.setAbsoluteLength(duration);
                    baseAction.setTimeline(startPoint, duration);
                    baseAction.setActionIdJson(id);
                    // map links each action's previous id to its new one. It is complete only
                    // after this loop, which is why the ids are applied in a second pass.
                    map.put(actionId, id);
                    cloneAssistMap.put(id, baseAction.getActionId());
                    cloneActions.add(baseAction);
                } catch (Exception e) {
                    throw new CodeMessageException(196872, "时间轴处理失败");
                }
            }
            HashMap<String, FrameBufferActionBundle> fbaMap = new HashMap<>();
            for (BaseAction action : cloneActions) {
                try {
                    action.setCloneInputIdJson(map);
                    String actionId = action.getActionId();
                    FrameBufferActionBundle fba = getFrameBufferActionBundle(action, cloneAssistMap.get(actionId));
                    fba.bindAction(actionId, action);
                    fbaMap.put(actionId, fba);
                    action.onInitialized();
                    action.attachCacheManager(mGLCachePoolsManager);
                } catch (Exception e) {
                    throw new CodeMessageException(196872, e.getMessage());
                }
            }
            // mActions and mActionsTable take the batch only after every action has bound without
            // an exception.
            mActions.addAll(cloneActions);
            mActionsTable.putAll(fbaMap);
            return true;
        }
        return false;
    }

    /**
     * 删除区域内的动画层
     */
    protected synchronized boolean doDeleteActionsIn(long startPoint, long endPoint) throws CodeMessageException {
        LinkedList<BaseAction> actions = new LinkedList<>();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        LinkedHashMap<String, String> cloneAssistMap = new LinkedHashMap<>();
        if (mActions.size() == 0) {
            return false;
        }

        boolean needBuildPlay = false;
        for (int j = 0; j < mActions.size(); j ++) {
            BaseAction action = mActions.get(j);
            long length = action.getAbsoluteLength();
            long start = action.getAbsoluteStartPoint();
            long end = length + start;
            String actionJson = action.getActionName();
            // 保留全局滤镜、水印、GIF层、文案层及插入的转场
            if (!TextUtils.equals(action.getActionId(), "benchmark")
                    && !TextUtils.equals(action.getActionId(), "watermark")
                    && !action.getActionId().contains("gifmark")
                    && !TextUtils.equals(action.getActionId(), "text_layer")
                    && !action.getActionId().startsWith("transit_insert")) {
                if (start >= end) {
                    // 剔除异常动画
                    mActions.remove(j);
                    mActionsTable.remove(action.getActionId());
                    mActionsRemoveQueue.add(action);
                    // Step back so the action that moved into slot j is not skipped.
                    j --;
                }
                // An action ending at or before startPoint is left alone. No times are shifted, so
                // the deleted region stays as a gap.
                if (startPoint >= end) {
                    // 动画在删除区域之前
                    needBuildPlay = false;
                } else if (end <= endPoint) {
                    // 覆盖
                    if (startPoint > start) {
                        // 仅保留前段,需要判断极小值的情况
                        long rightLength = startPoint - start;
                        // Pieces of 100 or less are removed rather than kept.
                        if (rightLength > 100) {
                            try {
                                action.setAbsoluteStartPoint(start);
                                action.setAbsoluteLength(rightLength);
                                action.setTimeline(start, rightLength);
                            } catch (Exception e) {
                                throw new CodeMessageException(196872, e.getMessage());
                            }
                        } else {
                            mActions.remove(j);
                            mActionsTable.remove(action.getActionId());
                            mActionsRemoveQueue.add(action);
                            j --;
                        }
                    } else {
                        // 整个删除
                        mActions.remove(j);
                        mActionsTable.remove(action.getActionId());
                        mActionsRemoveQueue.add(action);
                        j --;
                    }
                    needBuildPlay = true;
                } else if (start < endPoint) {
                    // start处于覆盖区域内
                    if (start >= startPoint) {
                        // end处于覆盖区域外
                        long rightLength = end - endPoint;
                        // 需要判断极小值的情况
                        if (rightLength > 100) {
                            try {
                                action.setAbsoluteStartPoint(endPoint);
                                action.setAbsoluteLength(rightLength);
                                action.setTimeline(endPoint, rightLength);
                            } catch (Exception e) {
                                throw new CodeMessageException(196872, e.getMessage());
                            }
                        } else {
                            mActions.remove(j);
                            mActionsTable.remove(action.getActionId());
                            mActionsRemoveQueue.add(action);
                            j --;
                        }
                    } else {
                        // 生成两份数据
                        // 左边数据保留
                        long leftLength = startPoint - start;
                        // An action spanning the whole region is split. Example: 1000–5000 with
                        // 2000–3000 deleted keeps 1000 with length 1000 and clones 3000 with
                        // length 2000.
                        if (leftLength > 100) {
                            try {
                                action.setAbsoluteStartPoint(start);
                                action.setAbsoluteLength(leftLength);
                                action.setTimeline(start, leftLength);
                            } catch (Exception e) {
                                throw new CodeMessageException(196872, e.getMessage());
                            }

                        } else {
                            mActions.remove(j);
                            mActionsTable.remove(action.getActionId());
                            mActionsRemoveQueue.add(action);
                            j --;
                        }
                        // 右边数据克隆，此时右边长度有可能为非法，需要剔除
                        long rightLength = end - endPoint;
                        // 需要判断极小值的情况
                        if (rightLength > 100) {
                            try {

                                // The right piece is a new instance built from the action's name
                                // and input JSON. Its id is "clone" plus the shared counter.
                                BaseAction newAction = (BaseAction)EntityGeneratorProtocol.
                                        generateEntity(actionJson, new Object[]{new JSONObject(action.getInputJson().toString())});
                                if (newAction != null) {
                                    String id = "clone" + mInsertActionNum;
                                    mInsertActionNum ++;
                                    newAction.setAbsoluteStartPoint(endPoint);
                                    newAction.setAbsoluteLength(rightLength);
                                    newAction.setTimeline(endPoint, rightLength);
                                    newAction.setActionIdJson(id);
                                    String actionId = action.getActionId();
                                    map.put(actionId, id);
                                    cloneAssistMap.put(id, action.getActionId());
                                    actions.add(newAction);
                                }
                            } catch (Exception e) {
                                throw new CodeMessageException(196872, e.getMessage());
                            }
                        }
                    }
                    needBuildPlay = true;
                }
            }
        }
        HashMap<String, FrameBufferActionBundle> fbaMap = new HashMap<>();
        for (BaseAction action : actions) {
            try {
                action.setCloneInputIdJson(map);
                String actionId = action.getActionId();
                FrameBufferActionBundle fba = getFrameBufferActionBundle(action, cloneAssistMap.get(actionId));
                fba.bindAction(actionId, action);
                fbaMap.put(actionId, fba);
                action.onInitialized();
                action.attachCacheManager(mGLCachePoolsManager);
            } catch (Exception e) {
                throw new CodeMessageException(196872, e.getMessage());
            }
        }
        // Clones are appended only after the scan, so the loop never visits them.
        mActions.addAll(actions);
        mActionsTable.putAll(fbaMap);
        map.clear();
        return needBuildPlay;
    }

    /**
     * 获取id对应的纹理图层，不存在时新建
     */
    protected FrameBufferActionBundle getFrameBufferActionBundle(BaseAction baseAction, String id) {
        // Bundles are keyed by id. mTextureLayerCount grows only when a new bundle is created.
        FrameBufferActionBundle bundle = mActionsTable.get(id);
        if (bundle == null) {
            bundle = new FrameBufferActionBundle(baseAction);
            mActionsTable.put(id, bundle);
            mTextureLayerCount ++;
        }
        return bundle;
    }


}
