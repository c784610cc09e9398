package com.zenvelor.timeline;

import android.text.TextUtils;
import android.util.Log;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.ISoundTouch;
import com.zenvelor.core.ITimeline;
import com.zenvelor.core.struct.FrameSegment;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.RenderContextHelper;
import com.zenvelor.core.struct.RenderResult;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds the stages, music stages and actions of a timeline. On each frame it applies the
 * operations due at the render time to decide what is in the foreground, then renders stages and
 * actions in a fixed order.
 */
public class Timeline implements ITimeline {
  private final LinkedList<BaseStage> mStages = new LinkedList<BaseStage>();
  private final LinkedList<MusicStage> mMusicStages = new LinkedList<MusicStage>();
  private final LinkedList<BaseAction> mActions = new LinkedList<BaseAction>();

  private final HashMap<String, BaseStage> mStagesTable = new HashMap<String, BaseStage>();
  private final HashMap<String, FrameBufferActionBundle> mActionsTable = new HashMap<String, FrameBufferActionBundle>();
  protected final RenderContextHelper mRenderContextHelper;
  private final RenderContext mRenderContext;

  private final LinkedList<BaseStage> mPreForegroundStages = new LinkedList<BaseStage>();
  private final LinkedList<BaseStage> mForegroundStages = new LinkedList<BaseStage>();
  private final LinkedList<BaseStage> mRemoveStages = new LinkedList<BaseStage>();
  private final LinkedList<MusicStage> mForegroundMusicStages = new LinkedList<MusicStage>();
  private final LinkedList<String> mForegroundActions = new LinkedList<String>();

  private final LinkedList<OperationStruct> mStageOperationList = new LinkedList<OperationStruct>();
  private final LinkedList<OperationStruct> mMusicStageOperationList = new LinkedList<OperationStruct>();
  private final LinkedList<OperationStruct> mActionOperationList = new LinkedList<OperationStruct>();

  private final LinkedHashMap<String, FrameSegment> mStageRenderFrameSegments = new LinkedHashMap<String, FrameSegment>();
  private final LinkedHashMap<String, FrameSegment> mMusicRenderFrameSegments = new LinkedHashMap<String, FrameSegment>();

  private RenderResult mRenderResult = new RenderResult();

  /**
   * 25 fps applies until a foreground stage supplies its own rate.
   */
  private double mFrameRate = 25; // 帧率 fps
  private volatile long mLastTimestamp; // 上次渲染时间戳

  private volatile long mTimelineStartAt = -1;
  private volatile long mTimelineLength = -1;
  protected int mOutputWidth = 0;
  protected int mOutputHeight = 0;
  protected boolean needEntopTextsLayer = false;
  protected boolean mIsAdaptiveOutputSize = true;
  private boolean mNeedSetOutputSize = true;

  protected boolean mNeedRenderMusic = true;

  // 为true时不更新前景Action
  protected boolean mNotUpdateForeActions = false;

  // 临时的Action操作列表
  private LinkedList<OperationStruct> mTempActionList = new LinkedList<OperationStruct>();
  private List<BaseAction> mPreActions;

  private final StageComparator mStageComparator = new StageComparator();

  protected ISoundTouch mSoundTouch;

