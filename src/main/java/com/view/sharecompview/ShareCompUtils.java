/*
 * Shows and drives the bottom share sheet, and also offers direct WeChat, mini-program and WeCom
 * entry points. toShare stores the entity, media list, event list and context in the singleton and
 * builds a dialog; init then wires a ShareAdapter into a grid and shows it, and the adapter calls
 * dismiss after a tap. toShareSingle and toImageShareSingle skip the dialog and call
 * MYShareListener directly. The static methods build a ShareEntity from a string map and send it
 * without touching the instance fields. All per-share state lives in one shared instance, so each
 * toShare call overwrites the previous call's state.
 */
package com.view.sharecompview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.librarys.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.utils.log.LogUmengEnum;
import com.utils.share.WeChatApi;
import com.utils.share.WeComApi;
import com.utils.share.WwMiniProgram;
import com.utils.share.WxMini;
import com.utils.share.WxShareTarget;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 分享工具类
 */
public class ShareCompUtils implements View.OnClickListener {

    /**
     * Single shared instance; every caller's share state lives in its fields.
     */
    private static ShareCompUtils instance;

    /**
     * The method is already synchronized, so the inner block takes a lock the thread already
     * holds; either way only one instance is ever created.
     */
    public static synchronized ShareCompUtils getInstance() {
        if (instance == null) {
            synchronized (ShareCompUtils.class) {
                if (instance == null) {
                    instance = new ShareCompUtils();
                }
            }
        }
        return instance;
    }

    private ShareCompUtils() {
    }

    /**
     * Media for the current dialog, set by toShare to either the caller's array or defaultmedias.
     */
    private MYSHARE_MEDIA[] myShare;
    /**
     * Events parallel to myShare, or null when the caller gave none.
     */
    private LogUmengEnum[] myLogUmengEnum;
    private ShareEntity shareEntity;
    /**
     * Context of the latest share call; the current dialog's dismiss listener sets it to null.
     */
    private Context mContext;

    /**
     * Static, so a listener set through setShareToZiliudiListener outlives any single share.
     */
    private static ShareToZiliudiListener listener;

    /**
     * Used when toShare receives a null or empty media array, giving the two WeChat targets.
     */
    private MYSHARE_MEDIA[] defaultmedias = new MYSHARE_MEDIA[]{MYSHARE_MEDIA.WEIXIN,
            MYSHARE_MEDIA.WEIXIN_CIRCLE};
    /**
     * Weak so the singleton does not keep a closed dialog or its Activity alive; only the most
     * recent dialog is tracked.
     */
    private WeakReference<Dialog> dialog = null;

    /**
     * 自定义分享
     *
     * @param mShareObject 数据实体
     */
    public void toShare(ShareEntity mShareObject, MYSHARE_MEDIA[] medias, LogUmengEnum[] logUmengEnums, Context context) {
        // Returns silently when there is no entity or no context.
        if (mShareObject == null || context == null) return;
        try {
            // A finishing Activity cannot host a new dialog window, so the call stops before any
            // field is changed.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            mContext = context;
            shareEntity = mShareObject;
            if (medias == null || medias.length == 0) {
                myShare = defaultmedias;
            } else {
                myShare = medias;
            }
            if (logUmengEnums == null || logUmengEnums.length == 0) {
                myLogUmengEnum = null;
            } else {
                myLogUmengEnum = logUmengEnums;
            }
            Dialog shareDialog = new Dialog(context, R.style.share_dialog_style);
            // An earlier dialog that is still showing is dismissed before the new one replaces it
            // in the weak reference, so at most one share sheet from this class is open at a time.
            if (dialog == null || dialog.get() == null) {
                dialog = new WeakReference<>(shareDialog);
            } else {
                if (dialog.get().isShowing()) {
                    dialog.get().dismiss();
                    dialog = null;
                }
                dialog = new WeakReference<>(shareDialog);
            }
            shareDialog.setCanceledOnTouchOutside(true);
            // Full-width, content-height window pinned to the bottom of the screen.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            shareDialog.getWindow().setAttributes(lp);
            shareDialog.setContentView(R.layout.dialog_share_layout);
            init(shareDialog, context);
        } catch (Exception exception) {
            Log.e("ShareCompUtils","WindowManager$BadTokenException");
            exception.printStackTrace();
        }

    }


