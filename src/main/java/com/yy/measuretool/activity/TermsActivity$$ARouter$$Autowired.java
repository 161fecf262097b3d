/*
 * Fills TermsActivity.type from the intent's int extra "type" when ARouter inject runs, and keeps
 * the field's current value, 0 by default, when the extra is absent.
 */
package com.yy.measuretool.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TermsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TermsActivity substitute = (TermsActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);

  }
}
