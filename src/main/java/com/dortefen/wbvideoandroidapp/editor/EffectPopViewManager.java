/*
 * Keeps one shared list of ColorBlock effects, together with the RelativeLayout panel that shows
 * their range views. Callers attach the panel first, then add or remove blocks. saveEffect marks
 * every block saved, and confirm drops each hidden block from both the panel and the list. The
 * instance is built lazily from a Context; after destroy, the next getInstance call with a
 * non-null Context builds a new one.
 */
package com.dortefen.wbvideoandroidapp.editor;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.dortefen.wbvideoandroidapp.editor.popup.sticker.ColorBlock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EffectPopViewManager {
    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile EffectPopViewManager mInstance = null;

    /**
     * Set only by attachColorBlockPanelView. removeSticker calls removeView on it, so it must be
     * attached before confirm meets a hidden block.
     */
    private RelativeLayout mEffectStatesPanel;

    private Context mContext;
    private EditorVideoPresenterEx mEditorVideoPresenter;
    private List<ColorBlock> effects = new ArrayList<>();
    private String TAG = EffectPopViewManager.class.getName();

    public static EffectPopViewManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (EffectPopViewManager.class) {
                if (mInstance == null) {
                    // With no instance yet and a null Context, this returns null instead of
                    // building one, so callers must handle a null result.
                    if (context == null) {
                        return mInstance;
                    }
                    mInstance = new EffectPopViewManager(context);
                }
            }
        }
        return mInstance;
    }

    private EffectPopViewManager(Context context) {
        mContext = context;
        mEditorVideoPresenter = EditorVideoPresenterEx.getInstance(context);
    }

    public void attachColorBlockPanelView(RelativeLayout colorBlockPanelView) {
        mEffectStatesPanel = colorBlockPanelView;
    }

    public void addColorBlock(ColorBlock colorBlock) {
        effects.add(colorBlock);
    }

    /**
     * Returns the field itself, so changes the caller makes to it change this manager's effects.
     */
    public List<ColorBlock> getEffects() {
     return effects;
    }

    public void removeEffect(ColorBlock colorBlock) {
     effects.remove(colorBlock);
    }

    public void saveEffect(){
        for(ColorBlock colorBlock:effects){
            colorBlock.setSaved(true);
        }
    }

    public void confirm(){
        // An explicit Iterator lets iterator.remove delete the current block mid-walk; removing
        // from the ArrayList inside a for-each loop would throw ConcurrentModificationException.
        for(Iterator<ColorBlock> iterator = effects.iterator();iterator.hasNext();){
            ColorBlock colorBlock = iterator.next();
            if(colorBlock.isHidden()){
                removeSticker(colorBlock);
                iterator.remove();
            }
        }
        Log.e(TAG, "confirm: "+effects.size() );
    }

    public void removeSticker(ColorBlock mColorBlock){
        mEffectStatesPanel.removeView(mColorBlock.getmRangeStickerView());
    }

    /**
     * Only clears the static reference; the old object keeps its effect list and panel.
     */
    public void destroy(){
        mInstance = null;
    }
}