    /**
     * Wires the dialog built by toShare and depends on myShare, myLogUmengEnum and shareEntity
     * having just been set there.
     */
    private void init(Dialog dialog, Context context) {
        RecyclerView recyclerView = dialog.findViewById(R.id.share_platform);
        ShareAdapter adapter = new ShareAdapter(context, myShare, myLogUmengEnum, shareEntity, this);
        dialog.findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
        // With no media, the method returns before show(), so the dialog stays hidden.
        if (myShare == null || myShare.length <= 0)
            return;
        // One column per platform, up to four; for example, two media give two columns in one row,
        // and six give four columns over two rows.
        int spanCount = myShare.length <= 4 ? myShare.length : 4;
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.setAdapter(adapter);
        // Clearing the context on dismiss keeps the singleton from holding the Activity after the
        // sheet closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mContext != null)
                    mContext = null;
            }
        });
        dialog.show();
    }

    /**
     * Shares straight to one platform without a dialog. A throwaway one-item adapter supplies a
     * MYShareListener bound to this entity and context; if the context is null, that listener
     * sends nothing.
     */
    public void toShareSingle(ShareEntity mshareEntity, MYSHARE_MEDIA plate, LogUmengEnum myLogUmengEnum, Context context) {
        if (mshareEntity == null) return;
        mContext = context;
        shareEntity = mshareEntity;

        ShareAdapter adapter = new ShareAdapter(mContext, new MYSHARE_MEDIA[]{plate}, new LogUmengEnum[]{myLogUmengEnum}, shareEntity, ShareCompUtils.this);
        // The inner listener must be created from an adapter instance because it reads that
        // adapter's entity and context.
        ShareAdapter.MYShareListener myShareListener = adapter.new MYShareListener();
        myShareListener.shareMethod(plate, myLogUmengEnum);
    }

    /**
     * Image variant of toShareSingle; it goes through shareImageMethod, so only WEIXIN and
     * WEIXIN_CIRCLE are sent.
     */
    public void toImageShareSingle(ShareEntity mshareEntity, MYSHARE_MEDIA plate, LogUmengEnum myLogUmengEnum, Context context) {
        if (mshareEntity == null) return;
        mContext = context;
        shareEntity = mshareEntity;

        ShareAdapter adapter = new ShareAdapter(mContext, new MYSHARE_MEDIA[]{plate}, new LogUmengEnum[]{myLogUmengEnum}, shareEntity, ShareCompUtils.this);
        ShareAdapter.MYShareListener myShareListener = adapter.new MYShareListener();
        myShareListener.shareImageMethod(plate, myLogUmengEnum);
    }

    /**
     * Does nothing when no dialog was created, when the dialog was already collected, or when it
     * is already hidden.
     */
    public void dismiss() {
        if (dialog != null && dialog.get() != null && dialog.get().isShowing())
            dialog.get().dismiss();
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        // In init, only the cancel button is given this listener.
        if (view.getId() == R.id.btn_dialog_cancel) {

            dismiss();
        }
    }

    /**
     * Stored statically and replaced by each call; passing null clears it.
     */
    public static void setShareToZiliudiListener(ShareToZiliudiListener mlistener) {
        listener = mlistener;
    }

    private void setShareToZiliudi() {
        if (listener != null)
            listener.myShareToZiliudi();
    }

    public interface ShareToZiliudiListener {
        void myShareToZiliudi();
    }

    /**
     * 微信小程序
     */
    public static void gotoMiniApps(Context context, String miniid, String miniPath, String miniType) {
        try {
            // Empty inputs fall back to defaults: an empty path, the fixed id string, and type
            // "0".
            if (TextUtils.isEmpty(miniPath)) {
                miniPath = "";
            }
            if (TextUtils.isEmpty(miniid)) {
                miniid = "YOUR_MINI_PROGRAM_ID";
            }
            if (TextUtils.isEmpty(miniType)) {
                miniType = "0";
            }
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = miniid; // 填小程序原始id
            req.path = miniPath;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            // Only "1" and "2" select a non-zero type; "0" and any other text give 0, so "3" opens
            // type 0.
            switch (miniType) {
                case "1":
                    req.miniprogramType = 1;// 可选打开 开发版，体验版和正式版
                    break;
                case "2":
                    req.miniprogramType = 2;
                    break;
                case "0":
                    req.miniprogramType = 0;
                    break;
                default:
                    req.miniprogramType = 0;
                    break;
            }
            // The request result is only logged, and any exception is ignored, so callers get no
            // feedback.
            boolean result = api.sendReq(req);
            Log.d("ShareCompUtils", "ShareCompUtils api.sendReq result = " + result);
        } catch (Exception e) {

        }

    }

    /**
     * 微信小程序 ->分享原生
     */
    public static void shareMiniApps(Context context, Map<String, String> url) {
        //返回码 小程序信息字段
        //webpageUrl: web页面地址,desc:描述信息 ,title 标题，
        // userName:小程序id,path: 页面显示的路径 ,miniProgramType: 0 正式版，1：开发版，2：体验版
        if (context == null || !(context instanceof Activity))
            return;
        // Each map key fills one entity field, and the thumbnail comes from "hdImageurl"; a null
        // or empty map sends nothing.
        if (url != null && url.size() > 0) {
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.setmTargetUrl(url.get("webpageUrl"));
            shareEntity.setmTitle(url.get("title"));
            shareEntity.setmThumb(url.get("hdImageurl"));
            shareEntity.setmPath(url.get("path"));
            shareEntity.setmContent(url.get("desc"));
            shareEntity.setmUserName(url.get("userName"));
            shareEntity.setmType(url.get("miniProgramType"));
            WeChatApi weChatApiMini = new WeChatApi(context, WxShareTarget.FRIENDS);
            weChatApiMini.share(new WxMini(MYSHARE_MEDIA.WEIXINMINI, shareEntity));
        }
    }

    /**
     * 企业微信小程序 ->分享原生
     */
    public static void shareWWMiniApps(Context context, Map<String, String> url) {
        //返回码 小程序信息字段
        //desc:描述信息 ,title 标题，
        // userName:小程序id,path: 页面显示的路径
        if (context == null
                || !(context instanceof Activity)
                || url == null
                || url.size() <= 0)
            return;
        // The WeCom card gets no target URL or program type, only title, thumbnail, path,
        // description and user name.
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setmTitle(url.get("title"));
        shareEntity.setmThumb(url.get("hdImageurl"));
        shareEntity.setmPath(url.get("path"));
        shareEntity.setmContent(url.get("desc"));
        shareEntity.setmUserName(url.get("userName"));

        // A missing key yields null, which is passed to WeComApi as is.
        String tradelineId = url.get("WWKShareTradeline");
        new WeComApi(context).share(tradelineId, new WwMiniProgram(shareEntity));
    }

    /**
     * 微信小程序 -> 分享  - ->H5
     */
    public static void shareMiniAppsNative(Context context, Map<String, String> url) {
        //返回码 小程序信息字段
        //webpageUrl: web页面地址,desc:描述信息 ,title 标题，
        // userName:小程序id,path: 页面显示的路径 ,miniProgramType: 0 正式版，1：开发版，2：体验版
        if (context == null
                || !(context instanceof Activity)
                || url == null
                || url.size() <= 0)
            return;
        // Builds the same entity as shareMiniApps and sends it to WeChat friends as a mini-program
        // card.
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setmTargetUrl(url.get("webpageUrl"));
        shareEntity.setmTitle(url.get("title"));
        shareEntity.setmThumb(url.get("hdImageurl"));
        shareEntity.setmPath(url.get("path"));
        shareEntity.setmContent(url.get("desc"));
        shareEntity.setmUserName(url.get("userName"));
        shareEntity.setmType(url.get("miniProgramType"));
        WeChatApi weChatApiMini = new WeChatApi(context, WxShareTarget.FRIENDS);
        weChatApiMini.share(new WxMini(MYSHARE_MEDIA.WEIXINMINI, shareEntity));
    }


}
