package com.zenvelor.timeline;
import android.text.TextUtils;

import com.zenvelor.action.BaseAction;
import com.zenvelor.action.manager.GLCachePoolsManager;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.ITimeline;
import com.zenvelor.core.ITimelineListener;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.JsonUtil;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONObject;

public class Timeline implements ITimeline {

    private final LinkedHashMap<String, LocalResource> mVideoResource = new LinkedHashMap<>();
    private final LinkedHashMap<String, LocalResource> mAudioResource = new LinkedHashMap<>();
    private final LinkedHashMap<String, ImageLocalResource> mImageResource = new LinkedHashMap<>();
    private final LinkedHashMap<String, TextResource> mTextResource = new LinkedHashMap<>();

    private final LinkedList<BaseStage> mStages = new LinkedList<>();
    private final LinkedList<MusicStage> mMusicStages = new LinkedList<>();
    private final LinkedList<BaseAction> mActions = new LinkedList<>();

    private final HashMap<String, BaseStage> mStagesTable = new HashMap<>();//存放所有stage的散列表
    private final HashMap<String, MusicStage> mMusicStagesTable = new HashMap<>();//存放所有music的散列表
    private final HashMap<String, FrameBufferActionBundle> mActionsTable = new HashMap<>();//存放所有action的散列表
    private final StageComparator mStageComparator = new StageComparator();
    private final LinkedList<BaseStage> mPreForegroundStages = new LinkedList<>();//将要成为前景的stage
    private final LinkedList<BaseStage> mForegroundStages = new LinkedList<>();//已知时长的stage
    private final LinkedList<MusicStage> mForegroundMusicStages = new LinkedList<>();//音频数据副本空间
    private final LinkedList<String> mForegroundActions = new LinkedList<>();//当前参与渲染的action id存放区
    private final LinkedList<OperationStruct> mActionOperationList = new LinkedList<>();
    private final LinkedList<BaseStage> mStagesReleaseQueue = new LinkedList<>();//待删除队列
    private final LinkedList<BaseAction> mActionsRemoveQueue = new LinkedList<>();

    protected String mType = "adaptive";
    private long mCircularBaseStartTimestamp = 0;

    protected volatile long mCycleLength = 0;//参与循环时使用到的总时长
    private volatile long mTimelineStartAt = -1;//时间线开始点（绝对时间）
    private volatile long mTimelineLength = -1;//时间线长度
    private volatile long mShowingStageIndex = -1;//当前正在显示的stage
    private boolean needShowCertainRange = false;
    private volatile boolean mNeedUpdateOperation = true;//是否更新存放操作容器（列表）的标志位

    protected boolean mNeedRenderMusic = true;

    private LinkedList<ActionRevertInfo> mActionRecords = new LinkedList<>();
    private LinkedList<ActionRevertInfo> mRevertRecords = new LinkedList<>();
    private LinkedList<ActionRevertInfo> mSelfDoRecords = new LinkedList<>();

    private LinkedList<OperationStruct> mTempActionList = new LinkedList<>();
    private LinkedList<BaseAction> mTouchAddActions;
    private long mTouchAddActionStartAt = -1;

    protected volatile int mState;//timeline状态

    private ITimelineListener mListener;
    private final RenderContext mRenderContext;
    protected final GLCachePoolsManager mGLCachePoolsManager;
    private String actionId;
    private final IGrabberCache mGrabberCache;

    /**
     * Groups the stages, music stages and actions a parse produced so they can be handled
     * together.
     */
    protected class ParseResult {
        LinkedList<BaseStage> needDealStages;
        LinkedList<MusicStage> needDealMusics;
        LinkedList<BaseAction> needDealActions;


        ParseResult (
                LinkedList<BaseStage> needDealStages,
                LinkedList<MusicStage> needDealMusics,
                LinkedList<BaseAction> needDealActions
        ) {
            this.needDealStages = needDealStages;
            this.needDealMusics = needDealMusics;
            this.needDealActions = needDealActions;
        }
    }

    /**
     * ************************************************以下是私有函数类********************************************
     */

