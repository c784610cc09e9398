/*
 * Static helpers for the chat screen. They decorate message text with colored, bold and clickable
 * spans, emoji and @ names, and they bind avatar, image, voice and location message views. They
 * also build popup menus and a "new messages" divider tip. Most helpers take a view plus a
 * MessageInfo or message wrapper and attach listeners whose clicks open activities, show
 * GmacsDialog menus or post EventBus events. Shared state is kept in static fields: the signed-in
 * user's avatar URL, cached until logout clears it, and the last touch coordinates that isClick
 * compares against. Size constants are read from resources when the class loads, so UIKitEnvi must
 * be set up before first use.
 */
package com.soldavik.hychat.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.ContactsManager;
import com.common.gmacs.msg.data.IMImageMsg;
import com.common.gmacs.msg.data.IMLocationMsg;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.msg.data.IMTipMsg;
import com.common.gmacs.msg.format.Format;
import com.common.gmacs.parse.contact.GroupMember;
import com.common.gmacs.parse.contact.UserInfo;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.utils.StringUtil;
import com.soldavik.R;
import com.soldavik.hychat.downloader.RequestManager;
import com.soldavik.hychat.downloader.Response;
import com.soldavik.hychat.downloader.VolleyError;
import com.soldavik.hychat.downloader.audio.AudioRequest;
import com.soldavik.hychat.emoji.EmojiManager;
import com.soldavik.hychat.emoji.IEmojiParser;
import com.soldavik.hychat.entity.FullImageInfo;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMAudioMsgWrapper;
import com.soldavik.hychat.entity.wrapper.IMImageMsgWrapper;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.eventbus.RevokeMsgEvent;
import com.soldavik.hychat.sound.SoundPlayer;
import com.soldavik.hychat.ui.activity.FullImageActivity;
import com.soldavik.hychat.ui.activity.HyChatActivity;
import com.soldavik.hychat.ui.activity.HyMapActivity;
import com.soldavik.hychat.ui.widget.DrawableSpan;
import com.soldavik.hychat.ui.widget.GmacsDialog;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.utils.DateUtils;
import com.utils.DpPxUtil;
import com.view.commonview.CommonDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.HashMap;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.EventBus;

/**
 * All members are static; rightUserAvatar, lastX and lastY are shared by every caller in the
 * process.
 */
public class ChatUtils {


    /**
     * Intent extra keys that setLocationViewClickListener uses for the coordinates and address it
     * sends to HyMapActivity.
     */
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    public static final String ADDRESS = "address";

    /**
     * Avatar URL of the signed-in user. initRightUser fills it asynchronously when it is empty,
     * and logout resets it to null so the next account fetches its own.
     */
    public static String rightUserAvatar;

    //图片显示的尺寸
    public static final int ImgResize = UIKitEnvi.appContext.getResources()
        .getDimensionPixelOffset(R.dimen.im_chat_msg_pic_msg_width);
    //图片显示的最小尺寸
    public static final int MinResize = UIKitEnvi.appContext.getResources()
        .getDimensionPixelOffset(R.dimen.im_chat_msg_pic_min_size);
    // 屏幕的宽
    public static final int SCREEN_WIDTH = UIKitEnvi.screenWidth;
    /**
     * 300,000 ms; getChatTime shows a timestamp only when two messages are further apart than
     * this.
     */
    private final static int FIVE_MINUTE = 1000 * 60 * 5;// 5分钟
    /**
     * Same dimension as ImgResize; getLocationBitmap renders location previews as MAP_SIZE by
     * MAP_SIZE squares.
     */
    public static final int MAP_SIZE = UIKitEnvi.appContext.getResources()
        .getDimensionPixelOffset(R.dimen.im_chat_msg_pic_msg_width);

    /**
     * Returns a formatted time label, or an empty string when no label should show. Send status 2
     * always gives an empty string. Otherwise a label appears for a message with no predecessor
     * (preMessageTime 0), or when the gap to the previous message exceeds five minutes: a gap of
     * 360,000 ms shows a label, while 240,000 ms gives "".
     */
    public static String getChatTime(MessageInfo data) {
        String chatTime = "";
        long time = data.getTime();
        long preMessageTime = data.getPreMessageTime();
        // The wrapper and message are null-checked first, so a MessageInfo without a wrapped
        // message goes straight to the time rule.
        if (null != data.getImMessageWrapper()
            && null != data.getImMessageWrapper().getMessage()
            && data.getImMessageWrapper().getMessage()
            .getSendStatus() == 2) {
            return "";
        }
        // Math.abs makes the rule symmetric, so it also holds when the previous message carries a
        // later timestamp.
        if (preMessageTime == 0 || Math.abs(time - preMessageTime) > FIVE_MINUTE) {
            chatTime = DateUtils.messageTimeFormat(time);
        }
        return chatTime;
    }

