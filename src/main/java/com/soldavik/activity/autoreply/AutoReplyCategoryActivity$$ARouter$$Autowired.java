package com.soldavik.activity.autoreply;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the route's one extra, "dispcateid", into the category list's dispcateId.
 */
public class AutoReplyCategoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoReplyCategoryActivity substitute = (AutoReplyCategoryActivity)target;
    substitute.dispcateId = substitute.getIntent().getStringExtra("dispcateid");
  }
}
