/*
 * Copies the "username" and "userphoto" string extras and the "live_count" int extra from the
 * activity's intent into its public fields when ARouter injection runs on a finish screen.
 */
package com.soldavik.live.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WBLiveFinishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WBLiveFinishActivity substitute = (WBLiveFinishActivity)target;
    substitute.username = substitute.getIntent().getStringExtra("username");
    substitute.userphoto = substitute.getIntent().getStringExtra("userphoto");
    // A missing count keeps the field's current value, which is 0 on a fresh activity.
    substitute.livecount = substitute.getIntent().getIntExtra("live_count", substitute.livecount);
  }
}
