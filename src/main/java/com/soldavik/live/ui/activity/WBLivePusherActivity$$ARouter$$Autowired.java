/*
 * Copies the launch intent's extras into the pusher activity's annotated fields when ARouter
 * injects it. Numeric extras fall back to the field's current value when the key is absent. String
 * extras are read with no default, so a missing key leaves the field null.
 */
package com.soldavik.live.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WBLivePusherActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WBLivePusherActivity substitute = (WBLivePusherActivity)target;
    // Each key matches a constant in the activity, such as "frame_rate" for FRAME_RATE, so
    // renaming only one side breaks the lookup.
    substitute.mFrameRate = substitute.getIntent().getIntExtra("frame_rate", substitute.mFrameRate);
    substitute.mappID = substitute.getIntent().getLongExtra("live_appid", substitute.mappID);
    substitute.userSource = substitute.getIntent().getLongExtra("live_source", substitute.userSource);
    substitute.muserBiz = substitute.getIntent().getStringExtra("live_biz");
    substitute.mBitRate = substitute.getIntent().getIntExtra("bit_rate", substitute.mBitRate);
    substitute.mPushUrl = substitute.getIntent().getStringExtra("push_url");
    substitute.mChannelId = substitute.getIntent().getLongExtra("channel_id", substitute.mChannelId);
    substitute.mTitle = substitute.getIntent().getStringExtra("live_title");
  }
}