  protected void refreshForegroundAction() {
    if (mNotUpdateForeActions) {
      return;
    }
    // The loop ends only when no operation is due at the current render time. Operation 3 adds an
    // action to the foreground and 4 removes it.
    OperationStruct operationStruct = OperationStruct.getOperationStruct(
        mRenderContext.getRenderAbsoluteDur(), mActionOperationList);
    while (operationStruct != null) {
      switch (operationStruct.operation) {
        case 3:
          FrameBufferActionBundle actionBundle = mActionsTable.get(operationStruct.id);
          if (actionBundle != null) {
            BaseAction action = actionBundle.getAction(operationStruct.id);
            if (action != null) {
              action.onAdded(mRenderContext);
              mForegroundActions.add(operationStruct.id);
            }
          }
          break;

        case 4:
          try {
            FrameBufferActionBundle rfActionBundle = mActionsTable.get(operationStruct.id);
            if (rfActionBundle != null) {
              BaseAction rfAction = rfActionBundle.getAction(operationStruct.id);
              // The removal applies only if the bundle returns the action with this exact id.
              if (rfAction != null && rfAction.getActionId().equals(operationStruct.id)) {
                mForegroundActions.remove(operationStruct.id);
                rfAction.onRemoved(mRenderContext);
                // Only removals from mActionOperationList recycle framebuffers; removals from
                // mTempActionList below do not.
                recycleActionFBO(rfAction);
              }
            }
          } catch (ConcurrentModificationException concurrentException) {
            LogUtils.e("TimelineRender", "at refreshForegroundAction norm: " + concurrentException.getMessage());
          }
          break;
        default:
          break;
      }

      operationStruct = OperationStruct.getOperationStruct(mRenderContext.getRenderAbsoluteDur(),
          mActionOperationList);
    }

    // The temporary list is applied after the normal one, so its adds come later in
    // mForegroundActions and are iterated later by renderActions.
    operationStruct = OperationStruct.getOperationStruct(mRenderContext.getRenderAbsoluteDur(),
        mTempActionList);
    while (operationStruct != null) {
      switch (operationStruct.operation) {
        case 3:
          FrameBufferActionBundle actionBundle = mActionsTable.get(operationStruct.id);
          if (actionBundle != null) {
            BaseAction action = actionBundle.getAction(operationStruct.id);
            if (action != null) {
              action.onAdded(mRenderContext);
              mForegroundActions.add(operationStruct.id);
            }
          }
          break;

        case 4:
          try {
            FrameBufferActionBundle rfActionBundle = mActionsTable.get(operationStruct.id);
            if (rfActionBundle != null) {
              BaseAction rfAction = rfActionBundle.getAction(operationStruct.id);
              if (rfAction != null && rfAction.getActionId().equals(operationStruct.id)) {
                mForegroundActions.remove(operationStruct.id);
                rfAction.onRemoved(mRenderContext);
                Log.e("RFA", "temp REMOVE: " + operationStruct.id + "  " + rfAction.getActionName());
              }
            }
          } catch (ConcurrentModificationException concurrentException) {
            LogUtils.e("TimelineRender", "at refreshForegroundAction temp: " + concurrentException.getMessage());
          }
          break;
        default:
          break;
      }
      operationStruct = OperationStruct.getOperationStruct(mRenderContext.getRenderAbsoluteDur(),
          mTempActionList);
    }
  }

  /**
   * Only ids containing "transit_insert" release anything. The framebuffers of all pre-rendered
   * actions are cleared and the list is emptied, then the transition's own framebuffer is
   * released.
   */
  private void recycleActionFBO(BaseAction action) {

    if (action.getActionId().contains("transit_insert")) {

      if (mPreActions != null && mPreActions.size() > 0) {
        for (BaseAction baseAction : mPreActions) {
          baseAction.clearSelfFBO();
        }
        mPreActions.clear();
      }

      releaseTransitFbo(action.getActionId());
    }
  }

  /**
   * The previous frame's timestamp is handed over before mLastTimestamp takes the current one; the
   * other order would pass the current time as the last one. The frame rate comes from the first
   * foreground stage: 25 fps gives a delta of 1000 / 25 = 40 ms, and 30 fps gives 33 after
   * truncation. With no foreground stage, the old rate is kept and the delta is not updated.
   */
  protected void refreshLastAndNextTime() {
    mRenderContextHelper.setLastTimestamp(mRenderContext, mLastTimestamp);
    mLastTimestamp = mRenderContext.getTimestamp();
    if (mForegroundStages.size() > 0) {
      BaseStage stage = mForegroundStages.get(0);
      if (stage != null) {
        mFrameRate = stage.getFrameRate();
        mRenderContextHelper.setDeltaTime(mRenderContext, (long) (1000 / mFrameRate));
        mRenderContextHelper.setNextTimestamp(mRenderContext,
            (long) (1000 / mFrameRate));
      }
    }
  }

  /**
   * Fixed mode uses mOutputWidth and mOutputHeight. Adaptive mode uses the texture of the first
   * stage in mStages, whether or not it is in the foreground.
   */
  protected void refreshOutputSize() {
    if (!mIsAdaptiveOutputSize) {
      setOutputWidthHeight(mOutputWidth, mOutputHeight);
    } else {
      if (mStages.size() > 0) {
        TextureBundle stageBundle = mRenderContext.getTexture("stage",
            mStages.getFirst().stageId);
        setOutputWidthHeight(stageBundle.width, stageBundle.height);
      }
    }
  }

