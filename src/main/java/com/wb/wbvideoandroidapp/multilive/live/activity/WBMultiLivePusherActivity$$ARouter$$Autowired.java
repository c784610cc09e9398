/*
 * Copies extras from the launch intent into the public fields of a WBMultiLivePusherActivity,
 * through ARouter's ISyringe injection contract. Each extra is read by a fixed key. Int, long and
 * boolean reads fall back to the field's current value, so a missing extra leaves that field
 * unchanged.
 */
package com.wb.wbvideoandroidapp.multilive.live.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WBMultiLivePusherActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // inject must receive a WBMultiLivePusherActivity; any other object makes this cast throw
    // ClassCastException.
    WBMultiLivePusherActivity substitute = (WBMultiLivePusherActivity)target;
    substitute.mFrameRate = substitute.getIntent().getIntExtra("frame_rate", substitute.mFrameRate);
    substitute.mAppID = substitute.getIntent().getLongExtra("live_appid", substitute.mAppID);
    substitute.mUserSource = substitute.getIntent().getLongExtra("live_source", substitute.mUserSource);
    // String and Parcelable reads have no default here: when the extra is absent, the field
    // becomes null and any earlier value is overwritten.
    substitute.mUserBiz = substitute.getIntent().getStringExtra("live_biz");
    substitute.mBitRate = substitute.getIntent().getIntExtra("bit_rate", substitute.mBitRate);
    substitute.mPushUrl = substitute.getIntent().getStringExtra("push_url");
    substitute.mChannelId = substitute.getIntent().getLongExtra("channel_id", substitute.mChannelId);
    substitute.mNeedClosePush = substitute.getIntent().getBooleanExtra("need_close_push", substitute.mNeedClosePush);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.channel_appid = substitute.getIntent().getStringExtra("channel_appid");
    substitute.channel_source = substitute.getIntent().getIntExtra("channel_source", substitute.channel_source);
    substitute.bizSource = substitute.getIntent().getIntExtra("biz_source", substitute.bizSource);
    substitute.liveInfo = substitute.getIntent().getParcelableExtra("live_info");
  }
}