    /**
     * 使用自定义pattern 为文字染色
     *
     * @param message
     * @param activity
     */
    public static void extractRichFormat(final Spannable message, final Activity activity) {
        // Walks every Format span already attached to the text and layers a text color, an
        // optional bold style and a link over the same range. Nothing happens for a null text, a
        // null activity or a finishing activity. format.color must be a hex color without the
        // leading '#', because it is prefixed with '#' and passed to Color.parseColor, which
        // throws IllegalArgumentException on anything else.
        if (null != message && null != activity && !activity.isFinishing()) {
            int inputLen = message.length();
            final Format[] formats = message.getSpans(0, inputLen, Format.class);
            if (null != formats) {
                for (final Format format : formats) {
                    //start,end;
                    int start = message.getSpanStart(format);
                    int end = message.getSpanEnd(format);
                    //设置文本颜色
                    message.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#" + format.color)),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    //是否设置为粗体
                    if (format.isBold) {
                        message.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The click first asks the system to view format.url. Only if no activity
                    // handles it does it start the in-app browser class named by HyUiUtil, passing
                    // the URL and the webview title as extras. A missing browser class is printed
                    // and otherwise ignored.
                    message.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(format.url));
                            try {
                                widget.getContext().startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                try {
                                    Intent intent1 = new Intent(activity,
                                        Class.forName(HyUiUtil.getBrowserClassName()));
                                    intent1.putExtra("extra_title",
                                        activity.getResources().getString(R.string.webview_title));
                                    intent1.putExtra("extra_url", format.url);
                                    activity.startActivity(intent1);
                                } catch (ClassNotFoundException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Link ranges keep the format's color and are drawn without an
                            // underline.
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }

        }
    }

    /**
     * 打开浏览器
     *
     * @param activity
     * @param url
     */
    public static void openBrowser(final Activity activity, final String url) {
        // Does nothing for a null or finishing activity or an empty URL. Otherwise it hands the
        // URL and the webview title to HyUiUtil under the same extra keys that the fallback in
        // extractRichFormat uses.
        if (null != activity && !TextUtils.isEmpty(url) && !activity.isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_url", url);
            bundle.putString("extra_title", activity.getResources().getString(R.string.webview_title));
            HyUiUtil.startBrowserActivity(activity, bundle);
        }
    }

    /**
     * 可识别url连接
     * 显示不同颜色且为其添加点击事件
     * 显示不同颜色可点击的电话号码 用户可点击手机号拨打电话或拷贝手机号
     */
    public static void extractUrlAndPhoneNumber(Spannable message, final IMTextMsg textMsg,
        final Activity activity) {
        // Offsets come from matching textMsg.mMsg but spans are set on message, so message must
        // hold the same text at the same positions. Link color follows isSentBySelf, so links take
        // the right-side color on the user's own bubbles and the left-side color otherwise.
        if (null != message && null != textMsg && null != activity && !activity.isFinishing()) {
            // Url
            Matcher matcher = StringUtil.getUrlPattern().matcher(textMsg.mMsg);
            // The loop exits after its first pass, so only the first URL match becomes a link;
            // later URLs stay plain text.
            while (matcher.find()) {
                final String url = textMsg.mMsg.toString().substring(matcher.start(), matcher.end());
                // 只处理第一个链接
                message.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        if (textMsg.message.isSentBySelf) {
                            ds.setColor(activity.getResources()
                                .getColor(R.color.chat_right_super_link));
                        } else {
                            ds.setColor(activity.getResources()
                                .getColor(R.color.chat_left_super_link));
                        }
                    }

                    @Override
                    public void onClick(View widget) {
                        ChatUtils.openBrowser(activity, url);
                    }
                }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            }
            // Phone Number
            matcher = StringUtil.getPhonePattern().matcher(textMsg.mMsg);
            // Each phone-pattern match is kept only if the whole match also fits the number
            // pattern (matches, not find). Matches rejected there stay plain text.
            while (matcher.find()) {
                final String subNumbers = matcher.group();
                if (StringUtil.getNumberPattern().matcher(subNumbers).matches()) {
                    message.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            if (textMsg.message.isSentBySelf) {
                                ds.setColor(activity.getResources()
                                    .getColor(R.color.chat_right_super_link));
                            } else {
                                ds.setColor(activity.getResources()
                                    .getColor(R.color.chat_left_super_link));
                            }
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            // Tapping a number opens a list dialog. Item 0 starts the dialer with
                            // the number prefilled, item 1 copies it and shows a toast, and any
                            // choice closes the dialog.
                            final GmacsDialog.Builder dialog = new GmacsDialog.Builder(
                                activity, 1);
                            AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    WmdaAgent.onItemClick(parent, view, position, id);
                                    switch (position) {
                                        case 0:
                                            Intent it = new Intent(Intent.ACTION_DIAL,
                                                Uri.parse("tel:" + subNumbers));
                                            // The dial intent starts only when some activity
                                            // resolves it, so a device without a dialer ignores
                                            // the tap instead of throwing
                                            // ActivityNotFoundException.
                                            if (it.resolveActivity(activity.getPackageManager()) != null) {
                                                activity.startActivity(it);
                                            }
                                            break;
                                        case 1:
                                            ChatUtils.copy(activity, subNumbers);
                                            ToastUtil.showToast(R.string.copied);
                                            break;
                                        default:
                                            break;
                                    }
                                    dialog.dismiss();
                                }
                            };
                            dialog.initDialog(onItemClickListener).setListTexts(
                                new String[]{activity.getString(R.string.call_phone),
                                    activity.getString(R.string.copy)}).create().show();
                        }
                    }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * 拷贝文本到剪贴板
     */
    public static void copy(Context context, String content) {
        // Null or empty content is ignored. Otherwise the trimmed text becomes the primary clip,
        // so "  123 " is copied as "123".
        if (null != context && null != content && !TextUtils.isEmpty(content)) {
            ClipboardManager clipboardManager
                = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (null != clipboardManager) {
                ClipData clipText = ClipData.newPlainText("WChat", content.trim());
                clipboardManager.setPrimaryClip(clipText);
            }
        }
    }

    /**
     * Replaces emoji codes in the message's own spannable with images at a fixed size of 20; the
     * overload below lets the caller choose the size. Both do nothing when EmojiManager has no
     * parser.
     */
    public static void extractEmoji(IMTextMsg msg) {
        if (msg != null && msg.spannableString != null) {
            IEmojiParser parser = EmojiManager.getInstance().getEmojiParser();
            if (null != parser) {
                parser.replaceAllEmoji(msg.spannableString, 20);
            }
        }
    }

    public static void extractEmoji(final Spannable message, int emojisize) {
        if (null != message) {
            IEmojiParser parser = EmojiManager.getInstance().getEmojiParser();
            if (null != parser) {
                parser.replaceAllEmoji(message, emojisize);
            }
        }
    }

    /**
     * 将用户昵称加入到消息中
     * @param spannableString
     * @param atInfoList
     * @param nameMap
     */
    public static void extractAtInfo(final  SpannableStringBuilder spannableString, final Message.AtInfo[] atInfoList, final HashMap<String, GroupMember> nameMap) {
        // Rewrites each @ range in place with "@", the member's display name and a trailing space.
        // Members are looked up by the talk id built from the user id and source; entries with no
        // member or no name to show are skipped. A range is replaced only when 0 <= start < end <=
        // current length. For text "@1 hi", an entry 0..2 whose member shows as X yields "@X  hi".
        if (TextUtils.isEmpty(spannableString) || null == atInfoList || null == nameMap) {
            return;
        }
        for (Message.AtInfo info : atInfoList) {
            GroupMember member = nameMap.get(ChatVMUtils.INSTANCE.getTalkId(info.userId,info.userSource));
            if (null == member || TextUtils.isEmpty(member.getNameToShow())) continue;
            if (info.startPosition >= 0 && info.endPosition <= spannableString.length() && info.startPosition < info.endPosition) {
                String replaceName = "@"+member.getNameToShow()+" ";
                spannableString.replace(info.startPosition,info.endPosition,replaceName);

            }

        }
    }

    //获取对方头像，如果没有或者为空展示默认头像
    public static void initLeftUser(final NetworkImageView head, TextView name, final MessageInfo data) {
        // Returns early if either view is null. The avatar URL comes from ChatVMUtils rather than
        // from data and is resized to an IMG_RESIZE square, with the default avatar shown while
        // loading and on error. The name label is hidden on every call.
        if (null == head || null == name) {
            return;
        }
        head.setDefaultImageResId(R.drawable.gmacs_ic_default_avatar)
                .setErrorImageResId(R.drawable.gmacs_ic_default_avatar)
                .setImageUrl(ImageUtil.makeUpUrl(ChatVMUtils.INSTANCE.getAvatar(),
                        NetworkImageView.IMG_RESIZE, NetworkImageView.IMG_RESIZE));
        name.setVisibility(View.GONE);
    }

    /**
     * Binds the cached avatar of the signed-in user. When the cache is empty, the view shows the
     * default avatar and an async profile lookup fills rightUserAvatar. This view is not rebound,
     * so the fetched URL appears only on views bound after the callback runs.
     */
    public static void initRightUser(final NetworkImageView head) {
        if (null == head) {
            return;
        }
        head.setDefaultImageResId(R.drawable.gmacs_ic_default_avatar)
                .setErrorImageResId(R.drawable.gmacs_ic_default_avatar)
                .setImageUrl(ImageUtil.makeUpUrl(rightUserAvatar, NetworkImageView.IMG_RESIZE, NetworkImageView.IMG_RESIZE));
        if (TextUtils.isEmpty(rightUserAvatar)) {
            ContactsManager.getInstance().getUserInfoAsync(ClientManager.getInstance().getUserId(),
                    ClientManager.getInstance().getSource(),
                    new ContactsManager.GetUserInfoCb() {
                        @Override
                        public void done(int errorCode, String errMsg, UserInfo info) {
                            // Only a non-empty avatar is cached, so a failed lookup leaves the
                            // field empty and the next call tries again.
                            if (null != info && !TextUtils.isEmpty(info.getAvatar())) {
                                rightUserAvatar = info.getAvatar();
                            }
                        }
                    });
        }
    }

    /**
     * 获取显示图片的size
     *
     * @param msg
     * @return
     */
    public static int[] getSizeFromMessage(IMImageMsgWrapper msg) {
        // A null message yields a zeroed array, so callers size the view to 0 by 0. Otherwise the
        // stored image width and height are scaled with ImgResize as the maximum and MinResize as
        // the minimum on both axes. Callers read index 0 as width and index 1 as height.
        if (null == msg) {
            return new int[4];
        }
        float mWidth = msg.getmWidth();
        float mHeight = msg.getmHeight();
        return ImageUtil.getScaleSize(mWidth, mHeight, ImgResize, ImgResize, MinResize, MinResize);
    }

    /**
     * 设置对方图片的大小 调整NetImageView的长宽
     *
     * @param msg
     */
    public static void resizeLeftNetworkImageView(final NetworkImageView imgIv, IMImageMsgWrapper msg) {
        if (null == imgIv || null == msg) {
            return;
        }
        // The layout params are cast to RelativeLayout.LayoutParams, so the view must sit in a
        // RelativeLayout. The same width and height go to the layout, to the view's own size
        // fields and to the URL request (height first), so the image is fetched at the size it is
        // drawn.
        int[] size = getSizeFromMessage(msg);
        int w = size[0];
        int h = size[1];
        final RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) imgIv.getLayoutParams();
        param.width = w;
        param.height = h;
        imgIv.setLayoutParams(param);
        imgIv.setViewHeight(h).setViewWidth(w);
        imgIv.setDefaultImageResId(R.drawable.gmacs_img_msg_default_left)
                .setErrorImageResId(R.drawable.gmacs_img_msg_default_left)
                .setImageUrl(ImageUtil.makeUpUrl(msg.getmUrl(), h, w));

    }

