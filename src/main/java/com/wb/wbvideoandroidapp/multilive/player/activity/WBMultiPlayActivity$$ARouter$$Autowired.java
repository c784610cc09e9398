/*
 * Copies intent extras into the public fields of a WBMultiPlayActivity, matching each field to an
 * extra key. For the int and long extras the field's current value is the fallback, so an absent
 * extra leaves it unchanged. For the string extras getStringExtra is used, which yields null when
 * the key is absent.
 */
package com.wb.wbvideoandroidapp.multilive.player.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WBMultiPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WBMultiPlayActivity substitute = (WBMultiPlayActivity)target;
    // For example, with no "position" extra, mPosition keeps whatever value it already had.
    substitute.mPosition = substitute.getIntent().getIntExtra("position", substitute.mPosition);
    substitute.mLiveBiz = substitute.getIntent().getStringExtra("biz");
    substitute.mLiveTitle = substitute.getIntent().getStringExtra("title");
    substitute.mLiveSource = substitute.getIntent().getLongExtra("source", substitute.mLiveSource);
    substitute.mLiveAppId = substitute.getIntent().getLongExtra("appid", substitute.mLiveAppId);
    substitute.mChannelId = substitute.getIntent().getStringExtra("channelId");
  }
}
