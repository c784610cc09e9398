/*
 * Tracks the selected MusicItemView in the music picker as two references: the current choice and
 * the committed final choice. changeSelectedItemNow moves the selected state and tells an optional
 * callback whether the new item's music has a positive duration. recordSelectedState commits the
 * current item as final, and resetSelectedStateToOpen brings the final item back when the picker
 * reopens. Cutter confirm and cancel go to the current item.
 */
package com.dortefen.wbvideoandroidapp.editor;

import android.content.Context;

import com.dortefen.wbvideoandroidapp.editor.popup.view.MusicItemView;

public class MusicPopViewManager
{
    private static volatile MusicPopViewManager mInstance                = null;
    /**
     * Optional; while it is null, selection changes send no cutter-icon notice.
     */
    private                 CutterIconCallback  mCutterIconCallback       = null;
    private MusicItemView mFinalSelectItem;
    private MusicItemView mCurrentSelectItem;
    private Context                mContext;
    private EditorVideoPresenterEx mEditorVideoPresenter;

    /**
     * Returns null when no instance exists yet and the Context is null.
     */
    public static MusicPopViewManager getInstance(Context context)
    {
        if (mInstance == null)
        {
            synchronized (StickerPopViewManager.class)
            {
                if (mInstance == null)
                {
                    if (context == null)
                    {
                        return mInstance;
                    }
                    mInstance = new MusicPopViewManager(context);
                }
            }
        }
        return mInstance;
    }

    public void ondestory()
    {
        mInstance = null;
    }

    private MusicPopViewManager(Context context)
    {
        mContext = context;
        mEditorVideoPresenter = EditorVideoPresenterEx.getInstance(context);
    }

    public void setCutterIconCallback(CutterIconCallback invoker){
        this.mCutterIconCallback = invoker;
    }

    //获得当前选中的引用
    public MusicItemView getSelectedItemNow()
    {
        return mCurrentSelectItem;
    }
    //选择之前把最终选择的赋值
    public void setDefaultItem(MusicItemView item){
        mFinalSelectItem = item;
    }
    //切换当前选项
    public void changeSelectedItemNow(MusicItemView item)
    {
        // The new item is marked selected before the old one is cleared. Selecting the same item
        // again leaves its selection and start time alone.
        if(item!=null){
            item.setSelectedState(true);
        }
        if (mCurrentSelectItem != null && mCurrentSelectItem != item)
        {
            mCurrentSelectItem.setSelectedState(false);
            // An item that loses the selection has its start time reset to 0.
            mCurrentSelectItem.updateStartTime(0);
        }
        mCurrentSelectItem = item;
        if (mCutterIconCallback != null && item != null)
        {
            mCutterIconCallback.onCutterIcon(item.mMusicConfig.musicDuration > 0 ? true : false);
        }
    }

    //重置状态信息到开启选择
    public void resetSelectedStateToOpen()
    {
        if (mFinalSelectItem == null)
        {
            return;
        }

        // The final item is reset and clicked again, then made current, so an unconfirmed choice
        // is dropped.
        mFinalSelectItem.resetSelectedStateToOpen();
        mFinalSelectItem.performClick();
        mCurrentSelectItem = mFinalSelectItem;
    }

    //记录当前状态信息
    public void recordSelectedState()
    {
        // Nothing is committed until setDefaultItem has supplied a final item, even if an item is
        // currently selected.
        if (mCurrentSelectItem == null || mFinalSelectItem == null)
        {
            return;
        }
        mCurrentSelectItem.recordSelectedState();
        mFinalSelectItem = mCurrentSelectItem;
    }

    public void cancelCutterMusic()
    {
        if (mCurrentSelectItem != null)
        {
            mCurrentSelectItem.cancel();
        }
    }

    public void confirmCutterMusic()
    {
        if (mCurrentSelectItem != null)
        {
            mCurrentSelectItem.confirm();
        }
    }

    public static String getFormatMS(float milliseconds)
    {
        // Truncates to whole minutes and seconds. For example, 125500 ms is 125.5 s, giving 2
        // minutes and 5 seconds, so "02:05". Minutes are not wrapped at 60.
        float secondsFloat = milliseconds / 1000;
        float minutesFloat = (float) (secondsFloat / 60);
        int   seconds      = (int) (secondsFloat % 60);
        int   minutes      = (int) (minutesFloat);
        return String.format("%02d:%02d", minutes, seconds);
    }

    public interface CutterIconCallback{
        void onCutterIcon(boolean isSelected);
    }
}
