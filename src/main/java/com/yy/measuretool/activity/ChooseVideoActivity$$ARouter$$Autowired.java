/*
 * Copies the "click_type_key" int extra from the launching intent into
 * ChooseVideoActivity.clickType when ARouter injects the activity; when the extra is missing, the
 * field keeps its current value, which is 0 by default.
 */
package com.yy.measuretool.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseVideoActivity substitute = (ChooseVideoActivity)target;
    substitute.clickType = substitute.getIntent().getIntExtra("click_type_key", substitute.clickType);
  }
}