  protected void refreshInputTexture() {
    TextureBundle stageBundle = mRenderContext.getDefaultTexture();
    mRenderContextHelper.setTexture(mRenderContext, "input",
        "",
        stageBundle);
    // A size is taken only if both sides are positive, and only if no output size has been set
    // yet.
    if (mIsAdaptiveOutputSize && stageBundle.width > 0 && stageBundle.height > 0) {
      setOutputWidthHeight(stageBundle.width, stageBundle.height);
    }
  }


  /**
   * Sets each stage's index before rendering it. Returns false only when the first foreground
   * stage has no texture (id -1). With no foreground stages it returns true and leaves the default
   * texture as it was.
   */
  protected boolean renderStages() {
    mRenderContextHelper.setStageSize(mRenderContext, mForegroundStages.size());
    mStageRenderFrameSegments.clear();
    TextureBundle stageBundle;
    for (int i = 0; i < mForegroundStages.size(); i++) {
      BaseStage stage = mForegroundStages.get(i);
      mRenderContextHelper.setStageIndex(mRenderContext, i);
      FrameSegment frameSegment = stage.render(mRenderContext);
      if (frameSegment != null) {
        mStageRenderFrameSegments.put(stage.stageId, frameSegment);
      }
    }

    if (mForegroundStages.size() > 0) {
      String stageId;
      stageId = mForegroundStages.getFirst().stageId;
      stageBundle = mRenderContext.getTexture("stage", stageId);
      if (stageBundle.textureId != -1) {
        mRenderContextHelper.setDefaultTexture(mRenderContext, stageBundle);
        lastForeStageTextureBundle = stageBundle;
        // With two or more stages, the second stage's texture goes to the default slot under
        // "100000", or the first stage's if the second has none, and that stage's actions are
        // pre-rendered on it. With one stage, the transition textures are cleared so an earlier
        // transition is not reused.
        if (mForegroundStages.size() > 1) {
          stageId = mForegroundStages.get(1).stageId;
          TextureBundle indexTwoBundle = mRenderContext.getTexture("stage",
              stageId);
          if (indexTwoBundle.textureId != -1) {
            stageBundle = indexTwoBundle;
          } else {
            LogUtils.d("Timeline", "第二个片段的texture id = - 1, 需要替换为前一个片段的纹理");
          }
          // 取出前一个Stage的纹理, 使用转场的第二个片段的效果
          mRenderContextHelper.setDefaultTexture(mRenderContext, stageBundle,
              "100000");
          preTransitSecondStageRenderActions(stageId, "100000");
        } else {
          mRenderContextHelper.clearTexture(mRenderContext, "transit");
          mRenderContextHelper
              .clearTexture(mRenderContext, "default", "100000");
        }
      } else {
        LogUtils.d("Timeline", "textureId is -1, 不需要渲染");
        return false;
      }

    }
    return true;
  }

  protected TextureBundle lastForeStageTextureBundle;

  /**
   * Only the first call takes effect; later calls change nothing while the flag stays false.
   */
  private void setOutputWidthHeight(int width, int height) {
    if (mNeedSetOutputSize) {
      mRenderContextHelper.setOutputWidth(mRenderContext, width);
      mRenderContextHelper.setOutputHeight(mRenderContext, height);
      mNeedSetOutputSize = false;
    }
  }


  /**
   * Renders benchmark, then the chosen cover effects, into the "100000" chain; each one reads and
   * replaces the default texture under that key. The result is stored as the "transit" texture of
   * benchmarkId. Text, watermark, gif and transit insert layers are left out.
   */
  private void preTransitSecondStageRenderActions(String benchmarkId, String transitionKey) {
    List<String> renders = (List<String>) mForegroundActions.clone();
    List<String> delzRenders = new ArrayList<>();
    try {
      // 1.渲染benchmark(此时benchmark表示第二个转场片段视频）
      String transReplaceId = "benchmark";
      preRenderTransitAction(transReplaceId, transitionKey);
      // 2.筛选该stage下其他叠加的效果
      for (String renderKey : renders) {
        if (renderKey.contains("text_layer") || renderKey.contains("watermark")
                || renderKey.contains("gifmark") || renderKey.contains("transit_insert")
                || TextUtils.equals(renderKey, "benchmark")) {
          continue;
        }
        delzRenders.add(renderKey);
      }

      List<BaseAction> renderKeys = selectCoverEffectAction(delzRenders);

      for (BaseAction action : renderKeys) {
        preRenderTransitAction(action.getActionId(), transitionKey);
      }
      TextureBundle renderTextureNow = mRenderContext
          .getDefaultTexture("100000");
      mRenderContextHelper.setTexture(mRenderContext, "transit", benchmarkId,
          renderTextureNow);
    } catch (ConcurrentModificationException concurrentException) {
      LogUtils.e("TimelineRender", "at perRenderActions: " + concurrentException.getMessage());
    }
  }

