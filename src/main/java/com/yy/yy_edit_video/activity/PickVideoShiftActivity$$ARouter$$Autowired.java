/*
 * Fills PickVideoShiftActivity's videoPath and clickType from the launching intent when ARouter
 * injects it. videoPath is read only when an extras bundle exists; clickType falls back to the
 * field's current value, which is 0 unless something set it before.
 */
package com.yy.yy_edit_video.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PickVideoShiftActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PickVideoShiftActivity substitute = (PickVideoShiftActivity)target;
    substitute.videoPath = substitute.getIntent().getExtras() == null ? substitute.videoPath : substitute.getIntent().getExtras().getString("videoPath", substitute.videoPath);
    substitute.clickType = substitute.getIntent().getIntExtra("click_type_key", substitute.clickType);
  }
}
