/*
 * Runs the text-sticker popup of the video editor. Opening it adds a new sticker, or shows a limit
 * dialog once five exist, and pairs each text view with a range bar on the timeline. Closing
 * either commits the stickers or rolls them back through the sticker manager.
 * attachManagerAndLayoutView must run before any other call that touches mStickerManager, because
 * those calls use it without a null check. mTotalDistance is the timeline width in pixels and
 * converts between pixel offsets, play percentages and times. colorBlocks is reassigned to the
 * manager's sticker list on open, and onPlaying uses it to show or hide each sticker by its time
 * window.
 */
package com.dortefen.wbvideoandroidapp.editor;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dortefen.wbvideoandroidapp.R;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.dialog.CommonDialogView;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.ColorBlock;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.StickerLayout;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.StickerManager;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.stickerbar.RangeStickerLayout;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.stickerbar.RangeStickerView;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.text.TextInputDialog;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.text.TextStickerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class StickerPopViewManager {
    private Context mContext;
    /**
     * Volatile together with the double check in getInstance lets threads share one instance
     * without locking on every call.
     */
    private static volatile StickerPopViewManager mInstance;
    private StickerManager mStickerManager;
    private static final String TAG = "StickerPopViewManager";
    //画内部边距
    private int spacesLeft;
    private int spacesRight;
    private EditText mInputText;
    private List<ColorBlock> colorBlocks = new ArrayList<>();
    //暂停播放时左右拖动字贴
    private boolean canScroll = true;
    private EditorVideoPresenterEx mEditorVideoPresenter;
    private int mTotalDistance;
    private static final int MAX_STICKER_NUM = 5;
    private CommonDialogView mostCountDialogView;

    private StickerPopViewManager(Context mContext) {
        this.mContext = mContext;
        mEditorVideoPresenter = EditorVideoPresenterEx.getInstance(mContext);
    }

    /**
     * Builds the instance on the first call that passes a non-null context; a null context on that
     * first call returns null and creates nothing. Later contexts are ignored until destroy clears
     * the instance.
     */
    public static StickerPopViewManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (StickerPopViewManager.class) {
                if (mInstance == null) {
                    if (context != null) {
                        mInstance = new StickerPopViewManager(context);
                    }
                }
            }
        }
        return mInstance;
    }

    public void attachManagerAndLayoutView(StickerManager mStickerManager, StickerLayout mStickerLayout, RangeStickerLayout mRangeLayout) {
        this.mStickerManager = mStickerManager;
        //绑定layout到字贴管理
        mStickerManager.attachStickerLayout(mStickerLayout, mRangeLayout);
        mStickerLayout.attachManager(this.mStickerManager);
        mRangeLayout.attachManager(this.mStickerManager);
    }

    /**
     * Rolls the manager back before the shared close steps run, so close only sees the restored
     * sticker state.
     */
    public void cancelClose() {
        mStickerManager.cancel();
        close();
    }

    public void confirmClose() {
        // Placeholder stickers are dropped first, so confirm never stores a sticker the user left
        // empty.
        checkInvalidInput();
        confirm();
        close();
    }

    /**
     * The manager is closed first, then reDraw discards any sticker not marked saved, and the
     * stickers that remain leave edit mode.
     */
    public void close() {
        mStickerManager.close();
        reDraw();
        cancelEditorModel();
    }

    public void confirm() {
        mStickerManager.confirm();
        mStickerManager.confirmTextEditInfo(colorBlocks);
        // Marks the current set as saved, so a later reDraw keeps these stickers instead of
        // removing them.
        mStickerManager.setHasSave(true);
        mStickerManager.updateStickerMessag(mEditorVideoPresenter.getStages());
        mEditorVideoPresenter.updateColorBlockManger();
    }

    private void checkInvalidInput() {
        // Walking backwards keeps the remaining indices valid if removeSticker shrinks this list.
        // A sticker counts as empty when its text equals input_cursor_hint, which afterTextChanged
        // writes when the field is cleared.
        for (int i = colorBlocks.size() - 1; i >= 0; i--) {
            ColorBlock temp = colorBlocks.get(i);
            TextStickerView tempView = (TextStickerView) temp.getmStickerView();
            if (mContext.getResources().getString(R.string.input_cursor_hint).equals(tempView.getmText())) {
                mStickerManager.removeSticker(temp);
            }
        }
    }

    public void reDraw() {
        List<ColorBlock> stickerList = mStickerManager.getStickerList();
        // Runs in reverse for the same reason as checkInvalidInput: removals must not shift the
        // unvisited indices.
        for (int i = stickerList.size() - 1; i >= 0; i--) {
            ColorBlock temp = stickerList.get(i);

            if (temp.isSaved()) {
                temp.reDraw();
            } else {
                mStickerManager.removeSticker(temp);
            }
        }
    }

    private void cancelEditorModel() {
        List<ColorBlock> stickerList = mStickerManager.getStickerList();
        int size = stickerList.size();
        for (int i = 0; i < size; i++) {
            ColorBlock temp = stickerList.get(i);
            temp.getmStickerView().cancelEditorModel();
        }
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * 按当前播放时间更新各字贴的显示状态
     * @param currentPlayTime 当前播放时间
     */
    public void onPlaying(long currentPlayTime) {
        // Both bounds are inclusive: for a sticker from 1000 to 3000 ms, it is shown at 3000 and
        // hidden at 3001.
        this.mStickerManager.setmCurrentAt(currentPlayTime);
        for (int i = 0; i < colorBlocks.size(); i++) {
            ColorBlock temp = colorBlocks.get(i);
            if (temp.getStartTime() <= currentPlayTime && temp.getFinishTime() >= currentPlayTime) {
                temp.onPlaytime(currentPlayTime);
            } else {
                temp.noPlaytime();
            }
        }
    }

    public void open(long mCurrentPlayTime) {
        // Reopening allows timeline dragging again, since any range-bar interaction clears
        // canScroll and nothing else sets it back except setCanScroll.
        canScroll = true;
        mStickerManager.open();
        mTotalDistance = getScrollByDistance(mEditorVideoPresenter.getLength());
        // With five stickers already present, only the dialog appears and no sticker is added.
        // Otherwise reDraw first clears unsaved leftovers from an earlier session, then a fresh
        // sticker is added.
        if (mStickerManager.getStickerList().size() < MAX_STICKER_NUM) {
            reDraw();
            addSticker(mCurrentPlayTime);
        } else {
            showMostCountDialog();
        }
        colorBlocks = mStickerManager.getStickerList();
        // Every range bar, old or new, is resized to the width just recomputed, so all bars share
        // one scale.
        formatRangeViewWidth();
    }

    public List<ColorBlock> getColorBlocks() {
        return colorBlocks;
    }

    private void formatRangeViewWidth() {
        for (ColorBlock mColorBlock : getColorBlocks()) {
            mColorBlock.getmRangeStickerView().setmWidth(mTotalDistance);
        }
    }

    private void addSticker(long mCurrentPlayTime) {
        final TextStickerView textStickerView = new TextStickerView(mContext, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        textStickerView.setLayoutParams(params);
        long[] startAndFinishTime = mEditorVideoPresenter.getStartAndFinishTime(mCurrentPlayTime);
        // Without a time window the toast is shown and the views built above are dropped before
        // the manager ever receives them.
        if (startAndFinishTime == null) {
            Toast.makeText(mContext, "无法确定时间轴", Toast.LENGTH_SHORT).show();
            return;
        }
        int currentInsertIndex = mEditorVideoPresenter.getCurrentInsertIndex();
        // The range bar gets the total pixel width, the presenter's unit per that width, and the
        // start and finish positions as play percentages.
        final RangeStickerView mRangeStickerView = new RangeStickerView(mContext, mTotalDistance,
                mEditorVideoPresenter.getUnitScend(mTotalDistance),
                mEditorVideoPresenter.getCurrentPlayPrecentage(startAndFinishTime[0]),
                mEditorVideoPresenter.getCurrentPlayPrecentage(startAndFinishTime[1])
        );
        final ColorBlock mColorBlock = new ColorBlock(textStickerView, mRangeStickerView);
        mColorBlock.setInsertIndex(currentInsertIndex);
        mColorBlock.setStartTimeAndFinishTime(startAndFinishTime[0], startAndFinishTime[1]);

        mColorBlock.getmRangeStickerView().setOnRangeSeekBarChangeListener(new RangeStickerView.OnRangeStickerViewChangeListener() {

            @Override
            public void onRangeStickerViewValuesChanged(double leftValue, double rightValue, int action) {
                canScroll = false;
                // Dragging a handle turns both handle percentages back into player times and
                // stores them as the sticker's new window.
                mColorBlock.setStartTimeAndFinishTime(mEditorVideoPresenter.getPrecentagePlayerTime((float) leftValue), mEditorVideoPresenter.getPrecentagePlayerTime((float) rightValue));
            }

            @Override
            public void onRangeStickerViewFoucs(double leftValue, double rightValue) {
                canScroll = false;
                // Seeks to the middle of the range: handles at 0.2 and 0.6 seek to the time at 0.4
                // of the video.
                long seektime = mEditorVideoPresenter.getPrecentagePlayerTime((float) (leftValue + rightValue) / 2);
                mEditorVideoPresenter.seekTo(seektime, false);
            }
        });
        mStickerManager.addSticker(mColorBlock);
        showInputDialog((TextStickerView) mColorBlock.getmStickerView());
    }

    /**
     * Leaves edit mode on every sticker except the focused one, so only one sticker shows its
     * editing state.
     */
    public void cancelElseEditorModel() {
        List<ColorBlock> stickerList = mStickerManager.getStickerList();
        int size = stickerList.size();
        for (int i = 0; i < size; i++) {
            if (!stickerList.get(i).isFocus()) {
                TextStickerView v = (TextStickerView) stickerList.get(i).getmStickerView();
                v.cancelEditorModel();
            }
        }
    }

    public void initSeekDate(long originLength) {

        //标尺与时间轴的换算关系
        mTotalDistance = (int) ((originLength * UIUtils.dip2px(mContext, 36)) / 1000f);
    }

    /**
     * Turns a pixel offset into a time through its share of the total width: 540 of 1080 px is
     * 0.5, which the presenter maps to a play time.
     */
    public long getSeektime(int centerText) {
        if (mEditorVideoPresenter != null) {
            return mEditorVideoPresenter.getPrecentagePlayerTime(centerText / (mTotalDistance * 1.0f));
        }
        return 0;
    }

    public int getScrollByDistance(long length) {
        if (mEditorVideoPresenter != null) {
            float mCurrentPlayPrecentage = mEditorVideoPresenter.getCurrentPlayPrecentage(length);
            return (int) (mTotalDistance * mCurrentPlayPrecentage);
        }
        return 0;
    }

    /**
     * Overwrites the computed width directly, bypassing the 36 dp per second rule in initSeekDate.
     */
    public void refreshTotalDistance(int leaveLeftAndRight) {
        mTotalDistance = leaveLeftAndRight;
    }

    private void showMostCountDialog() {
        // The dialog is built once and reused on later hits of the limit. Its single cancel button
        // dismisses it after WmdaAgent records the click.
        if (mostCountDialogView == null) {
            mostCountDialogView = new CommonDialogView(mContext, false);
            mostCountDialogView.setOne();
            mostCountDialogView.setTitle("最多添加5段文字哦");
            mostCountDialogView.setCancelFoucs();
            mostCountDialogView.setCancel("我知道啦");
            mostCountDialogView.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    mostCountDialogView.dismiss();
                }
            });
        }
        mostCountDialogView.show();
    }

    /**
     * 弹出键盘，输入字贴文字
     * @param textStickerView 要编辑的字贴
     */
    private void showInputDialog(final TextStickerView textStickerView) {
        // Each call builds a new dialog and points mInputText at that dialog's field, so the
        // watcher and the edit listeners below act on the latest field.
        TextInputDialog textInputDialog = new TextInputDialog(mContext);
        textInputDialog.setCancelable(true);
        textInputDialog.setCanceledOnTouchOutside(true);
        textInputDialog.getWindow().setDimAmount(0f);
        mInputText = textInputDialog.getEditInput();
        mInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e(TAG, "beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Cuts input to its first 10 characters and puts the cursor at the end. The
                // setText call fires the watcher again, and afterTextChanged skips the over-length
                // pass, so the sticker only receives the trimmed text.
                if (s.length() > 10) {
                    mInputText.setText(s.toString().substring(0, 10));
                    Toast.makeText(mContext, "最多添加10个字符", Toast.LENGTH_SHORT).show();
                    mInputText.setSelection(10);
                } else {
                    Log.e(TAG, "onTextChanged: ");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                if (temp.length() > 10) {
                    return;
                }
                // Cleared input shows the hint text on the sticker, and checkInvalidInput removes
                // such stickers on confirm.
                if ("".equals(temp)) {
                    textStickerView.setText(mContext.getResources().getString(R.string.input_cursor_hint));
                } else {
                    textStickerView.setText(temp);
                }

                // After each change, tapping the sticker reopens the dialog filled with its
                // current text and places the cursor after the last character.
                textStickerView.setOnEditClickListener(new TextStickerView.OnEditClickListener() {
                    @Override
                    public void onEditClick(View textStickerView1) {
                        showInputDialog(textStickerView);
                        mInputText.setText(textStickerView.getmText());
                        mInputText.setSelection(textStickerView.getmText().length());
                    }
                });
            }
        });
        // A sticker still showing the hint reopens the dialog without filling it, so the
        // placeholder never lands in the field.
        if (textStickerView.getmText().equals(mContext.getResources().getString(R.string.input_cursor_hint))) {
            textStickerView.setOnEditClickListener(new TextStickerView.OnEditClickListener() {
                @Override
                public void onEditClick(View v) {
                    showInputDialog(textStickerView);
                }
            });
        }
        textInputDialog.show();
        // The soft input mode is set after show, keeping the keyboard up and panning the window
        // rather than resizing it.
        textInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Returns true only when every argument is non-empty and all are equal ignoring case; no
     * arguments also gives true. For example ("Ab", "aB") is true and ("a", "") is false.
     */
    public static boolean isEquals(String... args) {
        String last = null;
        for (String str : args) {
            if (TextUtils.isEmpty(str)) {
                return false;
            } else if (last != null && !str.equalsIgnoreCase(last)) {
                return false;
            } else {
                last = str;
            }
        }
        return true;
    }

    public int getSpacesRight() {
        if (mContext == null) {
            return 0;
        }
        // Right padding is half the screen width: 540 px on a 1080 px wide screen.
        spacesRight = UIUtils.getPhoneWidth(mContext) / 2;
        return spacesRight;
    }

    public int getSpacesLeft() {
        if (mContext == null) {
            return 0;
        }
        // Left padding also subtracts 68 dp: at a width of 1080 px and a density of 3 this is 540
        // - 204 = 336 px.
        spacesLeft = UIUtils.getPhoneWidth(mContext) / 2 - UIUtils.dip2px(mContext, 68);
        return spacesLeft;
    }

    /**
     * 置空
     */
    public void destroy() {
        // Clearing the instance makes the next getInstance build a new manager with a fresh
        // context and presenter lookup.
        this.mStickerManager.destroy();
        mInstance = null;
    }
}