  private void preRenderTransitAction(String actionId, String key) {
    FrameBufferActionBundle actionBundle = mActionsTable.get(actionId);
    if (actionBundle == null) {
      return;
    }

    BaseAction action = actionBundle.getAction(actionId);
    if (action == null) {
      return;
    }
    if (!action.isAlreadyAdded()) {
      action.onAdded(mRenderContext);
    }
    action.beforeRender(mRenderContext, key);
    action.onRender(mRenderContext);
    TextureBundle resultBundle = action.getFrameBufferTextureBundle();
    if (resultBundle != null) {
      mRenderContextHelper.setDefaultTexture(mRenderContext, resultBundle, key);
    }
    action.afterRender(mRenderContext);
    // Each pre-rendered action is recorded once, so recycleActionFBO can clear its framebuffer
    // later.
    if (!mPreActions.contains(action)) {
      mPreActions.add(action);
    }
  }

  /**
   * Draw order is: benchmark; text layers, unless needEntopTextsLayer is set; the chosen cover
   * effects; transit inserts; gif marks, plus text layers if needEntopTextsLayer is set; and
   * watermarks last. Each action reads the default texture left by the one before it. An id is
   * classed by the first substring that matches, so one holding both "text_layer" and "watermark"
   * counts as a text layer.
   */
  protected void renderActions() {
    List<String> renders = (List<String>) mForegroundActions.clone(); // 防止在多线程中运行时意外的状态修改
    List<String> zindexes = new ArrayList<>(); // zindex图层
    List<String> imageTextOrFilterIds = new ArrayList<>();
    List<String> watermarkIds = new ArrayList<>();
    List<String> delzRenders = new ArrayList<>();
    // Stays 0 if no action renders; otherwise it ends as the framebuffer of the last action drawn.
    mRenderResult.fbo = 0;
    // Counts every foreground id, including ones that are skipped or filtered out below.
    mRenderContextHelper.setActionSize(mRenderContext, renders.size());
    try {
      String benchmarkId = "benchmark";
      renderCertainAction(benchmarkId);
      for (String renderKey : renders) {
        if (renderKey.contains("text_layer")) {
          if(!needEntopTextsLayer){
            renderCertainAction(renderKey);
          } else {
            zindexes.add(renderKey);
          }
        } else if(renderKey.contains("watermark")){
          watermarkIds.add(renderKey);
        } else if (renderKey.contains("gifmark")) {
          zindexes.add(renderKey);
        } else if (renderKey.contains("transit_insert")) {
          imageTextOrFilterIds.add(renderKey);
        } else if(!TextUtils.equals(renderKey, "benchmark")){
          delzRenders.add(renderKey);
        }
      }

      List<BaseAction> renderKeys = selectCoverEffectAction(delzRenders);
      for (BaseAction action : renderKeys) {
        renderCertainAction(action.getActionId());
      }

      // render转场的Effect
      for (String renderKey : imageTextOrFilterIds) {
        renderCertainAction(renderKey);
      }

      for (String renderKey : zindexes) {
        renderCertainAction(renderKey);
      }

      for(String renderKey : watermarkIds){
        renderCertainAction(renderKey);
      }
    } catch (ConcurrentModificationException concurrentException) {
      LogUtils.e("TimelineRender", "at renderActions: " + concurrentException.getMessage());
    } finally {
      zindexes.clear();
      renders.clear();
    }

  }