    private LinkedList<BaseAction> parseSpecialAction(JSONObject widgetJson,
                                                      LinkedList<BaseStage> needDealStages) throws CodeMessageException {
        // Turns widgetJson.actions.video_actions into initialized actions with their absolute
        // start and length resolved. A missing or malformed actions block fails with 196872. A
        // parse error or unregistered name in any entry fails the whole call, so no partial list
        // is returned.
        JSONArray actionJson;
        try {
            actionJson = widgetJson.getJSONObject("actions").getJSONArray("video_actions");
        } catch (Exception e) {
            throw new CodeMessageException(196872,
                    "解析视频actions出错");
        }
        if (actionJson == null) {
            throw new CodeMessageException(196873,
                    "找不到actions");
        }
        LinkedList<BaseAction> actions = new LinkedList<>();
        for (int i = 0; i < actionJson.length(); i++) {
            BaseAction action;//当前解析的action
            String className;//当前解析的action类名
            try {
                JSONObject tmp = actionJson.getJSONObject(i);
                className = JsonUtil.getParameterFromJson(tmp, "name", "");
                action = EntityGeneratorProtocol.generateEntity(className, new Object[]{tmp});
            } catch (Exception e) {
                throw new CodeMessageException(196877, e.getMessage());
            }
            // The name is checked only after generation, so an empty name that already throws
            // inside generateEntity surfaces as 196877, not 196874.
            if (TextUtils.isEmpty(className)) {
                throw new CodeMessageException(196874, "ActionName为空，请检查Json。");
            }
            if (action == null) {
                throw new CodeMessageException(196877, "找不到" + className + "，请确认该Action是否已经注册。");
            }
            action.setIndex(i);
            // In momentary mode every action is pinned to start 0 with length 1, whatever its base
            // says.
            if ("momentary".equals(mType)) {//momentary类型
                action.setAbsoluteStartPoint(0);
                action.setAbsoluteLength(1);
            } else if ("timeline".equals(action.getBase())) {//时间线 - 参考系0

                calculateAbsoluteAction(0, mTimelineLength, action);
            } else if ("stage".equals(action.getBase())) {//stage - 参考系1
                BaseStage matchedStage = null;
                // There is no break here: if several stages share the id, the last one in
                // needDealStages wins.
                for (BaseStage baseStage : needDealStages) {
                    if (TextUtils.equals(action.getBaseInfo(), baseStage.stageId)) {
                        matchedStage = baseStage;
                    }
                }
                if (matchedStage == null) {
                    throw new CodeMessageException(196875,
                            "找不到" +
                                    action.getActionName() +
                                    action.getActionId() +
                                    "的参考系（" +
                                    action.getBase() +
                                    ":" +
                                    action.getBaseInfo() +
                                    "）");
                }
                calculateAbsoluteAction(matchedStage.absoluteStartPoint, matchedStage.absoluteLength, action);
            } else if ("action".equals(action.getBase())) {
                // The reference is looked up in mActionsTable only, so it must name an action
                // already registered there. Actions parsed earlier in this same array are not in
                // the table yet.
                String actionId = action.getBaseInfo();
                FrameBufferActionBundle bundle = mActionsTable.get(actionId);
                if (bundle == null || bundle.getAction(actionId) == null) {
                    throw new CodeMessageException(196875,
                            "找不到" +
                                    action.getActionName() +
                                    action.getActionId() +
                                    "的参考系（" +
                                    action.getBase() +
                                    ":" +
                                    action.getBaseInfo() +
                                    "）");
                }
                BaseAction refBaseAction = bundle.getAction(actionId);
                calculateAbsoluteAction(refBaseAction.getAbsoluteStartPoint(), refBaseAction.getAbsoluteLength(), action);
            }
            // An action whose base matches none of the three kinds is still added, with its
            // absolute range left as generateEntity produced it.
            actions.add(action);
            action.onInitialized();
            action.attachCacheManager(mGLCachePoolsManager);
        }
        return actions;
    }


