/*
 * Drives the editor screen's overlay layer, which holds ten popup menus in a BaseOverlayerSection
 * plus two confirmation dialogs. The constructor creates the section over the given parent view
 * and registers every popup, and showPopup then turns an int type into either a section call keyed
 * by popup class or a freshly built CommonDialogView. The host screen forwards its lifecycle and
 * back-press calls here, and each one passes on to the section. getPop lets callers reach a
 * registered popup by class.
 */
package com.dortefen.wbvideoandroidapp.editor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AppCompatActivity;

import com.dortefen.wbvideoandroidapp.commonbussiness.common.dialog.CommonDialogView;
import com.dortefen.wbvideoandroidapp.editor.popup.BaseOverlayerComponent;
import com.dortefen.wbvideoandroidapp.editor.popup.BaseOverlayerSection;
import com.dortefen.wbvideoandroidapp.editor.popup.IBaseOverlayerLife;
import com.dortefen.wbvideoandroidapp.editor.popup.PopupEditClipMenu;
import com.dortefen.wbvideoandroidapp.editor.popup.PopupEditCoverMenu;
import com.dortefen.wbvideoandroidapp.editor.popup.PopupEditCutMusicMenu;
import com.dortefen.wbvideoandroidapp.editor.popup.PopupEditEffectsMenu;
import com.dortefen.wbvideoandroidapp.editor.popup.PopupEditGifAddMenu;
import com.dortefen.wbvideoandroidapp.editor.popup.PopupEditGifChoiceMenu;
import com.dortefen.wbvideoandroidapp.editor.popup.PopupEditMusicMenu;
import com.dortefen.wbvideoandroidapp.editor.popup.PopupEditStickerMenu;
import com.dortefen.wbvideoandroidapp.editor.popup.PopupRecFiltersMenuNew;
import com.dortefen.wbvideoandroidapp.editor.popup.PopupRecMusicMenu;
import com.dortefen.wbvideoandroidapp.editor.popup.event.OverlayerCloseEvent;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the single entry point the editor uses for overlays, and also relays the
 * IBaseOverlayerLife callbacks to the section it owns.
 */
public class EditorOverlayerManager implements IBaseOverlayerLife {
    private static final String TAG = "EditorOverlayerManager";

    /**
     * Type codes run from 0 to 12. TYPE_ACTIVITY (12) has no case in showPopup, so passing it
     * reaches the default branch and shows nothing.
     */
    public static final int TYPE_DIALOG_EDIT_CANCEL_CONFIRM = 0;
    public static final int TYPE_MENU_FILTER_EDITOR = 1;
    public static final int TYPE_MENU_EFFECT_EDITOR = 2;
    public static final int TYPE_MENU_MUSIC_EDITOR = 3;
    public static final int TYPE_MENU_COVER_EDITOR = 4;
    public static final int TYPE_MENU_STICKER_EDITOR = 5;
    public static final int TYPE_MENU_CUT_MUSIC_EDITOR = 6;
    public static final int TYPE_MENU_GIF_CHOICE_EDITOR = 7;
    public static final int TYPE_MENU_GIF_ADD_EDITOR = 8;
    public static final int TYPE_MENU_MUSIC_RECORD = 9;
    public static final int TYPE_MENU_CLIP_EDITOR = 10;
    public static final int TYPE_DIALOG_PUBLISH_EDIT_CANCEL_CONFIRM = 11;
    public static final int TYPE_ACTIVITY = 12;

    /**
     * With SOURCE retention the annotation only guides lint at call sites. At run time any int is
     * accepted, and a value outside this set does nothing in showPopup.
     */
    @IntDef(value = {TYPE_DIALOG_EDIT_CANCEL_CONFIRM,
                    TYPE_MENU_FILTER_EDITOR,
                    TYPE_MENU_EFFECT_EDITOR,
                    TYPE_MENU_MUSIC_EDITOR,
                    TYPE_MENU_COVER_EDITOR,
                    TYPE_MENU_STICKER_EDITOR,
                    TYPE_MENU_CUT_MUSIC_EDITOR,
                    TYPE_MENU_GIF_CHOICE_EDITOR,
                    TYPE_MENU_GIF_ADD_EDITOR,
                    TYPE_MENU_MUSIC_RECORD,
                    TYPE_MENU_CLIP_EDITOR,
                    TYPE_DIALOG_PUBLISH_EDIT_CANCEL_CONFIRM,
                    TYPE_ACTIVITY
            })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PopupType {

    }

    /**
     * View group that the section places its overlays into. It is passed in once and not replaced.
     */
    private ViewGroup mOverlayerParent;
    private BaseOverlayerSection mOverlayerSection;
    /**
     * Held as a Context, but it is always the AppCompatActivity from the constructor, which is why
     * showPopup can cast it back for the dialogs.
     */
    private Context mContext;

