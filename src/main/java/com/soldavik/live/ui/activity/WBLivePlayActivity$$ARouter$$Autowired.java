/*
 * Copies intent extras into WBLivePlayActivity fields when ARouter injects the activity. Each
 * numeric read passes the field's current value as its default, so a missing extra leaves that
 * field unchanged.
 */
package com.soldavik.live.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WBLivePlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WBLivePlayActivity substitute = (WBLivePlayActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    // Unlike the numeric reads, biz has no default, so a missing "biz" extra sets mLivebiz to
    // null.
    substitute.mLivebiz = substitute.getIntent().getStringExtra("biz");
    substitute.mLivesource = substitute.getIntent().getLongExtra("source", substitute.mLivesource);
    substitute.mLiveappid = substitute.getIntent().getLongExtra("appid", substitute.mLiveappid);
  }
}
