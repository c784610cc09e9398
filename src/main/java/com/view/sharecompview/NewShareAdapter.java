/*
 * Builds the share-platform grid from each item's type string, and on tap runs the share for that
 * item and closes the dialog. onBindViewHolder maps each type to an icon and label. Each
 * ViewHolder's click listener looks the item up by its current position, passes it to the
 * listener, then calls NewShareCompUtils.dismiss(). The default listener is a MYShareListener
 * installed by the constructor. It dispatches on the same type strings to WeChat, WeCom or the
 * clipboard, copying the item's fields into a ShareEntity.
 */
package com.view.sharecompview;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.librarys.R;
import com.peltavan.ShareBean;
import com.utils.StringUtil;
import com.utils.share.WeChatApi;
import com.utils.share.WeComApi;
import com.utils.share.WwImage;
import com.utils.share.WwMiniProgram;
import com.utils.share.WwWebPage;
import com.utils.share.WxMini;
import com.utils.share.WxShareTarget;
import com.utils.share.WxWebPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class NewShareAdapter extends RecyclerView.Adapter<NewShareAdapter.ViewHolder> {

    /**
     * Held by reference, not copied. It must be non-null, because getItemCount reads its size.
     */
    private List<ShareBean.ShareItemsDTO> mShareItems;
    private Context mContext;
    private ShareListener listener;
    /**
     * Closed after every item tap, so it must be non-null when a click arrives.
     */
    private NewShareCompUtils shareCompUtils;

    public NewShareAdapter(Context mContext, List<ShareBean.ShareItemsDTO> platArr, NewShareCompUtils shareCompUtils) {
        this.mContext = mContext;
        this.mShareItems = platArr;
        // The default share behaviour, which setShareListener can replace later.
        this.setShareListener(new MYShareListener());
        this.shareCompUtils = shareCompUtils;
    }

    @Override
    public NewShareAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = layoutInflater.inflate(R.layout.dialog_share_new_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewShareAdapter.ViewHolder holder, int position) {
        // These type strings must match the cases in MYShareListener.shareMethod. An empty or
        // unknown type leaves the item with no image and no text.
        String type = mShareItems.get(position).getType();
        // Holders are recycled, so the icon and label are cleared first. Without this, a reused
        // holder bound to an unknown type would keep the previous item's icon.
        holder.imageView.setBackground(null);
        holder.textView.setText("");

        if (!TextUtils.isEmpty(type)) {
            Drawable draw = null;
            String title = "";
            // Several types share one look. For example, "wxSceneMiniProgram" shows the same
            // WeChat icon and friend label as "wxSceneSession", and all three "wwk" types show the
            // WeCom icon.
            switch (type) {
                case "wxSceneTimeline":
                    draw = mContext.getResources().getDrawable(R.mipmap.icon_share_wegroup);
                    title = "微信朋友圈";
                    break;
                case "wxSceneSession":
                case "wxSceneMiniProgram":
                    draw = mContext.getResources().getDrawable(R.mipmap.icon_share_wechat);
                    title = "微信好友";
                    break;
                case "wwkImage":
                case "wwkSceneMiniProgram":
                case "wwkSceneSession":
                    draw = mContext.getResources().getDrawable(R.mipmap.icon_share_wecom);
                    title = "企业微信";
                    break;
                case "copyUrl":
                    draw = mContext.getResources().getDrawable(R.mipmap.icon_share_copy_link);
                    title = "复制链接";
                    break;
            }
            // draw stays null only when no case matched.
            if (draw != null) {
                holder.imageView.setBackground(draw);
                holder.textView.setText(title);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mShareItems.size();
    }

    public void setShareListener(ShareListener shareListener) {
        listener = shareListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 gets type 0 and every other position gets type 1. For example, positions 0, 1
        // and 2 give 1, 0 and 1. RecyclerView only reuses a holder for the same type, but
        // onCreateViewHolder inflates one layout regardless of type.
        return position == 1 ? 0 : 1;
    }

    /**
     * Called once per tapped item, with the whole item, so an implementation can read any share
     * field.
     */
    public interface ShareListener {
        void shareMethod(ShareBean.ShareItemsDTO type);
    }


    public class MYShareListener implements ShareListener {

        @Override
        public void shareMethod(ShareBean.ShareItemsDTO shareItemsDTO) {
            // A null or empty type does nothing, because a switch on a null String throws
            // NullPointerException.
            // Each branch first checks the field it depends on and shows a toast if that field is
            // empty. A null mContext makes the branch do nothing.
            if (TextUtils.isEmpty(shareItemsDTO.getType())) {
                return;
            }
            switch (shareItemsDTO.getType()) {
                // Only share_url is required. Title, content and image are copied even when empty.
                // The target CIRCLE and the media WEIXIN_CIRCLE select the moments feed.
                case "wxSceneTimeline"://微信朋友圈
                    //微信分享
                    if (StringUtil.isEmpty(shareItemsDTO.getShare_url())) {
                        //没有分享地址
                        if (mContext != null) {
                            Toast.makeText(mContext, "分享URL为空,无法分享!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (mContext != null) {
                            //分享
                            ShareEntity shareEntity = new ShareEntity();
                            //网页地址
                            shareEntity.setmTargetUrl(shareItemsDTO.getShare_url());
                            //分享标题
                            shareEntity.setmTitle(shareItemsDTO.getShare_title());
                            //分享内容
                            shareEntity.setmContent(shareItemsDTO.getShare_content());
                            //分享图片
                            shareEntity.setmThumb(shareItemsDTO.getShare_image_url());
                            WeChatApi weChatApi = new WeChatApi(mContext, WxShareTarget.CIRCLE);
                            //开始分享
                            weChatApi.share(new WxWebPage(MYSHARE_MEDIA.WEIXIN_CIRCLE, shareEntity));
                        }
                    }
                    break;
                // Same checks and fields as the timeline case; only the FRIENDS target and the
                // WEIXIN media differ.
                case "wxSceneSession"://微信好友
                    //微信分享
                    if (StringUtil.isEmpty(shareItemsDTO.getShare_url())) {
                        //没有分享地址
                        if (mContext != null) {
                            Toast.makeText(mContext, "分享URL为空,无法分享!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        //分享
                        if (mContext != null) {
                            ShareEntity shareEntity = new ShareEntity();
                            //网页地址
                            shareEntity.setmTargetUrl(shareItemsDTO.getShare_url());
                            //分享标题
                            shareEntity.setmTitle(shareItemsDTO.getShare_title());
                            //分享内容
                            shareEntity.setmContent(shareItemsDTO.getShare_content());
                            //分享图片
                            shareEntity.setmThumb(shareItemsDTO.getShare_image_url());
                            WeChatApi weChatApi = new WeChatApi(mContext, WxShareTarget.FRIENDS);
                            //开始分享
                            weChatApi.share(new WxWebPage(MYSHARE_MEDIA.WEIXIN, shareEntity));
                        }
                    }
                    break;
                // This case requires share_image_url rather than share_url, and only the image is
                // put into the entity. The value from getWWKShareTradeline is passed through to
                // WeComApi.share unchanged.
                case "wwkImage"://企业微信 单聊纯图
                    // 打开企业微信分享图片
                    if (StringUtil.isEmpty(shareItemsDTO.getShare_image_url())) {
                        //没有分享地址
                        if (mContext != null) {
                            Toast.makeText(mContext, "分享URL为空,无法分享!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (mContext != null) {
                            ShareEntity shareEntity = new ShareEntity();
                            //分享图片
                            shareEntity.setmThumb(shareItemsDTO.getShare_image_url());
                            //分享
                            WeComApi weComApi = new WeComApi(mContext);
                            //开始分享
                            weComApi.share(shareItemsDTO.getWWKShareTradeline(), new WwImage(shareEntity));
                        }
                    }
                    break;
                // Same fields as the WeChat web-page cases, wrapped as a WwWebPage for WeCom.
                case "wwkSceneSession"://企业微信 单聊
                    //分享
                    if (StringUtil.isEmpty(shareItemsDTO.getShare_url())) {
                        //没有分享地址
                        if (mContext != null) {
                            Toast.makeText(mContext, "分享URL为空,无法分享!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        //分享
                        if (mContext != null) {
                            ShareEntity shareEntity = new ShareEntity();
                            //网页地址
                            shareEntity.setmTargetUrl(shareItemsDTO.getShare_url());
                            //分享标题
                            shareEntity.setmTitle(shareItemsDTO.getShare_title());
                            //分享内容
                            shareEntity.setmContent(shareItemsDTO.getShare_content());
                            //分享图片
                            shareEntity.setmThumb(shareItemsDTO.getShare_image_url());

                            WeComApi weComApi = new WeComApi(mContext);
                            //开始分享
                            weComApi.share(shareItemsDTO.getWWKShareTradeline(), new WwWebPage(shareEntity));

                        }
                    }
                    break;
                // This case checks getUrl(), not share_url, so an item can copy a link even when
                // it has no share URL.
                case "copyUrl"://复制链接
                    if (StringUtil.isEmpty(shareItemsDTO.getUrl())) {
                        if (mContext != null) {
                            Toast.makeText(mContext, "链接URL为空,无法复制!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (mContext != null) {
                            //打开复制
                            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            // Leading and trailing spaces are trimmed before the link goes on the
                            // clipboard.
                            cmb.setText(shareItemsDTO.getUrl().trim());
                            Toast.makeText(mContext, "复制链接成功了", Toast.LENGTH_SHORT).show();

                        }

                    }
                    break;
                case "wwkSceneMiniProgram":
                    // Only the mini-program path is required. The thumbnail comes from getHdImage
                    // instead of share_image_url.
                    if (StringUtil.isEmpty(shareItemsDTO.getPath())) {
                        //没有分享小程序路径
                        if (mContext != null) {
                            Toast.makeText(mContext, "分享URL为空,无法分享!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        //分享
                        if (mContext != null) {
                            ShareEntity shareEntity = new ShareEntity();
                            //分享标题
                            shareEntity.setmTitle(shareItemsDTO.getShare_title());
                            //分享图片
                            shareEntity.setmThumb(shareItemsDTO.getHdImage());
                            //小程序路径
                            shareEntity.setmPath(shareItemsDTO.getPath());
                            //分享内容
                            shareEntity.setmContent(shareItemsDTO.getShare_content());
                            //原始ID
                            shareEntity.setmUserName(shareItemsDTO.getUserName());
                            WeComApi weComApi = new WeComApi(mContext);
                            //开始分享
                            weComApi.share(shareItemsDTO.getWWKShareTradeline(), new WwMiniProgram(shareEntity));
                        }
                    }
                    break;
                case "wxSceneMiniProgram":
                    // This case requires share_url even though it shares a mini program. It is the
                    // only branch that sets the mini-program type through setmType.
                    if (StringUtil.isEmpty(shareItemsDTO.getShare_url())) {
                        //没有分享地址
                        if (mContext != null) {
                            Toast.makeText(mContext, "分享URL为空,无法分享!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        //分享
                        if (mContext != null) {
                            ShareEntity shareEntity = new ShareEntity();
                            //网页地址
                            shareEntity.setmTargetUrl(shareItemsDTO.getShare_url());
                            //分享标题
                            shareEntity.setmTitle(shareItemsDTO.getShare_title());
                            //分享图片
                            shareEntity.setmThumb(shareItemsDTO.getHdImage());
                            //小程序路径
                            shareEntity.setmPath(shareItemsDTO.getPath());
                            //分享内容
                            shareEntity.setmContent(shareItemsDTO.getShare_content());
                            //原始ID
                            shareEntity.setmUserName(shareItemsDTO.getUserName());
                            // The value is copied as given; nothing here checks it.
                            shareEntity.setmType(shareItemsDTO.getMiniProgramType());

                            WeChatApi weChatApi = new WeChatApi(mContext, WxShareTarget.FRIENDS);
                            //开始分享
                            weChatApi.share(new WxMini(MYSHARE_MEDIA.WEIXINMINI, shareEntity));
                        }
                    }
                    break;
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;
        private final ImageView imageView;

        /**
         * The two views are looked up once per holder, and onBindViewHolder reuses them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.share_plate_name);
            imageView = itemView.findViewById(R.id.share_platform_img);
            // The listener is attached once, when the holder is created. getLayoutPosition is read
            // at click time, so a recycled holder reports the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view is passed to WmdaAgent.onViewClick before the share runs.
                    WmdaAgent.onViewClick(v);
                    ShareBean.ShareItemsDTO code = mShareItems.get(getLayoutPosition());
                    // The share runs before the dialog closes. It uses this adapter's own context,
                    // so the dismiss listener clearing NewShareCompUtils.mContext does not affect
                    // it.
                    listener.shareMethod(code);
                    shareCompUtils.dismiss();
                }
            });
        }
    }
}
