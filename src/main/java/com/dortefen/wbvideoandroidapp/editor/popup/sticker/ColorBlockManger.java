/*
 * Process-wide singleton that groups ColorBlocks into lists keyed by stage hash, placing each
 * block by its start time. It also keeps a separate list of blocks added as effects.
 * updateColorBlockManger drops hidden blocks from the stages given to setSaveStageInfos.
 * setReverColorBlockMap takes a snapshot of the map, and doRevertColorBlockMap brings it back.
 * destroy clears the singleton, so the next getInstance builds a new one.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.sticker;

import android.content.Context;

import com.zenvelor.timeline.StageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ColorBlockManger {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile ColorBlockManger mInstance;

    private final Context mContext;

    // key 为所有可以添加对应colorblock的stagehash
    private HashMap<String,List<ColorBlock>> colorBlockMap = new HashMap<>();

    /**
     * Filled by setReverColorBlockMap with one copied list per key.
     */
    private HashMap<String,List<ColorBlock>> revertColorBlockMap = new HashMap<>();

    public enum ColorBlcokType{TYPE_DEF,TYPE_EFFECT,TYPE_GIF,TYPE_TEXT};

    private ColorBlockManger(Context context) {
        mContext = context;
    }

    /**
     * Returns null only while no instance exists and context is null. Once an instance exists, the
     * context argument is ignored.
     */
    public static ColorBlockManger getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ColorBlockManger.class) {
                if (mInstance == null) {
                    if (context == null){
                        return null;
                    }
                    mInstance = new ColorBlockManger(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * updateColorBlockManger cleans only the stages in this list. It starts empty, so nothing is
     * cleaned until setSaveStageInfos runs.
     */
    private List<StageInfo> saveStageInfos = new ArrayList<>();

    /**
     * Blocks placed with TYPE_EFFECT, kept in one list rather than by stage.
     */
    private List<ColorBlock> effectColorBlock = new ArrayList<>();

    public void setColorBlockWithStage(ColorBlock cb, List<StageInfo> stageInfos) {
        setColorBlockWithStage(cb,stageInfos,ColorBlcokType.TYPE_DEF);
    }

    /**
     * A block goes under the first stage whose span [start, start + length) holds its start time.
     * For example, a stage starting at 1000 with length 500 holds 1000 to 1499 but not 1500.
     * Every other stage loses the block. Nothing changes for a null
     * or empty list.
     */
    public void setColorBlockWithStage(ColorBlock cb, List<StageInfo> stageInfos,ColorBlcokType type) {
        // cb must be non-null, because it is read before the stage list is checked.
        long startTime = cb.getStartTime();
        if (stageInfos == null || stageInfos.size() <= 0) return;
        boolean placed = false;
        // Example: stages A [0,1000) and B [1000,1500) with a start of 1200. A loses cb if A has a
        // list, and B gets cb appended.
        for (int i = 0 ,size = stageInfos.size();i< size;i ++){
            StageInfo stageInfo = stageInfos.get(i);
            if (!placed && startTime >= stageInfo.getAbsoluteStartPoint() && startTime < stageInfo.getAbsoluteStartPoint() + stageInfo.getAbsoluteLength()) {
                if (colorBlockMap.get(stageInfo.getStageHash()) == null) {
                    List<ColorBlock> list = new ArrayList<>();
                    list.add(cb);
                    if (type == ColorBlcokType.TYPE_EFFECT)
                        effectColorBlock.add(cb);
                    colorBlockMap.put(stageInfo.getStageHash(), list);
                } else {
                    // Removing cb before adding it keeps a single copy in the list and moves it to
                    // the end.
                    colorBlockMap.get(stageInfo.getStageHash()).remove(cb);
                    if (type == ColorBlcokType.TYPE_EFFECT)
                        effectColorBlock.remove(cb);
                    colorBlockMap.get(stageInfo.getStageHash()).add(cb);
                    if (type == ColorBlcokType.TYPE_EFFECT)
                        effectColorBlock.add(cb);
                }
                placed = true;
            } else {
                if (colorBlockMap.get(stageInfo.getStageHash()) != null) {
                    colorBlockMap.get(stageInfo.getStageHash()).remove(cb);
                    // The !placed test stops later stages from removing the effect entry the
                    // matching stage just added.
                    if (type == ColorBlcokType.TYPE_EFFECT && !placed)
                        effectColorBlock.remove(cb);
                }
            }
        }
    }

    /**
     * Returns the live list rather than a copy, or null for a stage with no entry.
     */
    public List<ColorBlock> getColorBlockInfosWithStage(StageInfo stageInfo){
        if (colorBlockMap.get(stageInfo.getStageHash()) == null)
            return null;
        else
            return colorBlockMap.get(stageInfo.getStageHash());
    }

    /**
     * The live map. doRevertColorBlockMap replaces it with a new object, so a reference held from
     * before a revert no longer reflects this manager.
     */
    public HashMap<String,List<ColorBlock>> getColorBlockMap(){
        return colorBlockMap;
    }

    /**
     * 更新ColorBlockManger中的map
     */
    public void updateColorBlockManger() {
        List<ColorBlock> visibleList;
        // Stages missing from saveStageInfos keep their hidden blocks.
        for(StageInfo stageInfo:saveStageInfos){
            List<ColorBlock> colorBlockInfosWithStage = colorBlockMap.get(stageInfo.getStageHash());
            visibleList = new ArrayList<>();
            if (colorBlockInfosWithStage != null){
                for (ColorBlock colorBlock:colorBlockInfosWithStage){
                    if (!colorBlock.isHidden()){
                        visibleList.add(colorBlock);
                    }else {
                        effectColorBlock.remove(colorBlock);
                    }
                }
                // The list is cleared and refilled in place, so callers holding it from
                // getColorBlockInfosWithStage see the change.
                colorBlockInfosWithStage.clear();
                colorBlockInfosWithStage.addAll(visibleList);
            }
        }
    }

    public void setSaveStageInfos(List<StageInfo> saveStageInfos) {
        this.saveStageInfos = saveStageInfos;
    }

    public List<ColorBlock> getEffectColorBlock() {
        return effectColorBlock;
    }

    public void setReverColorBlockMap() {
        revertColorBlockMap.clear();
        for(String key:colorBlockMap.keySet()){
            // Each list is copied, so adds and removes on the live lists after this call don't
            // reach the snapshot.
            revertColorBlockMap.put(key,new ArrayList<>(colorBlockMap.get(key)));
        }
    }

    public void doRevertColorBlockMap() {
        // Only the map is copied. The restored map holds the snapshot's own lists, so edits after
        // a revert also change the snapshot until setReverColorBlockMap runs again.
        // effectColorBlock is not restored.
        colorBlockMap = new HashMap<>(revertColorBlockMap);
    }

    public void destroy() {
        // Clears only the static reference. A caller still holding the old instance keeps its maps
        // and lists.
        mInstance = null;
    }
}
