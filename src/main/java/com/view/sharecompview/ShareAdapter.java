/*
 * Lays out a grid of WeChat share targets inside the share dialog and turns a tap into a share.
 * Each cell is bound from one MYSHARE_MEDIA entry. A click looks up the optional LogUmengEnum at
 * the same index, hands both to the current ShareListener, then closes the dialog through
 * ShareCompUtils. By default the listener is the inner MYShareListener, which requires a non-empty
 * target URL and a non-null context before it logs events and calls WeChatApi. The media list and
 * the event list are parallel arrays read by position, and the event list may be shorter or null.
 */
package com.view.sharecompview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.librarys.R;
import com.utils.StringUtil;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.share.WeChatApi;
import com.utils.share.WxImage;
import com.utils.share.WxMini;
import com.utils.share.WxShareTarget;
import com.utils.share.WxWebPage;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {

    /**
     * Receives each cell click; the constructor sets it to a new MYShareListener, so it only
     * changes if setShareListener is called later.
     */
    private ShareListener listener;
    /**
     * Platforms shown, one cell per entry; the array length is the item count and each index is an
     * adapter position.
     */
    private MYSHARE_MEDIA[] list;
    /**
     * Analytics events parallel to list: entry i is logged when cell i is clicked, and a null or
     * shorter array means no event for the uncovered cells.
     */
    private LogUmengEnum[] logUmengEnumList;
    /**
     * Content sent by every share from this adapter; its target URL gates every share path in
     * MYShareListener.
     */
    private ShareEntity shareEntity;
    private Context mContext;
    /**
     * Owner of the dialog, used here only to dismiss it after a click.
     */
    private ShareCompUtils shareCompUtils;

    /**
     * Keeps the caller's arrays and entity by reference, so MYShareListener reads whatever they
     * hold at click time.
     */
    public ShareAdapter(Context context, MYSHARE_MEDIA[] list, LogUmengEnum[] logUmengEnumList, ShareEntity shareEntity, ShareCompUtils shareCompUtils) {
        this.mContext = context;
        this.list = list;
        this.logUmengEnumList = logUmengEnumList;
        this.shareEntity = shareEntity;
        this.setShareListener(new MYShareListener());
        this.shareCompUtils = shareCompUtils;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 1 gets view type 0, which onCreateViewHolder inflates with the circle item
        // layout; every other position gets type 1. With the default list (WEIXIN, WEIXIN_CIRCLE),
        // the circle layout lands on the second cell.
        if (position == 1) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The int parameter receives the view type from getItemViewType, not an adapter position,
        // so 0 selects the circle layout and 1 the plain one.
        View view = null;
        if (position == 0) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_share_new_item_circle, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_share_new_item, viewGroup, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        Drawable drawable = null;
        // Both WeChat-friend entries share one icon selector; any other media value leaves
        // drawable null.
        switch (list[position]) {
            case WEIXINMINI:
                Resources res = mContext.getResources();
                drawable = res.getDrawable(R.drawable.share_weixinhaoyou_selector);
                break;
            case WEIXIN:
                res = mContext.getResources();
                drawable = res.getDrawable(R.drawable.share_weixinhaoyou_selector);
                break;
            case WEIXIN_CIRCLE:
                res = mContext.getResources();
                drawable = res.getDrawable(R.drawable.share_weixinpyq_selector);
                break;
        }
        // When no drawable matched, the cell keeps whatever icon and label the layout or a
        // recycled holder already had.
        if (drawable != null) {
            viewHolder.imageView.setBackground(drawable);
            viewHolder.textView.setText(list[position].getName());
        }
    }

    @Override
    public int getItemCount() {
        // ShareCompUtils.init only attaches this adapter when its media array is non-empty.
        return list.length;
    }

    public void setShareListener(ShareListener listener) {
        this.listener = listener;
    }

    /**
     * Called once per cell click; logUmengEnum is null when no event exists for that cell.
     */
    public interface ShareListener {
        void shareMethod(MYSHARE_MEDIA myshare_media, LogUmengEnum logUmengEnum);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;
        private final ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.share_plate_name);
            imageView = view.findViewById(R.id.share_platform_img);
            // The listener is attached once per holder, so it reads the holder's position at click
            // time instead of capturing the bound position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    LogUmengEnum logUmengEnum = null;
                    // The bounds check lets the event array be shorter than the media list; for
                    // example, with three media and one event, only a click on cell 0 logs an
                    // event.
                    if (logUmengEnumList != null && logUmengEnumList.length > getPosition())
                        logUmengEnum = logUmengEnumList[getPosition()];
                    listener.shareMethod(list[getPosition()], logUmengEnum);
                    // The dialog is dismissed after the listener returns, whether or not a share
                    // was actually sent.
                    shareCompUtils.dismiss();
                }
            });
        }
    }

    /**
     * Default click handler; it reads the enclosing adapter's shareEntity and mContext at call
     * time, so it only works through an adapter instance.
     */
    public class MYShareListener implements ShareListener {

        /**
         * Follows the same flow as shareMethod but wraps the entity in a WxImage, and it supports
         * only the two WeChat targets, so WEIXINMINI gets the unsupported toast.
         * ShareCompUtils.toImageShareSingle reaches it directly.
         */
        public void shareImageMethod(MYSHARE_MEDIA myshare_media, LogUmengEnum logUmengEnum) {
            // An empty target URL ends the call before any event is logged; the toast appears only
            // when a context exists.
            if (StringUtil.isEmpty(shareEntity.getmTargetUrl())) {
                if (mContext != null) Toast.makeText(mContext, "分享URL为空,无法分享!", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mContext != null) {
                // The caller's event is logged first, then the fixed per-platform key/value event.
                if (logUmengEnum != null) LogUmengAgent.ins().log(logUmengEnum);
                switch (myshare_media) {
                    case WEIXIN:
                        LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_FXCZ_JG", "TZ_FXCZ_WX"));
                        WeChatApi weChatApi = new WeChatApi(mContext, WxShareTarget.FRIENDS);
                        weChatApi.share(new WxImage(myshare_media, shareEntity));
                        break;

                    case WEIXIN_CIRCLE:
                        LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_FXCZ_JG", "TZ_FXCZ_PYQ"));
                        WeChatApi friendsWeChatApi = new WeChatApi(mContext, WxShareTarget.CIRCLE);
                        friendsWeChatApi.share(new WxImage(myshare_media, shareEntity));
                        break;
                    default:
                        Toast.makeText(mContext, "分享平台" + myshare_media.getName() + "暂时不支持!", Toast.LENGTH_SHORT).show();
                }
            }
        }


        /**
         * Sends a web page to WeChat friends or moments, or a mini-program card to friends.
         * WEIXINMINI logs only the caller's event, without the per-platform pair.
         */
        @Override
        public void shareMethod(MYSHARE_MEDIA myshare_media, LogUmengEnum logUmengEnum) {
            if (StringUtil.isEmpty(shareEntity.getmTargetUrl())) {
                if (mContext != null) Toast.makeText(mContext, "分享URL为空,无法分享!", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mContext != null) {
                if (logUmengEnum != null) LogUmengAgent.ins().log(logUmengEnum);
                switch (myshare_media) {
                    case WEIXIN:
                        LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_FXCZ_JG", "TZ_FXCZ_WX"));
                        WeChatApi weChatApi = new WeChatApi(mContext, WxShareTarget.FRIENDS);
                        weChatApi.share(new WxWebPage(myshare_media, shareEntity));
                        break;

                    case WEIXIN_CIRCLE:
                        LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_FXCZ_JG", "TZ_FXCZ_PYQ"));
                        WeChatApi friendsWeChatApi = new WeChatApi(mContext, WxShareTarget.CIRCLE);
                        friendsWeChatApi.share(new WxWebPage(myshare_media, shareEntity));
                        break;
                    case WEIXINMINI:
                        // Mini-program cards always go to the FRIENDS target.
                        WeChatApi weChatApiMini = new WeChatApi(mContext, WxShareTarget.FRIENDS);
                        weChatApiMini.share(new WxMini(myshare_media, shareEntity));
                        break;
                    default:
                        Toast.makeText(mContext, "分享平台" + myshare_media.getName() + "暂时不支持!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


}
