/*
 * Fills an AutoReplyEditIssueActivity's public fields from intent extras when ARouter injects it.
 * A missing String extra sets its field to null, while a missing "position" keeps the field's
 * current value. The "dispcateid" key maps to the lower-case field of the same name.
 */
package com.soldavik.activity.autoreply;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AutoReplyEditIssueActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoReplyEditIssueActivity substitute = (AutoReplyEditIssueActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.question = substitute.getIntent().getStringExtra("question");
    substitute.answer = substitute.getIntent().getStringExtra("answer");
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.dispcateid = substitute.getIntent().getStringExtra("dispcateid");
  }
}
