/*
 * Reports the outcome of a share to the user as a short toast, and after a successful share may
 * post one of two event-bus events chosen by the share entity's code. The context is held only
 * weakly, and each callback checks it before showing a toast and skips the toast once it has been
 * collected.
 */
package com.view.sharecompview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.eventbus.ShareFangXingCircleSuccessEvent;
import com.utils.eventbus.ShareWechatCircleSuccessEvent;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class MyUMShareListener implements UMShareListener {
    /**
     * Weak so that a pending share does not keep the context alive.
     */
    private WeakReference<Context> mContext;
    private MYSHARE_MEDIA myshare_media;
    private ShareEntity shareEntity;
    /**
     * Leaves shareEntity null, so onResult only shows the toast and posts no event.
     */
    public MyUMShareListener(MYSHARE_MEDIA share_media, Context mContext) {
        this.myshare_media=share_media;
        this.mContext = new WeakReference<Context>(mContext);
    }

    public MyUMShareListener(MYSHARE_MEDIA myShareMedia,Context context,ShareEntity shareEntity){
        this.myshare_media=myShareMedia;
        this.mContext=new WeakReference<Context>(context);
        this.shareEntity=shareEntity;
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        if (mContext != null&&mContext.get()!=null) {
            // myshare_media must be non-null here, or getName throws.
            Toast.makeText(mContext.get(), myshare_media.getName() + "分享成功", Toast.LENGTH_SHORT).show();
        }

        // Only these two exact codes post an event; a null entity, an empty code or any other code
        // posts nothing.
        if(shareEntity!=null&&!TextUtils.isEmpty(shareEntity.getmShareCode())&&shareEntity.getmShareCode().equals("FXFWSSU")){
            //这个标识 是方形分享成功的标示
            EventBus.getDefault().post(new ShareFangXingCircleSuccessEvent());
            Log.d("shareEntity:","shareEntity is ShareFangXingCircleSuccessEvent ");
        }else if(shareEntity!=null&&!TextUtils.isEmpty(shareEntity.getmShareCode())&&shareEntity.getmShareCode().equals("SHXXSU")){
            //这个是微信分享成功的标识
            EventBus.getDefault().post(new ShareWechatCircleSuccessEvent());
            Log.d("shareEntity:","shareEntity is ShareWechatCircleSuccessEvent ");

        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The throwable is not shown or logged.
        if (mContext != null&&mContext.get()!=null) {
            Toast.makeText(mContext.get(), myshare_media.getName() + "分享失败", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        if (mContext != null&&mContext.get()!=null) {
            Toast.makeText(mContext.get(), myshare_media.getName() + "分享取消", Toast.LENGTH_SHORT).show();

        }
    }

}
