/*
 * Fills the target ChooseReveresIntervalActivity's videoPath from the "videoPath" string extra of
 * its launch intent; when the intent has no extras or no such key, the field keeps the value it
 * already had.
 */
package com.yy.yy_edit_video.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseReveresIntervalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseReveresIntervalActivity substitute = (ChooseReveresIntervalActivity)target;
    substitute.videoPath = substitute.getIntent().getExtras() == null ? substitute.videoPath : substitute.getIntent().getExtras().getString("videoPath", substitute.videoPath);
  }
}
