/*
 * Fills VideoResultActivity's content from the "content" string extra and clickType from the int
 * extra "click_type_key", and keeps each field's existing value when the extra is missing.
 * Checking getExtras for null lets content keep its default when the intent carries no extras
 * bundle at all.
 */
package com.yy.measuretool.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoResultActivity substitute = (VideoResultActivity)target;
    substitute.content = substitute.getIntent().getExtras() == null ? substitute.content : substitute.getIntent().getExtras().getString("content", substitute.content);
    substitute.clickType = substitute.getIntent().getIntExtra("click_type_key", substitute.clickType);

  }
}