    /**
     * The section is built and filled before the constructor returns. Since no shown code sets it
     * back to null, the null guards below only return early if that step failed to assign it.
     */
    EditorOverlayerManager(AppCompatActivity Context, ViewGroup overlayerParent) {
        mContext = Context;
        mOverlayerParent = overlayerParent;

        initOverlayer();
    }

    private void initOverlayer() {

          mOverlayerSection = new BaseOverlayerSection(mOverlayerParent);

          // Every popup gets the same activity context. A popup left out of this list cannot be
          // shown or found through getPop, because both the showOverLayer calls and getPop refer
          // to registered entries.
          mOverlayerSection.registOverlayers(new PopupRecFiltersMenuNew(mContext), new PopupEditEffectsMenu(mContext),
                  new PopupEditMusicMenu(mContext),  new PopupEditCoverMenu(mContext),
                  new PopupEditStickerMenu(mContext), new PopupEditCutMusicMenu(mContext),
                  new PopupEditGifChoiceMenu(mContext), new PopupEditGifAddMenu(mContext),
                  new PopupRecMusicMenu(mContext), new PopupEditClipMenu(mContext));
    }

    /**
     * Looks up the overlay by the class's simple name, so getPop(PopupEditClipMenu.class) asks the
     * section for "PopupEditClipMenu". The cast to T is unchecked, so the requested class must
     * match the object registered under that name.
     */
    public <T extends BaseOverlayerComponent> T getPop(Class<T> clazz) {
        return (T)mOverlayerSection.getOverlayer(clazz.getSimpleName());
    }

    /**
     * Menu types go through the section and have no state of their own here. The two dialog types
     * build a new dialog on every call, so calling twice stacks two dialogs.
     */
    void showPopup(@PopupType int type) {

        switch (type) {
            case TYPE_MENU_FILTER_EDITOR:
                doShowEditFilterMenu();
                break;
            case TYPE_MENU_EFFECT_EDITOR:
                doShowEditEffectMenu();
                break;
            case TYPE_MENU_MUSIC_RECORD:
                doShowRecMusicMenu();
                break;
            case TYPE_MENU_MUSIC_EDITOR:
                doShowEditMusicMenu();
                break;
            case TYPE_MENU_COVER_EDITOR:
                doShowEditCoverMenu();
                break;
            case TYPE_MENU_STICKER_EDITOR:
                doShowEditStickerMenu();
                break;
            case TYPE_MENU_CLIP_EDITOR:
                doShowClipMenu();
                break;

            case TYPE_MENU_CUT_MUSIC_EDITOR:
                doShowEditCutMusicMenu();
                break;

            case TYPE_MENU_GIF_CHOICE_EDITOR:
                doShowGifChoiceMenu();
                break;

            case TYPE_MENU_GIF_ADD_EDITOR:
                doShowGifAddMenu();
                break;

            case TYPE_DIALOG_EDIT_CANCEL_CONFIRM:
                // This cast succeeds because the constructor only accepts an AppCompatActivity.
                doShowEditCancelDialog((AppCompatActivity) mContext);
                break;
            case TYPE_DIALOG_PUBLISH_EDIT_CANCEL_CONFIRM:
                doShowPublishCancelDialog((AppCompatActivity) mContext);
                break;
            default:

                break;
        }

    }