  /**
   * Chooses the cover effects to draw. Ids are split on "insert". Once an id with the prefix
   * "temp_" is seen, earlier picks are dropped and later non-temp ids are skipped. Actions that
   * share the first pick's absolute start point are all kept. One with another start replaces the
   * list if its number after "insert" is larger: "fxinsert3" then "fxinsert7" keeps only
   * "fxinsert7".
   */
  private List<BaseAction> selectCoverEffectAction(List<String> delzRenders) {
    List<BaseAction> addActions = new ArrayList<>();
    String preAdds = "";
    for (String renderKey : delzRenders) {
      String[] names = renderKey.split("insert");
      BaseAction action = getActionWithActionIdInTable(renderKey);
      if (action == null || (TextUtils.equals(preAdds, "temp_")
          && !TextUtils.equals(names[0], "temp_"))) {
        continue;
      }
      if (TextUtils.equals(names[0], "temp_") && !TextUtils.equals(preAdds, "temp_")) {
        addActions.clear();
        preAdds = "temp_";
      }
      if (addActions.size() != 0
          && action.getAbsoluteStartPoint() != addActions.get(0).getAbsoluteStartPoint()) {
        String[] addNames = addActions.get(0).getActionId().split("insert");
        if (addNames.length < 2 || names.length < 2) {
          addActions.clear();
          addActions.add(action);
        } else if (Integer.parseInt(addNames[1]) < Integer.parseInt(names[1])) {
          addActions.clear();
          addActions.add(action);
        }
      } else {
        addActions.add(action);
      }
    }
    return addActions;
  }

  private String actionId;

  /**
   * Adds the action on first use. Its output becomes the default texture, so the next action takes
   * it as input, and it is also stored under "action" with its id.
   */
  private void renderCertainAction(String renderKey) {
    // Set before the lookup, so it holds the last key tried even if nothing renders.
    actionId = renderKey;
    FrameBufferActionBundle actionBundle = mActionsTable.get(renderKey);
    if (actionBundle == null) {
      return;
    }

    BaseAction action = actionBundle.getAction(renderKey);
    if (action == null) {
      return;
    }
    if (!action.isAlreadyAdded()) {
      action.onAdded(mRenderContext);
    }
    action.beforeRender(mRenderContext);

    // Action没有自己的FBO时绑定bundle的FBO渲染，否则丢给action自己渲染
    if(!action.isFrameBufferSelf()) {
      actionBundle.bindFbo(mRenderContext.getOutputWidth(), mRenderContext.getOutputHeight());
      action.onRender(mRenderContext);
      TextureBundle resultBundle = actionBundle.getTextureBundle();
      mRenderContextHelper.setDefaultTexture(mRenderContext, resultBundle);
      mRenderContextHelper.setTexture(mRenderContext, "action", action.getActionId(), resultBundle);
      mRenderResult.fbo = actionBundle.getFboId();
      actionBundle.unbindFbo();
    }else {
      action.onRender(mRenderContext);
      TextureBundle resultBundle = action.getFrameBufferTextureBundle();
      mRenderContextHelper.setDefaultTexture(mRenderContext, resultBundle);
      mRenderContextHelper.setTexture(mRenderContext, "action", action.getActionId(), resultBundle);
      mRenderResult.fbo = action.getSelfFbo();
    }
    action.afterRender(mRenderContext);
  }

  // 渲染前景音乐Stage
  protected void renderMusicStages() {
    // Stages that return no segment are left out, and the map keeps render order.
    mMusicRenderFrameSegments.clear();
    for (int i = 0; i < mForegroundMusicStages.size(); i++) {
      MusicStage stage = mForegroundMusicStages.get(i);
      FrameSegment frameSegment = stage.render(mRenderContext);
      if (frameSegment != null) {
        mMusicRenderFrameSegments.put(stage.stageId, frameSegment);
      }
    }
  }


  // 操作资源列表有增删, 所以需要额外的顺序队列
  protected void resetStageOperationList() {
    mStageOperationList.clear();
    // Each stage is passed its one or two predecessors in mStages; the first gets none and the
    // second gets only one.
    for (int i = 0; i < mStages.size(); i++) {
      BaseStage stage = mStages.get(i);
      if (i == 0) { // 第一个阶段
        setStageOperation(stage, null, null);
      } else if (i == 1) { // 第二个阶段
        setStageOperation(stage, mStages.get(i - 1), null);
      } else {
        setStageOperation(stage, mStages.get(i - 1), mStages.get(i - 2));
      }
    }
  }


