package com.soldavik.activity.autoreply;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the route's one extra, "dispcateid", into the related questions screen's dispcateId.
 */
public class AutoReplyRelateIssueActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoReplyRelateIssueActivity substitute = (AutoReplyRelateIssueActivity)target;
    substitute.dispcateId = substitute.getIntent().getStringExtra("dispcateid");
  }
}
