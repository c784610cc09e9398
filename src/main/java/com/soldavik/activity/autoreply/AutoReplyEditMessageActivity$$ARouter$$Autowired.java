/*
 * Copies the launch extras from the activity's Intent into the fields of
 * AutoReplyEditMessageActivity when ARouter injects it.
 */
package com.soldavik.activity.autoreply;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AutoReplyEditMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoReplyEditMessageActivity substitute = (AutoReplyEditMessageActivity)target;
    // getStringExtra gives null when the extra is absent, so content and id can be null.
    substitute.content = substitute.getIntent().getStringExtra("content");
    substitute.id = substitute.getIntent().getStringExtra("id");
    // For the short extras, the field's current value is the default, so a missing "type" or
    // "state" leaves the field unchanged.
    substitute.type = substitute.getIntent().getShortExtra("type", substitute.type);
    substitute.state = substitute.getIntent().getShortExtra("state", substitute.state);
  }
}
