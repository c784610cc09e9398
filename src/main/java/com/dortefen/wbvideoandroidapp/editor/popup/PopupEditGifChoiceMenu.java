/*
 * Shows a grid of fifteen built-in GIF stickers in an overlay and hands the tapped one on to the
 * sticker editing flow. The list is built once in the constructor and bound to a GridView through
 * the inner GifAdapter. Tapping a cell pauses playback, stores the chosen GifData in
 * GifStickerPopViewManager and asks EditorVideoPresenterEx to show popup 8. A touch outside the
 * grid's layout, or the back key, drops any pending main-thread callbacks and closes the overlay.
 */
package com.dortefen.wbvideoandroidapp.editor.popup;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dortefen.wbvideoandroidapp.common.thirdparty.ImageUtil;
import com.dortefen.wbvideoandroidapp.editor.EditorVideoPresenterEx;
import com.dortefen.wbvideoandroidapp.editor.GifStickerPopViewManager;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wbvideoandroidapp.editor.popup.event.OverlayerCloseEvent;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.gif.GifData;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PopupEditGifChoiceMenu extends BaseOverlayerComponent implements View.OnTouchListener {
    private EditorVideoPresenterEx mEditorVideoPresenter;
    private Context mAppContext;

    /**
     * Fixed list of stickers; its order is the grid order, and click handling indexes into it by
     * adapter position.
     */
    private List<GifData> mGifListDate;
    private GifAdapter mAdapter;
    private GridView gifGridView;
    private LinearLayout layout_2;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private GifStickerPopViewManager mGifStickerPopViewManager;


    public PopupEditGifChoiceMenu(Context context) {
        super(context, R.layout.overlayer_menu_gif_choice_editor);
        mAppContext = context.getApplicationContext();
        mEditorVideoPresenter = EditorVideoPresenterEx.getInstance(context);
        mGifStickerPopViewManager = GifStickerPopViewManager.getInstance(context);
        // Binding the adapter uses gifGridView, which is assigned only in initView, so initView
        // must already have run during the superclass constructor.
        initViewDate();
    }


    /**
     * Nothing is done on open; the grid is bound once in the constructor.
     */
    @Override
    public void onOpen(Object data) {

    }

    @Override
    public void onClose(Object data) {
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
        // data must be a Boolean. A null would throw a NullPointerException when unboxed.
        boolean isCanceled = (boolean) data;
        // Only a canceled close posts the close event; a close with false posts nothing.
        if (isCanceled) {
            EventBus.getDefault().post(new OverlayerCloseEvent(PopupEditGifChoiceMenu.class));
        }
    }

    @Override
    protected void initView(View root) {
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Touches on the root go to onTouch, which closes the menu when they land outside the grid
        // layout.
        root.setOnTouchListener(this);
        gifGridView = (GridView) root.findViewById(R.id.gif_gridview);
        layout_2 = (LinearLayout) root.findViewById(R.id.layout);
    }

    @Override
    public void destory(Object... args) {
        super.destory(args);
    }

    @Override
    public boolean onBackPressed() {
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
        closeOverlayer();
        return true;
    }

    @Override
    public int getAnimationType() {
        return 0;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // a touch outside the grid closes the menu
        if (!isInGridView(event)) {
            if (mMainHandler != null) {
                mMainHandler.removeCallbacksAndMessages(null);
            }
            closeOverlayer();
        }
        // Returning true consumes every touch on the root, whether inside the grid or not.
        return true;
    }

    private void initViewDate() {
        initMap();
        bindViewModel();
    }

    private void initMap() {
        // Each entry pairs a raw GIF resource with its text label.
        mGifListDate = new ArrayList<GifData>();
        mGifListDate.add(new GifData(R.raw.wbvideoapp_gif_love, "爱你"));
        mGifListDate.add(new GifData(R.raw.wbvideoapp_gif_praise, "赞哟"));
        mGifListDate.add(new GifData(R.raw.wbvideoapp_gif_comeplay, "来玩呀"));
        mGifListDate.add(new GifData(R.raw.wbvideoapp_gif_happy, "开心"));
        mGifListDate.add(new GifData(R.raw.wbvideoapp_gif_sleepy, "困"));
        mGifListDate.add(new GifData(R.raw.wbvideoapp_gif_lose, "失落"));
        mGifListDate.add(new GifData(R.raw.wbvideoapp_gif_question, "问号脸"));
        mGifListDate.add(new GifData(R.raw.wbvideoapp_gif_anger, "生气"));
        mGifListDate.add(new GifData(R.raw.wbvideoapp_gif_evil, "邪恶了"));
        mGifListDate.add(new GifData(R.raw.wbvideoapp_gif_playgames, "玩游戏"));
        mGifListDate.add(new GifData(R.raw.wbvideoapp_gif_heaven, "要上天"));
        mGifListDate.add(new GifData(R.raw.wbvideoapp_gif_cry, "大哭"));
        mGifListDate.add(new GifData(R.raw.wbvideoapp_gif_date, "约吗"));
        mGifListDate.add(new GifData(R.raw.wbvideoapp_gif_icecream, "吃雪糕"));
        mGifListDate.add(new GifData(R.raw.wbvideoapp_gif_xixi, "嘻嘻"));
    }

    private void bindViewModel() {
        mAdapter = new GifAdapter(mAppContext, mGifListDate);
        gifGridView.setAdapter(mAdapter);
    }

    private boolean isInGridView(MotionEvent event) {
        Rect rect = new Rect();
        // getHitRect gives layout_2's bounds in its parent's coordinates, while the event's
        // coordinates are relative to the root. The test matches only when those coordinate
        // systems coincide.
        layout_2.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    /**
     * Adapter over the shared sticker list; item ids are simply positions.
     */
    class GifAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private List<GifData> mGifList;
        private Context mContext;

        public GifAdapter(Context context, List<GifData> itemList) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(context);
            mGifList = itemList;
        }

        @Override
        public int getCount() {
            return mGifList.size();
        }

        @Override
        public Object getItem(int i) {
            return mGifList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                // The view is inflated without a parent, so layout params from the item layout's
                // root are not applied.
                convertView = mInflater.inflate(R.layout.item_grid_gif, null);
                holder = new ViewHolder();
                holder.gifView = (ImageView) convertView.findViewById(R.id.gif_view);
                // The click listener is attached once per inflated view. It reads the position
                // from the holder tag at click time, so a recycled view selects its current item.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        mEditorVideoPresenter.openStickerViewAnimation();
                        mEditorVideoPresenter.pause();
                        if (mEditorVideoPresenter != null) {
                            mGifStickerPopViewManager.setCurrentGifdata(mGifListDate.get(((ViewHolder) v.getTag()).position));
                            mEditorVideoPresenter.showPopup(8);
                        }
                    }
                });
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Updated on every bind, including reuse, so it always points at the item this view
            // now shows.
            holder.position = position;
            // Loads the animated GIF for this item into the cell, passing the first sticker's
            // resource as the last argument.
            ImageUtil.getInstance().loadGifImage(mContext, holder.gifView, mGifList.get(position).getId(), R.raw.wbvideoapp_gif_love);
            return convertView;
        }

        class ViewHolder {
            public ImageView gifView;
            public int position;
        }
    }
}