    /**
     * 跳转到全屏，查看图片
     *
     * @param context
     * @param imgLayout 主要获取图片位置信息，传递给全屏页面
     * @param data
     */
    public static void launchImageActivity(Context context, View imgLayout, MessageInfo data) {
        // The image layout's on-screen position and size are captured for the full-screen page.
        // The data must wrap an IMImageMsg and context must be a HyChatActivity, since both are
        // cast.
        if (imgLayout == null || data == null) {
            return;
        }
        int[] imgLocation = new int[2];
        imgLayout.getLocationOnScreen(imgLocation);

        final FullImageInfo fullImageInfo = new FullImageInfo();
        fullImageInfo.setLocationX(imgLocation[0]);
        fullImageInfo.setLocationY(imgLocation[1]);
        fullImageInfo.setWidth(imgLayout.getWidth());
        fullImageInfo.setHeight(imgLayout.getHeight());
        IMImageMsgWrapper img = new IMImageMsgWrapper((IMImageMsg) data.getImMessageWrapper().getmIMMessage());
        // A local file URL wins. Failing that, a remote URL starting with "/" is treated as a path
        // and used as is. Anything else is rewritten by makeUpUrl with the scaled display size.
        if (!TextUtils.isEmpty(img.getmLocalUrl())) {
            fullImageInfo.setImageUrl(img.getmLocalUrl());
        } else {
            if (img.getmUrl().startsWith("/")) {
                fullImageInfo.setImageUrl(img.getmUrl());
            } else {
                int[] size = getSizeFromMessage(img);
                int w = size[0];
                int h = size[1];
                fullImageInfo.setImageUrl(ImageUtil.makeUpUrl(img.getmUrl(), h, w));
            }

        }
        // The info is posted as a sticky event before the activity starts, so FullImageActivity
        // can still receive it when it subscribes after launch.
        EventBus.getDefault().postSticky(fullImageInfo);
        HyChatActivity activity = (HyChatActivity) context;
        activity.startActivity(new Intent(activity, FullImageActivity.class));
    }