    /**
     * Snapshots the current actions for undo. Each action is rebuilt from a fresh copy of its
     * input JSON, so later edits to live actions do not leak into the record. Entries that
     * generate null are skipped. Any exception drops the whole snapshot, and nothing is appended.
     * autoRecord picks mActionRecords, otherwise mSelfDoRecords.
     */
    protected void doInsertActionEditRecord(boolean autoRecord) throws CodeMessageException {
        LinkedList<BaseAction> actions = new LinkedList<>();
        HashMap<String, FrameBufferActionBundle> actionMaps = new HashMap<>();
        for (BaseAction action : mActions) {
            try {
                String id = action.getActionId();
                BaseAction baseAction = EntityGeneratorProtocol.generateEntity(action.getActionName(), new Object[]{new JSONObject(action.getInputJson().toString())});
                if (baseAction != null) {
                    baseAction.setAbsoluteStartPoint(action.getAbsoluteStartPoint());
                    baseAction.setAbsoluteLength(action.getAbsoluteLength());
                    baseAction.onInitialized();
                    baseAction.attachCacheManager(mGLCachePoolsManager);
                    FrameBufferActionBundle bundle = getFrameBufferActionBundle(baseAction, id);
                    bundle.bindAction(id, baseAction);
                    actions.add(baseAction);
                    actionMaps.put(id, bundle);
                }
            } catch (Exception e) {
                throw new CodeMessageException(196872, "操作记录生成出错！");
            }
        }

        ActionRevertInfo actionRevertInfo = new ActionRevertInfo(mRenderContext.getRenderAbsoluteDur(), actions, actionMaps);

        if (autoRecord) {
            mActionRecords.add(actionRevertInfo);
        } else {
            mSelfDoRecords.add(actionRevertInfo);
        }
    }

    /**
     * Drops up to number newest records from the chosen list. Returns true for any positive
     * number, even if the list ran out first. Returns false only when number is zero or negative.
     */
    private boolean doAbuseRecord(int number, boolean autoRecord) {
        if (number <= 0) {
            return false;
        }
        LinkedList<ActionRevertInfo> target;
        if (autoRecord) {
            target = mActionRecords;
        } else {
            target = mSelfDoRecords;
        }
        while (number > 0) {
            ActionRevertInfo actionRevertInfo = target.pollLast();
            if (actionRevertInfo == null) {
                break;
            }
            number--;
        }
        return true;
    }

