/*
 * Copies the "reveres_video" string extra from the launching intent into the target activity's
 * videoPath when ARouter calls inject.
 */
package com.yy.yy_edit_video.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReveresVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReveresVideoActivity substitute = (ReveresVideoActivity)target;
    // With no extras or no such key, videoPath keeps its current value instead of becoming null.
    substitute.videoPath = substitute.getIntent().getExtras() == null ? substitute.videoPath : substitute.getIntent().getExtras().getString("reveres_video", substitute.videoPath);
  }
}
