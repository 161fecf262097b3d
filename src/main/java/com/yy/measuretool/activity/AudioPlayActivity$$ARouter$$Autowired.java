/*
 * Fills AudioPlayActivity's content and isWork fields from the launching Intent. content is read
 * only when extras exist, and both reads fall back to the field's current value. It must therefore
 * run after those fields hold their defaults.
 */
package com.yy.measuretool.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AudioPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AudioPlayActivity substitute = (AudioPlayActivity)target;
    substitute.content = substitute.getIntent().getExtras() == null ? substitute.content : substitute.getIntent().getExtras().getString("content", substitute.content);
    substitute.isWork = substitute.getIntent().getBooleanExtra("isWork", substitute.isWork);
  }
}