    /**
     * Asks whether to drop unsaved edits. Confirming dismisses the dialog and finishes the host
     * activity. Cancelling dismisses it and tells overlay listeners it closed.
     */
    private void doShowEditCancelDialog(final AppCompatActivity context) {
        // A dialog is built locally and captured by both listeners, so each click dismisses
        // exactly the instance it belongs to.
        final CommonDialogView goBackDialogView = new CommonDialogView(context, false);

        goBackDialogView.setTitle("您当前的编辑效果不会被保存是否放弃？");
        goBackDialogView.setCancel("留在本页");
        goBackDialogView.setEnsure("放弃");

        goBackDialogView.setOnEnsureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click is reported to WmdaAgent before it is handled, so the event is
                // recorded even though the activity finishes right after.
                WmdaAgent.onViewClick(v);
                // The dialog is dismissed before finish() so it is not left attached to an
                // activity that is closing.
                goBackDialogView.dismiss();
                // 退出此页面
                context.finish();
            }
        });

        goBackDialogView.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                goBackDialogView.dismiss();
                // 关闭对话框
                EventBus.getDefault().post(new OverlayerCloseEvent(CommonDialogView.class));
            }
        });
        goBackDialogView.show();
    }

    /**
     * Follows the same flow as doShowEditCancelDialog, but with publish-cancel wording. Confirming
     * also finishes the activity, and cancelling also posts the close event.
     */
    private void doShowPublishCancelDialog(final AppCompatActivity context) {
        final CommonDialogView goBackDialogView = new CommonDialogView(context, false);

        goBackDialogView.setTitle("您是否取消发布？");
        goBackDialogView.setCancel("留在本页");
        goBackDialogView.setEnsure("确定");

        goBackDialogView.setOnEnsureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                goBackDialogView.dismiss();
                // 退出此页面
                context.finish();
            }
        });

        goBackDialogView.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                goBackDialogView.dismiss();
                // 关闭对话框
                EventBus.getDefault().post(new OverlayerCloseEvent(CommonDialogView.class));
            }
        });
        goBackDialogView.show();
    }

    /**
     * Each doShow*Menu method uses the same pattern: return quietly if the section is missing,
     * otherwise ask it to show the popup registered under that class, with no extra arguments
     * (null).
     */
    private void doShowEditFilterMenu()
    {
      if(mOverlayerSection == null)
      {
          return;
      }
      mOverlayerSection.showOverLayer(PopupRecFiltersMenuNew.class, null);
    }

    private void doShowEditEffectMenu()
    {
        if(mOverlayerSection == null)
        {
            return;
        }
        mOverlayerSection.showOverLayer(PopupEditEffectsMenu.class, null);

    }

    private void doShowEditMusicMenu()
    {

        if(mOverlayerSection == null)
        {
            return;
        }
        mOverlayerSection.showOverLayer(PopupEditMusicMenu.class, null);

    }

    private void doShowEditCutMusicMenu() {

        if(mOverlayerSection == null)
        {
            return;
        }
        mOverlayerSection.showOverLayer(PopupEditCutMusicMenu.class, null);

    }

    private void doShowEditCoverMenu() {

        if(mOverlayerSection == null)
        {
            return;
        }
        mOverlayerSection.showOverLayer(PopupEditCoverMenu.class, null);

    }

    private void doShowClipMenu() {

        if(mOverlayerSection == null)
        {
            return;
        }

        mOverlayerSection.showOverLayer(PopupEditClipMenu.class, null);
    }

    private void doShowEditStickerMenu()
    {

        if(mOverlayerSection == null)
        {
            return;
        }
        mOverlayerSection.showOverLayer(PopupEditStickerMenu.class, null);

    }

    private void doShowGifChoiceMenu() {
        if(mOverlayerSection == null)
        {
            return;
        }
        mOverlayerSection.showOverLayer(PopupEditGifChoiceMenu.class, null);

    }

    /**
     * The type parameter T is not used in the body. The call only names PopupEditGifAddMenu.
     */
    private <T> void doShowGifAddMenu() {

            if(mOverlayerSection == null)
            {
                return;
            }
            mOverlayerSection.showOverLayer(PopupEditGifAddMenu.class, null);

    }

    private <T> void doShowRecMusicMenu() {

        if(mOverlayerSection == null)
        {
          return;
        }
        mOverlayerSection.showOverLayer(PopupRecMusicMenu.class, null);

    }

    /**
     * The params varargs reach the section as the same array, so arguments from the host
     * activity's onCreate arrive unchanged. The lifecycle methods below forward the same way, and
     * each one skips the call when there is no section.
     */
    @Override
    public void loadOnCreate(Object... params) {
        if(mOverlayerSection == null)
        {
            return;
        }

        mOverlayerSection.loadOnCreate(params);
    }

    @Override
    public void activeOnStart() {

        if(mOverlayerSection == null)
        {
            return;
        }
        mOverlayerSection.activeOnStart();
    }

    @Override
    public void activityResume(Object... params) {
        if(mOverlayerSection == null)
        {
            return;
        }
        mOverlayerSection.activityResume(params);
    }

    @Override
    public void activityPause(Object... params) {
        if(mOverlayerSection == null)
        {
            return;
        }
        mOverlayerSection.activityPause(params);
    }

    /**
     * Part of the host-to-section relay: the host's stop step is passed to the section here.
     */
    @Override
    public void disactiveOnStop() {
        if(mOverlayerSection == null)
        {
            return;
        }
        mOverlayerSection.disactiveOnStop();
    }

    @Override
    public void reload(Object... params) {

        if(mOverlayerSection == null)
        {
            return ;
        }
        mOverlayerSection.reload(params);
    }

    /**
     * Forwards teardown. After this, the shown code does not clear the section reference, so the
     * caller should stop using this manager.
     */
    @Override
    public void destory(Object... params) {
        if(mOverlayerSection == null)
        {
            return ;
        }
        mOverlayerSection.destory(params);
    }

    @Override
    public boolean onBackPressed() {
        if(mOverlayerSection == null)
        {
            return false;
        }
       return mOverlayerSection.onBackPressed();
    }
}