    /**
     * Takes the file name after the URL's last '/' and looks for it in AudioRequest's download
     * folder; "a/b/c.amr" checks for "c.amr" there. It returns the absolute path if that file
     * exists, and null for an empty URL or a missing file. The length check covers split returning
     * an empty array, as it does for "/".
     */
    public static String findAudioFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String filename = "";
        String[] array = url.split("/");
        if (array.length > 0) {
            filename = array[array.length - 1];
        }
        File file = new File(AudioRequest.sDownloadPath, filename);
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        return null;
    }


    /**
     * 播放时的动画效果
     *
     * @param leftIv
     * @param mIMMessage
     */
    public static void playOrStopAnimate(final ImageView leftIv, IMMessageWrapper mIMMessage, boolean isLeft) {
        // Keeps the voice icon in step with playback. The view animates only when SoundPlayer's
        // current play id equals this message's local id and shows a static icon otherwise, so at
        // most the playing message's view animates.
        if (leftIv == null || mIMMessage == null) {
            return;
        }
        if (SoundPlayer.getInstance().currentPlayId() == mIMMessage.getMessage().mLocalId) {
            // An existing background is taken to be the sound AnimationDrawable; stopping then
            // starting it restarts it from its first frame.
            Drawable drawable = leftIv.getBackground();
            if (drawable != null) {
                ((AnimationDrawable) drawable).stop();
                ((AnimationDrawable) drawable).start();
            } else {
                if (isLeft) {
                    leftIv.setBackgroundResource(R.drawable.gmacs_anim_left_sound);
                } else {
                    leftIv.setBackgroundResource(R.drawable.gmacs_anim_right_sound);
                }
                // The animation is started from a pre-draw callback so it runs once the view is
                // being drawn. The listener removes itself after its first call.
                leftIv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    public boolean onPreDraw() {
                        leftIv.getViewTreeObserver().removeOnPreDrawListener(this);
                        AnimationDrawable animationDrawable = (AnimationDrawable) leftIv.getBackground();
                        if (animationDrawable != null) {
                            animationDrawable.start();
                        }
                        return true;
                    }
                });
            }
            // Clearing the foreground image lets the animated background show through.
            leftIv.setImageDrawable(null);
        } else {
            // For any message not playing, the animation is stopped and removed, then the left or
            // right static sound icon replaces it.
            Drawable drawable = leftIv.getBackground();
            if (drawable != null) {
                ((AnimationDrawable) drawable).stop();
                leftIv.setBackgroundResource(0);
            }
            if (isLeft) {
                leftIv.setImageResource(R.drawable.gmacs_ic_left_sound3);
            } else {
                leftIv.setImageResource(R.drawable.gmacs_ic_right_sound3);
            }
        }
    }

    /**
     * 设置audio长按监听
     *
     * @param playImgLayout 播放图片itemview的长按事件
     * @param data          消息体
     * @param listener      删除消息时的回调
     */
    public static void setAudioMsgOnLongClickListener(final View playImgLayout,
                                                      final MessageInfo data, final View.OnClickListener listener) {
        // A long press opens a list dialog whose items depend on headset state. Without a wired
        // headset it offers delete, a speaker/earpiece toggle and revoke. With a headset the
        // toggle is left out, so index 1 is revoke, which is why case 1 posts RevokeMsgEvent when
        // a headset is on.
        if (playImgLayout == null) {
            return;
        }
        playImgLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                final GmacsDialog.Builder dialog = new GmacsDialog.Builder(
                        playImgLayout.getContext(), 1);
                AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        WmdaAgent.onItemClick(parent, view, position, id);
                        switch (position) {
                            case 0:
                                // Delete closes the dialog before passing the tapped item view to
                                // the caller's listener.
                                dialog.dismiss();
                                if (listener != null) {
                                    listener.onClick(view);
                                }
                                break;
                            case 1:
                                // The toggle saves the opposite of the current speaker state as
                                // the audio route and toasts the mode just switched to. The dialog
                                // stays open after a toggle.
                                if (!SoundPlayer.getInstance().isWiredHeadsetOn()) {
                                    boolean speakerOn = SoundPlayer.getInstance().isSpeakerphoneOn();
                                    SoundPlayer.getInstance().saveAudioMessageRoute(!speakerOn);
                                    CharSequence msg = speakerOn
                                            ? playImgLayout.getContext().getText(R.string.switch_to_earphone)
                                            : playImgLayout.getContext().getText(R.string.switch_to_speaker);
                                    ToastUtil.showToast(msg);
                                } else {
                                    EventBus.getDefault().post(new RevokeMsgEvent(data));
                                    dialog.dismiss();
                                }
                                break;
                            case 2:
                                EventBus.getDefault().post(new RevokeMsgEvent(data));
                                dialog.dismiss();
                                break;
                        }
                    }
                };
                dialog.initDialog(onItemClickListener);
                if (!SoundPlayer.getInstance().isWiredHeadsetOn()) {
                    dialog.setListTexts(new String[]{
                            playImgLayout.getContext().getString(R.string.delete_message),
                            (SoundPlayer.getInstance().isSpeakerphoneOn() ? playImgLayout.getContext().getString(R.string.switch_to_earphone)
                                    : playImgLayout.getContext().getString(R.string.switch_to_speaker)),
                            playImgLayout.getContext().getString(R.string.revoke)
                    });
                } else {
                    dialog.setListTexts(new String[]{
                            playImgLayout.getContext().getString(R.string.delete_message),
                            playImgLayout.getContext().getString(R.string.revoke)
                    });
                }
                dialog.create().show();
                return true;
            }
        });
    }

    /**
     * 根据时长设置播放控件的长度
     *
     * @param msg
     * @param context
     */
    public static void setVoiceViewWidthByDuration(IMAudioMsgWrapper msg, Context context, View playImageLayout) {
        if (msg == null || context == null || playImageLayout == null) {
            return;
        }
        // Width is interpolated between two dimens in unitWidth steps. Eight units cover 2 to 10
        // s, and up to five more come from duration / 10 below 60 s, which gives the 13 steps the
        // range is split into. A duration of 0 or less skips the 0..2 branch, so 0 s gives
        // minWidth minus two units.
        int maxWidth = context.getResources().getDimensionPixelOffset(R.dimen.im_voice_max_width);
        int minWidth = context.getResources().getDimensionPixelOffset(R.dimen.im_voice_min_width);
        int unitWidth = (maxWidth - minWidth) / 13;
        long length = maxWidth;
        if (msg.getmDuration() <= 10) {
            // Width grows one unit per second from 2 s to 10 s, then one unit per 10 s (integer
            // division) below 60 s. Durations of 60 s and over use maxWidth. With min 60 and max 190,
            // unitWidth is 10. Then 2 s gives 60, 5 s gives 90, 10 s gives 140, 25 s gives 160 and
            // 59 s gives 190.
            if (msg.getmDuration() > 0 && msg.getmDuration() <= 2) {
                length = minWidth;
            } else {
                length = minWidth + (msg.getmDuration() - 2) * unitWidth;
            }
        } else if (msg.getmDuration() > 10 && msg.getmDuration() < 60) {
            length = minWidth + unitWidth * 8 + (msg.getmDuration() / 10) * unitWidth;
        }
        // Existing params keep their height and get only the new width. When the view has none
        // yet, params are created with the voice height dimen.
        ViewGroup.LayoutParams param = playImageLayout.getLayoutParams();
        if (param == null) {
            param = new ViewGroup.LayoutParams((int) length, context.getResources().getDimensionPixelOffset(R.dimen.im_voice_height));
        } else {
            param.width = (int) length;
        }
        playImageLayout.setLayoutParams(param);
    }


    /**
     * Queues an AudioRequest on RequestManager and forwards its error, or its success string, to
     * listener, which may be null. The overload below does the same but attaches a progress
     * listener before posting, so it is in place when the request runs.
     */
    public static void audioDownload(final String audioUrl, final AudioDownloadListener listener) {
        AudioRequest audioRequest = new AudioRequest(audioUrl,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (listener != null) {
                            listener.onFailed(error);
                        }
                    }
                },
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    }
                });
        RequestManager.getInstance().postRequest(audioRequest);
    }
    public static void audioDownload(final String audioUrl, final AudioDownloadListener listener, AudioDownloadProgressListener progressListener) {
        AudioRequest audioRequest = new AudioRequest(audioUrl,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (listener != null) {
                            listener.onFailed(error);
                        }
                    }
                },
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    }
                });
        audioRequest.setProgressListener(progressListener);
        RequestManager.getInstance().postRequest(audioRequest);
    }

    /**
     * Result callback for audioDownload; onSuccess receives the string the request delivers.
     */
    public interface AudioDownloadListener {
        void onFailed(VolleyError error);

        void onSuccess(String filepath);
    }

    /**
     * Extra callbacks attached to the AudioRequest by the three-argument audioDownload.
     */
    public interface AudioDownloadProgressListener {
        void onStart();
        void onStop();
    }

    /**
     * 隐藏下载失败图标，并为其设置点击后询问是否重新下载的监听
     *
     * @param imageView
     * @param url
     * @param listener
     */
    public static void setAudioReDownloadListener(final ImageView imageView, final String url,
                                                  final AudioDownloadListener listener) {
        // An empty URL leaves the view untouched. The icon is hidden here, and its click listener
        // only acts once the view is shown again. In the dialog (type 3), "no" cancels it and
        // "yes" starts a new download with the same listener and no progress callbacks.
        if (TextUtils.isEmpty(url))
            return;
        if (null != imageView) {
            imageView.setVisibility(View.GONE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    final GmacsDialog.Builder dialog = new GmacsDialog.Builder(imageView.getContext(), 3);
                    dialog.initDialog(R.string.retry_download_or_not, R.string.no, R.string.yes, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            dialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            audioDownload(url, listener);
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            });
        }
    }

    /**
     * The message is cast to IMLocationMsg on each click, not when the listener is set, so the
     * wrapper must hold an IMLocationMsg by the time of the tap. Longitude, latitude and address
     * travel as extras under the class constants.
     */
    public static void setLocationViewClickListener(final View locationView, final IMMessageWrapper mIMMessage) {
        if (locationView == null || mIMMessage == null) {
            return;
        }
        locationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                Intent intent = new Intent(locationView.getContext(), HyMapActivity.class);
                intent.putExtra(LONGITUDE, ((IMLocationMsg) mIMMessage.getmIMMessage()).mLongitude);
                intent.putExtra(LATITUDE, ((IMLocationMsg) mIMMessage.getmIMMessage()).mLatitude);
                intent.putExtra(ADDRESS, ((IMLocationMsg) mIMMessage.getmIMMessage()).mAddress);
                locationView.getContext().startActivity(intent);

            }
        });
    }

    /**
     * The long-press dialog has a single delete item. Choosing it passes the long-pressed view to
     * the listener, and any choice closes the dialog.
     */
    public static void setLocationViewLongClickListener(final View locationView, final View.OnClickListener listener) {
        if (locationView == null) {
            return;
        }
        locationView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                final GmacsDialog.Builder dialog = new GmacsDialog.Builder(
                        locationView.getContext(), 1);
                AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        WmdaAgent.onItemClick(parent, view, position, id);
                        switch (position) {
                            case 0:
                                if (listener != null) {
                                    listener.onClick(v);
                                }
                                dialog.dismiss();
                                break;
                        }
                        dialog.dismiss();
                    }
                };
                dialog.initDialog(onItemClickListener).setListTexts(new String[]{
                        locationView.getContext().getString(R.string.delete_message),
                }).create().show();
                return true;
            }
        });
    }

    /**
     * Builds a MAP_SIZE square location preview using DST_OVER, so each later draw goes behind
     * what is already there. The result has the map drawable on top, a 54 dp bottom strip in the
     * location background color behind it, and the placeholder image at the back. drawable and
     * context must be non-null.
     */
    public static Bitmap getLocationBitmap(Drawable drawable, Context context) {
        Bitmap placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.gmacs_bg_location);
        Bitmap canvasBitmap = Bitmap.createBitmap(MAP_SIZE, MAP_SIZE, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, MAP_SIZE, MAP_SIZE);
        Canvas canvas = new Canvas(canvasBitmap);
        drawable.draw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getResources().getColor(R.color.location_msg_background));
        canvas.drawRect(0, MAP_SIZE - UIKitEnvi.dipToPixel(54f), MAP_SIZE, MAP_SIZE, paint);
        Float scaling = 0f;
        Float xOffset = 0f;
        Float yOffset = 0f;
        // Both sides carry MAP_SIZE, so the test reduces to width > height. The placeholder is
        // scaled to cover the square and centred: a 400 by 200 image with MAP_SIZE 300 scales by
        // 1.5 to 600 by 300 and shifts left by 150, cropping equal amounts from each side.
        if (MAP_SIZE * placeholder.getWidth() > MAP_SIZE * placeholder.getHeight()) {
            scaling = MAP_SIZE / (float) placeholder.getHeight();
            xOffset = (MAP_SIZE - (float) placeholder.getWidth() * scaling) * 0.5f;
        } else {
            scaling = MAP_SIZE / (float) placeholder.getWidth();
            yOffset = (MAP_SIZE - (float) placeholder.getHeight() * scaling) * 0.5f;
        }
        Matrix placeholderTransform = new Matrix();
        placeholderTransform.setScale(scaling, scaling);
        placeholderTransform.postTranslate(xOffset, yOffset);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        canvas.drawBitmap(placeholder, placeholderTransform, paint);
        return canvasBitmap;
    }

    /**
     * Shows a focusable 131 by 85 dp popup, shifted 16 dp up from the anchor's bottom, with
     * blacklist and report rows. Leaving the blacklist calls onDeleteBlackList directly. Joining
     * it first asks in a CommonDialog and calls onAddBlackList only on confirm. The popup is
     * dismissed before either action.
     */
    public static void showMorePopupWindow(final View view, final boolean isBlackList, final AddBlackListListener listListener) {
        View contentView = LayoutInflater.from(view.getContext()).inflate(
                R.layout.im_activity_chat_toppopup, null);
        final PopupWindow mPopupWindow = new PopupWindow(contentView,
                DpPxUtil.dip2px(view.getContext(), 131),
                DpPxUtil.dip2px(view.getContext(), 85), true);
        TextView addBlacklist = (TextView) contentView.findViewById(R.id.tv_blacklist);
        TextView addReport = (TextView) contentView.findViewById(R.id.tv_report);
        if (isBlackList) {
            addBlacklist.setText("取消拉黑");
        } else {
            addBlacklist.setText("拉黑");
        }
        addBlacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);

                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                if (isBlackList) {
                    if (listListener != null) {
                        listListener.onDeleteBlackList();
                    }
                } else {
                    final CommonDialog addBlackDialog = new CommonDialog(view.getContext());
                    addBlackDialog.setTitle("加入黑名单");
                    addBlackDialog.setContent("加入黑名单，你们将不再收到对方的访客足迹以及消息。");
                    addBlackDialog.setBtnSureText("确定");
                    addBlackDialog.setBtnCancelText("取消");
                    addBlackDialog.setBtnSureColor(R.color.alertdialog_text);
                    addBlackDialog.setCancelable(true);
                    addBlackDialog.setCanceledOnTouchOutside(false);
                    addBlackDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClickSure() {
                            addBlackDialog.dismiss();
                            if (listListener != null) {
                                listListener.onAddBlackList();
                            }
                        }

                        @Override
                        public void onDialogClickCancel() {
                            addBlackDialog.dismiss();
                        }
                    });
                    addBlackDialog.show();
                }

            }
        });
        addReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                if (listListener != null) {
                    listListener.onAddReport();
                }
            }
        });

        // The background drawable, together with outside-touchable, lets a touch outside the popup
        // dismiss it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAsDropDown(view, 0, DpPxUtil.dip2px(view.getContext(), -16));

    }

    /**
     * Builds a tip MessageInfo for the "new messages below" divider. The 20-character text is a
     * dash, six spaces, six Chinese characters, six spaces and a dash. The dashes at 0 and 19 are
     * replaced by gray line drawables, and characters 7 to 12 are colored gray.
     */
    public static MessageInfo getReminderMessage(Context context, MessageInfo messageInfo) {
        SpannableString spanner = new SpannableString("-      以下为新消息      -");

        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f);

        float wordWidth = textView.getPaint().measureText(spanner.toString());
        // Each line takes half the width left after the measured text and both side margins. With
        // a 1080 px screen, 500 px of text and a 40 px margin, each line is (1080 - 500 - 80) / 2
        // = 250 px long and 0.5 dp tall.
        int value = (int) ((UIKitEnvi.screenWidth - wordWidth - 2 * context.getResources().getDimensionPixelOffset(R.dimen.im_chat_notice_margin_left)) / 2);
        Drawable difDrawable = new ColorDrawable(Color.parseColor("#C9C9C9"));
        Rect bounds = new Rect(0, 0, value, UIKitEnvi.dipToPixel(0.5f));

        difDrawable.setBounds(bounds);
        // Both spans share one drawable and therefore draw with the same bounds.
        DrawableSpan drawableSpan1 = new DrawableSpan(difDrawable);
        DrawableSpan drawableSpan2 = new DrawableSpan(difDrawable);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));

        spanner.setSpan(drawableSpan1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanner.setSpan(drawableSpan2, 19, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanner.setSpan(colorSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        IMTipMsg msg = new IMTipMsg();
        msg.mText = spanner;
        msg.message = new Message();
        msg.message.setMsgSendStatus(3);
        // Ids, send state, type and both times are copied from messageInfo, so the tip carries
        // that message's identity and timing. Its wrapped message has status 3, not 2, so
        // getChatTime applies the five-minute rule to the copied times.
        MessageInfo messageInfo1 = new MessageInfo();
        messageInfo1.setSendState(messageInfo.getSendState());
        messageInfo1.setmLocalId(messageInfo.getmLocalId());
        messageInfo1.setMsgId(messageInfo.getMsgId());
        messageInfo1.setType(messageInfo.getType());
        messageInfo1.setMsgType(20);
        messageInfo1.setContent("tip");
        messageInfo1.setImMessageWrapper(new IMMessageWrapper(msg));
        messageInfo1.setPreMessageTime(messageInfo.getPreMessageTime());
        messageInfo1.setTime(messageInfo.getTime());
        return messageInfo1;
    }
    /**
     * A positive id above the last message id the other side has shown is labeled unread in blue;
     * otherwise it is labeled read in gray. Ids of 0 or below leave the view untouched.
     */
    public static void initStatus(TextView status, long mMsgId) {
        if(null == status || mMsgId <= 0){
            return;
        }
       if(mMsgId > ChatVMUtils.INSTANCE.getOtherShowedLastMsgId()){
           status.setText("未读");
           status.setTextColor(0xFF00BDFD);
       }else {
           status.setText("已读");
           status.setTextColor(0xFF9B9B9B);
       }
    }

    /**
     * The label is hidden for send status 0 or 2, and while the other side's last shown id is -1
     * or below. Otherwise it is marked read or unread by the same id comparison as the overload
     * above. A message without a positive id leaves the view untouched.
     */
    public static void initStatus(TextView status, Message message) {
        if(null == status || null == message || message.mMsgId <=0){
            return;
        }
        if(message.getSendStatus()!= 0 && message.getSendStatus() != 2){
            status.setVisibility(View.VISIBLE);
            if(ChatVMUtils.INSTANCE.getOtherShowedLastMsgId() <= -1 ){
                status.setVisibility(View.GONE);
                return;
            }else {
                status.setVisibility(View.VISIBLE);
            }
            if(message.mMsgId > ChatVMUtils.INSTANCE.getOtherShowedLastMsgId()){
                status.setText("未读");
                status.setTextColor(0xFF00BDFD);
            }else {
                status.setText("已读");
                status.setTextColor(0xFF9B9B9B);
            }
        }else {
            status.setVisibility(View.GONE);
        }
    }

    /**
     * True when (x, y) lies within 1 px of (lastX, lastY) on both axes: with lastX 100, x 100.6
     * passes and x 101 does not.
     */
    public static boolean isClick(float x, float y) {
        if(Math.abs(x - lastX) < 1 && Math.abs(y - lastY) < 1){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Reference point read by isClick; both start at 0 and are public so they can be set from
     * outside this class.
     */
    public static float lastX = 0;
    public static float lastY = 0;
    /**
     * Four-row variant in which the business-detail and update-remark rows are hidden, leaving
     * blacklist and report visible. The 140 by 100 dp popup sits 1 dp below the anchor. The
     * blacklist row follows the same confirm-before-add rule as the other overload.
     */
    public static void showMorePopupWindow(final View view, final boolean isBlackList, String jmpUrl, final PopupWindowClickListener listListener) {
        View contentView = LayoutInflater.from(view.getContext()).inflate(
                R.layout.view_chat_toppopup, null);
        final PopupWindow mPopupWindow = new PopupWindow(contentView,
                DpPxUtil.dip2px(view.getContext(), 140),
                DpPxUtil.dip2px(view.getContext(), 100), true);
        RelativeLayout businessDetailLayout = (RelativeLayout) contentView.findViewById(R.id.rl_pop_business_detail);
        RelativeLayout updateRemarkLayout = (RelativeLayout) contentView.findViewById(R.id.rl_pop_update_remark);
        RelativeLayout blacklistLayout = (RelativeLayout) contentView.findViewById(R.id.rl_pop_update_blacklist);
        RelativeLayout reportLayout = (RelativeLayout) contentView.findViewById(R.id.rl_pop_report);
        TextView blacklistText = (TextView) contentView.findViewById(R.id.tv_pop_blacklist);
        // The hidden rows still get listeners, which run only if the rows are made visible.
        updateRemarkLayout.setVisibility(View.GONE);
        businessDetailLayout.setVisibility(View.GONE);
        if (isBlackList) {
            blacklistText.setText("取消拉黑");
        } else {
            blacklistText.setText("加入黑名单");
        }
        businessDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                if (listListener != null) {
                    listListener.onClickBusinessDetail();
                }

            }
        });
        updateRemarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                if (listListener != null) {
                    listListener.onClickUpdateRemark();
                }
            }
        });
        blacklistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                if (isBlackList) {
                    if (listListener != null) {
                        listListener.onDeleteBlackList();
                    }
                } else {
                    final CommonDialog addBlackDialog = new CommonDialog(view.getContext());
                    addBlackDialog.setTitle("加入黑名单");
                    addBlackDialog.setContent("加入黑名单，你们将不再收到对方的访客足迹以及消息。");
                    addBlackDialog.setBtnSureText("确定");
                    addBlackDialog.setBtnCancelText("取消");
                    addBlackDialog.setBtnSureColor(R.color.alertdialog_text);
                    addBlackDialog.setCancelable(true);
                    addBlackDialog.setCanceledOnTouchOutside(false);
                    addBlackDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClickSure() {
                            addBlackDialog.dismiss();
                            if (listListener != null) {
                                listListener.onAddBlackList();
                            }
                        }

                        @Override
                        public void onDialogClickCancel() {
                            addBlackDialog.dismiss();
                        }
                    });
                    addBlackDialog.show();
                }
            }
        });
        reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                if (listListener != null) {
                    listListener.onAddReport();
                }
            }
        });
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAsDropDown(view, 0, DpPxUtil.dip2px(view.getContext(), 1));
    }

    /**
     * Clears the cached avatar so the next initRightUser fetches the avatar of whichever user is
     * signed in.
     */
    public static void logout(){
        rightUserAvatar = null;
    }

    /**
     * Callbacks for the four-row popup; the popup is dismissed before each one is called.
     */
    public interface PopupWindowClickListener {
        void onClickBusinessDetail();
        void onClickUpdateRemark();
        void onDeleteBlackList();
        void onAddBlackList();
        void onAddReport();
    }
    /**
     * Callbacks for the two-row popup; onAddBlackList runs only after the confirm dialog's OK.
     */
    public interface AddBlackListListener {

        void onDeleteBlackList();

        void onAddBlackList();

        void onAddReport();
    }
}
