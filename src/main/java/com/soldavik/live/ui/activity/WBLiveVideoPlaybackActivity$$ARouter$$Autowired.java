/*
 * Copies the launch Intent's extras into the playback activity's public fields when ARouter
 * injection runs on it. String extras that are missing from the Intent become null. Missing int
 * and long extras keep whatever value the field already held.
 */
package com.soldavik.live.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WBLiveVideoPlaybackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WBLiveVideoPlaybackActivity substitute = (WBLiveVideoPlaybackActivity)target;
    substitute.mCoverUrl = substitute.getIntent().getStringExtra("coverUrl");
    substitute.mHeadUrl = substitute.getIntent().getStringExtra("headUrl");
    substitute.mPlayUrl = substitute.getIntent().getStringExtra("url");
    // The current field value is passed as the default, so an absent numeric extra leaves the
    // field unchanged, which is 0 on a fresh activity.
    substitute.mHeight = substitute.getIntent().getIntExtra("height", substitute.mHeight);
    substitute.mWidth = substitute.getIntent().getIntExtra("width", substitute.mWidth);
    substitute.mTotalNum = substitute.getIntent().getLongExtra("totalNum", substitute.mTotalNum);
    substitute.mNickName = substitute.getIntent().getStringExtra("nickName");
    substitute.mDuration = substitute.getIntent().getLongExtra("duration", substitute.mDuration);
    substitute.mLiveTitle = substitute.getIntent().getStringExtra("title");
  }
}