    /**
     * Moves the number newest revert records back to mActionRecords, then applies the record that
     * is left last. number must be below the list size so one record remains to apply. With 3
     * records, number 2 moves two and applies the oldest; number 3 returns false.
     */
    private boolean doRestoreRevertAction(int number) {
        if (number <= 0 || number >= mRevertRecords.size()) {
            return false;
        }
        while (number > 0) {
            ActionRevertInfo actionRevertInfo = mRevertRecords.pollLast();
            if (actionRevertInfo == null) {
                break;
            }
            mActionRecords.add(actionRevertInfo);
            number--;
        }
        ActionRevertInfo lastAction;
        try {
            lastAction = mRevertRecords.getLast();
        } catch (NoSuchElementException e) {
            return false;
        }
        if (lastAction == null) {
            return false;
        }
        LinkedList<BaseAction> needRestore = lastAction.actions;
        HashMap<String, FrameBufferActionBundle> restoreBundles = lastAction.actionsTable;
        // Fixed overlays (benchmark, watermark, any id containing gifmark, text_layer) stay as
        // they are live, so they are removed from the snapshot. This edits the stored record's own
        // list and table.
        for (int i = 0; i < needRestore.size(); i++) {
            BaseAction action = needRestore.get(i);
            if (action != null &&
                    (
                            TextUtils.equals(action.getActionId(), "benchmark") ||
                                    TextUtils.equals(action.getActionId(), "watermark") ||
                                    action.getActionId().contains("gifmark") ||
                                    TextUtils.equals(action.getActionId(), "text_layer")
                    )
            ) {
                // Step back after removal so the element shifted into slot i is not skipped.
                needRestore.remove(i);
                restoreBundles.remove(action.getActionId());
                i--;
            }
        }
        // Every other live action is taken out and queued in mActionsRemoveQueue rather than
        // dropped, so it can be released later. Null entries are left in place.
        for (int i = 0; i < mActions.size(); i++) {
            BaseAction action = mActions.get(i);
            if (action == null ||
                    (
                            TextUtils.equals(action.getActionId(), "benchmark") ||
                                    TextUtils.equals(action.getActionId(), "watermark") ||
                                    action.getActionId().contains("gifmark") ||
                                    TextUtils.equals(action.getActionId(), "text_layer")
                    )
            ) {
                continue;
            }
            mActions.remove(i);
            mActionsTable.remove(action.getActionId());
            mActionsRemoveQueue.add(action);
            i--;
        }
        // Restored actions are appended after the kept overlays, then operations are rebuilt for
        // the current render time.
        mActions.addAll(needRestore);
        mActionsTable.putAll(restoreBundles);
        refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());
        return true;
    }

    private void doClearMarkRecords(int mode) {
        // -1 clears all three record lists. 0, 1 and 2 clear only the action, revert and self-done
        // records. Other values do nothing.
        switch (mode) {
            case -1:
                mActionRecords.clear();
                mRevertRecords.clear();
                mSelfDoRecords.clear();
                break;
            case 0:
                mActionRecords.clear();
                break;
            case 1:
                mRevertRecords.clear();
                break;
            case 2:
                mSelfDoRecords.clear();
                break;
            default:
        }
    }


    /**
     * 内部函数检查是否处于正常状态
     */
    protected void checkState(String message, int... stateList) throws CodeMessageException {
        // Passes when mState equals any listed value. Called with no values, it always throws
        // 196880.
        int matchCount = 0;
        for (int state : stateList) {
            if (state == mState) {
                matchCount++;
            }
        }
        if (matchCount <= 0) {
            throw new CodeMessageException(196880,
                    message + "\n状态值不符合条件，当前状态值：" + mState);
        }
    }

    /**
     * 状态检查-检查是否是处于可动态操作的状态
     */
    protected void dynamicOperateStateCheck() throws CodeMessageException {
        // These are the codes sendCallback maps to prepared, started, paused and resumed, plus 24.
        checkState("开始动态操作 必须在正在播放、暂停、准备的状态下才可以执行",
                16,
                17,
                18,
                20,
                24);
    }

    protected void refreshGrabberCacheInfo(String videoId, long addDur, long start, long end, long tsDur) {
        if (null != mGrabberCache) {
            mGrabberCache.refreshGrabberCacheInfo(videoId, addDur, start, end, tsDur);
        }
    }

    protected IGrabberCache getGrabberCache() {
        return mGrabberCache;
    }

    protected void sendCallback(int callbackProtocol) {
        sendCallback(callbackProtocol, "");
    }

    protected void sendCallback(int callbackProtocol, Object message) {
        // Read the listener once so a concurrent change to mListener between the check and the
        // call cannot cause a null dereference.
        ITimelineListener listener = mListener;
        if (null == listener) {
            return;
        }
        // Code 0 needs a String message and 19 a Long, or the cast throws ClassCastException.
        // Codes not listed are ignored.
        switch (callbackProtocol) {
            case 0:
                listener.onJsonParsed((String) message);
                break;
            case 16:
                listener.onPrepared(mRenderContext);
                break;
            case 17:
                listener.onStarted(mRenderContext);
                break;
            case 18:
                listener.onPaused(mRenderContext);
                break;
            case 20:
                listener.onResumed(mRenderContext);
                break;
            case 21:
                listener.onStopped(mRenderContext);
                break;
            case 19:
                listener.onRendering(mRenderContext, (Long) message);
                break;
            case 22:
                listener.onFinished(mRenderContext);
                break;
            default:
        }
    }

    public long getCycleLength() {
        return mCycleLength;
    }

    /**
     * Each call moves the base forward one cycle: with a cycle of 5000, three calls give 15000.
     */
    public void setCircularBaseStartTimestamp() {
        mCircularBaseStartTimestamp += mCycleLength;
    }

    /**
     * ************************************************以下是传递数据类********************************************
     */
    protected LinkedList<BaseAction> getActions() {
        // The getters here hand out the live containers, not copies. Changes made by callers alter
        // timeline state directly.
        return mActions;
    }


    protected HashMap<String, FrameBufferActionBundle> getActionsTable() {
        return mActionsTable;
    }

    protected LinkedList<BaseAction> getActionsRemoveQueue() {
        return mActionsRemoveQueue;
    }

    //提供给Timeline内使用的数据类，不建议外部使用
    protected LinkedList<BaseStage> getBaseStages() {
        return mStages;
    }

    protected LinkedList<MusicStage> getMusicStages() {
        return mMusicStages;
    }

    protected LinkedList<BaseStage> getForegroundStages() {
        return mForegroundStages;
    }//容器，前景

    protected LinkedList<MusicStage> getForegroundMusicStages() {
        return mForegroundMusicStages;
    }//前景副本

    protected HashMap<String, BaseStage> getStagesTable() {
        return mStagesTable;
    }

    protected LinkedList<BaseStage> getPreForegroundStages() {
        return mPreForegroundStages;
    }//容器，过程中

    protected LinkedList<BaseStage> getStagesReleaseQueue() {
        return mStagesReleaseQueue;
    }//容器，待删除

    protected LinkedHashMap<String, LocalResource> getVideoResource() {
        return mVideoResource;
    }

    protected LinkedHashMap<String, LocalResource> getAudioResource() {
        return mAudioResource;
    }//音频素材

    protected LinkedHashMap<String, ImageLocalResource> getImageResource() {
        return mImageResource;
    }

    protected LinkedHashMap<String, TextResource> getTextResource() {
        return mTextResource;
    }

    protected HashMap<String, MusicStage> getMusicStagesTable() {
        return mMusicStagesTable;
    }

    protected LinkedList<OperationStruct> getTempActionList() {
        return mTempActionList;
    }

    protected LinkedList<String> getForegroundActions() {
        return mForegroundActions;
    }

    protected LinkedList<OperationStruct> getActionOperationList() {
        return mActionOperationList;
    }

    protected LinkedList<BaseAction> getTouchAddActions() {
        return mTouchAddActions;
    }

    protected LinkedList<ActionRevertInfo> getActionRecords() {
        return mActionRecords;
    }

    protected LinkedList<ActionRevertInfo> getRevertRecords() {
        return mRevertRecords;
    }

    protected LinkedList<ActionRevertInfo> getSelfDoRecords() {
        return mSelfDoRecords;
    }

    protected StageComparator getStageComparator() {
        return mStageComparator;
    }

    protected long getShowingStageIndex() {
        return mShowingStageIndex;
    }

    protected boolean getNeedShowCertainRange() {
        return needShowCertainRange;
    }

    protected long getTouchAddActionStartAt() {
        return mTouchAddActionStartAt;
    }

    //getter end
    protected boolean getNeedUpdateOperation() {
        return mNeedUpdateOperation;
    }

    /**
     * Setters take the instance lock, while the getters above read without it.
     */
    protected synchronized void changeNeedUpdateOperation(boolean needUpdate) {
        mNeedUpdateOperation = needUpdate;
    }

    protected synchronized void changeTimeLineLength(long timelineLength) {
        mTimelineLength = timelineLength;
    }

    protected synchronized void changeTimelineStartAt(long timelineStartAt) {
        mTimelineStartAt = timelineStartAt;
    }

    protected synchronized void changeShowingStageIndex(long index) {
        mShowingStageIndex = index;
    }

    protected synchronized void changeTouchAddActionStartAt(long stageStartAt) {
        mTouchAddActionStartAt = stageStartAt;
    }

    protected synchronized void changeTempActionList(LinkedList<OperationStruct> tempActionList) {
        mTempActionList = tempActionList;
    }

    protected synchronized void changeTouchAddActions(LinkedList<BaseAction> touchAddActions) {
        mTouchAddActions = touchAddActions;
    }

    //setter end

    protected boolean needRenderMusic() {
        // Music is skipped when disabled or while mState is 20, 21 or 24.
        if (!mNeedRenderMusic) {
            return false;
        }
        switch (mState) {
            case 20:
            case 24:
            case 21:
                return false;
            default:
                return true;
        }
    }


    protected long caculateOverlapTransitNum() {
        return caculateOverlapTransitNum(-1);
    }

    /**
     * Sums the left plus right transition durations of the first last stages; -1 means all stages.
     * For example, stages with (200, 300) and (0, 200) give 700.
     */
    protected long caculateOverlapTransitNum(int last) {
        if (last == -1) {
            last = getStages().size();
        }
        long result = 0;

        for (int i = 0; i < last; i++) {
            result += getStages().get(i).getLeftTransitDuration() + getStages().get(i).getRightTransitDuration();
        }
        return result;
    }


    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        /**
         * params are ignored; every call builds a fresh Timeline.
         */
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            return (ENTITY) new Timeline();
        }

        /**
         * No static methods are exposed through this generator; every name yields null.
         */
        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] params) throws Exception {
            return null;
        }
    }
}