  protected void resetMusicOperationList() {
    // With music off, the old operation list is kept, not cleared.
    if (mNeedRenderMusic) {
      mMusicStageOperationList.clear();
      for (int i = 0; i < mMusicStages.size(); i++) {
        MusicStage musicStage = mMusicStages.get(i);
        setMusicStageOperation(musicStage, musicStage.absoluteStartPoint);
      }
    }

  }

  protected void resetActionOperationList() {
    mActionOperationList.clear();
    for (int i = 0; i < mActions.size(); i++) {
      BaseAction action = mActions.get(i);
      setActionOperation(action);
    }
  }


  /**
   * Rebuilds the stage operations and drops every one due at or before timestamp without applying
   * it, so refreshForegroundStage does not replay them.
   */
  protected synchronized void refreshStageOperationListAt(long timestamp) {
    resetStageOperationList();
    if (mStageOperationList.size() > 0) {
      OperationStruct operationStruct = OperationStruct
          .getOperationStruct(timestamp, mStageOperationList);
      while (operationStruct != null && mStageOperationList.size() > 0
          && timestamp >= operationStruct.timestamp) {
        operationStruct = OperationStruct
            .getOperationStruct(timestamp, mStageOperationList);
      }
    }
  }

  /**
   * Operation 3 moves a stage to the foreground, 2 only pre-adds it as a texture source, and 4
   * removes it. A missing stage, or one already in the list it would join, makes the method return
   * at once. The remaining due operations then wait for the next call, and the sort at the end is
   * skipped.
   */
  protected void refreshForegroundStage() {
    OperationStruct operationStruct = OperationStruct.getOperationStruct(mRenderContext.getRenderAbsoluteDur(),
            mStageOperationList);
    while (operationStruct != null){
      BaseStage stage;
      switch (operationStruct.operation) {
        case 3:{
          stage = mStagesTable.get(operationStruct.id);
          if(stage == null){
            return;
          }
          for(int i = 0; i < mForegroundStages.size(); i++){
            if(mForegroundStages.get(i).stageId.equals(stage.stageId)){
              return;
            }
          }
          boolean doesPreAlreadyAdd = false;
          for(int i = 0; i < mPreForegroundStages.size(); i++){
            if(mPreForegroundStages.get(i).stageId.equals(stage.stageId)){
              doesPreAlreadyAdd = true;
              break;
            }
          }
          // A stage always gets onPreAdded before onAdded; the call with true happens only if
          // operation 2 has not already pre-added it.
          if(!doesPreAlreadyAdd){//辅轨未执行，则执行
            LogUtils.d("Timeline", stage.stageId + " preAdd of refreshForegroundStage ADD " + stage + " tl.pts=" + mRenderContext.getRenderAbsoluteDur());
            stage.onPreAdded(mRenderContext, true);
          }
          // A stage that comes back is no longer listed as removed.
          mRemoveStages.remove(stage);
          /* auto add to foreground execution */
          stage.onAdded(mRenderContext);
          stage.attachSoundTouch(mSoundTouch);
          mForegroundStages.add(stage);
        } break;
        case 2:{
          stage = mStagesTable.get(operationStruct.id);
          if(stage == null){
            return;
          }
          for(int i = 0; i < mPreForegroundStages.size(); i++){
            if(mPreForegroundStages.get(i).stageId.equals(stage.stageId)) {
              return;
            }
          }
          /* only need add to preExecution as a source Frame's texture */
          LogUtils.d("Timeline", stage.stageId + " preAdd of refreshForegroundStage PREADD " + stage + " tl.pts=" + mRenderContext.getRenderAbsoluteDur());
          mPreForegroundStages.add(stage);
          stage.onPreAdded(mRenderContext, false);
        } break;
        case 4:
          boolean isRemoved = false;
          for(int i = 0; i < mForegroundStages.size(); i++){
            stage = mForegroundStages.get(i);
            if(stage.stageId.equals(operationStruct.id)){
              isRemoved = true;
              mRemoveStages.add(stage);
              LogUtils.d("Timeline", stage.stageId + " onRemoved from refreshForegroundStage "+ stage + " tl.pts=" + mRenderContext.getRenderAbsoluteDur());
              stage.onRemoved(mRenderContext);
              mForegroundStages.remove(stage);
              mPreForegroundStages.remove(stage);
              break;
            }
          }
          // The pre-foreground list is searched only if the stage was not in the foreground,
          // because a foreground stage was dropped from both lists above.
          if(!isRemoved) {
            for (int i = 0; i < mPreForegroundStages.size(); i++) {
              stage = mPreForegroundStages.get(i);
              if (stage.stageId.equals(operationStruct.id)) {
                mRemoveStages.add(stage);
                LogUtils.d("Timeline", stage.stageId + " onRemoved from refreshForgroundstage preAdd " + stage+ " tl.pts=" + mRenderContext.getRenderAbsoluteDur());
                stage.onRemoved(mRenderContext);
                mPreForegroundStages.remove(stage);
                break;
              }
            }
          }
          break;
      }
      operationStruct = OperationStruct.getOperationStruct(mRenderContext.getRenderAbsoluteDur(),
            mStageOperationList);
    }
    // renderStages treats index 0 as the main stage and index 1 as the second stage of a
    // transition, so this order decides which texture goes where.
    if (mForegroundStages.size() > 1) {
      Collections.sort(mForegroundStages, mStageComparator);
    }
  }

