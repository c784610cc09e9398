/*
 * Copies intent extras into an AutoReplyCategoryInfoActivity's public fields when ARouter injects
 * it. A String extra replaces its field outright, so a missing key leaves null. The short and int
 * extras fall back to the field's current value, so a missing "state", "type" or "count" keeps it.
 * Keys are read as written: "userid" fills userId and "dispcateid" fills dispcateId.
 */
package com.soldavik.activity.autoreply;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AutoReplyCategoryInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoReplyCategoryInfoActivity substitute = (AutoReplyCategoryInfoActivity)target;
    substitute.description = substitute.getIntent().getStringExtra("description");
    substitute.state = substitute.getIntent().getShortExtra("state", substitute.state);
    substitute.type = substitute.getIntent().getShortExtra("type", substitute.type);
    substitute.showName = substitute.getIntent().getStringExtra("showName");
    substitute.count = substitute.getIntent().getIntExtra("count", substitute.count);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.replyMsg = substitute.getIntent().getStringExtra("replyMsg");
    substitute.userId = substitute.getIntent().getStringExtra("userid");
    substitute.autoReplyId = substitute.getIntent().getStringExtra("autoReplyId");
    substitute.dispcateId = substitute.getIntent().getStringExtra("dispcateid");
  }
}