  // 找到第一个包含timestamp的Stage, 返回其后第二个位置的索引
  private int getRemoveStartIndex(long timestamp) {
    // Returns i + 2 for the first stage that matches. A stage matches if its range (start, end]
    // holds timestamp, or it starts at the timeline start and timestamp is at or before that, or
    // it ends at the timeline end and timestamp is at or after that. A timestamp inside stage 1
    // gives 3. With no match it returns size + 1, which makes the caller walk all stages in order.
    int removeIndex = mStages.size() + 1;
    for (int i = 0; i < mStages.size(); i++) {
      BaseStage stage = mStages.get(i);
      long stageduration = stage.getAbsoluteLength();
      long stagStartPoint = stage.getAbsoluteStartPoint();
      long stageEndPoint = stagStartPoint + stageduration;

      boolean stageBeUpdate = timestamp > stagStartPoint && timestamp <= stageEndPoint;
      boolean equestStart = mTimelineStartAt == stagStartPoint && timestamp <= stagStartPoint;
      boolean equestEnd = (mTimelineStartAt + mTimelineLength) == stageEndPoint
          && timestamp >= stageEndPoint;

      if (stageBeUpdate || equestStart || equestEnd) {
        if (i < removeIndex) {
          return i + 1 + 1;
        }
      }
    }
    return removeIndex;
  }

  /**
   * Stages from removeStartIndex to the end are handled before stages 0 up to removeStartIndex.
   * With five stages and the timestamp inside stage 1, that is 3, 4, then 0, 1, 2. Passing no flag
   * counts as true.
   */
  protected synchronized void refreshStageOperationsAt(long timestamp, boolean... isRefreshLifeCycle) {
    refreshStageOperationListAt(timestamp);
    /* 本次刷新要执行的片段 */
    LinkedList<BaseStage> currentForegroundStages = new LinkedList<BaseStage>();
    LinkedList<BaseStage> preForegroundStages = new LinkedList<BaseStage>();
    int removeStartIndex = getRemoveStartIndex(timestamp);
    boolean needUpdateLifeCycle = (isRefreshLifeCycle == null
        || isRefreshLifeCycle.length == 0 || isRefreshLifeCycle[0]);
    if (removeStartIndex < mStages.size()) {
      refreshStageLifecycle(removeStartIndex, mStages.size(), timestamp,
          currentForegroundStages, preForegroundStages, needUpdateLifeCycle);
      refreshStageLifecycle(0, removeStartIndex, timestamp,
          currentForegroundStages, preForegroundStages, needUpdateLifeCycle);
    } else {
      refreshStageLifecycle(0, mStages.size(), timestamp,
          currentForegroundStages, preForegroundStages, needUpdateLifeCycle);
    }
    mForegroundStages.clear();
    mForegroundStages.addAll(currentForegroundStages);
    // Every foreground stage is also put in the pre-foreground list, so the lookups in
    // refreshForegroundStage find it in both.
    preForegroundStages.addAll(currentForegroundStages);
    mPreForegroundStages.clear();
    mPreForegroundStages.addAll(preForegroundStages);
  }

}
